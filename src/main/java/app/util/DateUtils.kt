/*
 * Converts between Date, epoch millis and formatted strings, using a lenient Calendar in the
 * default time zone and SimpleDateFormat instances from TimeUtils.getSafeDateFormat. Incoming
 * strings are parsed with "yyyy-MM-dd'T'HH:mm:ss.SSSZZ", whose offset fixes the instant, and are
 * then shown in the default zone; formatUtc alone writes that pattern in UTC, and
 * mergeHourMinuteString and formatDateFromParts send their output through it. Most parsing helpers
 * turn exceptions into null.
 */
package app.util

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtils {

    /**
     * 判断两个时间是否为同一天
     */
    @JvmStatic
    fun isSameDay(source: Date?, target: Date?): Boolean {
        if (source == null) return false
        if (target == null) return false
        val calendar = Calendar.getInstance()
        calendar.time = source
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        calendar.time = target
        var isSame = true
        isSame = isSame and (year == calendar[Calendar.YEAR])
        isSame = isSame and (month == calendar[Calendar.MONTH])
        isSame = isSame and (day == calendar[Calendar.DAY_OF_MONTH])
        return isSame
    }

    /**
     * 合并时分日期
     * @param hour 时分date
     * @param ymd  年月日date
     */
    @JvmStatic
    fun mergeHourMinute(hour: Date?, ymd: Date?): Date? {
        // Only hour and minute come from hour, while seconds and milliseconds stay those of ymd.
        // For example, hour 08:45:12 and ymd 10:00:30 give 08:45:30 on ymd's day.
        if (hour == null || ymd == null) { return null }
        val c = Calendar.getInstance()
        c.time = hour
        val hourOfDay = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        c.time = ymd
        c[Calendar.HOUR_OF_DAY] = hourOfDay
        c[Calendar.MINUTE] = minute
        return c.time
    }

    /**
     * 合并时分日期
     * @param hour 时分date
     * @param ymd  年月日date
     */
    @JvmStatic
    fun mergeHourMinuteString(hour: Date?, ymd: Date?): String? {
        val mergeHourMinute = mergeHourMinute(hour, ymd) ?: return null
        // The merged instant is written by formatUtc, so the string shows UTC time, not the local
        // wall time that was merged.
        return formatUtc(mergeHourMinute?.time)
    }

    /**
     * 时间向上取到半点或整点
     * @return type:Date
     */
    @JvmStatic
    fun roundToHalfHour(time: Long?): Date? {
        time ?: return null
        return try {
            val simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                ?: return null
            simpleDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            val c = Calendar.getInstance()
            c.time = Date(time)
            var hour = c[Calendar.HOUR_OF_DAY]
            val minute = c[Calendar.MINUTE]
            // The time always moves forward. Minutes below 30 become :30, and minute 30 or later
            // becomes the next full hour, so 10:00 gives 10:30 and 10:30 gives 11:00; seconds and
            // milliseconds are left as they were.
            if (minute >= 30) {
                hour += 1
                // At 23:xx the hour becomes 24, and the lenient Calendar rolls it over to 00:00 of
                // the next day.
                c[Calendar.HOUR_OF_DAY] = hour
                c[Calendar.MINUTE] = 0
            } else {
                c[Calendar.MINUTE] = 30
            }
            c.time
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 时间向上取到半点或整点
     * @return type:Date
     */
    @JvmStatic
    fun parseRoundedHalfHour(source: String?): Date? {
        source ?: return null
        return try {
            if (source.isEmpty()) return null
            val simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                ?: return null
            simpleDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            val c = Calendar.getInstance()
            // The offset in the string fixes the instant, and the rounding below then works on the
            // default-zone hour and minute. A parse failure lands in the catch and yields null.
            c.time = simpleDateFormat.parse(source)
            val hour = c[Calendar.HOUR_OF_DAY]
            val minute = c[Calendar.MINUTE]
            if (minute >= 30) {
                c[Calendar.HOUR_OF_DAY] = hour + 1
                c[Calendar.MINUTE] = 0
            } else {
                c[Calendar.MINUTE] = 30
            }
            c.time
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 先转换为sourceFormat格式，再按该格式解析为Date
     * @return type:Date
     */
    @JvmStatic
    fun parseDate(source: String?, sourceFormat: String): Date? {
        // convertPattern first rewrites the string in sourceFormat in the default zone, so parsing
        // it back drops every field the pattern lacks; with "yyyy-MM-dd" the result is local
        // midnight. If convertPattern returns null, the parse throws and the catch returns null.
        val currentTime = convertPattern(source, sourceFormat)
        return try {
            val simpleDateFormat = TimeUtils.getSafeDateFormat(sourceFormat)
                ?: return null
            simpleDateFormat.applyPattern(sourceFormat)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            simpleDateFormat.parse(currentTime)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 解析为指定格式的Date
     */
    @JvmStatic
    fun parseDateWithPattern(source: String?, timePattern: String): Date? {
        source ?: return null
        if (source.isEmpty()) return null
        if (timePattern.isEmpty()) return null
        return try {
            val simpleDateFormat = TimeUtils.getSafeDateFormat(timePattern)
                ?: return null
            simpleDateFormat.applyPattern(timePattern)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            simpleDateFormat.parse(source)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 设置日期
     */
    @JvmStatic
    fun setDate(target: Date?, year: Int, month: Int, day: Int): Date {
        val instance = Calendar.getInstance()
        instance.time = target ?: Date()
        // month is 1-based, and 0 or any negative value maps to December. Values above 12 roll
        // over through the lenient Calendar, so 13 gives January of the next year. The time of day
        // is kept from target, or from now when target is null.
        val newMonth = month - 1
        instance[Calendar.YEAR] = year
        instance[Calendar.MONTH] = if (newMonth < 0) 11 else newMonth
        // A day beyond the month's length rolls forward, so day 31 in a 30-day month lands on the
        // 1st of the next month.
        instance[Calendar.DAY_OF_MONTH] = day
        return instance.time
    }

    /**
     * 组装日期
     */
    @JvmStatic
    fun formatDateFromParts(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, millisecond: Int): String? {
        // Uses the same 1-based month rule as setDate. The parts are read as default-zone wall
        // time, so 10:00 in a UTC+8 zone comes out as 02:00 in the UTC string.
        val calendar = Calendar.getInstance()
        val newMonth = month - 1
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, if (newMonth < 0) 11 else newMonth)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, millisecond)
        return formatUtc(calendar.timeInMillis)
    }

    /**
     * 格式化为UTC时间字符串，为空时取当前时间
     */
    @JvmStatic
    fun formatUtc(time: Long?): String? {
        // The output uses the ISO-style pattern in UTC, so its offset part reads +0000; a null
        // time formats the current moment.
        val simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
            ?: return null
        simpleDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(Date(time ?: System.currentTimeMillis()))
    }

    /**
     * 格式化给的日期
     */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String? {
        date ?: return null
        val simpleDateFormat = TimeUtils.getSafeDateFormat(pattern)
        ?: return null
        simpleDateFormat.applyPattern(pattern)
        simpleDateFormat.timeZone = TimeZone.getDefault()
        return simpleDateFormat.format(date)
    }
    @JvmStatic
    fun formatMillis(time: Long?, applyPattern: String): String {
        // 待转换
        time ?: return ""
        // Unlike formatDate, a null time yields an empty string. The output format is decided only
        // by applyPattern, in the default zone.
        val simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            ?: return ""
        simpleDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
        simpleDateFormat.applyPattern(applyPattern)
        simpleDateFormat.timeZone = TimeZone.getDefault()
        return simpleDateFormat.format(Date(time))
    }
    @JvmStatic
    fun convertPattern(time: String?, applyPattern: String): String? {
        time ?: return null
        return try {
            val simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            ?: return null
            simpleDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            // The zone is switched to default only after parsing, so the string's own offset sets
            // the instant: "...T02:00:00.000+0000" with "HH:mm" gives "10:00" in a UTC+8 zone.
            val date = simpleDateFormat.parse(time)
            simpleDateFormat.applyPattern(applyPattern)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            return simpleDateFormat.format(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 根据参数格式化为属于今年的时间，和不属于今年的时间
     */
    @JvmStatic
    fun formatWithYearCheck(time: String?, applyPattern: String, applyPatternFull: String): String? {
        time ?: return null
        return try {
            val simpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            ?: return null
            simpleDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            val sourceDate = simpleDateFormat.parse(time)
            val instance = Calendar.getInstance()
            instance.time = Date()
            val year = instance[Calendar.YEAR]
            instance.time = sourceDate
            val targetYear = instance[Calendar.YEAR]
            // Both years come from default-zone calendars. A date outside the current year gets
            // applyPatternFull, and one inside it gets applyPattern.
            simpleDateFormat.applyPattern(if (year != targetYear) applyPatternFull else applyPattern)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            return simpleDateFormat.format(sourceDate)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取去传入时间的23:59:59
     */
    @JvmStatic
    fun endOfDay(date: Date?): Date {
        val instance = Calendar.getInstance()
        instance.time = date ?: Date()
        // Milliseconds are not reset, so the result keeps the input's millisecond value after
        // 23:59:59; a null date means today.
        instance[Calendar.HOUR_OF_DAY] = 23
        instance[Calendar.MINUTE] = 59
        instance[Calendar.SECOND] = 59
        return instance.time
    }

    /**
     * 往后推一个月
     */
    @JvmStatic
    fun plusOneMonth(date: Date?): Date {
        val instance = Calendar.getInstance()
        instance.time = date ?: Date()
        // Calendar.add clamps the day, so a 31st followed by a 30-day month becomes the 30th
        // instead of rolling over.
        instance.add(Calendar.MONTH, 1)
        return instance.time
    }

    /**
     * 获取去传入时间的00:00:00
     */
    @JvmStatic
    fun startOfDay(date: Date?): Date {
        val instance = Calendar.getInstance()
        instance.time = date ?: Date()
        // Milliseconds likewise stay as given.
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        return instance.time
    }
    /**
     * 合并时分日期 从startTime取日期，endTime取时分
     */
    @JvmStatic
    fun mergeTime(startTime: Date?, endTime: Date?): Date? {
        if (startTime == null) {
            return null
        }
        if (endTime == null) {
            return null
        }
        val c = Calendar.getInstance()
        // This is the same merge as mergeHourMinute with the arguments swapped. Hour and minute
        // come from endTime; everything else, including seconds, comes from startTime.
        c.time = endTime
        val hourOfDay = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        c.time = startTime
        c[Calendar.HOUR_OF_DAY] = hourOfDay
        c[Calendar.MINUTE] = minute
        return c.time
    }
}
