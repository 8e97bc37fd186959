/*
 * Shows a month calendar and turns paging and day taps into request updates on the view model.
 * When a month page is selected, requestData gets the first and last shown cells as bounds running
 * from 00:00:00.000 to 23:59:59.999. Its observer then loads date marks and refreshes the title,
 * and the marks come back through calendarDays as scheme dates. When a day is selected,
 * planRequest is set to span that single day, and its observer posts the request on EventBus
 * wrapped in PlanCalendarHolder. The selectable range runs from the minimum date to the last day
 * of next month.
 */
package app.calendar.plan

import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import app.base.fragment.BaseFragment
import app.databinding.CalendarBinding
import app.text.span.ResSpanUtils
import app.util.DateUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.calendar.calendar.CalendarFragmentViewModel
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.BR
import app.client.core.common.event.general.PlanCalendarHolder
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.LinkedList

/**
 * 日历界面
 */
class CalendarFragment : BaseFragment<CalendarBinding, CalendarFragmentViewModel>(),
    CalendarView.OnCalendarSelectListener {
    override fun getBindingVariable(): Int = BR.BINDING_VARIABLE

    override fun getLayoutId(): Int = R.layout.fragment_calendar_layout

    override fun getViewModelClass(): Class<CalendarFragmentViewModel> = CalendarFragmentViewModel::class.java

    // 最小日期
    private var minYear = 1970
    private var minMonth = 1
    private var minDay = 1

    /**
     * Holds the last non-null selection, stored even when the year check drops it.
     */
    private var selectedCalendar: Calendar? = null

    companion object {
        fun newInstance(): CalendarFragment {
            return CalendarFragment()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel?.calendarDays?.observe(this) { days ->
            days?.let { setSchemeDates(it) }
        }

        viewModel?.requestData?.observe(this) {
            // Skips loading while either bound is blank, for example before any page change has
            // filled them.
            if (TextUtils.isEmpty(it?.startDate) || TextUtils.isEmpty(it?.endDate)) {
                return@observe
            }
            viewModel?.loadDateMarks(it)
            updateTitle()
        }

        viewModel?.planRequest?.observe(this) {
            if (it == null) {
                return@observe
            }
            // Every non-null planRequest is broadcast, so each tap on a valid day triggers one
            // post.
            EventBus.getDefault().post(PlanCalendarHolder(it))
        }
    }

    private fun initCalendarView() {
        binding.calendarView?.setOnCalendarSelectListener(this)

        updateTitle()
        // Deferred with post so the month-only mode, range and scroll are applied after the layout
        // has been laid out.
        binding?.calendarLayout?.post {
            binding.calendarLayout?.setModeOnlyMonthView()
            binding.calendarLayout?.showCalendarView()
            // 可选范围截止到下月月底
            val currentYear = binding.calendarView.curYear
            // Rolls over at year end: month 12 becomes 13, which maps to month 1 of the next year.
            // Month 5 simply becomes month 6 of the same year.
            val nextMonth = binding.calendarView.curMonth.plus(1)
            val nextMonthYear = if (nextMonth > 12) currentYear.plus(1) else currentYear
            val nextMonthMonth = if (nextMonth > 12) 1 else nextMonth
            // The range ends on that month's last day, for example 30 for a 30-day month.
            val nextMonthDay = CalendarUtil.getMonthDaysCount(nextMonthYear, nextMonthMonth)

            binding.calendarView?.setRange(
                minYear,
                minMonth,
                minDay,
                nextMonthYear, nextMonthMonth, nextMonthDay,
            )
            binding.calendarView?.scrollToCurrent()
        }

        binding?.calendarView?.monthViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                val startDateBo =
                    binding.calendarView?.currentMonthCalendars?.firstOrNull()
                val endDateBo = binding.calendarView?.currentMonthCalendars?.lastOrNull()
                // Stops before the forced unwraps below when the first cell is missing or its year
                // is not after minYear.
                if ((startDateBo?.year ?: minYear) <= minYear) {
                    return
                }
                val startDateStr = DateUtils.formatDateFromParts(
                    year = startDateBo?.year!!,
                    month = startDateBo.month,
                    day = startDateBo.day,
                    hour = 0,
                    minute = 0,
                    second = 0,
                    millisecond = 0
                )
                val endDateStr = DateUtils.formatDateFromParts(
                    year = endDateBo?.year!!,
                    month = endDateBo.month,
                    day = endDateBo.day,
                    hour = 23,
                    minute = 59,
                    second = 59,
                    millisecond = 999
                )
                // Mutates the current request in place, then assigns it back so observers of
                // requestData fire. If the value is null, null is assigned and the observer bails
                // out on the empty check.
                val camp = viewModel.requestData.value
                camp?.startDate = startDateStr
                camp?.endDate = endDateStr
                viewModel.requestData.value = camp
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun updateTitle() {
        binding.calendarLayout?.isExpand()
        binding.calendarLayout?.expand()

        // Takes the middle cell, for example index 21 of 42, so the title uses a day inside the
        // displayed month rather than an edge cell.
        val currentPosition =
            binding.calendarView?.currentMonthCalendars?.size?.div(2) ?: 0
        val mCalendar =
            binding.calendarView?.currentMonthCalendars?.get(currentPosition)
        viewModel?.monthTitle?.value = ResSpanUtils.getFormattedResString(
            CommonR.string.common_date_zh_year_month,
            mCalendar?.year,
            mCalendar?.month,
        )
    }

    private fun setSchemeDates(calendarDays: LinkedList<Calendar>) {
        // Entries are keyed by Calendar.toString(), so duplicate days collapse and the later entry
        // wins.
        val schemeMap: MutableMap<String, Calendar> = HashMap()
        for (calendar in calendarDays!!) {
            // 在这里，你可以进一步添加其他类型的标记，根据需要
            schemeMap[calendar.toString()] = calendar
        }
        binding.calendarView?.setSchemeDate(schemeMap)
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (calendar != null) {
            this.selectedCalendar = calendar
        }
        // A null calendar falls back to minYear and returns here, which keeps the forced unwraps
        // below from running on null.
        if ((calendar?.year ?: minYear) <= minYear) {
            return
        }
        updateTitle()

        val startDateStr = DateUtils.formatDateFromParts(
            year = calendar!!.year!!,
            month = calendar.month!!,
            day = calendar.day!!,
            hour = 0,
            minute = 0,
            second = 0,
            millisecond = 0
        )
        val endDateStr = DateUtils.formatDateFromParts(
            year = calendar.year!!,
            month = calendar.month!!,
            day = calendar.day!!,
            hour = 23,
            minute = 59,
            second = 59,
            millisecond = 999
        )
        // Same in-place mutate-and-reassign pattern as requestData, here driving the EventBus
        // post.
        val camp = viewModel.planRequest.value
        camp?.startDate = startDateStr
        camp?.endDate = endDateStr
        viewModel.planRequest.value = camp
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun initViews() {
        initCalendarView()

        // Animated scrolling changes the page, which runs onPageSelected and reloads marks for the
        // new month.
        binding.prevButton?.setOnClickListener { binding.calendarView?.scrollToPre(true) }
        binding.nextButton?.setOnClickListener { binding.calendarView?.scrollToNext(true) }
    }
}
