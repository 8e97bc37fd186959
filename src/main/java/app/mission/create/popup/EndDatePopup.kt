/*
 * Shows a calendar for choosing a mission end date and marks the days that match the mission's
 * repeat cycle. showPopup is the entry point: it shows the popup, seeds selectedDate once, copies
 * viewModel.selectedCycleKeys into selectedDays and draws the marks. Day picks and month page
 * changes redraw the marks through refreshSchemeDates. That method keeps only days on or after the
 * start date and then drops marks by how they compare with the selected day. On dismiss, the
 * selected date is posted as a DateHolder on the default EventBus instead of being written to the
 * view model.
 */
package app.mission.create.popup

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.client.core.common.event.general.DateHolder
import app.base.fragment.BasePopupWindow
import app.util.DateUtils
import app.databinding.CalendarBaseBinding
import app.grid.CycleUtils
import com.haibin.calendarview.CalendarView
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel
import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import java.util.Date
import java.util.HashMap

class EndDatePopup(context: Context, private val viewModel: CreateMissionViewModel) :
    BasePopupWindow<CalendarBaseBinding>(context) {
    /**
     * Comma-joined copy of viewModel.selectedCycleKeys, taken in showPopup. It stays null until
     * then, so any earlier refresh marks no days. Later changes to the keys are seen only on the
     * next showPopup.
     */
    private var selectedDays: String? = null
    private var selectedDate: Date? = null

    override fun setupListeners() {
        setOnDismissListener {
            // The selected date is passed on at dismiss only when CycleUtils.isEarlierMonth(now,
            // selectedDate) is false.
            if (!CycleUtils.isEarlierMonth(Date(), selectedDate)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(DateHolder(selectedDate))
            }
        }
        bindListeners()

        binding.leftArrowImage.setOnClickListener {
            binding.calendarView?.scrollToPre(true)
        }

        binding.rightArrowImage.setOnClickListener {
            binding.calendarView?.scrollToNext(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_mission_end_date_layout
    }

    /**
     * Sets only year, month, day, scheme colour and scheme text. refreshSchemeDates always passes
     * 0 and an empty text, so its marks differ only by date.
     */
    private fun createSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    private fun bindListeners() {
        // Deferred with post, so the range is set on a later main-thread pass rather than during
        // listener setup.
        binding.calendarLayout.post {
            showSelectedMonth()
        }

        binding.calendarView?.let {
            it.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    updateTitle()
                    calendar?.let {
                        // The previous selectedDate, which may be null before any pick, is passed
                        // to DateUtils.setDate together with the picked fields.
                        selectedDate = DateUtils.setDate(selectedDate, calendar.year, calendar.month, calendar.day)
                    }
                    // Passes the picked day so refreshSchemeDates filters against it instead of
                    // falling back to the view's selectedCalendar.
                    refreshSchemeDates(calendar)
                }

                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }
            })
        }

        binding.calendarView.monthViewPager?.let {
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    updateTitle()
                    val count = binding.calendarView.monthViewPager.adapter?.count ?: -1
                    updateArrowTint(position, count)
                    // Null makes refreshSchemeDates compare against the calendar view's own
                    // selected day, since a page change carries no pick.
                    refreshSchemeDates(null)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    /**
     * Sets the range only; initSelectedDate does the scrolling. Example: curMonth 12 of year Y
     * gives endMonth 13, which wraps to month 1 of Y + 3, so the range ends on the last day of
     * that month.
     */
    private fun showSelectedMonth() {
        val selectedYear = binding.calendarView.curYear
        val selectedMonth = binding.calendarView.curMonth
        var endYear: Int = selectedYear + 2
        var endMonth: Int = selectedMonth + 1
        if (endMonth > 12) {
            endMonth = 1
            endYear += 1
        }
        val endDay = CalendarUtil.getMonthDaysCount(endYear, endMonth)
        binding.calendarView.setRange(
            selectedYear,
            selectedMonth,
            1,
            endYear,
            endMonth,
            endDay
        )
    }

    private fun initSelectedDate(date: Date?) {
        // Acts only on the first showPopup, and later calls ignore the passed date and keep the
        // earlier pick. A null date scrolls the view to today while selectedDate stays null.
        if (selectedDate == null) {
            selectedDate = date
            val calendar = java.util.Calendar.getInstance()
            calendar.time = selectedDate ?: Date()
            val selectedYear = calendar.get(java.util.Calendar.YEAR)
            val selectedMonth = calendar.get(java.util.Calendar.MONTH) + 1
            val selectedDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            binding.calendarView?.let {
                it.scrollToCalendar(selectedYear, selectedMonth, selectedDay)
            }
        }
    }

    fun showPopup(selectedDate: Date?, anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        showAsDropDown(anchor, xoff, yoff, gravity)
        initSelectedDate(selectedDate)
        // refreshSchemeDates splits this string on commas again and compares each piece as text
        // with a day's weekday.
        selectedDays = TextUtils.join(",", viewModel.selectedCycleKeys)
        refreshSchemeDates(null)
    }

    /**
     * Same rule as in DatePopup: page 0 greys the left arrow, and page count - 1 greys the right
     * arrow.
     */
    private fun updateArrowTint(position: Int, count: Int) {
        val leftArrowColor = if (position == 0) {
            // 灰
            0xFF999999.toInt()
        } else {
            // 黑
            0xFF333333.toInt()
        }
        binding.leftArrowImage.imageTintList =
            ColorStateList.valueOf(leftArrowColor)

        val rightArrowColor = if (position == count - 1) {
            // 灰
            0xFF999999.toInt()
        } else {
            // 黑
            0xFF333333.toInt()
        }
        binding.rightArrowImage.imageTintList =
            ColorStateList.valueOf(rightArrowColor)
    }

    private fun updateTitle() {
        val calendars = binding.calendarView?.currentMonthCalendars
        val calendar = calendars?.get((calendars?.size ?: 0) / 2)
        binding.rangeText.text = calendar?.year.toString() + "年" +
                calendar?.month + "月"
    }

    /**
     * Works in two passes over the currently shown month. First, it marks each day that is not
     * before the start date and whose weekday from CalendarUtil.getWeekFormCalendar equals one of
     * the selectedDays entries as text. Then it rereads the marks from the view and removes each
     * one for which CalendarUtil.compareTo(selected day, mark) is negative.
     */
    private fun refreshSchemeDates(selectedCalendar: Calendar?) {
        val map: MutableMap<String, Calendar> = HashMap()
        val date = viewModel.startDateData.value
        val calendarBase = java.util.Calendar.getInstance()
        // When startDate is unset, the value from TimeUtils.getNowDate() is used as the lower bound.
        calendarBase.time = date ?: TimeUtils.getNowDate()
        val fromYear = calendarBase.get(java.util.Calendar.YEAR)
        val fromMonth = calendarBase.get(java.util.Calendar.MONTH) + 1
        val fromDay = calendarBase.get(java.util.Calendar.DAY_OF_MONTH)

        val calendars = binding.calendarView?.currentMonthCalendars
        for (calendar in calendars ?: emptyList()) {
            val year = calendar.year
            val month = calendar.month
            val day = calendar.day
            val dateStr = CalendarUtil.getWeekFormCalendar(calendar)
            val days = selectedDays?.split(",")
            // Field-by-field date check against the start date. With a start on day 10 of month 3,
            // every earlier month and days 1 to 9 of month 3 are skipped, and day 10 onward stays
            // eligible.
            if (year < fromYear || (year == fromYear && (month < fromMonth || (month == fromMonth && day < fromDay)))) {
                continue
            } else if (days == null) {
                continue
            } else {
                for (dayOfWeek in days) {
                    if (TextUtils.equals(dateStr.toString(), dayOfWeek)) {
                        // The key is the text form of a new Calendar with the same fields. A date
                        // that matches more than one entry therefore overwrites one map slot
                        // instead of adding a second mark.
                        val key = createSchemeCalendar(year, month, day, 0, "").toString()
                        map[key] = createSchemeCalendar(year, month, day, 0, "")
                    }
                }
            }
        }
        binding.calendarView?.let {
            it.setSchemeDate(map)
        }

        // 处理已经选中的
        val mapAll: MutableMap<String?, Calendar?> = binding.calendarView.getSchemeCalendarsMap()
        // Iterating over a copy lets keys be removed from mapAll inside the loop without changing
        // the map being walked.
        val temp: MutableMap<String?, Calendar?> = HashMap()
        temp.putAll(mapAll)
        if (temp.size > 0) {
            // When no pick was passed in, each field falls back to the view's currently selected
            // calendar.
            val originSelectedCalendar = binding.calendarView.selectedCalendar
            for (key in temp.keys) {
                val schemeCalendar = temp[key]!!
                // 与选中日期比较，结果小于0的标记日期去掉
                val compareValues = CalendarUtil.compareTo(
                    selectedCalendar?.year ?: originSelectedCalendar.year,
                    selectedCalendar?.month ?: originSelectedCalendar.month,
                    selectedCalendar?.day ?: originSelectedCalendar.day,
                    schemeCalendar.year,
                    schemeCalendar.month,
                    schemeCalendar.day
                )
                if (compareValues < 0) {
                    mapAll.remove(key)
                }
            }
            // The filtered map is applied only when at least one mark existed. With none, the
            // empty map from the first setSchemeDate stays in place.
            binding.calendarView?.let {
                it.setSchemeDate(mapAll)
            }
        }
    }
}
