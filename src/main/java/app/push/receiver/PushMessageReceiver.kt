package app.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.manager.AppInitializer
import app.push.notify.PushNotificationManager
import app.route.router.RouteHandler
import cn.jpush.android.api.JPushInterface
import com.google.gson.JsonParseException
import com.welranex.cognition.common.http.bean.message.PushMsgExtraBo

/**
 * Hears the push service: a message shows the in-app banner, a tapped notification opens its
 * target. Both carry a PushMsgExtraBo as the JSON extra.
 */
class PushMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val extra = try {
            AppInitializer.getGson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), PushMsgExtraBo::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return
        when (intent.action) {
            JPushInterface.ACTION_MESSAGE_RECEIVED -> PushNotificationManager.instance.showNotify(extra)
            JPushInterface.ACTION_NOTIFICATION_OPENED -> RouteHandler.navigate(context, extra.router)
        }
    }
}
