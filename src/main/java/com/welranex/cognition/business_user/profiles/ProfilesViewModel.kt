/*
 * Holds the potential-guide flag for the profile screen and sends the settings and switch actions
 * through the base ViewModel's event posting.
 */
package com.welranex.cognition.business_user.profiles

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.data.SpUtils
import app.client.core.common.http.api.login.LoginPresenter
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.child.FigureBo

class ProfilesViewModel : BaseViewModel<LoginPresenter>() {

    /**
     * Starts as false. Only updatePotentialGuide changes it, and the activity observes it to run
     * the float animation.
     */
    @JvmField val potentialGuide: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun getBindingClass(): Class<LoginPresenter> = LoginPresenter::class.java

    /**
     * 处理新手引导
     */
    fun updatePotentialGuide(user: FigureBo?) {
        if (user == null) {
            potentialGuide.setValue(false)
            return
        }
        // 检查之前是否显示过潜能教程
        if (!TextUtils.isEmpty(SpUtils.getString2("key_potential_guide"))) {
            potentialGuide.setValue(false)
            return
        }
        // 根据接口数据判断
        if (user.isDefaultPotential) {
            // The key is saved before true is posted. Any later call, even in a new session, finds
            // the stored key and posts false, so the guide shows once for each stored flag.
            SpUtils.putString2("key_potential_guide", "1")
            potentialGuide.setValue(true)
        } else {
            potentialGuide.setValue(false)
        }
    }

    /**
     * 打开“设置”页面
     */
    fun openSettings() {
        postEvent("/user/settings")
    }

    fun openSwitch() {
        postEvent("/user/switch")
    }
}
