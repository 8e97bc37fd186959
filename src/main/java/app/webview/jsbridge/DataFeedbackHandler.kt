package app.webview.jsbridge

import android.content.Context
import app.common.H5Urls
import app.client.core.common.event.message.ValueHolder
import app.callback.ResponseCallback
import j.b.a.c_2

/**
 * JS调用回传反馈数据，并作为事件发送
 */
class DataFeedbackHandler : JsBridgeHandler {

    override fun getMethodName(): String {
        return H5Urls.ShareFuncNames.NATIVE_METHOD_DATA_FEEDBACK
    }

    override fun handle(
        jsCallMethodName: String,
        data: String?,
        callback: ResponseCallback?,
        context: Context?
    ) {
        c_2.c().k(ValueHolder(data))
    }
}
