/*
 * Backs SettingActivity: logout ends the session through UserSession and then calls showLoading,
 * and navigateToAbout passes the about screen's route to postEvent.
 */
package com.welranex.cognition.business_user.profiles.settings

import com.welranex.cognition.base.http.viewmodel.BaseViewModel

import app.client.core.common.http.api.login.LoginPresenter
import app.util.UserSession

class SettingViewModel : BaseViewModel<LoginPresenter>() {
    fun navigateToAbout() {
        postEvent("/user/about");
    }

    fun logout() {
        UserSession.logout();
        showLoading();
    }

    override fun getBindingClass(): Class<LoginPresenter>? {
        return LoginPresenter::class.java;
    }
}
