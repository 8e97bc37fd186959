/*
 * Shows push-driven UI on whichever Activity is on top of the stack: an in-page notification view,
 * a logout dialog and a child-account switch dialog. Public entry points read the current
 * Activity, apply their guards and post the UI work to that Activity's UI thread. Notification
 * views are cached per Activity in notifyViews, so a view already present can be refreshed instead
 * of added again. The cached views and both dialogs are held only by weak references inside one
 * shared instance.
 */
package app.push.notify

import android.app.Activity
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.audio.SoundManager
import app.audio.SoundManagerSingleton
import app.dialog.CommonDialog
import app.dialog.CommonDialog.ButtonListener
import app.manager.ActivityStack
import app.manager.AppInitializer
import com.blankj.utilcode.util.CacheMemoryUtils
import app.route.router.RouteHandler
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import app.util.UserSession
import com.blankj.utilcode.util.SpanUtils
import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.message.PushMsgExtraBo
import com.welranex.cognition.common.notification.NotifyView
import java.lang.ref.WeakReference

class PushNotificationManager {
    private var logoutDialog: java.lang.ref.WeakReference<CommonDialog>? = null
    private var childSwitchDialog: java.lang.ref.WeakReference<CommonDialog>? = null


    private object Holder {
        val manager = PushNotificationManager()
    }

    companion object {
        // 使用懒加载，用到的时候才会进行初始化
        val lazyInstance by lazy {
            Holder.manager
        }

        @JvmStatic
        val instance get() = lazyInstance
    }

    /**
     * Keys are simple class names; showNotify shows nothing while the top Activity's simple name
     * is a key here.
     */
    val activityTitles by lazy {
        ArrayMap<String, String>().apply {
            put("SplashActivity", "启动页")
        }
    }

    fun isTitleRegistered(activity: String): Boolean {
        return activityTitles.containsKey(activity)
    }

    /**
     * The outer key is the Activity's toString and the inner key is the view id; values are weak,
     * so the cache does not keep a view alive.
     */
    val notifyViews by lazy {
        ArrayMap<String, SparseArray<WeakReference<View>>>()
    }

    fun findNotifyView(id: Int): View? {
        val currentActivity = ActivityStack.getInstance().currentActivity()?:return null
        return notifyViews.getOrDefault(currentActivity.toString(), null)?.get(id, null)?.get()
    }

    fun cacheNotifyView(notifyView: View?) {
        val currentActivity = ActivityStack.getInstance().currentActivity()?:return
        notifyView?:return
        val key = currentActivity.toString()
        val sparseArray = notifyViews.getOrDefault(key, null) ?: SparseArray()
        // An entry already stored for the same id is kept even if its view has been collected;
        // only an id with no entry is added.
        if (sparseArray.get(notifyView.id, null) == null) {
            sparseArray.put(notifyView.id, WeakReference(notifyView))
            notifyViews[key] = sparseArray
        }
    }

    /**
     * Removes only the entry of the Activity currently on top, so it has to be called while that
     * Activity is still current.
     */
    fun clearNotifyViews() {
        val currentActivity = ActivityStack.getInstance().currentActivity()?:return
        notifyViews.remove(currentActivity.toString())
    }

    fun showLogoutDialog() {
        val currentActivity = ActivityStack.getInstance().currentActivity()
        // Nothing is shown if no Activity is current; the dialog is built on that Activity's UI
        // thread.
        currentActivity?.runOnUiThread { showLogoutDialogUi(currentActivity) }
    }

    fun showLogoutDialogUi(activity: Activity) {
        // A dialog that is still showing is left alone, so repeated logout pushes show a single
        // dialog; otherwise a new one is built.
        if (logoutDialog != null) {
            val dialog = logoutDialog!!.get()
            if (dialog != null && dialog.isShowing) {
                return
            }
            logoutDialog!!.clear()
        }
        logoutDialog = WeakReference(
            CommonDialog.Builder()
                .setContext(activity)
                .setCancelable2(false)
                .setCanceledOnTouchOutside2(false)
                .setTitle(ResSpanUtils.getResString(R.string.parent_account_log_out_tip))
                .setCenterStyle(true)
                .setTipText(ResSpanUtils.getResString(R.string.common_determine))
                .setListener(object : ButtonListener() {
                    override fun onRightClick(view: View, data: Any?) {
                        //退出登录
                        UserSession.logout()
                    }
                }).build()
        )
        val dialog = logoutDialog!!.get()
        dialog?.show()
    }

    fun showSwitchChildDialog(userId: String?, next: String?) {
        // A null id, or an id that matches no child in the session, ends the call with nothing
        // shown.
        userId ?:return
        val userBean = UserSession.findChildByUserId(userId)?:return
        val currentActivity = ActivityStack.getInstance().currentActivity()
        currentActivity?.runOnUiThread { showSwitchChildDialogUi(currentActivity, userBean, next) }
    }

    fun showSwitchChildDialogUi(activity: Activity, userBean: UserBean, next: String?) {
        // Clearing the old reference does not dismiss its dialog; each call builds a fresh dialog
        // for the given child.
        childSwitchDialog?.clear()

        childSwitchDialog = WeakReference(
            CommonDialog.Builder()
                .setContext(activity)
                .setTitle(ResSpanUtils.getResString(R.string.switch_child_account_title))
                .setCenterStyle(true)
                .setMessage(
                    ResSpanUtils.buildSpan(ResSpanUtils.getResString(R.string.switch_child_account_content),
                        object : SpanSegmentCallback() {
                            override fun onArgSegment(
                                arg: String,
                                argIndex: Int,
                                spanUtils: SpanUtils
                            ) {
                                // The callback sets a foreground colour on argument segments, and
                                // the child's user name is the argument passed in.
                                spanUtils.setForegroundColor(
                                    ContextCompat.getColor(
                                        AppInitializer.getApplication(),
                                        R.color.color_f18059
                                    )
                                )
                            }
                        }, userBean.userName).create()
                )
                .setLeftButtonText(ResSpanUtils.getResString(R.string.common_cancel))
                .setRightButtonText(ResSpanUtils.getResString(R.string.common_determine))
                .setListener(object : ButtonListener() {
                    override fun onRightClick(view: View, data: Any?) {
                        // Confirming switches the session's current child, then opens the home
                        // route with next as its router parameter, or an empty string when next is
                        // null.
                        UserSession.updateCurrentChild(userBean)
                        val homeRoute =
                            RouteHandler.buildRouteUrl(
                                "/other/home",
                                mapOf("router" to (next ?: ""))
                            )
                        // next is also cached in memory under this key, even when it is null.
                        CacheMemoryUtils.getInstance().put("home_next_router", next)
                        RouteHandler.navigate(activity.applicationContext, homeRoute)
                    }
                }).build()
        )
        val dialog = childSwitchDialog!!.get()
        dialog?.show()

    }

    fun showNotify(bo: PushMsgExtraBo?) {
        bo ?: return
        val currentActivity = ActivityStack.getInstance().currentActivity()
        if(currentActivity == null) {
            return
        }
        // The guards run in this order: no message, no current Activity, an Activity listed in
        // activityTitles, or a logged-out session, and each one ends the call with nothing shown.
        val activitySimpleName = currentActivity.javaClass.simpleName
        if(isTitleRegistered(activitySimpleName)){
            //启动界面不显示,登录没成功也不显示
            return
        }
        if(!app.data.UserSession.isLoggedIn())return
        currentActivity.runOnUiThread { showNotifyUi(currentActivity, bo) }
    }

    fun showNotifyUi(activity: Activity, data: PushMsgExtraBo?) {
        var notifyView: View?
        val notifyViewId = R.id.notify_view_mission
        // A cached view for the current Activity is reused; otherwise a new NotifyView is made on
        // the application context. Either way it gets the fixed id, so attachNotifyView can find
        // it later.
        notifyView = findNotifyView(notifyViewId)
        if (notifyView == null) {
            notifyView = NotifyView(activity.applicationContext)
        }
        notifyView.id = notifyViewId
        attachNotifyView(notifyViewId, notifyView, data)
    }

    fun attachNotifyView(notifyViewId: Int, notifyView: View?, data: PushMsgExtraBo?) {
        val currentActivity = ActivityStack.getInstance().currentActivity()
        // The Activity is read again here, so the view lands on whatever is on top at this moment,
        // which may differ from the one showNotifyUi received.
        if(currentActivity == null || notifyView == null){
            return
        }
        // 将通知视图添加到当前页面
        val rootView = currentActivity.window.findViewById<ViewGroup>(android.R.id.content)?:return
        val foundNotifyView = rootView.findViewById<View>(notifyViewId)
        // If a view with this id is already in the content root, it is updated and refreshed in
        // place and the passed view is not added, so a second notification does not stack a second
        // view.
        if(foundNotifyView is PushNotifiable){
            cacheNotifyView(foundNotifyView as View)
            foundNotifyView.setData(data)
            foundNotifyView.refresh()
        }else{
            // A new view only gets setData before it is added; refresh is not called on it.
            cacheNotifyView(notifyView)
            (notifyView as PushNotifiable).setData(data)
            rootView.addView(notifyView)
        }
        // The sound plays on both paths, once per attach; a missing sound manager skips it.
        val soundManager = SoundManagerSingleton.instance.getSoundManager()
        soundManager?.playSound(SoundManager.missionCompleteEvaluate.first)
    }


}
