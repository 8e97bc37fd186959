/*
 * Loads the profile tree and switches the session to a chosen child user, using LoginPresenter as
 * the binding for both requests. loadProfilesList turns the response children into checked nodes
 * and publishes them on userList, and sends failures to toastEvent. switchUser posts finishEvent
 * first and then logs in as the child. On success it stores the new token in UserSession and on
 * the user, switches the session child and reports the user. Success and failure both post
 * dataEvent and call showLoading.
 */
package com.welranex.cognition.business_user.profiles.user_switch

import app.network.callback.ResponseListener
import app.client.core.common.event.entity.SimpleEntity
import app.client.core.common.http.api.login.LoginPresenter
import app.mission.tracking.UserEventReporter
import app.util.UserSession
import androidx.lifecycle.MutableLiveData
import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.dbo.ProfilesListDbo
import com.welranex.cognition.common.http.bean.login.LoginResultBean
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo
import org.greenrobot.eventbus.EventBus

class UserSwitchViewModel : BaseViewModel<LoginPresenter>() {
    /**
     * Starts as an empty list, not null, so observers receive an empty list before the first load
     * finishes.
     */
    val userList : MutableLiveData<List<NodeBo<Any>>?> = MutableLiveData(mutableListOf<NodeBo<Any>>())

    override fun showLoading() {
        // Every showLoading call, including the two in switchUser's callbacks, also posts a
        // SimpleEntity on the default EventBus before running the base behaviour.
        EventBus.getDefault().post(SimpleEntity())
        super.showLoading()
    }

    fun loadProfilesList() {
        binding.loadProfiles(object : ResponseListener<ProfilesListBo> {
            override fun onSuccess(response: ResponseData<ProfilesListBo>?) {
                // If the result or its children are missing, null is handed to the converter. The
                // true argument is the checked flag.
                val buildList = ProfilesListDbo.getInstance().convertProfilesNodeListWithChecked(response?.result?.children, true)
                // setValue, unlike postValue, must be called on the main thread.
                userList.setValue(buildList)
            }
            override fun onFailure(e: Throwable?, data: ResponseData<ProfilesListBo>?) {
                // Only the exception message is shown, and it may be null.
                toastEvent.postValue(e?.message)

            }
        })
    }

    /**
     * 切换用户
     */
    fun switchUser(currentUser: UserBean?) {
        // A null user posts nothing and sends no request.
        if (currentUser == null) {
            return
        }
        // Posted before the request is sent, so finishEvent fires whether or not the login later
        // succeeds.
        finishEvent.postValue(true)
        binding?.loginBySwitchChild(currentUser.userId.toString(), object : ResponseListener<LoginResultBean> {
            override fun onSuccess(response: ResponseData<LoginResultBean>?) {
                dataEvent.postValue(Any())
                // A missing result stores a null token. The same token is copied onto currentUser
                // before switchChild receives it.
                UserSession.saveToken(response?.result?.token)
                currentUser?.childToken = response?.result?.token
                UserSession.switchChild(currentUser)
                UserEventReporter.reportUser(currentUser)
                showLoading()
            }

            override fun onFailure(e: Throwable?, data: ResponseData<LoginResultBean>?) {
                // Mirrors the success path in posting dataEvent and calling showLoading, so
                // observers get the same signal either way. Only the toast differs.
                dataEvent.postValue(Any())
                toastEvent.postValue(e?.message)
                showLoading()
            }
        })
    }

    /**
     * Tells the base view model which presenter class to use as its binding.
     */
    override fun getBindingClass(): Class<LoginPresenter> = LoginPresenter::class.java

}
