/*
 * Holds the state of an SMS-code login form and works out whether submit is enabled; the state is
 * the mobile number and SMS code in loginRequest, the selected country and the privacy checkbox.
 * The usual path is checkNewUserThenLogin, which asks the server about the number and then either
 * publishes a parent-app download URL or calls login. requestSmsCode sends the code through a
 * separate new-user check. Numbers are trimmed and stripped of hyphens before each request and
 * sent with the selected country's area_code. Outcomes reach the view through the inherited
 * toastEvent, finishEvent and dataEvent, and a country chosen elsewhere arrives as a CountryHolder
 * event.
 */
package com.welranex.cognition.business_user.login.sms

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.network.callback.ResponseListener
import app.common.util.StringUtils
import app.client.core.common.event.country.CountryHolder
import app.client.core.common.event.entity.DeepEntity
import app.client.core.common.http.api.login.LoginPresenter
import app.util.CountryUtils
import app.util.UserSession
import app.text.span.ResSpanUtils
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.http.bean.login.CheckIsNewUserBo
import com.welranex.cognition.common.http.bean.login.LoginRequestBean
import com.welranex.cognition.common.http.bean.login.LoginResultBean
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginSmsFragmentViewModel : BaseViewModel<LoginPresenter>() {
    @JvmField val loginRequest = MutableLiveData(LoginRequestBean())
    @JvmField val submitEnabled = MutableLiveData<Boolean>()
    val appDownloadUrl = MutableLiveData<String?>()
    @JvmField val country = MutableLiveData<CountryBo>(CountryUtils.currentCountry())
    @JvmField val privacyChecked = MutableLiveData(false)

    override fun getBindingClass(): Class<LoginPresenter> {
        return LoginPresenter::class.java
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun getPrivacyChecked(): MutableLiveData<Boolean> {
        return privacyChecked
    }

    /**
     * Submit stays disabled for a null phone; otherwise the mobile stored in the request must pass
     * the area-code check and the phone argument must pass the length check.
     */
    fun validateCode(phone: String?) {
        val request = loginRequest.value
        if (phone == null) {
            submitEnabled.setValue(false)
        } else {
            val phoneValid = CountryUtils.validatePhone(country.value?.area_code, request?.mobile)
            val phoneLengthValid = CountryUtils.isPhoneLengthValid(phone)
            submitEnabled.setValue(phoneValid && phoneLengthValid)
        }
    }

    /**
     * Checks the mobile argument against the selected area code and runs isPhoneLengthValid on the
     * trimmed SMS code; a null result from removeHyphens disables submit.
     */
    fun validateInputs(mobile: String?) {
        val request = loginRequest.value
        val smsCode = StringUtils.trimToEmpty(request?.smsCode) ?: ""
        val cleaned = StringUtils.removeHyphens(mobile)
        if (cleaned == null) {
            submitEnabled.setValue(false)
        } else {
            val phoneValid = CountryUtils.validatePhone(country.value?.area_code, mobile)
            val codeValid = CountryUtils.isPhoneLengthValid(smsCode)
            submitEnabled.setValue(phoneValid && codeValid)
        }
    }

    /**
     * The server call here is checkNewUserWithCountry; on success the view only gets a toast
     * saying the code was sent, and on failure it shows the exception message.
     */
    fun requestSmsCode() {
        val request = loginRequest.value
        val cleaned = StringUtils.removeHyphens(StringUtils.trimToEmpty(request?.mobile))
        val countryCode = country.value?.area_code
        binding.checkNewUserWithCountry(cleaned, countryCode, object : ResponseListener<CheckIsNewUserBo> {
            override fun onSuccess(data: ResponseData<CheckIsNewUserBo>) {
                toastEvent.postValue(ResSpanUtils.getResString(R.string.login_verify_code_send))
            }

            override fun onFailure(e: Throwable, data: ResponseData<CheckIsNewUserBo>) {
                toastEvent.postValue(e.message)
            }
        })
    }

    /**
     * A null bean is ignored, so this method never clears loginRequest.
     */
    fun setLoginRequest(bean: LoginRequestBean?) {
        if (bean != null) {
            loginRequest.setValue(bean)
        }
    }

    /**
     * finishEvent is set before the request goes out, and dataEvent is set to true on both success
     * and failure, so the view can react to the request ending either way.
     */
    fun login() {
        finishEvent?.setValue(true)
        val mobile = loginRequest.value?.mobile
        val cleaned = StringUtils.removeHyphens(StringUtils.trimToEmpty(mobile))
        val smsCode = StringUtils.trimToEmpty(loginRequest.value?.smsCode)
        val countryCode = country.value?.area_code
        binding.loginWithSmsCode(cleaned, smsCode, countryCode, object : ResponseListener<LoginResultBean> {
            override fun onSuccess(data: ResponseData<LoginResultBean>?) {
                // On success the result is stored and a DeepEntity is posted before the view is
                // notified.
                UserSession.saveLoginResult(data?.result)
                EventBus.getDefault().post(DeepEntity())
                dataEvent?.setValue(true)
                showLoading()
            }

            override fun onFailure(e: Throwable?, data: ResponseData<LoginResultBean>?) {
                toastEvent?.postValue(e?.message)
                dataEvent?.setValue(true)
            }
        })
    }

    /**
     * A value of false and a value that is still null both count as not agreed, and both show a
     * toast.
     */
    fun checkPrivacyAgreed(): Boolean {
        return if (privacyChecked.value != true) {
            toastEvent.setValue("" + ResSpanUtils.getResString(R.string.common_privacy_checked))
            false
        } else {
            true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChoiceCountryEventEvent(choiceCountryEvent: CountryHolder) {
        val newCountry = choiceCountryEvent.country
        if (newCountry == null) return
        val currentCountry = country.value
        if (TextUtils.equals(newCountry.area_code, currentCountry?.area_code)) return
        country.setValue(newCountry)
        loginRequest.value?.setMobile("")
        // Setting the same bean again is needed because changing its mobile in place does not
        // notify LiveData observers.
        loginRequest.setValue(loginRequest.value)
    }

    fun checkIsNewUser(callback: ResponseListener<CheckIsNewUserBo>?) {
        val request = loginRequest.value
        val cleaned = StringUtils.removeHyphens(StringUtils.trimToEmpty(request?.mobile))
        val countryCode = country.value?.area_code
        binding.checkIsNewUser(cleaned, countryCode, callback)
    }

    /**
     * Wraps the callback so that a null listener is accepted and no calls are made on it.
     */
    fun checkIsNewUserSafely(callback: ResponseListener<CheckIsNewUserBo>?) {
        checkIsNewUser(CheckNewUserCallback(callback))
    }

    fun checkNewUserThenLogin() {
        checkIsNewUserSafely(object : ResponseListener<CheckIsNewUserBo> {
            override fun onSuccess(data: ResponseData<CheckIsNewUserBo>?) {
                val result = data?.result
                val downloadUrl = result?.parentAppDownloadUrl
                // A non-empty parentAppDownloadUrl stops the login and hands the URL to the view
                // instead; an empty or null one goes on to login.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    appDownloadUrl?.setValue(downloadUrl)
                } else {
                    login()
                }
            }

            override fun onFailure(e: Throwable?, data: ResponseData<CheckIsNewUserBo>?) {
                val message = e?.message ?: ""
                toastEvent?.setValue(message)
            }
        })
    }

    // Forwards both results to the wrapped listener, if there is one
    class CheckNewUserCallback(private val callback: ResponseListener<CheckIsNewUserBo>?) : ResponseListener<CheckIsNewUserBo> {
        override fun onSuccess(data: ResponseData<CheckIsNewUserBo>?) {
            if (callback != null) {
                callback.onSuccess(data)
            }
        }

        override fun onFailure(e: Throwable?, data: ResponseData<CheckIsNewUserBo>?) {
            if (callback != null) {
                callback.onFailure(e, data)
            }
        }
    }
}
