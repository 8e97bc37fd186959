/*
 * Fetches the dates that have tasks for a plan calendar request and turns them into colored day
 * marks for a calendar view. loadDateMarks passes the request to the bound mission model. On
 * success, markTaskDates parses each date string and publishes the whole list through calendarDays
 * at once, replacing the previous marks. A failure leaves the current marks untouched.
 */
package com.welranex.cognition.business_main.mission.calendar.calendar

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import app.network.callback.ResponseListener
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.mission.DateMarkResultBo
import com.welranex.cognition.common.http.bean.mission.PlanCalendarRequestBo
import app.mission.MissionModel
import app.util.DateUtils
import java.util.Calendar
import java.util.LinkedList

class CalendarFragmentViewModel : BaseViewModel<MissionModel>() {

    val monthTitle: MutableLiveData<String> = MutableLiveData("")
    val requestData: MutableLiveData<PlanCalendarRequestBo> = MutableLiveData(
        PlanCalendarRequestBo()
    )

    val calendarDays : MutableLiveData<LinkedList<com.haibin.calendarview.Calendar>> = MutableLiveData()

    val planRequest: MutableLiveData<PlanCalendarRequestBo> = MutableLiveData(
        PlanCalendarRequestBo()
    )

    fun markTaskDates(list: List<String>?) {
        val dateMarks: LinkedList<com.haibin.calendarview.Calendar> = LinkedList()
        list?.forEach {
            val date = DateUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            // Fields are read in the device's default time zone, so a timestamp near midnight at
            // another offset can land on the neighbouring day. Calendar.MONTH is zero-based: March
            // comes back as 2, and the +1 below turns it into 3.
            val calendar = Calendar.getInstance()
            calendar.time = date
            dateMarks.add(
                createDateMark(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    ContextCompat.getColor(Utils.getApp(), R.color.color_f18059),
                    ""
                )
            )
        }
        // A null or empty list still publishes an empty list, which clears every mark.
        calendarDays.value = dateMarks
    }

    fun loadDateMarks(planCalendarRequestBo: PlanCalendarRequestBo) {
        binding.loadPlanCalendarDays(planCalendarRequestBo,
            object : ResponseListener<DateMarkResultBo> {
                override fun onSuccess(data: ResponseData<DateMarkResultBo>?) {
                    // A null response or result gives null here, and markTaskDates turns that into
                    // an empty mark list.
                    markTaskDates(data?.result?.taskDates)
                }

                override fun onFailure(e: Throwable?, data: ResponseData<DateMarkResultBo>?) {
                }
            })
    }

    /**
     * Expects a one-based month. The scheme text is empty for task dates, so only the color sets
     * them apart.
     */
    fun createDateMark(
        year: Int,
        month: Int,
        day: Int,
        markColor: Int,
        mark: String
    ): com.haibin.calendarview.Calendar {
        return com.haibin.calendarview.Calendar().apply {
            setYear(year)
            setMonth(month)
            setDay(day)
            setSchemeColor(markColor)
            setScheme(mark)
        }
    }

    override fun getBindingClass(): Class<MissionModel> = MissionModel::class.java
}
