/*
 * Keeps one shared registry that maps JS method names to JsBridgeHandler services loaded through
 * ServiceLoaderUtil, and routes each call by name. The holder object creates it on first use of
 * instance, and init fills the map once.
 */
package app.bridge

import android.content.Context
import app.callback.ResponseCallback
import app.service.ServiceLoaderUtil
import app.webview.jsbridge.JsBridgeHandler

/**
 * js处理类管理
 */
class JsHandlerRegistry {

    companion object {
        val instance: JsHandlerRegistry
            get() = HandlerRegistryHolder.registry
    }

    private object HandlerRegistryHolder {
        val registry: JsHandlerRegistry = JsHandlerRegistry()
    }

    private var handlers: HashMap<String, JsBridgeHandler>? = null

    init {
        loadHandlers()
    }

    fun loadHandlers(): HashMap<String, JsBridgeHandler>? {
        if (handlers != null) {
            return handlers
        }
        handlers = HashMap()
        ServiceLoaderUtil.loadServiceLoader(JsBridgeHandler::class.java)?.iterator()?.let {
            while (it.hasNext()) {
                val handler = it.next() as JsBridgeHandler
                // If two handlers share a method name, the one loaded last is kept.
                handlers?.put(handler.getMethodName(), handler)
            }
        }
        return handlers
    }

    fun dispatch(jsCallMethodName: String, data: String?, callback: ResponseCallback?, context: Context?) {
        val handler = handlers?.get(jsCallMethodName)
        // An unknown name finds no handler, so the call is dropped and the callback is never
        // invoked.
        handler?.handle(jsCallMethodName, data, callback, context)
    }

}
