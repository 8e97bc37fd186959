/*
 * Formats schedule values for display and does calendar-day math on Dates, as stateless functions
 * on the companion object. formatMinutes labels a duration in minutes or hours. describeWeekly
 * sorts a list of weekday constants with IdComparator and then summarizes it. weekdayIndex maps a
 * weekday key to a Sunday-based number. The Date functions go through Calendar in the default time
 * zone and give null or false when a date is null.
 */
package app.grid

import android.text.TextUtils
import app.text.span.ResSpanUtils
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.common.ConstantItemBean
import com.blankj.utilcode.util.NumberUtils
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date

class CycleUtils {

    companion object Helper
    {
        // Minutes become milliseconds and are bucketed: zero or less prints 0, exactly 1 prints 1,
        // 2 to 59 print as given, and 60 or more switch to the hour string.
        fun formatMinutes(minutes: Int): String {
            val str = ResSpanUtils.getResString(R.string.common_minute)
            val timestamp = minutes * 1000 * 60
            if (timestamp <= 0) return "0$str"
            if (timestamp <= 1000 * 60L) return "1$str"
            if (timestamp in (1000 * 60L) until (1000 * 60 * 60)) return "${minutes}$str"
            // hours keeps the fraction while roundInt truncates, so 150 minutes gives 2.5 and 2.
            val hours = timestamp / (1000 * 60 * 60f)
            val roundInt = (timestamp / (1000 * 60 * 60))
            // True only for a whole number of hours. For example, 120 gives hours 2.0 and roundInt
            // 2, so the result is "2". 90 gives 1.5 against 1, so the fraction goes to NumberUtils.c with 1.
            val isIntHours = (hours.compareTo(roundInt) == 0)
            return "${if (isIntHours) roundInt  else NumberUtils.format(hours, 1)}${ResSpanUtils.getResString(R.string.common_hour)}"
        }

        fun describeWeekly(weekly: ArrayList<ConstantItemBean>?): String {
            if (weekly.isNullOrEmpty()) return ""
            if (1 == weekly.size && TextUtils.equals(weekly[0].confKey, "task_once")) return "仅一次"
            val endWeekArrays = mutableListOf<String>()
            // Sorts the caller's own list by ascending id, so the caller also sees the new order.
            if (weekly.size > 1) weekly.sortWith(IdComparator())
            weekly.map { it?.apply { endWeekArrays.add(confValue) } }
            val temp = ArrayDeque(listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日"))
            // Seven collected values return 每天 by count alone, before any name is checked.
            if (temp.size == endWeekArrays.size) return "每天"
            endWeekArrays.forEach { temp.remove(it) }
            // temp now holds the unpicked names in Monday-first order. Two names left with 周六
            // first means Monday to Friday were picked. Five left without 周六 or 周日 means only the
            // weekend was picked. Picking 周一 and 周三 falls through to 每周周一、周三.
            val result = if (2 == temp.size && "周六" == temp.peekFirst()) {
                "每个工作日"
            } else if (5 == temp.size && !temp.contains("周六") && !temp.contains("周日")) {
                "每周末"
            } else {
                "每周${TextUtils.join("、", endWeekArrays)}"
            }
            return result
        }

        // Sunday-based, matching Calendar.DAY_OF_WEEK minus one. A null bean or any other key
        // gives -1.
        fun weekdayIndex(bean: ConstantItemBean?): Int {
            val confKey = bean?.confKey
            when (confKey) {
                "SUN" -> 0
                "MON" -> 1
                "TUES" -> 2
                "WED" -> 3
                "THUR" -> 4
                "FRI" -> 5
                "SAT" -> 6
                else -> null
            }?.let { return it }
            return -1
        }

        fun addMinutes(date: Date?, minute: Int): Date? {
            if (null == date) return null
            val calendar = Calendar.getInstance()
            // minute * 1000L * 60 is computed in Long before it is added to the Long time.
            calendar.timeInMillis = date.time + minute * 1000L * 60
            return calendar.time
        }

        // True when enddate falls on an earlier calendar day than startDate
        fun isEarlierMonth(startDate: Date?, enddate: Date?): Boolean {
            if (startDate == null) return false
            if (enddate == null) return false
            Calendar.getInstance().apply {
                time = startDate
            }.apply {
                val year = get(Calendar.YEAR)
                val month = get(Calendar.MONTH)
                val day = get(Calendar.DAY_OF_MONTH)
                Calendar.getInstance().apply {
                    time = enddate
                }.apply {
                    val year1 = get(Calendar.YEAR)
                    val month1 = get(Calendar.MONTH)
                    val day1 = get(Calendar.DAY_OF_MONTH)
                    // Year, then month, then day decide in the default time zone, so time of day
                    // is ignored and the same day gives false.
                    if (year1 < year) return true
                    if (year1 == year && month1 < month) return true
                    if (year1 == year && month == month1 && day1 < day) return true
                }
            }
            return false
        }

        // True when both dates fall on the same calendar day
        fun isSameDay(startDate: Date?, enddate: Date?): Boolean {
            if (startDate == null) return false
            if (enddate == null) return false
            Calendar.getInstance().apply {
                time = startDate
            }.apply {
                val year = get(Calendar.YEAR)
                val month = get(Calendar.MONTH)
                val day = get(Calendar.DAY_OF_MONTH)
                Calendar.getInstance().apply {
                    time = enddate
                }.apply {
                    val year1 = get(Calendar.YEAR)
                    val month1 = get(Calendar.MONTH)
                    val day1 = get(Calendar.DAY_OF_MONTH)
                    // Only date fields are read, so any two times within one local day match.
                    if (year1 == year && month == month1&& day == day1) return true
                }
            }
            return false
        }

        internal class IdComparator : Comparator<ConstantItemBean> {
            override fun compare(o1: ConstantItemBean, o2: ConstantItemBean): Int {
                return compareValues(o1.id, o2.id)
            }
        }

    }
}
