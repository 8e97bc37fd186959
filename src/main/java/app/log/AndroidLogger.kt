/*
 * Sends each Logger level straight to android.util.Log at the matching priority; it is the default
 * logger installed by LoggerRegistry.
 */
package app.log

import android.util.Log

class AndroidLogger : Logger {
    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String?, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
