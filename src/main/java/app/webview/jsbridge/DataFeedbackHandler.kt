/*
 * JS bridge handler that wraps the raw data string, which may be null, in a ValueHolder and posts
 * it to the default EventBus. The response callback is never called, so the data reaches only
 * EventBus subscribers.
 */
package app.webview.jsbridge

import android.content.Context
import app.common.H5Urls
import app.client.core.common.event.message.ValueHolder
import app.callback.ResponseCallback
import org.greenrobot.eventbus.EventBus

/**
 * JS调用回传反馈数据，并作为事件发送
 */
class DataFeedbackHandler : JsBridgeHandler {

    override fun getMethodName(): String {
        return H5Urls.ShareFuncNames.feedBackFunc
    }

    override fun handle(
        jsCallMethodName: String,
        data: String?,
        callback: ResponseCallback?,
        context: Context?
    ) {
        EventBus.getDefault().post(ValueHolder(data))
    }
}
