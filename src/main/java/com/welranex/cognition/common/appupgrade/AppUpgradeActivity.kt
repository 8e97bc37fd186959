/*
 * Shows an upgrade prompt that fills the window, built from intent extras. initView2 reads the
 * extras and then sets the background, texts, visibility and listeners. The force flag decides
 * whether the cancel button is shown and whether a tap on the root or an unhandled touch closes
 * the screen. It also decides whether key code 4 is swallowed. The upgrade button opens the target
 * URL through AppUtils and leaves the prompt open. onStart resizes the window to match its parent
 * each time the activity starts.
 */
package com.welranex.cognition.common.appupgrade

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.common.util.AppUtils
import app.ui.binding2.UpgradeDialogBaseBinding
import app.util.ShapeDrawables
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.common.R
import com.welranex.cognition.common.base.BaseActivity

@Route(path = "/common/appupgrade")
class AppUpgradeActivity : BaseActivity<UpgradeDialogBaseBinding, AppUpgradeViewModel>() {

    private var title: String? = null
    private var description: String? = null
    private var buttonText: String? = null
    private var buttonText2: String? = null
    /**
     * Defaults to true only until initConfig runs. After that, a missing extra yields false.
     */
    private var forceUpgrade: Boolean = true
    private var targetUrl: String? = null
    private var versionDisplay: String? = null

    override fun getLayoutId(): Int = R.layout.activity_app_upgrade_layout
    override fun getViewModelClass(): Class<AppUpgradeViewModel> = AppUpgradeViewModel::class.java

    /**
     * Centers the window and sets its width and height to MATCH_PARENT.
     */
    private fun setWindowFullSize() {
        window?.setGravity(Gravity.CENTER)
        val window: Window? = window
        val lp: WindowManager.LayoutParams? = window?.getAttributes()
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the attributes back is what applies the changed width and height.
        window?.attributes = lp
    }

    private fun initConfig() {
        // Each missing string extra becomes an empty string. This is why title.toString() shows
        // empty text rather than "null".
        title = intent?.getStringExtra("params_title") ?: ""
        targetUrl = intent?.getStringExtra("params_target_url") ?: ""
        description = intent?.getStringExtra("params_description") ?: ""
        buttonText = intent?.getStringExtra("params_button_text") ?: ""
        buttonText2 = intent?.getStringExtra("params_button_text2") ?: ""
        // Forced only when the extra is explicitly true, because both the default and the null
        // fallback are false.
        forceUpgrade = intent?.getBooleanExtra("params_force", false) ?: false
        versionDisplay = intent?.getStringExtra("params_version_display") ?: ""
    }

    public fun getTargetUrl() = targetUrl

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the upgrade is forced, key code 4 is consumed and never reaches the superclass. All
        // other keys, and every key when not forced, get the default handling.
        if(4 == keyCode && forceUpgrade == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initView2() {
        initConfig()
        binding.llContent.setBackground(
            ShapeDrawables.roundedRect(
                Color.WHITE, 0f, 0f, 20f, 20f, 0f, Color.TRANSPARENT))
        // Read once here, so the root click listener uses this snapshot of forceUpgrade.
        val isForce = forceUpgrade == true
        // A tap on the root closes the prompt only when the upgrade is optional.
        binding?.root?.setOnClickListener { if (!isForce) finishActivity() }  //  取消点击
        // Hiding cancel under a forced upgrade leaves the upgrade button as the only action.
        if(isForce) {
            binding?.tvCancel?.setVisibility(View.GONE)
        } else {
            binding?.tvCancel?.setVisibility(View.VISIBLE)
        }
        // ScrollingMovementMethod lets a long description scroll inside its TextView.
        binding?.tvContent?.setMovementMethod(ScrollingMovementMethod()) // 为TextView设置滚动方式
        binding?.tvContent?.setScrollbarFadingEnabled(true) // 设置是否允许滚动条淡入淡出
        binding?.tvTitle?.setText(title.toString())
        binding?.tvContent?.setText(description ?: "")
        binding?.tvUpgrade?.setText(buttonText ?: "")
        binding?.tvCancel?.setText(buttonText2 ?: "")
        // Opens the URL without finishing, so the prompt stays up when the user comes back.
        binding?.tvUpgrade?.setOnClickListener { AppUtils.openUrl(this, getTargetUrl()) }
        binding?.tvCancel?.setOnClickListener { finishActivity() }
        binding?.ivTopBg?.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Run in onStart so the full-size layout is applied again each time the activity starts.
        setWindowFullSize()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Receives touches that no child view consumed. When not forced it closes the prompt, and
        // the event is still passed to the superclass.
        if(forceUpgrade != true) {
            finishActivity()
        }
        return super.onTouchEvent(event)
    }
}
