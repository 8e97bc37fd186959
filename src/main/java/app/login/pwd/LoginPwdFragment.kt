/*
 * Login screen for signing in with a mobile number and password. initViews builds the clickable
 * agreement text and attaches watchers that format the phone number, ask whether the number
 * belongs to a new user, and write the password into one LoginRequestBean taken from the view
 * model. Observers in observeViewModel react to the returned download URL and mirror
 * privacyChecked into the checkbox. The login click submits only after the privacy agreement is
 * accepted and otherwise shakes the privacy row. Switching to the QR-code or SMS screen posts an
 * EventBus event instead of navigating directly.
 */
package app.login.pwd

import android.animation.ObjectAnimator
import android.content.Intent
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.fragment.BaseFragment
import app.common.H5Urls
import com.welranex.cognition.BR
import app.databinding2.LoginPwdBaseBinding
import app.download.guide.DownloadParentGuide
import app.client.core.common.event.entity.ClassListenerPair
import app.network.callback.ResponseListener
import app.router.RouterNavigator
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import app.util.CountryUtils
import app.util.JsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.login.pwd.LoginPwdFragmentViewModel
import com.welranex.cognition.business_user.profiles.web.ProtocolWebViewActivity
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.login.CheckIsNewUserBo
import com.welranex.cognition.common.http.bean.login.LoginRequestBean
import org.greenrobot.eventbus.EventBus
import app.login.qrcode.LoginQrCodeFragment
import app.login.sms.LoginSmsFragment
import com.blankj.utilcode.util.Utils

class LoginPwdFragment : BaseFragment<LoginPwdBaseBinding, LoginPwdFragmentViewModel>() {
    /**
     * Built on first use because requireContext needs an attached fragment; the same Intent is
     * then reused, so each openWebPage call overwrites the extras set by the one before.
     */
    private val intentProvider = lazy {
        Intent(requireContext(), ProtocolWebViewActivity::class.java)
    }

    val webIntent get() = intentProvider.value

    /**
     * Created on the first shake and reused by every later shake.
     */
    private var animator: ObjectAnimator? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_login_pwd_layout
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    companion object {
        fun create(): LoginPwdFragment {
            return LoginPwdFragment()
        }
    }

    override fun getViewModelClass(): Class<LoginPwdFragmentViewModel> {
        return LoginPwdFragmentViewModel::class.java
    }

    override fun initViews() {
        binding?.tvRule?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvRule?.text = ResSpanUtils.buildSpan(
            ResSpanUtils.getResString(R.string.login_protocol_privacy_agreement),
            object : SpanSegmentCallback() {
                // The segment index is handed on as is; ProtocolClickSpan opens the user agreement
                // for 0 and the privacy page for any other value.
                override fun onArgSegment(str: String, index: Int, spanUtils: SpanUtils) {
                    spanUtils.setClickSpan(ProtocolClickSpan(index, this@LoginPwdFragment))
                }
            },
            ResSpanUtils.getResString(CommonR.string.profiles_about_user_protocol),
            ResSpanUtils.getResString(CommonR.string.profiles_about_privacy)
        ).create()
        // Read once here, so both text watchers pass this same instance on; if it is null at this
        // point, password edits are lost and setLoginRequest receives null.
        val loginRequestBean = viewModel?.loginRequest?.value
        binding?.tvQrCodeLogin?.setOnClickListener {
            navigateTo(LoginQrCodeFragment::class.java)
        }
        binding?.edtMobile?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 11 digits plus the two inserted dashes
                if (((s?.length) ?: 0) >= 13) {
                    // This runs on every change while the length stays at 13 or more, so each
                    // extra keystroke sends another request; numbers that are not formatted reach
                    // 13 only with 13 raw characters.
                    viewModel?.checkIsNewUser(object :
                        ResponseListener<CheckIsNewUserBo> {
                        override fun onSuccess(response: ResponseData<CheckIsNewUserBo>?) {
                            val url = response?.result?.parentAppDownloadUrl
                            // A null or empty URL is ignored; a real one updates appDownloadUrl,
                            // whose observer opens the download guide.
                            if (!TextUtils.isEmpty(url)) {
                                viewModel?.appDownloadUrl?.value =
                                    url
                            }
                        }

                        // Failures are ignored, so the screen shows nothing when the check fails.
                        override fun onFailure(
                            e: Throwable?,
                            response: ResponseData<CheckIsNewUserBo>?
                        ) {
                        }

                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Formatting may call setText on this same field, which fires this watcher again
                // with count equal to the whole text length, so the dash branch is skipped on that
                // pass.
                formatPhoneInput(s, count, loginRequestBean)
                viewModel.checkMobileValid(s?.toString())
            }
        })
        binding?.edtPwd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePassword(s, loginRequestBean)
                viewModel.checkSubmitEnabled(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding?.tvSwitchSms?.setOnClickListener {
            navigateTo(LoginSmsFragment::class.java)
        }
        binding?.llCountryCode?.setOnClickListener(this@LoginPwdFragment::openCountryCodeList)
        binding?.llPrivacy?.setOnClickListener(this@LoginPwdFragment::togglePasswordVisibility)
        binding?.btnQuickLogin?.setOnClickListener(this@LoginPwdFragment::onLoginClick)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.appDownloadUrl?.observe(this) {
            showToast(this, it)
        }
        // The checkbox only follows privacyChecked; taps on llPrivacy change the state through
        // togglePasswordVisibility.
        viewModel.privacyChecked.observe(this, this::updateCheckedState)
    }

    private fun openCountryCodeList(view: View) {
        // The current selection goes to the country list as a JSON string under the "data" key.
        val data = JsonUtils.instance.toJson(viewModel?.selectedCountry?.value)
        RouterNavigator.navigateWithBundle("/common/country_code/list", requireContext(), bundleOf("data" to data))
    }

    private fun togglePasswordVisibility(view: View) {
        // A missing value counts as false, so the first tap sets true.
        viewModel?.privacyChecked?.value = !(viewModel?.privacyChecked?.value ?: false)
    }

    private fun onLoginClick(view: View) {
        if (viewModel?.checkPrivacyAgreed() == true) {
            viewModel.onSubmitClick()
        } else {
            // The login is not submitted; the privacy row shakes to draw attention to the
            // agreement.
            shakeLoginInput()
        }
    }

    private fun openWebPage(url: String, title: String) {
        webIntent.putExtra("target_url", url)
        webIntent.putExtra(
            "common_web_show_title",
            title.replace("《", "").replace("》", "")
        )
        startActivity(webIntent)
    }

    class ProtocolClickSpan(private val position: Int, private val fragment: LoginPwdFragment) :
        ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            // The colour is taken from the application context, which does not depend on the
            // fragment being attached.
            ds.color = ContextCompat.getColor(Utils.getApp(), R.color.color_217f72)
        }

        override fun onClick(widget: View) {
            if (position == 0) {
                fragment.openWebPage(
                    H5Urls.userAgreementUrl,
                    fragment.getString(R.string.profiles_about_user_protocol)
                )
            } else {
                fragment.openWebPage(
                    H5Urls.privacyUrl,
                    fragment.getString(R.string.profiles_about_privacy)
                )
            }
        }
    }

    fun navigateTo(clazz: Class<*>) {
        // The target class and this fragment travel together in the event, and an EventBus
        // subscriber decides what to do with them.
        val event = ClassListenerPair()
        event.listener = this
        event.clazz = clazz
        EventBus.getDefault().post(event)
    }

    // Inserts or removes the dashes of an xxx-xxxx-xxxx number while typing
    private fun formatPhoneInput(str: CharSequence?, count: Int, loginRequestBean: LoginRequestBean?) {
        // Only a China area code with a single character typed (count 1) or deleted (count 0) is
        // formatted, so pasted text is left as it is.
        if (CountryUtils.isChinaCode(viewModel.selectedCountry.value?.area_code) && (1 == count || count == 0)) {
            val length = str?.length ?: 0
            // Trace: typing "138" gives length 3 and count 1, so the field becomes "138-";
            // deleting the dash of "138-" leaves "138" with count 0, which becomes "13", so the
            // digit in front of the dash is removed too.
            if (3 == length || 8 == length) {
                if (1 == count) {
                    binding.edtMobile.setText("$str-")
                } else {
                    binding.edtMobile.setText(str?.subSequence(0, length - 1))
                }
                // setText moves the caret to the start, so it is put back at the end.
                binding.edtMobile.setSelection(binding.edtMobile.text?.length ?: 0)
            }
        }
        // The phone text is not copied into the bean here; the captured bean is only passed to the
        // view model again.
        viewModel.setLoginRequest(loginRequestBean)
    }

    private fun updatePassword(password: CharSequence?, loginRequestBean: LoginRequestBean?) {
        loginRequestBean?.password = password?.toString()
        viewModel.setLoginRequest(loginRequestBean)
    }

    fun shakeLoginInput() {
        // Cancelling first makes a shake that is still running start over instead of being
        // ignored.
        cancelShake()
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(
                binding.llPrivacy,
                "translationX",
                0f,
                10f,
                -30f,
                10f,
                -30f,
                10f,
                0F
            )
            animator?.duration = 500L
            animator?.interpolator = LinearInterpolator()
            // A repeat count of 1 plays the 500 ms sequence twice, about one second in total.
            animator?.repeatCount = 1
        }
        animator?.start()
    }

    fun cancelShake() {
        animator?.cancel()
    }

    private fun showToast(fragment: LoginPwdFragment, text: String?) {
        // Opens the parent-app download guide for the given URL.
        DownloadParentGuide.Builder().withContext(fragment.requireContext())
            .withUrl(text).build().navigate()
    }

    private fun updateCheckedState(checked: Boolean) {
        binding.ctPrivacy.isChecked = checked
    }
}
