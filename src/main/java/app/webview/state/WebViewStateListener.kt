package app.webview.state

import app.callback.WebViewListener

interface WebViewStateListener {
    /**
     * 检查WebView前置条件，达到执行下一步的标准
     * @return 返回true表示准备好了
     */
    fun isActive(): Boolean?

    /**
     * 状态改变后，重置状态
     */
    fun reset()

    /**
     * 注册监听状态
     * @param listener WebView Listener
     */
    fun registerWebViewStateListener(listener: WebViewListener)
}
