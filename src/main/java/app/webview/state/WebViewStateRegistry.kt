/*
 * Singleton that, on each lookup, loads a WebViewStateProvider through ServiceLoaderUtil and asks
 * it for the listener under key. When no provider is found, it returns null.
 */
package app.webview.state

import app.service.ServiceLoaderUtil

class WebViewStateRegistry {

    private object Holder {
        val INSTANCE = WebViewStateRegistry()
    }

    companion object {
        fun getInstance(): WebViewStateRegistry = Holder.INSTANCE
    }

    /**
     * 通过key找到对应的WebViewStateListener
     */
    fun getStateListener(key: String?): WebViewStateListener? {
        return ServiceLoaderUtil.loadService(WebViewStateProvider::class.java)?.findListener(key)
    }
}
