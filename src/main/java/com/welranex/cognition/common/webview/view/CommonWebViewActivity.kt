/*
 * Hosts a web page in a fragment and wraps it with a configurable native title bar. Intent extras
 * are read into fields that drive title bar visibility, and the url selects a state listener from
 * the registry, which is attached to the frame layout as a fragment. The activity registers itself
 * with that fragment, so page events toggle the progress indicator, title text, full-screen custom
 * views and orientation. The back key and the back icon share one path: an active fragment is
 * reset, otherwise the activity finishes. initView must read the extras first, because both the
 * visibility step and the fragment lookup use the fields it sets.
 */
package com.welranex.cognition.common.webview.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.common.H5Urls
import com.welranex.cognition.BR
import app.ui.binding2.WebViewBaseBinding
import app.callback.ResponseCallback
import app.callback.WebViewListener
import app.webview.jscall.JsCaller
import app.webview.state.WebViewStateListener
import app.webview.state.WebViewStateRegistry
import app.webview.userinfo.UserInfoHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.common.R
import com.welranex.cognition.common.base.BaseActivity
import com.blankj.utilcode.util.ClickUtils

/**
 * Route path the router uses to open this activity; callers supply the extras read in
 * readIntentExtras.
 */
@Route(path = "/webview/view/base_webview_activity")
class CommonWebViewActivity :
    BaseActivity<WebViewBaseBinding, CommonWebViewModel>(),
    WebViewListener {

    /**
     * Null until loadWebFragment runs or if the registry returns nothing; in that case no fragment
     * is attached and handleBack always finishes.
     */
    private var webFragment: WebViewStateListener? = null
    private var url: String? = null
    /**
     * These flags are nullable but only ever compared with == true, so null behaves as false.
     */
    private var progressEnabled: Boolean? = null
    private var commonWebData: String? = null

    private var showTitleBar: Boolean? = true //默认显示
    private var showTitleBarBg: Boolean? = false
    private var showTitle: Boolean? = false
    private var showTitleForce: Boolean? = false
    private var showPagePadding: Boolean? = false
    private var showTitleBelow: Boolean? = false
    private var showShare: Boolean? = false
    /**
     * Zero means no colour, and applyTitleVisibility then skips setBackgroundColor, so a fully
     * transparent colour (also 0) cannot be applied this way.
     */
    private var titleBarBgColor: Int = 0
    private var titleBarBgColorFallback: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_base_webview_layout
    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun getViewModelId(): Int = BR.viewModel
    override fun getViewModelClass(): Class<CommonWebViewModel> {
        return CommonWebViewModel::class.java
    }

    override fun onPostInit() {
        binding?.ivShare?.setOnClickListener{ view -> onShareClick(view) }
        // Set last, so a tap on the share icon calls the page's nativeShare.
        ClickUtils.applySingleDebouncing(binding?.ivShare, { v: View -> onCloseClick(v) })
        // The back icon follows the same path as the hardware back key in onKeyDown.
        binding?.ivBack?.setOnClickListener { view -> onBackClick(this, view) }
    }
    /**
     * Asks the page to run nativeShare with an empty argument and ignores any reply.
     */
    private fun onCloseClick(view: View) {
        JsCaller.getInstance().callJs(
            H5Urls.JsFuncNames.nativeShare,
            "",
            object : ResponseCallback {
                override fun onResponse(data: String?) {
                }
            })
    }
    private fun onBackClick(self: CommonWebViewActivity, view: View) {
        self.handleBack()
    }
    private fun onShareClick(view: View) {
    }

    /**
     * The transaction is created now but committed only inside the posted block, on a later turn
     * of the main thread; url must already be set. The !! throws if binding is null.
     */
    fun loadWebFragment() {
        val t = supportFragmentManager.beginTransaction()
        webFragment = WebViewStateRegistry.getInstance().getStateListener(url)
        binding!!.frameLayout?.post {
            attachWebFragment(
                self = this@CommonWebViewActivity,
                t =t
            )
        }
    }

    /**
     * Only a listener that is also a Fragment is attached. The activity registers first so page
     * callbacks reach it; the fragment is then added to frameLayout. RESUMED is the highest state,
     * so the cap does not hold the fragment below the activity's own state.
     */
    @SuppressLint("CommitTransaction")
    fun attachWebFragment(self: CommonWebViewActivity, t:FragmentTransaction){
        webFragment?.also {f->
            if(f is Fragment){
                f.registerWebViewStateListener(self)
                t.add(R.id.frameLayout, f)
                t.setMaxLifecycle(f,Lifecycle.State.RESUMED)
                t.commit()
            }
        }
    }

    fun applyTitleVisibility() {
        binding?.llTitle?.visibility = if (showTitleBar == true) View.VISIBLE else View.GONE
        binding?.ivBg?.visibility = if (showTitleBar == true) View.VISIBLE else View.GONE
        // Alpha 0 keeps the background in the layout but transparent, so the bar's space is kept.
        binding?.ivBg?.alpha = if (showTitleBarBg == true) 1f else 0f
        titleBarBgColor.run {
            if(this != 0) {
                binding?.ivBg?.setBackgroundColor(this)
            }
        }
        // Example: showTitle true with showTitleBarBg false gives alpha 0, so the title stays
        // hidden unless forced.
        val alpha = showTitle == true && binding?.ivBg?.alpha == 1f;
        binding?.tvTitle?.visibility = if (alpha || showTitleForce == true) View.VISIBLE else View.GONE
        // Forced titles are drawn white, so they stay readable on any background.
        if(showTitleForce == true) {
            binding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff))
        }
        binding?.vGuildLine?.visibility = if (showPagePadding == true) View.VISIBLE else View.GONE

        // BELOW stacks the web content under the title bar instead of behind it; reassigning the
        // params requests a new layout.
        if(showTitleBelow == true) {
            val layoutParams = binding?.frameLayout?.layoutParams
            if(layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.llTitle)
                binding?.frameLayout?.layoutParams = layoutParams
            }
        }
        if (showShare == true) {
            binding?.ivShare?.visibility = View.VISIBLE
        }else{
            // INVISIBLE keeps the icon's space, so the title does not shift.
            binding?.ivShare?.visibility = View.INVISIBLE
        }
    }

    /**
     * Defaults match the field initialisers, so a missing extra leaves the initial value
     * unchanged. Both colour fields read the same key.
     */
    fun readIntentExtras() {
        url = intent?.getStringExtra("target_url")
        commonWebData = intent?.getStringExtra("common_web_data")
        progressEnabled = intent?.getBooleanExtra("progress_enabled", false)
        showTitleBar = intent?.getBooleanExtra("common_web_show_title_bar", true)
        showTitleBarBg = intent?.getBooleanExtra("common_web_show_title_bar_bg", false)
        showTitle = intent?.getBooleanExtra("common_web_show_title", false)
        showTitleForce = intent?.getBooleanExtra("common_web_show_title_force", false)
        showPagePadding = intent?.getBooleanExtra("common_web_show_page_padding", false)
        showTitleBelow = intent?.getBooleanExtra("common_web_show_title_below", false)
        showShare = intent?.getBooleanExtra("common_web_show_share", false)

        titleBarBgColor = intent?.getIntExtra("common_web_title_bar_bg_color", 0) ?: 0
        titleBarBgColorFallback = intent?.getIntExtra("common_web_title_bar_bg_color", 0) ?: 0
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        binding?.progressIndicator?.visibility =
            if (progressEnabled == true) View.VISIBLE else View.GONE
    }

    /**
     * Pushes commonWebData to the page after every finished load, including later navigations.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        binding?.progressIndicator?.visibility = View.GONE
        UserInfoHelper.syncUserInfoToWeb(commonWebData)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
    }

    /**
     * Custom views, such as full-screen video, are stacked over the fragment in frameLayout until
     * removeCustomView removes them.
     */
    override fun addCustomView(view: View?) {
        binding?.frameLayout?.addView(view)
    }

    override fun removeCustomView(view: View?) {
        binding?.frameLayout?.removeView(view)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (progressEnabled == true) {
            binding?.progressIndicator?.setProgress(newProgress)
        }
    }

    /**
     * The rotation set here leads to onConfigurationChanged, which switches the full-screen window
     * flags.
     */
    override fun onShowCustomView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun onHideCustomView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * A null title keeps the previous text.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        title?.let { binding?.tvTitle?.text = it }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
    }

    /**
     * Fades the title with alpha instead of changing visibility, so the layout does not move.
     */
    fun setTitleBarVisible(visible: Boolean) {
        binding?.ivShare?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding?.tvTitle?.alpha = if (visible) 1f else 0f
    }

    fun initView() {
        readIntentExtras()
        applyTitleVisibility()
        loadWebFragment()
    }

    /**
     * Base-class hook; it runs the three setup steps in their required order.
     */
    override fun initView2() {
        initView()
    }

    /**
     * Portrait shows the status bar and landscape hides it, so each branch clears the opposite
     * flag before adding its own.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBack()
            // Returning true consumes the key, so the base handling does not also close the
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun getWebFragment(): WebViewStateListener? {
        return webFragment
    }

    fun handleBack() {
        // takeIf plus the elvis operator map a null fragment or false to false; only an explicit
        // true keeps the activity open.
        val handled = getWebFragment()?.isActive()?.takeIf { it } ?: false
        if (handled) {
            getWebFragment()?.reset()
        }else {
            finish()
        }
    }

}
