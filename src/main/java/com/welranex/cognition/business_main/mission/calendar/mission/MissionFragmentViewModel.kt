/*
 * Loads the task list for a plan calendar date range and exposes it as mission nodes. Requests
 * arrive over the event bus. A PlanCalendarHolder with both start and end dates set is stored in
 * requestParams. A visible SettingsBean, or a call to refresh(), sets that stored request again so
 * observers reload. loadMissions hands a request to the bound mission model and, on success,
 * publishes the converted nodes and sets loaded to true.
 */
package com.welranex.cognition.business_main.mission.calendar.mission

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.network.callback.ResponseListener
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import app.client.core.common.event.general.PlanCalendarHolder
import app.client.core.common.event.general.RequestBase
import app.client.core.common.event.general.SettingsBean
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.dbo.MissionListDbo
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo
import com.welranex.cognition.common.http.bean.mission.PlanCalendarRequestBo
import app.mission.MissionModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

class MissionFragmentViewModel : BaseViewModel<MissionModel>() {

    val missionNodes: MutableLiveData<LinkedList<NodeBo<Any>>> = MutableLiveData()
    val loaded : MutableLiveData<Boolean> = MutableLiveData(false)
    val requestParams : MutableLiveData<PlanCalendarRequestBo> = MutableLiveData()

    /**
     * Runs on the main thread, which LiveData's value setter requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: RequestBase) {
        // Any other RequestBase subtype is ignored. A request missing either date is dropped, and
        // the previous request is kept.
        if (event is PlanCalendarHolder) {
            val request: PlanCalendarRequestBo? = event.planCalendarRequest
            if (request != null && !TextUtils.isEmpty(request.startDate) && !TextUtils.isEmpty(
                    request.endDate
                )
            ) {
                requestParams.value = request
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(settingsBean: SettingsBean) {
        if (settingsBean.isVisible) {
            reemitRequest()
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    fun loadMissions(planCalendarRequestBo : PlanCalendarRequestBo) {
        binding.loadPlanCalendarTasks(planCalendarRequestBo, object : ResponseListener<MissionListResultBo> {
            override fun onSuccess(data: ResponseData<MissionListResultBo>?) {
                val list = MissionListDbo.getInstance().convertMissionNodeList(data?.result?.taskList)
                missionNodes.value = list
                // This is the only place that sets loaded, and only to true. A failed load leaves
                // both nodes and loaded as they were.
                loaded.value = true
            }

            override fun onFailure(e: Throwable?, data: ResponseData<MissionListResultBo>?) {
            }
        })
    }

    fun refresh() {
        reemitRequest()
    }

    // Sets the current request again so observers reload it
    fun reemitRequest() {
        // Does nothing until a request has been stored. Setting the same object again still
        // notifies active observers.
        requestParams.value?.let { requestParams.value = it }
    }

    override fun getBindingClass(): Class<MissionModel> = MissionModel::class.java
}
