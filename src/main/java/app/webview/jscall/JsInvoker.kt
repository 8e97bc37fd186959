/*
 * Service contract that JsCaller loads to deliver a JS call and its reply.
 */
package app.webview.jscall

import app.callback.ResponseCallback

interface JsInvoker {
    fun invoke(methodName: String?, data: String?, callback: ResponseCallback?)
}
