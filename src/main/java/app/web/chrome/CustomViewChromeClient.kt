/*
 * Forwards WebView chrome events to an optional WebViewListener and manages full-screen custom
 * views. Only one custom view is held at a time. A second show request is refused through its own
 * callback. Hiding removes the view, tells the page's callback, and clears the field before the
 * listener is told.
 */
package app.web.chrome

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.callback.WebViewListener

/**
 * 自定义webview的WebChromeClient.不要在WebChromeViewClient中操作ui
 */
class CustomViewChromeClient(var mOnWebViewClientStateListener: WebViewListener?) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(
        view: View?,
        callback: CustomViewCallback?,
    ) {
        // super runs before the duplicate check, so it is also called for refused views.
        super.onShowCustomView(view, callback)
        if (customView != null) { //已经显示了视频，请勿重复操作
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        mOnWebViewClientStateListener?.addCustomView(view)
        customViewCallback = callback
        mOnWebViewClientStateListener?.onShowCustomView()
    }

    override fun onHideCustomView() {
        // A hide with no view shown is ignored, so repeated hides notify nobody.
        if (customView == null) {
            return
        }
        mOnWebViewClientStateListener?.removeCustomView(customView)
        customViewCallback?.onCustomViewHidden()
        customView = null
        mOnWebViewClientStateListener?.onHideCustomView()
        super.onHideCustomView()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        mOnWebViewClientStateListener?.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        mOnWebViewClientStateListener?.onReceivedTitle(view, title)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

}
