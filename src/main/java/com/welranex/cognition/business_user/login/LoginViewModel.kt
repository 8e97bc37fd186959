/*
 * Gives the login screen a view model whose binding is a LoginPresenter, and adds nothing else.
 */
package com.welranex.cognition.business_user.login

import app.client.core.common.http.api.login.LoginPresenter
import com.welranex.cognition.base.http.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel<LoginPresenter>() {
    override fun getBindingClass(): Class<LoginPresenter> {
        return LoginPresenter::class.java
    }
}
