/*
 * JS bridge handler keyed by the share-report method name; its handle has an empty body and never
 * answers the callback.
 */
package app.webview.jsbridge

import android.content.Context
import app.common.H5Urls
import app.callback.ResponseCallback

/**
 * 分享报告
 */
class ShareReportHandler : JsBridgeHandler {
    override fun getMethodName(): String {
        return H5Urls.ShareFuncNames.shareReportFunc
    }

    override fun handle(
        jsCallMethodName: String,
        data: String?,
        callback: ResponseCallback?,
        context: Context?
    ) {
    }
}
