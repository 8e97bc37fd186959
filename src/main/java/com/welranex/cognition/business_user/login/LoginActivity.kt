/*
 * Hosts three login fragments (SMS, QR code, password) in one container and switches between them
 * by hiding and showing them, not by replacing them. initView2 registers and adds every fragment,
 * then switches to the QR code fragment. Later switches arrive as ClassListenerPair events on the
 * event bus: clazz names the fragment to show, and listener is the fragment to hide. A DeepEntity
 * event closes the screen.
 */
package com.welranex.cognition.business_user.login

import androidx.lifecycle.Lifecycle
import app.client.core.common.event.entity.ClassListenerPair
import app.client.core.common.event.entity.DeepEntity
import app.client.core.common.event.entity.ExtendedEntity
import app.base.fragment.BaseFragment
import com.welranex.cognition.BR
import app.databinding2.LoginBinding
import app.login.pwd.LoginPwdFragment
import app.login.qrcode.LoginQrCodeFragment
import app.login.sms.LoginSmsFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/login/password_login")
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>() {

    /**
     * Keyed by fragment class; LinkedHashMap keeps insertion order, so the fragments are added to
     * the container in the order that registerFragments puts them in.
     */
    var fragments: LinkedHashMap<Class<*>, BaseFragment<*, *>> = LinkedHashMap()
    override fun getViewModelId(): Int {
        // 将viewModel的id传递给父类
        return BR.viewModel
    }

    override fun onPostInit() {
        // donothing
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_login_layout
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    @Suppress("UNCHECKED_CAST")
    private fun registerFragments() {
        fragments[LoginSmsFragment::class.java] = LoginSmsFragment.create()
        fragments[LoginQrCodeFragment::class.java] = LoginQrCodeFragment.create()
        fragments[LoginPwdFragment::class.java] = LoginPwdFragment.create()
    }

    private fun setupFragments() {
        registerFragments()
        val transactions: MutableList<Int> = ArrayList(fragments.size)
        // Each fragment is added in its own committed transaction. All but the QR code fragment
        // are hidden here, and the onSwitchTab call below settles the initial state.
        for ((tag, value) in fragments) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.framelayout, value)
            if (tag == LoginQrCodeFragment::class.java) {
                // Only the visible fragment may reach RESUMED; the hidden ones are capped at
                // STARTED, so they do not get onResume while hidden.
                transaction.setMaxLifecycle(value, Lifecycle.State.RESUMED)
            } else {
                transaction.setMaxLifecycle(value, Lifecycle.State.STARTED)
                transaction.hide(value)
            }
            transactions.add(transaction.commit())
        }
        // Hides the password fragment, which is already hidden above, and shows the QR code
        // fragment, leaving QR code as the one visible and resumed tab.
        val pair = ClassListenerPair()
        pair.listener = fragments[LoginPwdFragment::class.java]
        pair.clazz = LoginQrCodeFragment::class.java
        onSwitchTab(pair)

    }

    override fun initView2() {
        setupFragments()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: ExtendedEntity) {
        // Any other ExtendedEntity subtype is ignored.
        if (event is DeepEntity) {
            // 登录成功, 关闭当前界面
            finishActivity()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(loginTabSwitchEvent: ClassListenerPair) {
        val fragment = fragments[loginTabSwitchEvent.clazz]
        // An unregistered class is ignored; a null listener throws at the !! below.
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The hide and the show are in one transaction, so the swap takes effect together. If
            // listener and clazz are the same fragment, it ends up shown and resumed, because show
            // and RESUMED come last.
            transaction.hide(loginTabSwitchEvent.listener!!)
            transaction.setMaxLifecycle(loginTabSwitchEvent.listener!!, Lifecycle.State.STARTED)
            transaction.show(fragment)
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            transaction.commit()
        }
    }

    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
