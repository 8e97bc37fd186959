// Stand-in for the JPush SDK (not served by any registry here). init issues this device's
// registration id once (kept in the app's preferences); no push service is contacted, and what it
// would push is handed to the app by deliverMessage and openNotification.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Without the user's consent (JCollectionAuth) no id is issued.
     */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (JCollectionAuth.isAuthorized() && !prefs.contains("registration_id")) {
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }

    /**
     * Stand-in only: a custom message pushed to this device arrives, as the push service hands it
     * over: ACTION_MESSAGE_RECEIVED to the app's receivers, the extra as JSON.
     */
    public static void deliverMessage(Context context, String title, String message, String extraJson) {
        broadcast(context, ACTION_MESSAGE_RECEIVED, title, message, extraJson);
    }

    /** Stand-in only: the user taps the notification of a push (ACTION_NOTIFICATION_OPENED). */
    public static void openNotification(Context context, String title, String message, String extraJson) {
        broadcast(context, ACTION_NOTIFICATION_OPENED, title, message, extraJson);
    }

    private static void broadcast(Context context, String action, String title, String message, String extraJson) {
        context.sendBroadcast(new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extraJson));
    }
}
