/*
 * Hosts a protocol web page under a title bar. initView2 sets the title from the
 * common_web_show_title extra, falling back to a string resource, and makes the back button finish
 * the activity. It then reads target_url and asks WebViewStateRegistry for the listener registered
 * for that URL. The listener is added into frameLayout only if it is also a Fragment, from a
 * Runnable posted to cardView.
 */
package com.welranex.cognition.business_user.profiles.web

import androidx.fragment.app.Fragment
import app.webview.state.WebViewStateListener
import app.webview.state.WebViewStateRegistry
import app.databinding2.TitleBarBinding
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.base.BaseActivity

/**
 * 描述: 隐私协议和用户协议
 * 需要设置的参数有：
 *      Intent().putExtra("common_web_show_title", title);
 *      Intent().putExtra("target_url", url);
 */
class ProtocolWebViewActivity : BaseActivity<TitleBarBinding,BaseViewModel<*>>() {
    /**
     * Holds whatever the registry returns for targetUrl, which may be null or not a Fragment.
     */
    var webFragment: WebViewStateListener? = null
    private var targetUrl: String? = null

    private fun prepareFragment() {
        // The transaction is begun here but committed only inside the posted block, and only when
        // the listener is a Fragment.
        var transction : FragmentTransaction = supportFragmentManager.beginTransaction()
        webFragment =  WebViewStateRegistry.getInstance().getStateListener(targetUrl)
        binding.cardView?.post{
            webFragment?.let {
                if(it is Fragment) {
                    transction?.add(R.id.frameLayout, it)
                    // Caps the added fragment's lifecycle at RESUMED.
                    transction?.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                    transction?.commit()
                }
            }
        }
    }

    private fun readTargetUrl() {
        targetUrl = intent?.getStringExtra("target_url")
    }

    private fun initView() {
        binding.tvTitle.text = intent.getStringExtra("common_web_show_title") ?: getString(R.string.profiles_user_protocol)
        binding?.ivBack?.setOnClickListener { finish() }
        // readTargetUrl must run first, because prepareFragment looks up the listener by
        // targetUrl. Swapping the two calls would query the registry with a null URL.
        readTargetUrl(); prepareFragment()
    }

    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_protocol_web_view_layout

    override fun initView2() {
        initView()
    }

}
