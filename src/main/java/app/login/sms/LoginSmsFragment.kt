/*
 * Drives the SMS-code login screen. initViews wires the phone and code fields, the agreement link
 * text, the countdown send button and the click handlers. Text changes update one LoginRequestBean
 * taken from the view model and push it back through setLoginRequest. observeViewModel reacts to
 * that request, the download URL and the agreement flag by updating button states, opening a
 * parent-app download guide and ticking the checkbox. Switching to QR or password login posts a
 * ClassListenerPair on the default EventBus.
 */
package app.login.sms

import android.animation.ObjectAnimator
import android.content.Intent
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base.fragment.BaseFragment
import com.welranex.cognition.BR
import app.common.H5Urls
import app.databinding2.LoginSmsBindingBase
import app.download.guide.DownloadParentGuide
import app.client.core.common.event.entity.ClassListenerPair
import app.login.pwd.LoginPwdFragment
import app.login.qrcode.LoginQrCodeFragment
import app.network.callback.ResponseListener
import app.router.RouterNavigator
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import app.util.CountryUtils
import app.util.JsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.login.sms.LoginSmsFragmentViewModel
import com.welranex.cognition.business_user.profiles.web.ProtocolWebViewActivity
import com.welranex.cognition.business_user.widget.VerifyCodeSendView
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.login.CheckIsNewUserBo
import com.welranex.cognition.common.http.bean.login.LoginRequestBean
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo
import org.greenrobot.eventbus.EventBus

class LoginSmsFragment : BaseFragment<LoginSmsBindingBase, LoginSmsFragmentViewModel>() {

    /**
     * Kept across taps so shakeLoginInput can cancel a running shake and reuse the same animator.
     */
    var animator: ObjectAnimator? = null

    fun onQrLoginClick(view: View) {
        navigateTo(LoginQrCodeFragment::class.java)
    }

    fun onPasswordLoginClick(view: View) {
        navigateTo(LoginPwdFragment::class.java)
    }

    fun onCountryCodeClick(view: View) {
        // Passes the currently chosen country to the country-code list route as a JSON string
        // under the "data" key.
        val country = viewModel?.country?.value
        val countryStr = JsonUtils.instance.toJson(country)
        val arguments = bundleOf("data" to countryStr)
        RouterNavigator.navigateWithBundle(
            "/common/country_code/list", requireContext(), arguments
        )
    }

    /**
     * 选择协议
     */
    fun onToggleAgreement(view: View) {
        // A null flag counts as false, so the first tap checks the box. The privacyChecked
        // observer then mirrors the value onto the checkbox.
        viewModel?.privacyChecked?.value = (viewModel?.privacyChecked?.value ?: false).not()
    }

    fun onSubmitClick(view: View) {
        // Login proceeds only when checkPrivacyAgreed returns true. False, or a null view model,
        // shakes the agreement row instead.
        if (viewModel?.checkPrivacyAgreed() == true) viewModel!!.checkNewUserThenLogin() else shakeLoginInput()
    }

    override fun observeViewModel() {
        // Calls super first, then registers three observers bound to this fragment's lifecycle.
        super.observeViewModel()

        viewModel?.loginRequest?.observe(this, {
            updateLoginButtonState(it)
        })

        viewModel?.appDownloadUrl?.observe(this, {
            showMessage(it)
        })

        viewModel?.privacyChecked?.observe(this, {
            setAgreementChecked(it)
        })
    }

    /**
     * 检测手机号是否存在
     */
    private fun checkUserExists(editable: Editable?) {
        val country = viewModel!!.country.value
        // Fires only for a China area code once the formatted text reaches 13 characters. That is
        // 11 digits plus the two dashes added by formatPhoneInput, as in "138-0000-0000".
        if (CountryUtils.isChinaCode(country?.area_code) && (editable?.length ?: 0) >= 13) {

            viewModel?.checkIsNewUserSafely(object : ResponseListener<CheckIsNewUserBo> {
                override fun onSuccess(data: ResponseData<CheckIsNewUserBo>?) {
                    val parentAppDownloadUrl = data?.result?.parentAppDownloadUrl
                    // Only a non-empty URL is published. The appDownloadUrl observer then opens
                    // the download guide via showMessage.
                    if (!parentAppDownloadUrl.isNullOrEmpty()) {
                        viewModel?.appDownloadUrl?.value = parentAppDownloadUrl
                    }
                }

                override fun onFailure(error: Throwable?, data: ResponseData<CheckIsNewUserBo>?) {
                    // 失败时不作处理
                }

            })
        }
    }

    /**
     * 更新登录按钮状态
     */
    fun updateLoginButtonState(value: LoginRequestBean?) {
        // Login is enabled only when both mobile and smsCode are non-empty. The code-fetch button
        // follows CountryUtils.validatePhone on its own, so it can be enabled while login is not.
        val smsPhoneNotEmpty = !value?.mobile.isNullOrEmpty()
        val smsCodeNotEmpty = !value?.smsCode.isNullOrEmpty()
        binding?.tvLogin?.isEnabled = smsPhoneNotEmpty && smsCodeNotEmpty

        val country: CountryBo? = viewModel?.country?.value
        val validatePhone = CountryUtils.validatePhone(country?.area_code, value?.mobile)
        binding?.vCodeFetch?.isEnabled = validatePhone
    }

    /**
     * 弹出信息
     */
    private fun showMessage(parentAppDownloadUrl: String?) {
        DownloadParentGuide.Builder()
            .withContext(requireContext())
            .withUrl(parentAppDownloadUrl)
            .build()
            .navigate()
    }

    /**
     * 选择协议
     */
    fun setAgreementChecked(checked: Boolean) {
        binding?.cbPrivacy?.isChecked = checked
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_sms_layout
    }

    override fun getViewModelClass(): Class<LoginSmsFragmentViewModel> {
        return LoginSmsFragmentViewModel::class.java
    }

    /**
     * Created on first use and shared by every startWebPage call. Extras are overwritten on each
     * call, so the latest url and title are the ones sent.
     */
    private val intentLazy: Intent by lazy {
        Intent(requireContext(), ProtocolWebViewActivity::class.java)
    }

    fun getWebIntent(): Intent {
        return intentLazy
    }

    /**
     * 打开协议页面  用户协议/隐私政策
     */
    private fun startWebPage(url: String, title: String) {
        getWebIntent().putExtra("target_url", url)
        // The title has its 《 and 》 brackets stripped before it is shown.
        getWebIntent().putExtra("common_web_show_title", title.replace("《", "").replace("》", ""))
        startActivity(getWebIntent())
    }

    fun navigateTo(clazz: Class<out Any>) {
        // Posts the target class with this fragment as listener. The actual screen switch is left
        // to whatever subscribes to ClassListenerPair.
        val pair = ClassListenerPair()
        pair.listener = this
        pair.clazz = clazz
        EventBus.getDefault().post(pair)
    }

    override fun initViews() {
        val tvPwdLogin = binding?.tvPwdLogin
        // LinkMovementMethod is needed for the ClickableSpans below to receive taps.
        tvPwdLogin?.movementMethod = LinkMovementMethod.getInstance()
        tvPwdLogin?.text = ResSpanUtils.buildSpan(
            ResSpanUtils.getResString(R.string.login_protocol_privacy_agreement),
            object : SpanSegmentCallback() {
                // The agreement text has two argument segments: the user-protocol title and the
                // privacy title, in that order.
                override fun onArgSegment(source: String, index: Int, spanBuilder: SpanUtils) {
                    spanBuilder.setClickSpan(object : ClickableSpan() {

                        override fun onClick(widget: View) {
                            // Segment index 0 is the first argument and opens the user agreement;
                            // any other index opens the privacy page.
                            if (index == 0) {
                                startWebPage(H5Urls.userAgreementUrl, getString(R.string.profiles_about_user_protocol))
                            } else {
                                startWebPage(H5Urls.privacyUrl, getString(R.string.profiles_about_privacy))
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Not calling super skips ClickableSpan's default link colour and
                            // underline, so the link is drawn only in this colour.
                            ds.color = ContextCompat.getColor(Utils.getApp(), R.color.color_217f72)
                        }
                    })
                }

            },
            ResSpanUtils.getResString(CommonR.string.profiles_about_user_protocol),
            ResSpanUtils.getResString(CommonR.string.profiles_about_privacy)
        ).create()

        // Read once here. Both watchers mutate this same instance and push it back with
        // setLoginRequest, so it stays null if loginRequest had no value yet.
        var loginRequestBean: LoginRequestBean? = viewModel?.loginRequest?.value

        binding?.etPhone?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Formatting runs before validation. Its setText re-enters this watcher with count
                // equal to the whole new length, which is never 0 or 1, so it does not format
                // again.
                formatPhoneInput(s, count, loginRequestBean)
                viewModel!!.validateInputs(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, including the one made by formatPhoneInput's setText.
                checkUserExists(s)
            }

        })

        binding?.etSmsCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text sets smsCode to null, which keeps the login button disabled.
                loginRequestBean?.smsCode = s?.toString()
                viewModel?.setLoginRequest(loginRequestBean)
                viewModel?.validateCode(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding?.vCodeFetch?.setCountDownListener(object : VerifyCodeSendView.CountDownListener {
            override fun onStart() {
                // The SMS request is sent when the countdown starts; onFetchClick does nothing.
                viewModel?.requestSmsCode()
            }

            override fun onTick2(millisUntilFinished: Long) {
            }

            override fun onFinish2() {
            }

            override fun onFetchClick(v: View, downTime: Long) {
            }

        })

        binding?.tvQrCodeLogin?.setOnClickListener { onQrLoginClick(it) }
        binding?.tvRule?.setOnClickListener { onPasswordLoginClick(it) }
        binding?.llCountryCode?.setOnClickListener { onCountryCodeClick(it) }
        binding?.llPrivacy?.setOnClickListener { onToggleAgreement(it) }
        binding?.tvLogin?.setOnClickListener { onSubmitClick(it) }
    }

    fun formatPhoneInput(source: CharSequence?, count: Int, loginRequestBean: LoginRequestBean?) {
        val country: CountryBo? = viewModel!!.country.value
        if (CountryUtils.isChinaCode(country?.area_code)) {
            // 中国区号的手机号输入时补充 - 占位
            if (1 == count || count == 0) {
                val length = source?.length ?: 0
                // Typing the third digit turns "138" into "138-", and typing the eighth character
                // turns "138-1234" into "138-1234-". Deleting down to length 3 or 8 trims one more
                // character: removing the dash from "138-" leaves "13".
                if (3 == length || 8 == length) {
                    var formatResult: CharSequence? = null
                    if (1 == count) {
                        formatResult = "${source}-"
                    } else {
                        source?.let {
                            formatResult = it.subSequence(0, length - 1)
                        }
                    }
                    binding!!.etPhone.setText(formatResult)
                    // Moves the cursor to the end so typing continues after the inserted or
                    // trimmed text.
                    binding!!.etPhone.setSelection(binding!!.etPhone.text?.length ?: 0)
                }
            }
        }
        // Pushes the bean back on every phone edit, whether or not the text was reformatted.
        viewModel!!.setLoginRequest(loginRequestBean)
    }

    /**
     * 协议栏左右晃动
     */
    private fun shakeLoginInput() {
        // Cancelling first makes a tap during a running shake restart it from the beginning.
        cancelAnimator()
        // Built once and reused on later taps while the agreement row view stays the same.
        if (animator == null || animator?.target !== binding!!.llPrivacy) {
            // Offsets are in pixels: a small right step, a larger left swing repeated twice, then
            // back to 0.
            animator = ObjectAnimator.ofFloat(
                binding!!.llPrivacy, "translationX",
                0.0f, 10f, -30f, 10f, -30f, 10f, 0f
            )
            animator?.duration = 500
            animator?.interpolator = LinearInterpolator()
            // repeatCount 1 plays the 500 ms sequence twice, about one second in total.
            animator?.repeatCount = 1
        }
        animator?.start()
    }

    private fun cancelAnimator() {
        animator?.cancel()
    }

    override fun getBindingVariable(): Int {
        return BR.smsViewModel
    }

    companion object {
        fun create() = LoginSmsFragment()
    }

}
