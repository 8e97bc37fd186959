/*
 * Shows a month calendar for choosing a mission start date inside a fixed range and publishes
 * picks to viewModel.startDateData. showAsDropDown seeds selectedDate from the view model and sets
 * popupShowing. Once the posted task runs, showSelectedMonth sets the range and scrolls to that
 * date. Each day pick rebuilds selectedDate from the chosen year, month and day through
 * DateUtils.setDate. Month page changes refresh the year-month title and grey out an arrow at
 * either end of the range.
 */
package app.mission.create.popup

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.fragment.BasePopupWindow
import app.util.DateUtils
import app.text.span.ResSpanUtils
import app.databinding.MissionCalendarBinding2
import app.grid.CycleUtils
import com.haibin.calendarview.CalendarView
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import java.util.Date

class DatePopup(context: Context, private val viewModel: CreateMissionViewModel) :
    BasePopupWindow<MissionCalendarBinding2>(context) {
    /**
     * Kept between shows of this popup. It is the scroll target in showSelectedMonth and the value
     * sent to the view model. It is null only until the first show or pick gives it a value.
     */
    private var selectedDate: Date? = null

    override fun setupListeners() {
        setOnDismissListener {
            viewModel.popupShowing.value = false
        }
        bindListeners()

        // The arrows page the calendar one month at a time with animation. updateArrowTint only
        // recolours them and leaves their click handling unchanged at the range ends.
        binding.prevButton.setOnClickListener {
            binding.calendarView?.scrollToPre(true)
        }

        binding.nextButton.setOnClickListener {
            binding.calendarView?.scrollToNext(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_mission_date_layout
    }

    private fun bindListeners() {
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                updateTitle()
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

        })

        // Deferred with post, so showSelectedMonth runs on a later main-thread pass rather than
        // during listener setup.
        binding.calendarLayout.post {
            showSelectedMonth()
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                updateTitle()
                if (calendar != null) {
                    // The previous selectedDate is passed in and may still be null before the
                    // first pick.
                    selectedDate = DateUtils.setDate(
                        selectedDate,
                        calendar.year,
                        calendar.month,
                        calendar.day
                    )
                    // viewModel.startDateData only receives the pick when CycleUtils.isEarlierMonth(now,
                    // selectedDate) is false. Otherwise selectedDate changes here but the view
                    // model keeps its old value.
                    if (!CycleUtils.isEarlierMonth(Date(), selectedDate)) {
                        viewModel.startDateData.value = selectedDate
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }
        })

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
                    // A missing adapter gives -1, so position == count - 1 can never hold and the
                    // next arrow keeps the dark tint.
                    val count = binding.calendarView.monthViewPager.adapter?.count ?: -1
                    updateArrowTint(position, count)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    /**
     * Example: curYear Y and curMonth 5 give a range from day 1 of month 5 of Y to the last day of
     * month 6 of Y + 1, which is 14 month pages. The view then scrolls to selectedDate, or to
     * today when selectedDate is null.
     */
    private fun showSelectedMonth() {
        val toYear = binding.calendarView.curYear
        val toMonth = binding.calendarView.curMonth

        val calendar = java.util.Calendar.getInstance()
        calendar.time = selectedDate ?: Date()

        val selectedYear = calendar.get(java.util.Calendar.YEAR)
        // java.util.Calendar.MONTH is zero-based, and adding 1 gives 1 to 12.
        val selectedMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val selectedDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        // The range runs from the first day of the current month to one year ahead. A toMonth of
        // 12 gives an endMonth of 13, which wraps to 1 of the year after toYear + 1.
        var endYear: Int = toYear + 1
        var endMonth: Int = toMonth + 1
        if (endMonth > 12) {
            endMonth = 1
            endYear += 1
        }
        val endDay = CalendarUtil.getMonthDaysCount(endYear, endMonth)
        binding.calendarView.setRange(
            toYear,
            toMonth,
            1,
            endYear,
            endMonth,
            endDay
        )
        binding.calendarView?.let {
            it.scrollToCalendar(selectedYear, selectedMonth, selectedDay)
        }
    }

    /**
     * Position is the month page index within the range. At 0 the previous arrow is greyed, and at
     * count - 1 the next arrow is greyed. Every other page gives both arrows the dark tint.
     */
    private fun updateArrowTint(position: Int, count: Int) {
        val leftArrowColor = if (position == 0) {
            // 灰
            0xFF999999.toInt()
        } else {
            // 黑
            0xFF333333.toInt()
        }
        binding.prevButton.imageTintList =
            ColorStateList.valueOf(leftArrowColor)

        val rightArrowColor = if (position == count - 1) {
            // 灰
            0xFF999999.toInt()
        } else {
            // 黑
            0xFF333333.toInt()
        }
        binding.nextButton.imageTintList =
            ColorStateList.valueOf(rightArrowColor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        if (selectedDate == null) {
            selectedDate = viewModel.startDateData.value
        }
        // Runs on every show. It combines the kept selectedDate with the view model's current
        // start date through DateUtils.mergeTime, and only when both are non-null.
        if (selectedDate != null && viewModel.startDateData.value != null) {
            selectedDate = DateUtils.mergeTime(selectedDate!!, viewModel.startDateData.value!!)
        }
        viewModel.popupShowing.value = true
    }

    private fun updateTitle() {
        // Takes the middle entry rather than the first, which keeps the title off any
        // neighbouring-month days at the ends of the list.
        val calendars = binding.calendarView?.currentMonthCalendars
        val calendar = calendars?.get((calendars?.size ?: 0) / 2)
        binding.monthTitle.text = ResSpanUtils.getFormattedResString(
            com.welranex.cognition.common.R.string.common_date_zh_year_month,
            calendar?.year,
            calendar?.month
        )
    }
}
