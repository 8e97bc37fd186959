/*
 * Gives the plan calendar screen a view model bound to the mission model and nothing more.
 */
package com.welranex.cognition.business_main.mission.calendar

import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import app.mission.MissionModel

class PlanCalendarViewModel : BaseViewModel<MissionModel>() {
    override fun getBindingClass(): Class<MissionModel> = MissionModel::class.java
}
