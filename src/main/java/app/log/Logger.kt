/*
 * Logging contract with four levels; only error takes a nullable message and a throwable.
 */
package app.log

interface Logger {
    fun warn(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun error(tag: String, msg: String?, throwable: Throwable?)
    fun info(tag: String, msg: String)
}
