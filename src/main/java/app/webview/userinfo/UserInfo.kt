/*
 * Session fields serialized to JSON for web pages. toString is overridden to print all six fields,
 * tokens included, under the label UserInfoBo.
 */
package app.webview.userinfo

/**
 * 用户信息
 *
 */
data class UserInfo(
    val token: String?,
    val refreshToken: String?,
    val userId: String?,
    val childId: String?,
    val strategyDetailId: String?,
    val surveyModel: String?,
) {
    override fun toString(): String {
        return "UserInfoBo(token=$token, refreshToken=$refreshToken, userId=$userId, childId=$childId, strategyDetailId=$strategyDetailId, surveyModel=$surveyModel)"
    }
}
