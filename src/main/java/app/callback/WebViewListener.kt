package app.callback

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView

/**
 * WebView事件监听回调
 */
interface WebViewListener {
    /**
     * WebViewのonPageStarted处理
     * @param view
     * @param url
     * @param favicon
     */
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)


    /**
     * WebViewのonReceivedError处理
     * @param view
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    )

    /**
     * WebViewのonProgressChanged処理
     * @param view
     * @param newProgress
     */
    fun onProgressChanged(view: WebView?, newProgress: Int)

    /**
     * WebViewのonFinished処理
     * @param view
     * @param url
     */
    fun onPageFinished(view: WebView?, url: String?)

    /**
     * WebViewのonReceivedTitle処理
     * @param view
     * @param title
     */
    fun onReceivedTitle(view: WebView?, title: String?)

    /**
     * WebViewのonScrollChanged処理
     * @param l
     * @param t
     * @param oldX
     * @param oldY
     */
    fun onScrollChanged(l: Int, t: Int, oldX: Int, oldY: Int)

    /**
     * WebViewのon ShowCustomView処理
     */
    fun onShowCustomView()

    /**
     * WebViewのon HideCustomView処理
     */
    fun onHideCustomView()

    /**
     * WebViewのon addCustomView処理
     * @param view
     */
    fun addCustomView(view: View?)

    /**
     * WebViewのon removeCustomView処理
     * @param view
     */
    fun removeCustomView(view: View?)
}
