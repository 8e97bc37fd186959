/*
 * Builds, for one context, a map from each registered JS method name to a handler that forwards
 * calls to the shared registry. Only the registry's keys are read, and each value is an anonymous
 * JsCallHandler bound to that name.
 */
package app.bridge.handler

import android.content.Context
import app.bridge.JsHandlerRegistry
import app.handler.ResponseHandler

/**
 * 原生与js回调对应map
 */
class JsHandlerMap(context: Context) : HashMap<String, ResponseHandler>() {

    init {
        registerHandlers(context)
    }

    private fun registerHandlers(context: Context) {
        val handlers = JsHandlerRegistry.instance.loadHandlers()
        if (handlers != null) {
            for ((key) in handlers) {
                putHandler(key, context)
            }
        }
    }

    private fun putHandler(methodName: String, context: Context) {
        put(methodName, object : JsCallHandler(methodName, context) {})
    }
}
