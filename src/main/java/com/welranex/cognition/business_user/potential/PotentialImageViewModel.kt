/*
 * Loads the figure list and submits the chosen figure through a LoginPresenter, publishing results
 * as LiveData for the activity. loadFigures fills the figure list and the execute-question flag.
 * submitPotentialImage reads that stored list, so it does nothing before a successful load. After
 * a successful submit, the stored login user's current child takes the new id and is saved, and a
 * MarkerEntity is posted on the EventBus.
 */
package com.welranex.cognition.business_user.potential

import androidx.lifecycle.MutableLiveData
import app.network.callback.ResponseListener
import app.client.core.common.http.api.login.LoginPresenter
import app.client.core.common.event.entity.MarkerEntity
import app.util.CoinUtils
import app.util.UserSession
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.welranex.cognition.common.http.bean.child.FigureListResultBo
import com.welranex.cognition.common.http.bean.profiles.ProfilesFormRequestBo
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo
import org.greenrobot.eventbus.EventBus

class PotentialImageViewModel: BaseViewModel<LoginPresenter>() {
    private val figureListLiveData = MutableLiveData<List<FigureBo>>()
    /**
     * Starts as true until a load result replaces it.
     */
    @JvmField val executeQuestionLiveData = MutableLiveData<Boolean>(true)
    @JvmField val selectedIndexLiveData = MutableLiveData<Int>()
    @JvmField val selectedFigureLiveData = MutableLiveData<FigureBo>()
    @JvmField val refreshFirstLiveData = MutableLiveData<Any>()
    @JvmField val refreshSecondLiveData = MutableLiveData<Any>()
    @JvmField val showDialogLiveData = MutableLiveData<Any>()

    fun getFigureListLiveData() = figureListLiveData
    fun getExecuteQuestionLiveData() = executeQuestionLiveData
    fun getSelectedIndexLiveData() = selectedIndexLiveData
    fun getSelectedFigureLiveData() = selectedFigureLiveData
    fun getRefreshFirstLiveData() = refreshFirstLiveData
    fun getRefreshSecondLiveData() = refreshSecondLiveData
    fun getShowDialogLiveData() = showDialogLiveData

    fun loadFigures() {
        binding.loadFigureList(object : ResponseListener<FigureListResultBo>{
            override fun onSuccess(dataBo: ResponseData<FigureListResultBo>?) {

                // postValue can be called from any thread, but its value is applied later on the
                // main thread, so figureListLiveData.value is not yet updated when this callback
                // returns. The list may be posted as null when the result holds none.
                getExecuteQuestionLiveData().postValue(CoinUtils.isYes(dataBo?.result?.isExecuteQuestion))

                getFigureListLiveData()
                    .postValue(dataBo?.result?.result)
            }

            override fun onFailure(e: Throwable?, bo: ResponseData<FigureListResultBo>?) {
                getToastEvent().postValue(e?.message)
            }
        })
    }

    /**
     * Reads the list through value, so a null or empty list ends the call. The index is used
     * without a bounds check: index 3 on a three-item list throws. finishEvent is set with
     * setValue before the request starts, so this must run on the main thread, as it does when
     * called from the activity's observer.
     */
    fun submitPotentialImage(selectedIndex: Int) {
        val figureBos = getFigureListLiveData().value ?: return
        if (figureBos.isEmpty()) return
        val submitBo = ProfilesFormRequestBo()
        submitBo.userId = UserSession.getCurrentUserId()
        submitBo.setPotentialImageId(figureBos[selectedIndex].id)
        finishEvent.setValue(true)
        this.binding.updateProfiles(submitBo,object : ResponseListener<ProfilesListBo>{
            override fun onSuccess(dataBo: ResponseData<ProfilesListBo>?) {
                getDataEvent().postValue(Any())
                val loginUser = UserSession.getLoginUser()
                // The id is copied from the request, not the response. A missing user or child
                // skips the assignment, but saveUserInfo still receives loginUser.
                loginUser?.getCurrentChild()?.potentialImageId = submitBo.potentialImageId
                UserSession.saveUserInfo(loginUser)
                EventBus.getDefault().post(MarkerEntity())

                getLoading().postValue(true)
            }

            override fun onFailure(e: Throwable?, data: ResponseData<ProfilesListBo>?) {
                // dataEvent is posted on both outcomes, so its observers cannot tell success from
                // failure by that event alone.
                getDataEvent().postValue(Any())
                getToastEvent().postValue(e?.message)
            }
        })
    }

    /**
     * Supplies the presenter class that the base view model uses as binding.
     */
    override fun getBindingClass(): Class<LoginPresenter> {
        return LoginPresenter::class.java
    }

    companion object
}
