/*
 * A Gson type adapter that turns arbitrary JSON into plain Kotlin values and writes simple values
 * back. read peeks at the next token and recurses: arrays become ArrayList and objects become
 * LinkedTreeMap, which keeps key order. Strings and booleans pass through, and numbers become Long
 * when they are whole and Double otherwise. write handles only null and scalar values, and
 * swallows any writer exception after printing it. The reader and writer are nullable, so a null
 * reader yields null and a null writer writes nothing.
 */
package app.common.util.json

import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Json 转换特别处理
 */
class ObjectTypeAdapter: TypeAdapter<Any?>() {
    /**
     * Recursive descent: each nested array or object value is read by calling read again on the
     * same reader, so the reader must be positioned at a value.
     */
    @Throws(IOException::class)
    override fun read(`in`: JsonReader?): Any? {
        val token = `in`?.peek()
        return when (token) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any>()
                `in`?.beginArray()
                while (`in`?.hasNext() == true) {
                    // A null element inside an array is skipped, so [1,null,2] becomes a
                    // two-element list, while null object values are kept under their key.
                    val read = read(`in`) ?: continue
                    list.add(read)
                }
                `in`?.endArray()
                list
            }
            JsonToken.BEGIN_OBJECT -> {
                val map = LinkedTreeMap<String, Any?>()
                `in`?.beginObject()
                while (`in`?.hasNext() == true) {
                    map.put(`in`.nextName(), read(`in`))
                }
                `in`?.endObject()
                map
            }
            JsonToken.STRING -> `in`?.nextString()
            JsonToken.NUMBER -> {
                // Every number is first read as a double. Values above Long.MAX_VALUE stay Double,
                // and the rest become Long when within 0.00001 of their truncation: 3.0 and
                // 3.000001 give 3L, while 2.5 stays 2.5.
                val number = `in`?.nextDouble()
                if (number != null) {
                    if (number > Long.MAX_VALUE) {
                        return number
                    }
                    val result: Long = number.toLong()
                    return if (Math.abs(number - result) < 0.00001) {
                        result
                    } else {
                        number
                    }
                } else null
            }
            JsonToken.BOOLEAN -> `in`?.nextBoolean()
            JsonToken.NULL -> {
                `in`?.nextNull()
                null
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Branches are checked in order, with Boolean first and Double before the general Number case;
     * values of other types produce no output.
     */
    override fun write(writer: JsonWriter?, value: Any?) {
        try {
            if (value == null) {
                writer?.nullValue()
                return
            }
            if (value is Boolean) {
                writer?.value(value)
            } else if (value is Double) {
                writer?.value(value)
            } else if (value is Number) {
                writer?.value(value)
            } else if (value is Long) {
                writer?.value(value)
            } else if (value is String) {
                writer?.value(value)
            }
        } catch (e: Exception) {
            // Any exception from the writer is printed here and not rethrown.
            e.printStackTrace()
        }
    }
}
