/*
 * Holds the process-wide logger and the on/off switch that LogUtil reads; logging starts disabled.
 */
package app.log

object LoggerRegistry {
    @JvmField
    var enabled = false

    @JvmField
    var logger: Logger? = AndroidLogger()

    fun currentLogger(): Logger? {
        return logger
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
