/*
 * Settings screen that shows the app version, starts an upgrade check, and manages the sound and
 * mission-record switches and logout. Switch states are kept in SpUtils as "1" or "0" strings; any
 * value other than "0", including no stored value, reads as on. Turning mission recording off goes
 * through a confirm dialog, and logout goes through another whose confirm button calls
 * SettingViewModel.logout. Both dialogs are built lazily on first use.
 */
package com.welranex.cognition.business_user.profiles.settings

import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.base.BaseActivity

import app.databinding2.SettingBinding
import app.dialog.CommonDialog
import app.init.AppUpgradeManager
import app.text.span.ResSpanUtils
import com.blankj.utilcode.util.AppUtils
import app.data.SpUtils
import com.welranex.cognition.BR

@Route(
    path = "/user/settings",
    extras = 4369
)
class SettingActivity : BaseActivity<SettingBinding, SettingViewModel>() {
    /**
     * 退出登录Dialog
     */
    val logoutDialog by lazy {
        CommonDialog.Builder().setContext(this@SettingActivity)
                .setTitle(ResSpanUtils.getResString(R.string.profiles_setting_confirm_quit_login))
                .setCenterStyle(true).setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
                .setRightButtonText(ResSpanUtils.getResString(CommonR.string.common_determine))
                .setListener(object : CommonDialog.ButtonListener() {
                    // Only the right (confirm) button is overridden, and it triggers the logout.
                    override fun onRightClick(view: View, arg: Any?) {
                        viewModel.logout()
                    }
                }).build()
    }

    /**
     * 关闭任务记录
     */
    val closeSoundDialog by lazy {
        CommonDialog.Builder().setContext(this@SettingActivity)
            .setTitle(ResSpanUtils.getResString(R.string.profiles_setting_confirm_close_sound_record))
            .setMessage(ResSpanUtils.getResString(R.string.profiles_setting_confirm_close_sound_record_content))
            .setCenterStyle(true).setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
            .setRightButtonText(ResSpanUtils.getResString(CommonR.string.common_confirm))
            .setListener(object : CommonDialog.ButtonListener() {
                override fun onLeftClick(view: View, arg: Any?) {
                    // Cancel turns the switch back on, since the user had already flipped it off.
                    binding.switchPush.setChecked(true)
                }

                override fun onRightClick(view: View, arg: Any?) {
                    // Only confirming stores "0"; the switch stays in its off position.
                    SpUtils.putString2("key_open_mission_record", "0")
                }
            }).build()
    }

    /**
     * 关于
     */
    fun onAboutClicked(view: View?) {
        AppUpgradeManager.getInstance().checkUpgrade(true)
    }

    /**
     * 登出
     */
    fun onLogoutClicked(activity: SettingActivity, view: View?) {
        activity.logoutDialog.showWithData(null)
    }

    /**
     * Sets the stored states before attaching listeners, so the initial setChecked calls cannot
     * write back to SpUtils.
     */
    private fun initSwitches(activity: SettingActivity) {
        //读取本地配置信息
        binding.switchSound.setChecked(
            !TextUtils.equals(SpUtils.getString2("key_open_sound"), "0") //音效
        )
        binding.switchPush.setChecked(
            !TextUtils.equals(SpUtils.getString2("key_open_mission_record"), "0") //任务记录
        )
        //配置变更
        binding.switchSound.setOnSwitchListener { keyOpenSoundlListener(it) }
        binding.switchPush.setOnSwitchListener { keyOpenMissionRecordlListener(activity, it) }
    }

    /**
     * 音效
     */
    private fun keyOpenSoundlListener(isChecked: Boolean) {
        SpUtils.putString2("key_open_sound", if (isChecked) "1" else "0")
    }

    /**
     * 任务记录
     */
    private fun keyOpenMissionRecordlListener(activity: SettingActivity, isChecked: Boolean) {
        // Turning on saves "1" at once, while turning off saves nothing until the dialog's confirm
        // button.
        if (isChecked) {
            //开启
            SpUtils.putString2("key_open_mission_record", "1")
        } else {
            //关闭，则需要二次弹窗确认
            activity.closeSoundDialog.showWithData(isChecked)
        }
    }

    override fun initView2() {
        // The version label is "V" followed by the app's version name.
        binding.tvValue2.setText("V" + AppUtils.getAppVersionName())
        binding.llSecondRow.setOnClickListener { onAboutClicked(it) }
        binding.tvValue3.setOnClickListener { onLogoutClicked(this, it) }
        //初始化监听
        binding.root.post { initSwitches(this) }
    }

    override fun getViewModelId(): Int {
        // BR.viewModel is the data-binding variable id in the layout that is bound to the view
        // model.
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_layout
    }

    override fun getViewModelClass(): Class<SettingViewModel>? {
        return SettingViewModel::class.java
    }

    override fun isFitsSystemWindows(): Boolean {
        return true
    }
}
