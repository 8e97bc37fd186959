/*
 * Holds the password login form state and drives its submission. onSubmitClick requires the
 * privacy box to be checked, then asks the server whether the mobile number belongs to a new user,
 * and then either publishes a download URL or calls submitLogin. submitLogin sends the trimmed
 * mobile, password and area code. On success it saves the result and posts DeepEntity on the event
 * bus, which the login screen uses to close. Country changes arrive as CountryHolder bus events
 * and clear the typed mobile number.
 */
package com.welranex.cognition.business_user.login.pwd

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

class LoginPwdFragmentViewModel : BaseViewModel<LoginPresenter>() {
    @JvmField
    var loginRequest = MutableLiveData(LoginRequestBean())
    @JvmField
    var submitEnabled = MutableLiveData<Boolean?>()
    @JvmField
    var appDownloadUrl = MutableLiveData<String?>()
    /**
     * Starts as CountryUtils.currentCountry(); only its area_code is read in this class.
     */
    @JvmField
    var selectedCountry: MutableLiveData<CountryBo> = MutableLiveData(CountryUtils.currentCountry())
    /**
     * Starts false, so checkPrivacyAgreed refuses until the view sets it to true.
     */
    @JvmField
    var privacyChecked = MutableLiveData(false)

    fun getPrivacyChecked(): MutableLiveData<Boolean> {
        return privacyChecked
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun checkSubmitEnabled(mobileStr: String?) {
        // The password is read from loginRequest, while the mobile number comes from the argument.
        val passwordStr = StringUtils.trimToEmpty(loginRequest.value?.password) ?: ""
        // Submit is enabled only when the mobile is non-null after hyphen removal, passes the
        // phone check for the selected area code, and the trimmed password is non-empty.
        if (StringUtils.removeHyphens(mobileStr) == null || !CountryUtils.validatePhone(
                selectedCountry.value?.area_code, mobileStr
            ) || passwordStr.isEmpty()
        ) {
            submitEnabled.setValue(false)
        } else {
            submitEnabled.setValue(true)
        }
    }

    fun checkMobileValid(mobileStr: String?) {
        // The phone check uses the mobile stored in loginRequest, while mobileStr is used only for
        // the null and emptiness tests; for example, a non-empty mobileStr with a stored mobile
        // that fails validation disables submit.
        val mobile = loginRequest.value?.mobile ?: ""
        if (mobileStr == null) {
            submitEnabled.setValue(false)
        } else {
            val phoneValid = CountryUtils.validatePhone(
                selectedCountry.value?.area_code, mobile
            )
            submitEnabled.setValue(
                mobileStr.isNotEmpty() && phoneValid
            )
        }
    }


    fun submitLogin() {
        // finishEvent is set before the request, and dataEvent is set on both success and failure.
        finishEvent.setValue(true)
        // Trimmed first and then stripped of hyphens, the same way as in requestCheckNewUser.
        val mobile = StringUtils.removeHyphens(StringUtils.trimToEmpty(loginRequest.value?.mobile))
        val password = StringUtils.trimToEmpty(loginRequest.value?.password)
        binding.login(
            mobile,
            password,
            selectedCountry.value?.area_code,
            object : ResponseListener<LoginResultBean?> {
                override fun onSuccess(data: ResponseData<LoginResultBean?>?) {
                    // 持久化用户信息
                    UserSession.saveLoginResult(data?.result)
                    // 关闭当前登录界面
                    EventBus.getDefault().post(DeepEntity())
                    dataEvent.setValue(true)
                    showLoading()
                }

                override fun onFailure(
                    e: Throwable?,
                    data: ResponseData<LoginResultBean?>?
                ) {
                    toastEvent.postValue(e?.message)
                    dataEvent.setValue(true)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChoiceCountryEventEvent(choiceCountryEvent: CountryHolder) {
        val country = choiceCountryEvent.country

        // 选择同一个国家, 不做任何操作
        if (country != null) {
            // TextUtils.equals treats two null area codes as equal, so that case also returns
            // early.
            if (TextUtils.equals(
                    country.area_code, selectedCountry.value?.area_code
                )
            ) {
                return
            }
            selectedCountry.setValue(country)
            // 清除原手机号
            loginRequest.value?.mobile = ""
            // 触发界面刷新
            loginRequest.setValue(loginRequest.value)
        }
    }

    fun setLoginRequest(loginRequest: LoginRequestBean?) {
        // A null argument keeps the current request.
        if (loginRequest != null) {
            this.loginRequest.setValue(loginRequest)
        }
    }

    fun requestCheckNewUser(callback: ResponseListener<CheckIsNewUserBo>?) {
        val mobile = StringUtils.removeHyphens(StringUtils.trimToEmpty(loginRequest.value?.mobile))
        val areaCode = selectedCountry.value?.area_code
        binding.checkIsNewUser(mobile, areaCode, callback)
    }

    fun checkIsNewUser(callback: ResponseListener<CheckIsNewUserBo>?) {
        val listener = CheckIsNewUserCallback(callback)
        requestCheckNewUser(listener)
    }

    /**
     * Forwards each callback unchanged to the wrapped listener and does nothing when that listener
     * is null.
     */
    class CheckIsNewUserCallback(private val callback: ResponseListener<CheckIsNewUserBo>?) :
        ResponseListener<CheckIsNewUserBo> {
        override fun onSuccess(data: ResponseData<CheckIsNewUserBo>?) {
            callback?.onSuccess(data)
        }

        override fun onFailure(
            e: Throwable?,
            data: ResponseData<CheckIsNewUserBo>?
        ) {
            callback?.onFailure(e, data)
        }
    }

    fun checkPrivacyAgreed(): Boolean {
        // A null value counts as unchecked.
        if (privacyChecked.value != null && privacyChecked.value!!) {
            return true
        }
        toastEvent.setValue(
            "" + ResSpanUtils.getResString(R.string.common_privacy_checked)
        )
        return false
    }

    fun onSubmitClick() {
        if (!this.checkPrivacyAgreed()) return
        this.checkIsNewUser(object : ResponseListener<CheckIsNewUserBo> {
            override fun onSuccess(data: ResponseData<CheckIsNewUserBo>?) {
                val downloadUrl = data?.result?.parentAppDownloadUrl
                // A non-empty parentAppDownloadUrl stops the login and hands the URL to the view;
                // a null or empty URL, or a null result, goes on to submitLogin.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    appDownloadUrl.setValue(downloadUrl)
                } else {
                    submitLogin()
                }
            }

            override fun onFailure(
                e: Throwable?,
                data: ResponseData<CheckIsNewUserBo>?
            ) {
                // A null exception or a null message shows an empty toast.
                val message = e?.message ?: ""
                toastEvent.setValue(message)
            }
        })
    }


    override fun getBindingClass(): Class<LoginPresenter> {
        return LoginPresenter::class.java
    }

}
