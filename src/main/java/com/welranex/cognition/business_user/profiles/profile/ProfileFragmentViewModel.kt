/*
 * Exposes the session's current child as LiveData. It refreshes that value whenever a SimpleEntity
 * arrives on EventBus, such as the one ProfilesEditViewModel posts after a successful save.
 */
package com.welranex.cognition.business_user.profiles.profile

import androidx.lifecycle.MutableLiveData

import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.base.http.viewmodel.BaseViewModel

import app.client.core.common.event.entity.BaseEntity
import app.client.core.common.event.entity.SimpleEntity
import app.client.core.common.http.api.login.LoginPresenter
import app.util.UserSession

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class ProfileFragmentViewModel : BaseViewModel<LoginPresenter>() {
    var user = MutableLiveData<UserBean?>(UserSession.getCurrentChild())

    override fun getBindingClass(): Class<LoginPresenter>? {
        return LoginPresenter::class.java;
    }

    override fun isEventBusEnabled(): Boolean {
        return true;
    }


    /**
     * Delivered on the main thread, so setValue is allowed here; BaseEntity types other than
     * SimpleEntity are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEntity) {
        if (event is SimpleEntity) {
            user?.setValue(UserSession.getCurrentChild())
        }
    }

    fun navigateToEdit() {
        postEvent("/user/profiles/edit");
    }

}
