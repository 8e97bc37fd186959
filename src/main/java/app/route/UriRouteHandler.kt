/*
 * Dispatches to handleRoute only when params are non-null and their URI scheme is exactly route;
 * any other input is ignored without error.
 */
package app.route

import android.content.Context

abstract class UriRouteHandler {
    open fun handle(params: UriRouteParams?, context: Context?) {
        if (params != null) {
            val scheme: String? = params.scheme
            if (scheme != null && scheme == "route") {
                handleRoute(params, context)
            }
        }
    }

    abstract fun handleRoute(params: UriRouteParams, context: Context?)
}
