/*
 * Edits the user's profile: name, birthday, class and avatar. The form is filled from the
 * ViewModel's user LiveData. Each input sends its new value back to the ViewModel through a
 * matching on...Changed call: a text watcher, a date picker, an option picker and a gallery
 * picker. Pickers are built fresh on each click. The birthday picker appears as a bottom dialog,
 * and the class picker reads its choices from cached common constants.
 */
package com.welranex.cognition.business_user.profiles.edit

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.picture.engine.PictureImageEngine
import app.util.ProfileCache
import com.welranex.cognition.BR
import app.databinding2.ProfilesEditBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.common.ConstantItemBean
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// “编辑个人信息”页面
@Route(path = "/user/profiles/edit", extras = 4369)
class ProfilesEditActivity : BaseActivity<ProfilesEditBinding, ProfilesEditViewModel>() {

    override fun getViewModelId(): Int = BR.profilesEdit

    override fun isFitsSystemWindows(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_profiles_edit_layout

    override fun getViewModelClass(): Class<ProfilesEditViewModel> = ProfilesEditViewModel::class.java


    override fun observeViewModel() {
        super.observeViewModel()
        // If user is null, no observer is attached and the form is never filled from it.
        viewModel.user?.observe(this) { onUserInfoChanged(it) }
    }

    /**
     * 初始化 View
     */
    override fun initView2() {
        binding.etName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the ViewModel sees each intermediate name, not only
                // the final one.
                viewModel.onUserNameChanged(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tvBirthday.setOnClickListener { onBirthClick(it) }
        binding.tvClass.setOnClickListener { onClassClick(it) }
        binding.flAvatar.setOnClickListener { onAvatarClick(it) }
    }

    /**
     * 点击：生日
     */
    private fun onBirthClick(v: View) {
        showBirthPicker()
    }

    /**
     * 点击：班级
     */
    private fun onClassClick(v: View) {
        showClassTypePicker()
    }

    /**
     * 点击：头像
     */
    private fun onAvatarClick(v: View) {
        openAvatarPicker()
    }

    /**
     * 生日选择完毕的回调
     */
    private fun onBirthSelected(date: Date?, view: View?) {
        // Formats the date with milliseconds and an RFC 822 zone offset. For example, a moment in
        // a UTC+8 zone renders like 2010-05-03T09:30:00.000+0800.
        viewModel?.onBirthChanged(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ").format(date))
    }

    /**
     * 滑动监听
     */
    private fun onTimeChanged(date: Date) {
        Log.i("pvTime", "onTimeSelectChanged")
    }

    /**
     * 取消时间选择
     */
    private fun onTimeCancel(v: View) {
        Log.i("pvTime", "onCancelClickListener")
    }

    /**
     * 班级类型选择完毕
     */
    private fun onClassTypeSelected(list: List<ConstantItemBean>?, i: Int, i2: Int, i3: Int, v: View?) {
        // The labels sit in the picker's middle column, so the index i2 picks the entry. Its
        // confKey is sent, not the displayed confValue.
        val no = list?.get(i2)?.confKey
        viewModel.onClassNoChanged(no)
    }

    private fun onUserInfoChanged(user: UserBean?) {
        // Passes avatar path, sex, name, birth and class number to the form in that order. A null
        // user sends all nulls.
        viewModel.updateForm(
            user?.iconPath, user?.userSex, user?.userName, user?.birth, user?.classNo
        )
    }

    /**
     * 打开头像选择器
     */
    fun openAvatarPicker() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isCompress(true)
            .imageEngine(PictureImageEngine.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Only one image can be chosen, so the first result is used. Its compressed
                    // path is sent because compression is turned on.
                    viewModel?.onPathChanged(result[0]?.compressPath)
                }

                // Cancelling leaves the current avatar unchanged.
                override fun onCancel() {}
            })
    }

    /**
     * 生日时间选择器
     */
    fun showBirthPicker() {
        // The current time is the upper bound of the range, so a future birthday can't be picked.
        // The lower bound is left null.
        val calendar = Calendar.getInstance().apply {
            time = TimeUtils.getNowDate()
        }
        // The type flags show only the year, month and day wheels; the hour, minute and second
        // flags are false.
        val pickerView = TimePickerBuilder(this) { date, view -> onBirthSelected(date, view) }
            .setTimeSelectChangeListener { onTimeChanged(it) }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, calendar)
            .isDialog(true)
            .addOnCancelClickListener { onTimeCancel(it) }
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true)
            .build()
        val dialog = pickerView.dialog
        // Stretches the dialog content to full width and pins it to the bottom, matching the
        // window gravity set below.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
            , Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pickerView.getDialogContainerLayout()?.setLayoutParams(params)

        // The dialog slides in using the picker library's animation style and dims the screen
        // behind it by 30%.
        dialog.window?.run {
            setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3f)
        }
        pickerView.show()
    }

    /**
     * 班级类型选择器
     */
    fun showClassTypePicker() {
        val bo = ProfileCache.loadCommonConstants()
        val options1Items = ArrayList<String>()
        val list = bo?.main?.classType
        // map is used only to collect each confValue. A null cache or list leaves the options
        // empty.
        list?.map { options1Items.add(it.confValue) }

        val pickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this) { i, i2, i3, view -> onClassTypeSelected(list, i, i2, i3, view) }
            .setItemVisibleCount(5)
            .build<String>()
        // The empty first and third columns put the class labels in the second column, which is
        // why onClassTypeSelected reads i2.
        pickerView.setNPicker(ArrayList<String>(), options1Items, ArrayList<String>())
        // Preselects the first entry of each column.
        pickerView.setSelectOptions(0, 0, 0)
        pickerView.show()

    }
}
