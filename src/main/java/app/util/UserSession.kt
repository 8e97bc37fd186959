/*
 * Gives the logged-in account, its token and the selected child, reading each from UserSession
 * first and falling back to JSON cached through CacheUtils under KEY_USER_INFO or KEY_TOKEN. The
 * save methods update UserSession first and then the cache, so both stay in step. The child
 * helpers build on getLoginUser, so they see whichever copy it returns. The switch, update and
 * logout methods also post EventBus events so that listeners can react to identity changes.
 */
package app.util

import android.text.TextUtils
import app.client.core.common.event.entity.ChildEntity
import app.client.core.common.event.entity.SimpleEntity
import app.data.CacheUtils
import app.data.UserSession
import app.common.util.ParseUtils
import app.manager.AppInitializer
import com.welranex.cognition.base.http.bean.TokenBean
import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.common.http.bean.login.LoginResultBean
import com.welranex.cognition.common.http.bean.login.QrCodeStatusBo
import org.greenrobot.eventbus.EventBus

object UserSession {

    /**
     * 获取当前登录用户
     */
    @JvmStatic
    fun getLoginUser(): UserBean? {
            // When UserSession holds no user, the cached JSON is parsed on each call; that parsed
            // object is not stored back into UserSession.
            return if (UserSession.getUser() == null) {
                AppInitializer.gson.fromJson(
                    CacheUtils.get("KEY_USER_INFO"),
                    UserBean::class.java
                )
            } else UserSession.getUser()
        }
    /**
     * Turns the numeric userId into a string, or returns null when there is no login user or no
     * id.
     */
    @JvmStatic
    fun getLoginUserId(): String? {
            val user = getLoginUser()
            return user?.userId?.toString()
        }

    /**
     * 获取当前选中的孩子
     */
    @JvmStatic
    fun getCurrentChild(): UserBean? {
            val loginUser = getLoginUser()
            return if (loginUser == null || loginUser.currentChild == null) {
                null
            } else loginUser.currentChild
        }
    /**
     * Unlike getLoginUserId, this returns the selected child's id rather than the account's own
     * id.
     */
    @JvmStatic
    fun getCurrentUserId(): String? {
            val currentUser = getCurrentChild()
            return currentUser?.userId?.toString()
        }

    /**
     * 获取用户登录Token
     */
    @JvmStatic
    fun getToken(): TokenBean? {
            // Same lookup order as getLoginUser: UserSession first, then the cached JSON under
            // KEY_TOKEN.
            return if (UserSession.getToken() == null)
                AppInitializer.gson.fromJson(
                    CacheUtils.get("KEY_TOKEN"),
                    TokenBean::class.java
                )
            else UserSession.getToken()
        }

    /**
     * 根据userId获取其中对应的多胞胎
     */
    @JvmStatic
    fun findChildByUserId(userId: String?): UserBean? {
        if (userId == null) {
            return null
        }
        val accountBo = ProfileCache.loadChildList()
        // The return inside the lambda exits findChildByUserId with the first child whose userId
        // string equals the argument. If the list or its children are missing, or nothing matches,
        // the method falls through to null.
        accountBo?.children?.map {
            it.user?.let { user ->
                if (TextUtils.equals(user.userId.toString(), userId)) {
                    return user
                }
            }
        }
        return null
    }

    /**
     * 判断传入的学员id是否为当前学员
     * @param userId 需要对比的学生id
     * @return id为空、没有当前学员或id一致时返回true
     */
    @JvmStatic
    fun isCurrentUser(userId: String?): Boolean {
        // A null id or a missing current child counts as a match. Otherwise "42" matches only a
        // child whose userId is 42 after ParseUtils.parseLong.
        if (userId == null) {
            return true
        }
        // 获取到当前登录者领取的学员id
        val userBean = getCurrentChild() ?: return true
        //  默认用户身份获取到当前登录者领取的学员id和传入的要对比的学员id是一致的，所以证明是一个人
        return userBean.userId == ParseUtils.parseLong(userId)
    }

    /**
     * 保存登录相关信息
     */
    @JvmStatic
    fun saveLoginResult(bean: LoginResultBean?) {
        // The session fields are set even when token or appUser is null, but the cache is written
        // only for non-null parts, so an earlier cached value survives in that case.
        if (bean == null) return

        val token = bean.token
        val userBean = bean.appUser

        UserSession.setToken(token)
        UserSession.setUser(userBean)

        if (token != null) CacheUtils.put(
            "KEY_TOKEN",
            JsonUtils.instance.toJson(token)
        )

        if (userBean != null) CacheUtils.put(
            "KEY_USER_INFO",
            JsonUtils.instance.toJson(userBean)
        )
    }

    /**
     * 扫码登录保存相关信息
     */
    @JvmStatic
    fun saveQrLoginResult(bo: QrCodeStatusBo?) {
        if (bo == null) return

        val token = bo.token
        val userBean = bo.appUser

        UserSession.setToken(token)
        UserSession.setUser(userBean)

        if (token != null) CacheUtils.put(
            "KEY_TOKEN",
            AppInitializer.gson.toJson(token)
        )

        if (userBean != null) CacheUtils.put(
            "KEY_USER_INFO",
            AppInitializer.gson.toJson(userBean)
        )
    }

    /**
     * 退出登录
     */
    @JvmStatic
    fun logout() {
        // Login data is cleared before the event is posted, so listeners that handle ChildEntity
        // already see the logged-out state.
        AppInitializer.clearLoginData()

        // 发布退出登录事件
        EventBus.getDefault().post(ChildEntity())
    }

    /**
     * 切换孩子身份
     */
    @JvmStatic
    fun switchChild(child: UserBean?) {
        // 获取当前登录信息
        val userBean = getLoginUser()
        // A null child clears the current selection. Unlike updateCurrentChild, no event is posted
        // here.
        if (userBean != null) {
            // 设置新的当前身份
            userBean.currentChild = child
        }

        // 保存更新后的用户信息
        saveUserInfo(userBean)
    }

    /**
     * 保存用户信息
     */
    @JvmStatic
    fun saveUserInfo(userBean: UserBean?) {
        // Writes the same user to UserSession and to the KEY_USER_INFO cache.
        UserSession.setUser(userBean)

        CacheUtils.put(
            "KEY_USER_INFO",
            AppInitializer.gson.toJson(userBean)
        )
    }

    /**
     * 更新当前孩子身份，保存后发布事件
     */
    @JvmStatic
    fun updateCurrentChild(child: UserBean?) {
        // A null child is ignored, so this method never clears the selection.
        if (child == null) {
            return
        }

        val userBean = getLoginUser()
        if (userBean != null) {
            userBean.currentChild = child
            UserSession.setUser(userBean)

            CacheUtils.put(
                "KEY_USER_INFO",
                AppInitializer.gson.toJson(userBean)
            )

            // The event is posted only after the user is stored in both places, so listeners read
            // the new child.
            EventBus.getDefault().post(SimpleEntity())
        }
    }

    /**
     * 保存token
     */
    @JvmStatic
    fun saveToken(token: TokenBean?) {
        // A null token is ignored, leaving the current session and cached token unchanged.
        if (token != null) {
            UserSession.setToken(token)
            CacheUtils.put(
                "KEY_TOKEN",
                JsonUtils.instance.toJson(token)
            )
        }
    }
}
