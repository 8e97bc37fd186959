/*
 * Empty ViewModel for the about screen; it only names LoginPresenter as the presenter class the
 * base ViewModel binds.
 */
package com.welranex.cognition.business_user.profiles.about

import app.client.core.common.http.api.login.LoginPresenter
import com.welranex.cognition.base.http.viewmodel.BaseViewModel

class AboutViewModel : BaseViewModel<LoginPresenter>() {

    override fun getBindingClass(): Class<LoginPresenter> {
        return LoginPresenter::class.java
    }
}
