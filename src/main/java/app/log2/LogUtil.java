/*
 * Writes debug log lines through android.util.Log, and drops them when the message is empty or
 * AppConfig reports a production build.
 */
package app.log2;

import android.text.TextUtils;
import android.util.Log;

import app.manager.AppConfig;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "[app_log]";

    public static void logDebug(String msg) {
        logDebugWithTag(TAG, msg);
    }

    public static void logDebugWithTag(String tag, String msg) {

        if (TextUtils.isEmpty(msg) || AppConfig.isProduction()) {
            return;
        }

        // An empty or null tag falls back to [app_log].
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        Log.d(tag, msg);
    }
}
