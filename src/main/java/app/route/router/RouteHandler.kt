package app.route.router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import app.common.util.AppUtils
import app.callback.WebViewConfig
import app.log2.LogUtil
import app.mission.MissionModel
import app.network.callback.ResponseListener
import app.push.notify.PushNotificationManager
import app.route.UriRouteHandler
import app.route.UriRouteParams
import app.router.RouterNavigator
import app.util.UserSession
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo

class RouteHandler : UriRouteHandler() {

    companion object {
        /**
         * Lazily reads the object held by HandlerHolder, so getInstance and HandlerHolder return
         * the same handler.
         */
        private val instance: Lazy<RouteHandler> = lazy{ HandlerHolder.getInstance() }

        fun getInstance(): RouteHandler {
            return instance.value
        }

        fun navigate(context: Context?, url: String?) {
            // A null context or url returns silently; the url is trimmed of surrounding whitespace
            // before parsing.
            if (context == null) {
                return
            }
            if (url == null) {
                return
            }
            val routeParams = UriRouteParams(url.trim())
            getInstance().handle(routeParams, context)
        }

        /**
         * Only values are URI-encoded, not keys, and entries with a null or empty key or value are
         * skipped; for example, path "/wish/list" with {"a" to "x y"} ends in
         * "/wish/list?a=x%20y&".
         */
        fun buildRouteUrl(path: String, values: Map<String?, String?>?): String {
            val sb = StringBuilder()
            sb.append("route")
            sb.append("://")
            sb.append("efUpPush")
            sb.append(path)
            // The "?" is appended whenever the map has entries, even if every entry is later
            // skipped.
            if (values != null && !values.isEmpty()) {
                sb.append("?")
                for ((key, value) in values) {
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        sb.append(key)
                        sb.append("=")
                        sb.append(Uri.encode(value))
                        sb.append("&")
                    }
                }
            }
            return sb.toString()
        }
    }

    /**
     * MissionModel is created on the first getService call, not when the handler is built.
     */
    private val service: Lazy<MissionModel> = lazy { MissionModel() }

    override fun handleRoute(params: UriRouteParams, context: Context?) {
        LogUtil.logDebug("router: ${params?.url} , path: ${params?.path}")
        if (params == null) {
            return
        }
        // A null path ends routing with no fallback navigation.
        val path = params.path ?: return
        // When the child check shows the switch dialog, nothing else navigates for this URL.
        if (handleChildRoute(params)) {
            return
        }
        when (path) {
            "/task/detail" -> {
                loadMissionAndOpen(
                        context,
                        params.getQueryParam("taskId"),
                        params.getQueryParam("recordId"),
                        params.getQueryParam("currentDay")
                )
                return
            }

            "/task/create" -> {
                val type = params.getIntQueryParam("type")
                // A type of 1 opens blank creation; any other value returned here opens the
                // template screen.
                if (1 == type) {
                    RouterNavigator.navigate("/mission/mission_create", context)
                } else {
                    RouterNavigator.navigate("/mission/mission_create_template", context)
                }
                return
            }

            "/plan/detail" -> {
                RouterNavigator.navigate("/main/calendar/plan_calendar", context)
                return
            }

            "/evaluate/detail" -> {
                openEvaluate(
                        context,
                        params.getQueryParam("taskId"),
                        params.getQueryParam("recordId"),
                        params.getQueryParam("currentDay")
                )
                return
            }

            "/portrait/list", "/portrait/detail" -> {
                RouterNavigator.navigate("/user/potential/potential_image_select", context)
                return
            }

            "/message/list" -> {
                val tab = params.getIntQueryParam("tab")
                // The tab is passed as an Int under the key "tab" for the message list screen.
                val args = bundleOf(Pair("tab", tab))
                RouterNavigator.navigateWithBundle("/notification/msg/msg_list", context, args)
                return
            }

            "/medal/list", "/medal/wall" -> {
                RouterNavigator.navigate("/medal/medal_wall", context);
                return
            }

            "/mine/coinList" -> {
                RouterNavigator.navigate("/main/wish/wish_exchange_records", context)
                return
            }

            "/other/home" -> {
                RouterNavigator.navigate("/main/main_activity", context)
                return
            }

            "/wish/create" -> {
                RouterNavigator.navigate("/wish/wish_create", context)
                return
            }

            "/wish/list" -> {
                RouterNavigator.navigate("/main/wish/wish_exchange", context)
                return
            }

            "/system/link" -> {
                val type = params.getIntQueryParam("type")
                val url = params.getQueryParam("url")
                params.getQueryParam("title")
                // An empty url does nothing and, because of the return below, does not fall back
                // to the main activity; type 1 opens an in-app WebView with a progress bar and
                // title bar and no page padding, while any other type hands the url to
                // AppUtils.openUrl.
                if (!TextUtils.isEmpty(url)) {
                    if (1 == type) {
                        WebViewConfig.Builder()
                            .setContext(context)
                            .setProgressEnabledIfNotNull(true)
                            .setUrlIfNotNull(url)
                            .setShowPagePaddingIfNotNull(false)
                            .setShowTitleBarIfNotNull(true)
                            .setShowTitleIfNotNull(true)
                            .build()
                            .navigate()
                    } else {
                        AppUtils.openUrl(context, url)
                    }
                }
                return
            }
        }
        // Reached only when no path above matched, since every branch returns.
        RouterNavigator.navigate("/main/main_activity", context)
    }

    /**
     * Returns true only when childId is present and is not the current user, after showing the
     * switch dialog with the full URL; a missing childId or the current user's own id returns
     * false, so normal routing continues.
     */
    fun handleChildRoute(params: UriRouteParams?): Boolean {
        if (params == null) {
            return false
        }
        val childId = params.getQueryParam("childId")
        if (TextUtils.isEmpty(childId)) {
            return false
        }
        val currentUser = UserSession.isCurrentUser(childId)
        if (!currentUser) {
            PushNotificationManager.lazyInstance
                    .showSwitchChildDialog(childId, params.url)
        }
        return !currentUser
    }

    fun getService(): MissionModel {
        return service.value
    }

    fun openEvaluate(context: Context?, missionId: String?, recordId: String?, currentDay: String?) {
        // The evaluate screen reads the mission id as "data", the record id as "id" and the day as
        // "extras".
        val args = bundleOf(
                Pair("data", missionId),
                Pair("id", recordId),
                Pair("extras", currentDay)
        )
        RouterNavigator.navigateWithBundle("/mission/mission_complete/evaluate", context, args)
    }

    fun openMissionDetail(context: Context?, missionId: String?, recordId: String?, startDate: String?) {
        // Uses the same keys as openEvaluate, plus "mission_auto_start" set to true.
        val args = bundleOf(
                Pair("data", missionId),
                Pair("id", recordId),
                Pair("extras", startDate),
                Pair("mission_auto_start", true)
        )
        RouterNavigator.navigateWithBundle("/mission/mission_detail", context, args)
    }

    fun loadMissionAndOpen(context: Context?, taskId: String?, recordId: String?, currentDay: String?) {
        // Navigation happens later, in the callback: a finished plan opens evaluate with the
        // record id from the server, while an unfinished plan, a null result or a failed request
        // opens the detail screen with a null record id.
        getService().loadMissionDetail(taskId, recordId, currentDay, object : ResponseListener<MissionDetailBo?> {
            override fun onSuccess(responseData: ResponseData<MissionDetailBo?>?) {
                val taskDetailBo = responseData?.result
                if (taskDetailBo?.planIsFinished() == true) {
                    openEvaluate(context, taskId, taskDetailBo.recordId, currentDay)
                } else {
                    openMissionDetail(context, taskId, null, currentDay)
                }
            }

            override fun onFailure(cause: Throwable?, response: ResponseData<MissionDetailBo?>?) {
                openMissionDetail(context, taskId, null, currentDay)
            }
        })
    }

    /**
     * Holds the single RouteHandler that both getInstance paths return.
     */
    private object HandlerHolder {
        val handler = RouteHandler()
        fun getInstance(): RouteHandler {
            return handler
        }
    }

}
