/*
 * Static entry point for logging: every method returns at once while LoggerRegistry.enabled is
 * false, then forwards to whatever logger the registry holds, doing nothing when that logger is
 * null.
 */
package app.log

object LogUtil {
    fun warn(tag: String, msg: String) {
        if (!LoggerRegistry.enabled) return
        LoggerRegistry.logger?.warn(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        if (!LoggerRegistry.enabled) return
        LoggerRegistry.logger?.debug(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (!LoggerRegistry.enabled) return
        LoggerRegistry.logger?.error(tag, msg,null)
    }

    fun errorWithCause(tag: String, msg: String, error: Throwable) {
        if (!LoggerRegistry.enabled) return
        LoggerRegistry.logger?.error(tag, msg,error)
    }

    /**
     * The throwable's own message becomes the text and may be null, which Logger.error accepts.
     */
    fun logThrowable(tag: String, error: Throwable) {
        if (!LoggerRegistry.enabled) return
        LoggerRegistry.logger?.error(tag, error.message,error)
    }

    fun info(tag: String, msg: String) {
        if (!LoggerRegistry.enabled) return
        LoggerRegistry.logger?.info(tag, msg)
    }
}
