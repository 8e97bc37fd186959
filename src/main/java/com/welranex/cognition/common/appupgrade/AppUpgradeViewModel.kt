/*
 * Gives the upgrade screen a view model whose binding is CommonPresenter. It adds no behaviour of
 * its own.
 */
package com.welranex.cognition.common.appupgrade

import app.client.core.common.http.api.general.CommonPresenter
import com.welranex.cognition.base.http.viewmodel.BaseViewModel

class AppUpgradeViewModel : BaseViewModel<CommonPresenter>() {

    override fun getBindingClass(): Class<CommonPresenter> {
        return CommonPresenter::class.java
    }
}
