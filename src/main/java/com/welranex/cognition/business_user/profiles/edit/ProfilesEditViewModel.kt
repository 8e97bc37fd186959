/*
 * Holds an editable copy of the current child's profile in a LiveData form, counts edits to decide
 * whether a save is needed, and submits the form. The on*Changed callbacks each write one field
 * into the shared form object and raise the counters. submit then does one of three things: it
 * skips saving, posts the form as is, or uploads the avatar first. Both upload outcomes, success
 * or error, end in submitProfile. That call stores the returned user in the session and posts a
 * SimpleEntity, so listeners such as ProfileFragmentViewModel re-read the user.
 */
package com.welranex.cognition.business_user.profiles.edit

import androidx.lifecycle.MutableLiveData

import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.base.BaseFile
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.profiles.ProfilesFormRequestBo
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo

import com.blankj.utilcode.util.Utils
import app.network.callback.ResponseListener
import app.client.core.common.event.entity.SimpleEntity
import app.client.core.common.http.api.login.LoginPresenter
import app.upload.UploadCallbackAdapter
import app.upload.UploadTask
import app.util.UserSession

import org.greenrobot.eventbus.EventBus

class ProfilesEditViewModel : BaseViewModel<LoginPresenter>() {
    /**
     * Snapshot of the session's current child, taken when the view model is created; submitProfile
     * takes the userId from it.
     */
    var user :MutableLiveData<UserBean>?= MutableLiveData(UserSession.getCurrentChild())
    @JvmField
    var form :MutableLiveData<ProfilesFormRequestBo>?= MutableLiveData(ProfilesFormRequestBo())
    /**
     * Kept so that onDestroy can cancel an upload that is still running.
     */
    var uploadRequest: UploadTask?=null
    //字段变更计数，大于 -1 时表示有修改
    var fieldChangeCount =-2
    //头像变更计数，大于 -1 时表示需要上传
    var imageChangeCount =-1
    /**
     * Unlike the on*Changed callbacks, this writes all five fields even when they are null and
     * leaves both counters untouched, so filling the form this way never counts as an edit.
     */
    fun updateForm(path: String?,
                   userSex: String?,
                   userName: String?,
                   birth: String?,
                   classNo: String?
    ) {
        val form = getForm()
        if (form != null) {
            form?.path = path
        }
        if (form != null) {
            form?.userSex = userSex
        }
        if (form != null) {
            form?.userName = userName
        }
        if (form != null) {
            form?.birth = birth
        }
        if (form != null) {
            form?.classNo = classNo
        }
        setForm(form)
    }

    fun getForm(): ProfilesFormRequestBo? {
        return form?.value
    }


    /**
     * Branches on the counters: a field count at or below -1 means nothing to save. Otherwise, an
     * image count at or below -1 posts the form directly, and any higher image count uploads the
     * avatar and posts afterwards.
     */
    fun submit() {
        //如果字段没有改变
        if (fieldChangeCount <= -1) {
            showLoading();
        } else if (imageChangeCount <= -1) {
            finishEvent?.setValue(true)
            submitProfile()
        } else {
            finishEvent?.setValue(true)
            uploadIcon()
        }
    }

    /**
     * A null path is ignored; a real one counts as both a field edit and an image change, so
     * submit will upload it.
     */
    fun onPathChanged(path: String?) {
        if (path == null) {
            return;
        }
        val form = getForm()
        form?.path = path
        setForm(form)
        incrementFieldChangeCount()
        incrementImageChangeCount()
    }

    fun onBirthChanged(birth: String?) {
        if (birth == null) {
            return;
        }
        val form = getForm()
        form?.birth = birth
        setForm(form)
        incrementFieldChangeCount()
    }

    fun onClassNoChanged(classNo: String?) {
        if (classNo == null) {
            return;
        }
        val form = getForm()
        form?.classNo = classNo
        setForm(form)
        incrementFieldChangeCount()
    }

    fun onUserSexChanged(userSex: String?) {
        if (userSex == null) {
            return;
        }
        val form = getForm()
        form?.userSex = userSex
        setForm(form)
        incrementFieldChangeCount()
    }

    fun onUserNameChanged(userName: String?) {
        if (userName == null) {
            return;
        }
        val form = getForm()
        form?.userName = userName
        setForm(form)
        incrementFieldChangeCount()
    }

    /**
     * Puts the same form object back into the LiveData so observers are notified;
     * LiveData.setValue must be called on the main thread.
     */
    fun setForm(form: ProfilesFormRequestBo?) {
        this.form?.setValue(form)
    }

    /**
     * Uploads the image at form.path as a compressed JPEG; the form object read here is the one
     * that later receives iconPath.
     */
    fun uploadIcon() {
        var form = this.form?.value
        var iconBo = BaseFile(form?.path, "image/jpeg");
        uploadRequest = UploadTask.Builder()
            .setContext(Utils.getApp())
            .setFile(iconBo).setCompressImages(true)
            .setCallback(object : UploadCallbackAdapter() {

                override fun onFileUploaded(
                    index: Int,
                    imageBo: java.util.ArrayList<ServerMediaBo>
                ) {
                }

                override fun onFailure(index: Int, error: Throwable) {}

                // Each returned media item overwrites iconPath, so with several items the last URL
                // is the one kept.
                override fun onSuccess(imageBo: java.util.ArrayList<ServerMediaBo>) {
                    imageBo.map {
                        form?.iconPath = it?.getFileUrl();
                    }
                    submitProfile()
                }

                // An upload error still submits the profile, just without a new iconPath.
                override fun onError(error: Throwable?) {
                    submitProfile()
                }

                override fun onStart() {
                }
            }).build()
        uploadRequest?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadRequest?.cancel()
    }

    /**
     * Fills userId from the snapshot in user, then sends the whole form through the presenter.
     */
    fun submitProfile() {
        val form = this.form?.value
        if (form != null) {
            form?.userId = user?.value?.getUserId()?.toString()
        }
        getBinding().updateProfiles(form, object : ResponseListener<ProfilesListBo> {
            override fun onSuccess(data: ResponseData<ProfilesListBo>?) {

                // Replaces the logged-in user's current child with the server's copy, or with null
                // when data is null. It then saves the session and posts SimpleEntity so other
                // screens refresh.
                var bean = UserSession.getLoginUser()
                if (bean != null) {
                    var childBean: UserBean? = null
                    if (data != null) {
                        childBean = data?.getResult()?.getUser()
                    }
                    bean.setCurrentChild(childBean)
                }
                UserSession.saveUserInfo(bean)
                EventBus.getDefault().post(SimpleEntity())
                dataEvent.setValue(true)
                showLoading();
            }

            override fun onFailure(error: Throwable?, data: ResponseData<ProfilesListBo>?) {
                // Failure sets dataEvent to true just as success does, so an observer of that
                // event alone cannot tell the two outcomes apart.
                dataEvent.setValue(true)
            }
        })
    }

    /**
     * Both counter increments lock on this view model instance.
     */
    @Synchronized
    fun incrementImageChangeCount() {
        imageChangeCount++;
    }

    @Synchronized
    fun incrementFieldChangeCount() {
        fieldChangeCount++;
    }

    override fun getBindingClass(): Class<LoginPresenter>? {
        return LoginPresenter::class.java
    }
}
