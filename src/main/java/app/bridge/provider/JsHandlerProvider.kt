/*
 * Answers WebView state lookups by passing the hash code to JsBridgeRegistry.findListener.
 */
package app.bridge.provider

import app.web.bridge.JsBridgeRegistry
import app.webview.state.WebViewStateProvider

/**
 * js交互
 */
class JsHandlerProvider : WebViewStateProvider{

    override fun findListener(hashcode: String?): JsBridgeRegistry? {
        return JsBridgeRegistry.findListener(hashcode)
    }
}
