/*
 * Wraps a route URL string and the Uri parsed from it once in the constructor; path, scheme and
 * query accessors all return null when uri is null.
 */
package app.route

import android.net.Uri
import android.text.TextUtils

open class UriRouteParams {
    @JvmField
    var url: String? = null
    @JvmField
    var uri: Uri? = null

    constructor(routeUrl: String?){
        // Any exception from parsing leaves uri null while url keeps the given string.
        try {
            url = routeUrl
            uri = Uri.parse(url)
        } catch (_: Exception) {
        }
    }

    open fun getIntQueryParam(paramName: String?): Int {
        return try {
            val value = getQueryParam(paramName)
            // Missing, empty or non-numeric values give 0, e.g. count=abc returns 0 and count=12
            // returns 12.
            if (!TextUtils.isEmpty(value)) value!!.toInt() else 0
        } catch (e: Exception) {
            0
        }
    }

    open fun getQueryParam(paramName: String?): String? {
        return if (paramName == null) null else uri?.getQueryParameter(paramName)
    }

    open val path: String?
        get() = if (uri == null) null else uri!!.path

    open val scheme: String?
        get() = if (uri == null) null else uri!!.scheme

    open fun getUrl(): String? {
        return url
    }
}
