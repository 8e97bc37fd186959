/*
 * Passes a ResponseHandler call to the shared registry, using the method name and context stored
 * at construction.
 */
package app.bridge.handler

import android.content.Context
import app.bridge.JsHandlerRegistry
import app.callback.ResponseCallback
import app.handler.ResponseHandler

/**
 * js处理类
 */
abstract class JsCallHandler(
    var jsCallMethodName: String,
    var context: Context,
) : ResponseHandler {

    /**
     * The context is the one given at construction, not one from the caller.
     */
    override fun handle(data: String?, callback: ResponseCallback?) {
        JsHandlerRegistry.instance.dispatch(jsCallMethodName, data, callback, context)
    }

}
