/*
 * Supplies the view model for the download guide screen, binding it to CommonPresenter through
 * getBindingClass.
 */
package com.welranex.cognition.common.dialog.guide

import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import app.client.core.common.http.api.general.CommonPresenter

class DownloadParentGuideViewModel : BaseViewModel<CommonPresenter>(){


    override fun getBindingClass(): Class<CommonPresenter> {
        return CommonPresenter::class.java
    }


}
