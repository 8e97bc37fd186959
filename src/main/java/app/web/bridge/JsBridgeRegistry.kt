/*
 * Hosts a WebView page and carries calls both ways between the page and native handlers.
 * onCreateView builds the WebView with JavaScript and DOM storage, exposes this fragment as
 * NativeBridge, passes page and scroll events to the registered WebViewListener and loads the
 * address from its arguments. callNative finds a handler in JsHandlerMap, runs it on the UI thread
 * and answers through nativeCallback. NativeCallJsEvent, received between onStart and onStop,
 * calls a named page function. Handler calls and their answers run only while the page's scheme,
 * host and port match the start address.
 */
package app.web.bridge

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.bridge.event.NativeCallJsEvent
import app.bridge.handler.JsHandlerMap
import app.callback.ResponseCallback
import app.callback.WebViewListener
import app.handler.DefaultResponseHandler
import app.web.chrome.CustomViewChromeClient
import app.webview.state.WebViewStateListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The web page fragment with the JS bridge. The page calls native handlers through
 * `window.NativeBridge.callNative(method, data, callbackId)`; a handler's answer comes back as
 * `nativeCallback(callbackId, data)`. Native code calls a page function through NativeCallJsEvent.
 */
class JsBridgeRegistry : Fragment(), WebViewStateListener {

    companion object {
        private const val ARG_URL = "url"

        /**
         * A fragment that shows the page at the given address.
         */
        fun findListener(key: String?): JsBridgeRegistry? {
            if (key == null) return null
            return JsBridgeRegistry().apply { arguments = Bundle().apply { putString(ARG_URL, key) } }
        }
    }

    var webView: WebView? = null
    private var listener: WebViewListener? = null
    private var handlers: JsHandlerMap? = null

    /**
     * Must be set before onCreateView: the chrome client keeps the listener it gets then, while
     * the WebViewClient reads this field on each event.
     */
    override fun registerWebViewStateListener(listener: WebViewListener) {
        this.listener = listener
    }

    /**
     * Null when there is no WebView.
     */
    override fun isActive(): Boolean? = webView?.canGoBack()

    override fun reset() {
        // Goes back one page in the WebView's history.
        webView?.goBack()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each view gets its own handler map, built with the current context.
        handlers = JsHandlerMap(requireContext())
        val web = WebView(requireContext())
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.addJavascriptInterface(this, "NativeBridge")
        web.webChromeClient = CustomViewChromeClient(listener)
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageFinished(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                listener?.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
        // Scroll offsets are passed on unchanged.
        web.setOnScrollChangeListener { _, x, y, oldX, oldY -> listener?.onScrollChanged(x, y, oldX, oldY) }
        webView = web
        // Without an address argument the WebView stays blank.
        arguments?.getString(ARG_URL)?.let { web.loadUrl(it) }
        return web
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Matches the register in onStart, so events arrive only while the fragment is started.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Destroyed and cleared so posts and answers that come later find null and do nothing.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /**
     * Called by the page, on its bridge thread; the handler runs on the UI thread. A method no
     * handler knows gets the default handler's answer.
     */
    @JavascriptInterface
    fun callNative(method: String, data: String?, callbackId: String?) {
        // The answer is posted to the UI thread with both values JSON-quoted, so a response a"b
        // arrives as nativeCallback("id", "a\"b").
        val callback = object : ResponseCallback {
            override fun onResponse(response: String?) {
                // The origin is checked again when the answer is sent, since the page may have
                // navigated while the handler ran.
                webView?.post {
                    if (isTrustedOrigin(webView?.url)) evaluate("nativeCallback(${quote(callbackId)}, ${quote(response)})", null)
                }
            }
        }
        // A method with no handler is answered by DefaultResponseHandler.
        val handler = handlers?.get(method) ?: DefaultResponseHandler()
        webView?.post { if (isTrustedOrigin(webView?.url)) handler.handle(data, callback) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNativeCallJs(event: NativeCallJsEvent) {
        // Only the data is quoted; the handler name goes into the script as given, and the
        // script's result goes to the event's callback.
        evaluate("${event.handlerName}(${quote(event.data)})", event.callBack)
    }

    private fun evaluate(script: String, callback: ResponseCallback?) {
        webView?.evaluateJavascript(script) { result -> callback?.onResponse(result) }
    }

    /**
     * Null becomes the JavaScript literal null; any other value becomes a quoted, escaped string
     * literal.
     */
    private fun quote(value: String?): String = if (value == null) "null" else JSONObject.quote(value)

    private fun isTrustedOrigin(url: String?): Boolean {
        // False when the current address or the start address is missing.
        val page = Uri.parse(url ?: return false)
        val start = Uri.parse(arguments?.getString(ARG_URL) ?: return false)
        return page.scheme.equals(start.scheme, ignoreCase = true) &&
            page.host.equals(start.host, ignoreCase = true) && page.port == start.port
    }
}
