/*
 * JS bridge handler that calls setTitleBarVisible when the context is a CommonWebViewActivity. The
 * data "true", in any letter case, gives true, while null or any other text gives false. Any other
 * context is ignored.
 */
package app.webview.jsbridge

import android.content.Context
import app.common.H5Urls
import app.callback.ResponseCallback
import com.welranex.cognition.common.webview.view.CommonWebViewActivity

/**
 * JS调用控制分享按钮显示隐藏
 */
class ShareButtonVisibleHandler : JsBridgeHandler {

    override fun getMethodName(): String {
        return H5Urls.ShareFuncNames.showShareIconFunc
    }

    override fun handle(
        jsCallMethodName: String,
        data: String?,
        callback: ResponseCallback?,
        context: Context?
    ) {
        when (context) {
            is CommonWebViewActivity -> context.setTitleBarVisible(data?.toBoolean() ?: false)
        }
    }
}
