package app.bridge.event

import app.callback.ResponseCallback
import app.webview.jscall.JsInvoker
import org.greenrobot.eventbus.EventBus

/**
 * 原生与js交互，用于js唤起原生后原生执行回调到js执行
 */
class NativeCallEventPoster : JsInvoker {

    /**
     * 发送事件将处理任务发回到js执行
     * @param handlerName js方法名称
     * @param data 传给js的数据
     * @param callback 这个是js调用native，native执行完成后回调给js。这里native调用js是直接用事件总线产生的事件
     */
    override fun invoke(handlerName: String?, data: String?, callback: ResponseCallback?) {
        // Returns as soon as the event is posted. The callback is not called here; it travels
        // inside the event.
        EventBus.getDefault().post(NativeCallJsEvent(handlerName, data, callback))
    }
}
