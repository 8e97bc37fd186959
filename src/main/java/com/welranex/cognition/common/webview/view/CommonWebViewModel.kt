/*
 * Supplies the view model class, bound to MissionModel, that the web view activity requests.
 */
package com.welranex.cognition.common.webview.view

import app.mission.MissionModel
import com.welranex.cognition.base.http.viewmodel.BaseViewModel

class CommonWebViewModel : BaseViewModel<MissionModel>() {
    override fun getBindingClass(): Class<MissionModel> = MissionModel::class.java
}
