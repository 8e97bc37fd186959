/*
 * Wraps one shared Gson, with ObjectTypeAdapter registered for Map<String, Any?>, behind a
 * singleton that the Holder object creates on first access. Its methods return null on failure
 * instead of throwing.
 */
package app.util

import app.common.util.json.ObjectTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class JsonUtils {
    /**
     * The adapter applies only where Gson is asked for exactly the Map<String, Any?> type captured
     * by MapTypeToken.
     */
    private val gson: Gson? = GsonBuilder().registerTypeAdapter(MapTypeToken().type, ObjectTypeAdapter()).create()

    companion object {
        @JvmStatic
        val instance: JsonUtils get() = Holder.get()
    }

    object Holder {
        private val INSTANCE = JsonUtils()
        fun get() = INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    private class MapTypeToken : TypeToken<Map<String, Any?>>()

    fun <T> fromJsonType(json: String?, type: Type?): T? {
        return try {
            gson?.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String?, clz: Class<T>?): T? {
        // Only JsonSyntaxException is caught here and in fromJsonType, so other Gson errors still
        // propagate; toJson catches every Exception.
        return try {
            gson?.fromJson(json, clz)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(any: Any?): String? {
        return try {
            gson?.toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
