package app.webview.state

/** 根据 key 查找对应的 WebViewStateListener。 */
interface WebViewStateProvider {
    fun findListener(key: String?): WebViewStateListener?
}
