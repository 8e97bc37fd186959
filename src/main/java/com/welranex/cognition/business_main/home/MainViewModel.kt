package com.welranex.cognition.business_main.home

import android.app.Activity
import android.text.TextUtils
import app.network.callback.ResponseCallback
import app.network.callback.ResponseListener
import app.manager.ActivityStack
import app.client.core.common.http.api.child.ChildSummaryPresenter
import app.client.core.common.http.api.general.CommonPresenter
import app.client.core.common.http.api.login.LoginPresenter
import app.message.MessageModel
import app.mission.MissionModel
import app.dialog.DialogManager
import app.client.core.common.event.entity.BaseEntity
import app.client.core.common.event.entity.ChildEntity
import app.client.core.common.event.entity.DeepEntity
import app.client.core.common.event.entity.MarkerEntity
import app.client.core.common.event.entity.SimpleEntity
import app.client.core.common.event.general.SettingsBean
import app.mission.tracking.UserEventReporter
import app.util.ProfileCache
import app.util.UserSession
import androidx.lifecycle.MutableLiveData
import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.response.ResponseDataExtend
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo
import com.welranex.cognition.common.http.bean.child.ChildSummaryInfo
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo
import com.welranex.cognition.common.http.bean.home.HomePlanBean
import com.welranex.cognition.common.http.bean.login.LoginResultBean
import com.welranex.cognition.common.http.bean.message.MessageCountBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main 页面相关 ViewModel
 * 维护用户信息、任务信息、统计信息
 */
class MainViewModel : BaseViewModel<MissionModel>() {
    // ---------- 数据 -----------
    /** 用户信息 */
    var userLiveData = MutableLiveData<UserBean?>()
    /** 用户切换标记 */
    var needsChildSwitch = false
    /** 任务列表 */
    val missionListLiveData = MutableLiveData<List<MissionDetailBo>?>()
    /** 统计信息 */
    val childSummaryLiveData = MutableLiveData<ChildSummaryInfo?>()
    /** 未读消息数 */
    val unreadCountLiveData = MutableLiveData<Int?>()
    /** 形象图 */
    val figureLiveData = MutableLiveData<FigureBo?>()
    /** 事件标记 */
    var isEventFlag = false
    /** 刷新标记 */
    var needsRefresh = false
    // ---------- 仓库 -----------
    /** 用户模块 */
    var profilesModel: LoginPresenter? = null
    /** 配置常量 */
    var constantsModel: CommonPresenter? = null
    /** 统计模块 */
    var childSummaryModel: ChildSummaryPresenter? = null
    /** 消息模块 */
    var messageCountModel: MessageModel? = null
    override fun getBindingClass(): Class<MissionModel> = MissionModel::class.java
    // ---------- 数据刷新 -----------
    /** 页面恢复时自动加载数据 */
    override fun onResume() {
        loadPotentialFigure()
        refreshHomeData()
    }
    /** 刷新首页数据 */
    fun refreshHomeData() {
        val user = userLiveData.value
        if (user?.currentChild != null) {
            loadMissionList()
            loadChildSummary()
            loadMessageCount()
        }
    }
    // ---------- 统计信息 -----------
    /** 加载统计信息 */
    fun loadChildSummary() {
        if (childSummaryModel == null) {
            childSummaryModel = ChildSummaryPresenter()
        }
        childSummaryModel?.loadSummary(object : ResponseListener<ChildSummaryInfo?> {
            override fun onSuccess(response: ResponseData<ChildSummaryInfo?>?) {
                childSummaryLiveData.postValue(response?.result)
            }
            override fun onFailure(t: Throwable?, response: ResponseData<ChildSummaryInfo?>?) {
                // 静默失败
            }
        })
    }
    // ---------- 消息信息 -----------
    /** 加载消息未读数 */
    fun loadMessageCount() {
        if (messageCountModel == null) messageCountModel = MessageModel()
        messageCountModel?.loadUnreadCount(object : ResponseListener<MessageCountBo?> {
            override fun onSuccess(response: ResponseData<MessageCountBo?>?) {
                response?.result?.let { unreadCountLiveData.postValue(it.total) }
            }
            override fun onFailure(t: Throwable?, response: ResponseData<MessageCountBo?>?) {
                // 静默失败
            }
        })
    }
    // ---------- 任务列表 -----------
    /** 加载任务列表 */
    fun loadMissionList(showMedal: Boolean = true) {
        val user = userLiveData.value
        val id = user?.currentChild?.userId?.toString()
        if (TextUtils.isEmpty(id)) {
            missionListLiveData.postValue(null)
            return
        }
        (binding as MissionModel).loadHomePlanList(id!!, object : ResponseCallback<HomePlanBean?, ResponseExtraBo?>() {
            override fun onSuccessExtended(response: ResponseDataExtend<HomePlanBean?, ResponseExtraBo?>?) {
                // 勋章弹窗队列
                if (showMedal) {
                    response?.extra?.medalContent?.let {
                        DialogManager.getInstance().enqueue(it)
                    }
                }
                missionListLiveData.postValue(response?.result?.todayTaskList)
            }
            override fun onFailureExtended(error: Throwable?, response: ResponseDataExtend<HomePlanBean?, ResponseExtraBo?>?) {
                toastEvent.postValue(error?.message)
            }
        })
    }
    // ---------- 图像信息 -----------
    /** 打开形象选择页 */
    fun openPotentialImageSelect() {
        postEvent("/user/potential/potential_image_select")
    }
    /** 加载图像 */
    fun loadPotentialFigure() {
        if (profilesModel == null) {
            profilesModel = LoginPresenter()
        }
        val child = UserSession.getCurrentChild()
        val imageId = child?.potentialImageId ?: ""
        if (TextUtils.isEmpty(imageId)) {
            figureLiveData.postValue(FigureBo(R.mipmap.main_bottom_bear_pic, R.mipmap.main_left_bear_pic))
            return
        }
        profilesModel?.loadFigure(imageId, object : ResponseListener<FigureBo?> {
            override fun onSuccess(response: ResponseData<FigureBo?>?) {
                val fig = response?.result
                if (fig != null) {
                    figureLiveData.postValue(fig)
                } else {
                    figureLiveData.postValue(FigureBo(R.mipmap.main_bottom_bear_pic, R.mipmap.main_left_bear_pic))
                }
            }
            override fun onFailure(t: Throwable?, response: ResponseData<FigureBo?>?) {
                // 加载失败使用兜底图像
                figureLiveData.postValue(FigureBo(R.mipmap.main_bottom_bear_pic, R.mipmap.main_left_bear_pic))
            }
        })
    }
    // ---------- 配置常量 -----------
    /** 加载常量(已缓存时跳过) */
    fun loadCommonConstants() {
        if (ProfileCache.loadCommonConstants() != null) {
            return
        }
        if (constantsModel == null) {
            constantsModel = CommonPresenter()
        }
        constantsModel?.loadConstants(object : ResponseListener<CommonConstantsBo?> {
            override fun onSuccess(response: ResponseData<CommonConstantsBo?>?) {
                // 两处缓存各存一份
                if (response != null && response.result != null) {
                    CacheMemoryUtils.getInstance().put("common_constants", response.result)
                    CacheDiskUtils.getInstance().put("common_constants", response.result)
                }
            }
            override fun onFailure(t: Throwable?, response: ResponseData<CommonConstantsBo?>?) {
                // 静默失败
            }
        })
    }
    // ---------- 分模式用户信息 -----------
    /** 拉取儿童 token */
    fun fetchChildToken(user: UserBean?) {
        if (profilesModel == null) {
            profilesModel = LoginPresenter()
        }
        profilesModel?.loginBySwitchChild(user?.userId?.toString(), object : ResponseListener<LoginResultBean?> {
            override fun onSuccess(response: ResponseData<LoginResultBean?>?) {
                user?.let { u ->
                    u.childToken = response?.result?.token
                }
                saveUser(user)
                // 切换子用户后保存 Token 并刷新界面
                UserSession.saveToken(response?.result?.token)
                refreshHomeData()
            }
            override fun onFailure(t: Throwable?, response: ResponseData<LoginResultBean?>?) {
                // 静默失败
            }
        })
    }
    /** 保存用户信息 */
    fun saveUser(user: UserBean?) {
        UserSession.switchChild(user)
        userLiveData.setValue(UserSession.getLoginUser())
    }
    /** 刷新用户信息 */
    fun refreshUser(reportEvent: Boolean = false) {
        userLiveData.setValue(UserSession.getLoginUser())
        if (reportEvent && userLiveData.value != null) {
            UserEventReporter.reportUser(userLiveData.value?.currentChild)
        }
    }
    // ---------- 生命周期 -----------
    /** 清理数据 */
    override fun onDestroy() {
        super.onDestroy()
        profilesModel?.clearDisposables()
        constantsModel?.clearDisposables()
        childSummaryModel?.clearDisposables()
        messageCountModel?.clearDisposables()
    }
    /** 指定注册 eventBus */
    override fun isEventBusEnabled(): Boolean = true
    // ---------- 事件监听 -----------
    /** 事件监听 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: BaseEntity) {
        when (entity) {
            is DeepEntity -> {
                needsChildSwitch = true
                // 加载常量列表
                loadCommonConstants()
                // 加载档案列表
                loadProfiles()
                // 加载用户信息
                loadUserInfo()
            }
            // 清空用户及首页数据
            is ChildEntity -> {
                saveUser(null)
                userLiveData.setValue(null)
                missionListLiveData.setValue(null)
                childSummaryLiveData.setValue(null)
            }
            is SimpleEntity -> {
                needsRefresh = true
                loadCommonConstants()
                refreshUser()
            }
            else -> {
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: SettingsBean) {
        isEventFlag = entity.isLocked
        if (entity.isEnabled) {
            val currentActivity: Activity? = ActivityStack.getInstance().currentActivity()
            // 仅当前页面为首页时展示勋章
            val isMainActivity = currentActivity?.javaClass?.simpleName == "MainActivity"
            loadMissionList(isMainActivity)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: MarkerEntity) {
        needsRefresh = true
    }
    // ---------- 业务逻辑 -----------
    /** 加载档案列表 */
    fun loadProfiles() {
        if (profilesModel == null) {
            profilesModel = LoginPresenter()
        }
        profilesModel?.loadChildProfiles(object : ResponseListener<ProfilesListBo?> {
            override fun onSuccess(response: ResponseData<ProfilesListBo?>?) {
                handleProfiles(response?.result)
                // 缓存档案列表
                ProfileCache.saveChildList(response?.result)
            }
            override fun onFailure(t: Throwable?, response: ResponseData<ProfilesListBo?>?) {
            }
        })
    }
    /** 处理档案回包 */
    fun handleProfiles(result: ProfilesListBo?) {
        val currentUser = userLiveData.value
        if (currentUser?.currentChild == null && needsChildSwitch) {
            needsChildSwitch = false
            var shouldRedirectChild = true
            if (result != null && result.children != null) {
                if (1 == result.children!!.size) {
                    UserEventReporter.reportUser(result.children!![0].user)
                    val user = UserSession.getLoginUser()
                    if (user != null) {
                        user.currentChild = result.children!![0].user
                        UserSession.saveUserInfo(user)
                        loadUserInfo(true)
                    }
                    shouldRedirectChild = false
                }
            }
            if (shouldRedirectChild) {
                postEvent("/user/switch")
            }
        }
    }
    /** 加载用户信息 */
    fun loadUserInfo(needGetChildToken: Boolean = false) {
        if (profilesModel == null) {
            profilesModel = LoginPresenter()
        }
        val curChild = UserSession.getCurrentChild()
        val loginData = UserSession.getLoginUser()
        saveUser(curChild)
        profilesModel?.loadProfiles(object : ResponseListener<ProfilesListBo?> {
            override fun onSuccess(response: ResponseData<ProfilesListBo?>?) {
                val user = response?.result?.user
                // 无登录用户且无返回用户时退出登录
                if (user != null && needGetChildToken) {
                    fetchChildToken(user)
                } else if (loginData == null && user == null) {
                    UserSession.logout()
                }
            }
            override fun onFailure(t: Throwable?, response: ResponseData<ProfilesListBo?>?) {
                missionListLiveData.postValue(null)
            }
        })
    }
}
