/*
 * JS bridge handler that answers with the current session JSON from UserInfoHelper. The JSON is
 * rebuilt on every call, even when callback is null, and then passed to the callback.
 */
package app.webview.jsbridge

import android.content.Context
import app.common.H5Urls
import app.callback.ResponseCallback
import app.webview.userinfo.UserInfoHelper

/**
 * Webview 的token处理
 */
class GetTokenHandler : JsBridgeHandler {

    override fun getMethodName(): String {
        return H5Urls.ShareFuncNames.tokenFunc
    }

    override fun handle(
        jsCallMethodName: String,
        data: String?,
        callback: ResponseCallback?,
        context: Context?
    ) {
        val userInfoJson = UserInfoHelper.userInfoJson
        callback?.onResponse(userInfoJson)
    }
}
