/*
 * Forwards native-to-JS calls, through a lazily created singleton, to whatever JsInvoker
 * ServiceLoaderUtil provides. Each callJs looks the invoker up again. When none is found, the call
 * is dropped and the callback never fires.
 */
package app.webview.jscall

import app.service.ServiceLoaderUtil
import app.callback.ResponseCallback

class JsCaller {

    private object Holder {
        val INSTANCE = JsCaller()
    }

    companion object {
        fun getInstance(): JsCaller = Holder.INSTANCE

        /**
         * 执行回调
         */
        private fun invokeCallback(callback: ResponseCallback?, data: String?) {
            callback?.onResponse(data)
        }
    }

    /**
     * java 调用JS方法实现功能
     * @param data     传递到js的数据   data 传string
     * @param callback 回调
     */
    fun callJs(methodName: String?, data: String?, callback: ResponseCallback?) {
        // 查找已注册的 JsInvoker 实现并转发调用
        val serviceInstance: JsInvoker? = ServiceLoaderUtil.loadService(JsInvoker::class.java)
        if (serviceInstance != null) {
            // The wrapper routes each response through invokeCallback, which skips a null
            // callback.
            serviceInstance.invoke(methodName, data, object : ResponseCallback {
                override fun onResponse(response: String?) {
                    invokeCallback(callback, response)
                }
            })
        }
    }
}
