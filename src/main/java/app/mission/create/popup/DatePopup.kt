package app.mission.create.popup

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.fragment.BasePopupWindow
import app.util.DateUtils
import app.text.span.ResSpanUtils
import app.databinding.MissionCalendarBinding
import app.grid.CycleUtils
import com.haibin.calendarview.CalendarView
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import java.util.Calendar
import java.util.Date

class DatePopup(context: Context, private val viewModel: CreateMissionViewModel) :
    BasePopupWindow<MissionCalendarBinding>(context) {
    private var selectedDate: Date? = null

    override fun setupListeners() {
        setOnDismissListener {
            viewModel.popupShowing.value = false
        }
        bindListeners()

        binding.leftArrowImage.setOnClickListener {
            binding.calendarView?.p(true)
        }

        binding.rightArrowImage.setOnClickListener {
            binding.calendarView?.o(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_mission_date_layout
    }

    private fun bindListeners() {
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.j_2 {
            override fun c(calendar: b_2?, isClick: Boolean) {
                updateTitle()
            }

            override fun d(calendar: b_2?) {

            }

        })

        // Posted so the range and selection are applied on a later UI-thread pass, not while
        // setupListeners is still running.
        binding.calendarLayout.post {
            showSelectedMonth()
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.j_2 {
            override fun c(calendar: b_2?, isClick: Boolean) {
                if (calendar != null) {
                    // The previous selectedDate is passed in as the base for the new year, month
                    // and day.
                    selectedDate = DateUtils.setDate(
                        selectedDate,
                        calendar.l(),
                        calendar.f(),
                        calendar.d()
                    )
                    // viewModel.startDateData only receives the pick when CycleUtils.isAfterDay(now,
                    // selectedDate) is false. Otherwise selectedDate changes here but the view
                    // model keeps its old value.
                    if (!CycleUtils.isAfterDay(Date(), selectedDate)) {
                        viewModel.startDateData.value = selectedDate
                    }
                }
            }

            override fun d(calendar: b_2?) {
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
                    // With no adapter the count is -1, so position never equals count - 1 and the
                    // right arrow stays dark.
                    val count = binding.calendarView.monthViewPager.adapter?.count ?: -1
                    updateArrowTint(position, count)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    private fun showSelectedMonth() {
        val toYear = binding.calendarView.curYear
        val toMonth = binding.calendarView.curMonth

        val calendar = Calendar.getInstance()
        calendar.time = selectedDate ?: Date()

        val selectedYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and adding 1 gives 1 to 12.
        val selectedMonth = calendar.get(Calendar.MONTH) + 1
        val selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

        // The range runs from the first day of the current month to one year ahead. A toMonth of
        // 12 gives an endMonth of 13, which wraps to 1 while endYear stays toYear + 1.
        val endYear: Int = toYear + 1
        var endMonth: Int = toMonth + 1
        val endDay = c_2.g(endYear, toMonth)
        if (endMonth > 12) {
            endMonth = 1
        }
        binding.calendarView.q(
            toYear,
            toMonth,
            1,
            endYear,
            endMonth,
            endDay
        )
        binding.calendarView?.let {
            it.k(selectedYear, selectedMonth, selectedDay)
        }
    }

    /**
     * Each arrow turns grey on the first or last page of the month pager and dark on every other
     * page.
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

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        // selectedDate is seeded from the view model only on the first show, so a later show keeps
        // the local pick.
        if (selectedDate == null) {
            selectedDate = viewModel.startDateData.value
        }
        // Both values are checked for null here, so the !! below cannot throw.
        if (selectedDate != null && viewModel.startDateData.value != null) {
            selectedDate = DateUtils.mergeTime(selectedDate!!, viewModel.startDateData.value!!)
        }
        viewModel.popupShowing.value = true
    }

    private fun updateTitle() {
        val calendars = binding.calendarView?.currentMonthCalendars
        // The middle entry is read rather than the first, so the title follows the day in the
        // centre of the current month list.
        val calendar = calendars?.get((calendars?.size ?: 0) / 2)
        binding.rangeText.text = ResSpanUtils.getFormattedResString(
            com.welranex.cognition.common.R.string.common_date_zh_year_month,
            calendar?.l(),
            calendar?.f()
        )
    }
}
