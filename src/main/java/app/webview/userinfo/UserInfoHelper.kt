/*
 * Builds the session JSON for web pages from UserSession and pushes it to JS through JsCaller.
 * Both JSON builders create a fresh UserInfo on each call, so the output reflects the session at
 * that moment.
 */
package app.webview.userinfo

import app.common.H5Urls
import app.util.JsonUtils
import app.util.UserSession
import app.callback.ResponseCallback
import app.webview.jscall.JsCaller

/**
 * 用户信息
 *
 */
object UserInfoHelper {
    /**
     * 获取用户信息的json串
     */
    val userInfoJson: String
        get() {
            // getToken is called separately for the token and the refresh token; if it returns
            // null, both become null.
            val userInfo = UserInfo(
                UserSession.getToken()?.value,
                UserSession.getToken()?.refreshToken,
                UserSession.getLoginUserId(),
                UserSession.getCurrentUserId(),
                "",
                ""
            )
            // If toJson returns null, the !! turns that result into a NullPointerException.
            return JsonUtils.instance.toJson(userInfo)!!
        }

    fun getUserInfoJsonFor(userId: String?): String {
        val userInfo = UserInfo(
            UserSession.getToken()?.value,
            UserSession.getToken()?.getRefreshToken(),
            UserSession.getLoginUserId(),
            UserSession.getCurrentUserId(),
            "",
            ""
        )
        return JsonUtils.instance.toJson(userInfo)!!
    }

    fun syncUserInfoToWeb(userId: String?) {
        val userInfoJsonTemp = getUserInfoJsonFor(userId)
        // Sends the JSON to the JS function named by testFunc and ignores the reply.
        JsCaller.getInstance().callJs(
            H5Urls.JsFuncNames.testFunc, userInfoJsonTemp,
            object : ResponseCallback {
                override fun onResponse(response: String?) {
                }
            })
    }
}
