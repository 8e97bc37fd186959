/*
 * Shows the QR-code login screen: initData starts QR polling through the view model, and tapping
 * the tip text posts a ClassListenerPair on the default EventBus that names LoginPwdFragment and
 * carries this fragment as listener.
 */
package app.login.qrcode

import android.view.View
import app.base.fragment.BaseFragment
import com.welranex.cognition.BR
import app.databinding2.LoginQrCodeBaseBinding
import app.client.core.common.event.entity.ClassListenerPair
import app.login.pwd.LoginPwdFragment
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.login.qrcode.LoginQrCodeFragmentViewModel
import org.greenrobot.eventbus.EventBus

class LoginQrCodeFragment : BaseFragment<LoginQrCodeBaseBinding, LoginQrCodeFragmentViewModel>() {

    private fun onNavigateClick(view: View) {
        postNavigateToLogin()
    }

    /**
     * Any subscriber on the default EventBus receives the pair; this method does not navigate by
     * itself.
     */
    fun postNavigateToLogin() {
        val pair = ClassListenerPair()
        pair.listener = this
        pair.clazz = LoginPwdFragment::class.java
        EventBus.getDefault().post(pair)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_qr_code_layout
    }

    override fun getViewModelClass(): Class<LoginQrCodeFragmentViewModel> {
        return LoginQrCodeFragmentViewModel::class.java
    }

    override fun initViews() {
        // binding is asserted non-null here, so initViews must run only once the binding exists.
        binding!!.tvTip?.setOnClickListener { onNavigateClick(it) }
    }

    override fun initData() {
        viewModel?.pollQrCode()
    }

    override fun getBindingVariable(): Int {
        return BR.qrCodeViewModel
    }

    companion object FactoryClass {
        fun create() = LoginQrCodeFragment()
    }

}
