/*
 * Looks up implementations through java.util.ServiceLoader; loadService returns only the first
 * provider found, and null when there is none, because next() then throws NoSuchElementException.
 */
package app.service

import java.util.ServiceLoader

object ServiceLoaderUtil {
    fun <T : Any> loadService(serviceClass: Class<T>): T? {
        return try {
            ServiceLoader.load(serviceClass).iterator().next()
        } catch (ignored: Exception) {
            null
        }
    }

    fun <T : Any> loadServiceLoader(serviceClass: Class<T>): ServiceLoader<T>? {
        return try {
            ServiceLoader.load(serviceClass)
        } catch (ignored: Exception) {
            null
        }
    }
}
