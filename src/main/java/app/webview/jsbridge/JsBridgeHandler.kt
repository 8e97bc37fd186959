/*
 * Contract for a native handler that JS can call: getMethodName gives its key and handle runs the
 * call.
 */
package app.webview.jsbridge

import android.content.Context
import app.callback.ResponseCallback

interface JsBridgeHandler {

    /**
     * JS 调用的方法(key)枚举
     */
    fun getMethodName(): String

    /**
     * 给JS调用方法的实现
     */
    fun handle(
        jsCallMethodName: String,
        data: String?,
        callback: ResponseCallback?,
        context: Context?
    )
}
