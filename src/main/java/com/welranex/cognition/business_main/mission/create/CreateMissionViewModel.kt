/*
 * Holds the form state for creating, editing and deleting a mission as LiveData, and turns that
 * state into request beans for the backend. loadMissionDetail fetches a MissionDetailBo, and
 * applyMissionDetail spreads it over the name, type, rating, media, cycle, date and duration
 * fields. The screen then edits those fields, and buildMissionDetail folds them back into a bean
 * that createMission or updateMission sends once the validation checks pass. setEditMode should be
 * called before details are applied, because applyMissionDetail picks start and end dates
 * differently when editing.
 */
package com.welranex.cognition.business_main.mission.create

import android.text.TextUtils
import app.data.UserSession
import app.manager.ActivityStack
import app.manager.AppInitializer
import app.log2.LogUtil
import app.network.callback.ResponseListener
import app.common.util.CollectionUtils
import app.common.util.ParseUtils
import app.client.core.common.event.general.SettingsBean
import app.mission.MissionModel
import app.client.core.common.http.api.general.CommonPresenter
import app.upload.UploadTask.MediaTypes
import app.util.DateUtils
import app.util.ProfileCache
import app.text.span.ResSpanUtils
import app.grid.CycleUtils
import app.grid.picker.HourMinutePickerItem
import app.grid.picker.NumberPickerItem
import androidx.lifecycle.MutableLiveData
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.detail.MissionDetailActivity
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.common.ConstantItemBean
import com.welranex.cognition.common.http.bean.common.MissionModelResultBo
import com.welranex.cognition.common.http.bean.mission.MissionDeleteBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo
import com.welranex.cognition.common.http.bean.mission.MissionUpdateBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date

/**
 * 创建任务页的UI状态与业务桥接
 *
 * 管理任务编辑所需的所有状态（任务详情、表单字段、媒体资源）以及与后端接口交互的调用。
 *
 */
class CreateMissionViewModel : PictureAudioViewModel<MissionModel>() {
    companion object {
        /**
         * Picker choices in minutes for the estimated duration; getNumberItems wraps each of the
         * ten values, in this order, as a NumberPickerItem.
         */
        val durations by lazy {
            arrayListOf(5, 10, 20, 30, 45, 60, 90, 120, 150, 180)
        }

        fun getNumberItems(): ArrayList<NumberPickerItem> {
            val data = ArrayList<NumberPickerItem>()
            val list = durations
            for (i in list) {
                data.add(NumberPickerItem(i))
            }
            return data
        }

        fun getHourItems(): ArrayList<HourMinutePickerItem> {
            val data = ArrayList<HourMinutePickerItem>()
            // Builds 24 items, one for each hour from 0 to 23.
            for (i in 0 until 24) {
                data.add(HourMinutePickerItem(i, true))
            }
            return data
        }

        fun getMinuteItems(): ArrayList<HourMinutePickerItem> {
            val data = ArrayList<HourMinutePickerItem>()
            // Steps by five, giving 12 items: 0, 5, 10 … 55.
            for (i in 0 until 60 step 5) {
                data.add(HourMinutePickerItem(i, false))
            }
            return data
        }
    }

    /**
     * Created on first use. onCleared also reads it, so an instance is made there if nothing used
     * it earlier.
     */
    val modelRepository: CommonPresenter by lazy {
        CommonPresenter()
    }

    // 记录当前正在编辑的模型键值。
    private var taskModelKey: String? = null

    // 当前是否处于编辑已有任务的模式。
    private var isEditMode = false

    // 当前任务的默认评分等级。
    var defaultRating = 2.5f
        private set

    // 当前任务的默认预估时长。
    var defaultEstimatedTime = 30
        private set

    val selectedCycleKeys = arrayListOf<String>()

    private val taskNameLiveData = MutableLiveData<String>()

    private val taskTypeLiveData = MutableLiveData<ConstantItemBean>()

    private val ratingLevelLiveData = MutableLiveData<Float>()

    /**
     * Starts as false, because buildMissionDetail casts its value straight to Boolean.
     */
    private val wholeDayLiveData = MutableLiveData(false)

    private val startDateLiveData = MutableLiveData<Date>()

    private val endTimeLiveData = MutableLiveData<Date>()

    private val estimatedTimeLiveData = MutableLiveData<Int>()

    private val endDateLiveData = MutableLiveData<Date>()

    /**
     * Holds the last loaded detail bean, or null if the server returned none. buildMissionDetail
     * writes the form into this same object, so fields the form does not touch, such as the task
     * id, travel with the update.
     */
    private val missionDetailLiveData = MutableLiveData<MissionDetailBo>()

    /**
     * Filled by applyMissionDetail or by the screen. An empty or null list marks a one-off mission
     * for buildMissionDetail and turns off the date-range check in startBeyondToday.
     */
    private val cycleLiveData = MutableLiveData<ArrayList<ConstantItemBean>>()

    private val coreTaskHisLiveData = MutableLiveData<List<MissionDetailBo?>>()

    private val modelsLiveData = MutableLiveData<List<MissionModelResultBo>>()

    private val validationLiveData = MutableLiveData<Boolean>()

    val taskNameData: MutableLiveData<String>
        get() = taskNameLiveData
    val taskTypeData: MutableLiveData<ConstantItemBean>
        get() = taskTypeLiveData
    val ratingLevelData: MutableLiveData<Float>
        get() = ratingLevelLiveData
    val wholeDayData: MutableLiveData<Boolean>
        get() = wholeDayLiveData
    val startDateData: MutableLiveData<Date>
        get() = startDateLiveData
    val endTimeData: MutableLiveData<Date>
        get() = endTimeLiveData
    val estimatedTimeData: MutableLiveData<Int>
        get() = estimatedTimeLiveData
    val endDateData: MutableLiveData<Date>
        get() = endDateLiveData
    val missionDetailData: MutableLiveData<MissionDetailBo>
        get() = missionDetailLiveData
    val cycleData: MutableLiveData<ArrayList<ConstantItemBean>>
        get() = cycleLiveData
    val coreTaskHisData: MutableLiveData<List<MissionDetailBo?>>
        get() = coreTaskHisLiveData
    val modelsData: MutableLiveData<List<MissionModelResultBo>>
        get() = modelsLiveData
    val validationData: MutableLiveData<Boolean>
        get() = validationLiveData

    val endBeforeStartText by lazy {
        ResSpanUtils.getResString(R.string.mission_end_date_can_not_before_start_date)
    }
    val saveSuccessText by lazy {
        ResSpanUtils.getResString(CommonR.string.common_save_success)
    }
    val deleteSuccessText by lazy {
        ResSpanUtils.getResString(CommonR.string.common_delete_success)
    }

    private val createSuccessText = MutableLiveData<String>()
    val startBeyondTodayText by lazy {
        ResSpanUtils.getResString(R.string.mission_start_time_can_not_beyound_today)
    }

    /**
     * When set, this string is sent in place of the current UTC time with the detail request. It
     * also takes precedence over the bean's start text in applyMissionDetail, and it becomes the
     * start day sent with a delete.
     */
    private val planStartTimeOverride = MutableLiveData<String?>()

    // True while one of the form's popups is open.
    val popupShowing = MutableLiveData(false)

    val createSuccessData: MutableLiveData<String>
        get() = createSuccessText
    val planStartTimeOverrideData: MutableLiveData<String?>
        get() = planStartTimeOverride


    fun loadMissionDetail(taskId: String?, recordId: String?, showLoadingDialog: Boolean = false) {
        // A null or empty id returns without a request, and no callback event is posted.
        if (TextUtils.isEmpty(taskId))
            return
        val now = planStartTimeOverride.value ?: DateUtils.formatUtc(System.currentTimeMillis())
        if (showLoadingDialog)
            finishEvent.postValue(true)
        binding.loadMissionDetail(taskId, recordId, now, object : ResponseListener<MissionDetailBo?> {
            override fun onSuccess(data: ResponseData<MissionDetailBo?>?) {
                dataEvent.postValue(Any())
                // Posted even when the result is null. The form fields are filled only for a
                // non-null result.
                missionDetailLiveData.postValue(data?.result)
                if (data?.result != null)
                    applyMissionDetail(data?.result)
            }

            override fun onFailure(e1: Throwable?, data: ResponseData<MissionDetailBo?>?) {
                dataEvent.postValue(Any())
                toastEvent.postValue(e1?.message)
            }
        })
    }

    fun loadCoreTaskHistory() {
        binding.loadCoreTaskHistory(object : ResponseListener<MissionListResultBo?> {
            override fun onSuccess(data: ResponseData<MissionListResultBo?>?) {
                val coreTaskHis = data?.result?.coreTaskHis
                // An empty or missing list is posted as null, and so is a failed request.
                // Observers treat null as "no history".
                if (CollectionUtils.isListEmpty(coreTaskHis)) {
                    coreTaskHisLiveData.postValue(null)
                } else {
                    val coreList = data?.result?.coreTaskHis
                    coreList?.let {
                        // At most eight entries are shown. For example, 11 entries are cut to the
                        // first 8 with subList, which gives a view backed by the server's list.
                        if (it.size > 8)
                            coreTaskHisLiveData.postValue(it.subList(0, 8))
                        else
                            coreTaskHisLiveData.postValue(it)
                    }
                    coreList ?: run {
                        coreTaskHisLiveData.postValue(null)
                    }

                }
            }

            override fun onFailure(e1: Throwable?, data: ResponseData<MissionListResultBo?>?) {
                coreTaskHisLiveData.postValue(null)
            }
        })
    }

    fun isEditing(): Boolean = isEditMode

    fun setEditMode(edit: Boolean) {
        this.isEditMode = edit
    }

    fun setTaskModelKey(key: String?) {
        this.taskModelKey = key
    }

    fun applyMissionDetail(result: MissionDetailBo?) {
        val bo = result ?: return
        // When the cached constants are null, the type and cycle fields are left unposted.
        val constants = ProfileCache.loadCommonConstants()
        taskNameLiveData.postValue(bo.taskName)

        if (constants != null)
            taskTypeLiveData.postValue(constants.findMissionTypeConstant(bo.taskType))
        ratingLevelLiveData.postValue(
            if (bo.ratingLevel == null) defaultRating else ParseUtils.parseFloat(bo.ratingLevel)
        )

        var beyondToday = false
        if (bo.mediaUrls?.isNotEmpty() == true) {
            // The previous media and nodes are cleared only when the bean carries media. A bean
            // without media leaves the current selection as it is.
            mediaList.clear()
            (nodesLiveData.value as? MutableList)?.clear()
            val images = arrayListOf<ServerMediaBo>()
            val videos = arrayListOf<ServerMediaBo>()
            bo.mediaUrls.forEach { md ->
                if (MediaTypes.isPictureBo(md))
                    images.add(md)
                if (MediaTypes.isVideoBo(md))
                    videos.add(md)
            }

            // Only the image URLs are passed to addMediaItems.
            if (!CollectionUtils.isListEmpty(images)) {
                val list = images.mapTo(ArrayList()) { it.fileUrl }
                addMediaItems(false, list)
            }
        }
        wholeDayLiveData.postValue(bo.isWholeDay)

        if (constants != null) {
            val keys = bo.provideCycleKeyList()
            if (!keys.isNullOrEmpty()) {
                val cycleList = ArrayList<ConstantItemBean>()
                for (key in keys) {
                    // A one-off mission adds no entries, so it posts an empty list even when cycle
                    // keys exist. That empty list later turns back into "task_once" in
                    // buildMissionDetail.
                    if (!TextUtils.equals(
                            "task_once",
                            bo.taskCycleConf
                        )
                    )
                        cycleList.add(constants.findMissionWeekConstant(key))
                }
                cycleLiveData.postValue(cycleList)
            }
        }

        // The override wins, then the planned execution start, then the plan start day. If all
        // three are null, no start date is posted and beyondToday stays false.
        val startText =
            planStartTimeOverride.value ?: bo.planExecuteStartTime ?: bo.planStartDay

        val now = Date()
        startText?.run {
            val intelligentDate = DateUtils.parseRoundedHalfHour(this)
            val manualDate = DateUtils.parseDateWithPattern(
                bo.planExecuteStartTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
            )
            // The date comes from the ISO-parsed planned execution start and is combined with the
            // hour and minute taken from the rounded parse of startText.
            val calendar = DateUtils.mergeHourMinute(manualDate, intelligentDate)

            // A failed merge counts the same as a start that is already past.
            beyondToday = calendar == null || now > calendar
            // When creating from a past or unparseable start, the rounded date is used instead.
            // When editing, the merged value is kept even if it lies in the past.
            val selectedStart = if (beyondToday && !isEditing()) {
                intelligentDate
            } else {
                calendar
            }
            startDateLiveData.postValue(selectedStart)
        }

        val endValue =
            planStartTimeOverride.value ?: bo.planExecuteEndTime
        endValue?.run {
            val endCal = DateUtils.parseDateWithPattern(this, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            // If the start was still in the future, the stored end time keeps its date and takes
            // the hour and minute of endCal. Otherwise endCal is posted unchanged.
            endTimeLiveData.postValue(
                if (!beyondToday) {
                    val manualEndCal = DateUtils.parseDateWithPattern(
                        bo.planExecuteEndTime,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
                    )
                    DateUtils.mergeHourMinute(manualEndCal, endCal)
                } else {
                    endCal
                }
            )
        }

        // When creating a repeating mission with no plan end day, the end date defaults to one
        // month from now. One-off missions get a null end date. When editing, the stored plan end
        // day is parsed as it is.
        if (!isEditing()) {
            endDateLiveData.postValue(
                if (!TextUtils.equals(
                        "task_once",
                        bo.taskCycleConf
                    )
                ) {
                    var endDateCal: Date? = null
                    if (TextUtils.isEmpty(bo.planEndDay)) {
                        endDateCal = DateUtils.plusOneMonth(Date())
                    } else
                        endDateCal = DateUtils.parseDateWithPattern(bo.planEndDay, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ")

                    endDateCal
                } else
                    null
            )
        } else {
            endDateLiveData.postValue(
                DateUtils.parseDateWithPattern(bo.planEndDay, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
            )
        }

        val estimatedTime =
            if (bo.estimatedTime > 0) bo.estimatedTime else defaultEstimatedTime
        estimatedTimeLiveData.postValue(estimatedTime)
    }

    // 循环任务的开始日期晚于结束日期时提示错误。
    fun startBeyondToday(): Boolean {
        // Returns false when no cycle is selected, so one-off missions skip this check.
        if (CollectionUtils.isListEmpty(cycleLiveData.value))
            return false
        val startTime = DateUtils.startOfDay(startDateLiveData.value)
        val endValue = endDateLiveData.value
        var beyondToday = false
        if (endValue != null) {
            // The start is truncated to the start of its day before the comparison. For example, a
            // start on the 10th at 09:00 against an end date on the 9th returns true.
            if (startTime!! > endValue) {
                beyondToday = true
            }
        }
        if (beyondToday) {
            // setValue must be called on the main thread, so this check is meant to run from UI
            // code.
            toastEvent.setValue(endBeforeStartText)
        }
        return beyondToday
    }

    // 非全天任务的开始时间加预估时长超出当天时提示错误。
    fun endBeforeStart(): Boolean {
        if (wholeDayLiveData.value == true)
            return false
        val startTime = DateUtils.endOfDay(startDateLiveData.value)

        val startTimeOfDay = startDateLiveData.value
        // Example: a start at 23:30 with 45 minutes gives 00:15 the next day. That is later than
        // the end of the start day, so the check fails and shows its toast.
        val endTime = CycleUtils.addMinutes(
            startTimeOfDay,
            estimatedTimeLiveData.value ?: 0
        )

        var beforeStart = false
        if (endTime != null && endTime > startTime)
            beforeStart = true
        if (beforeStart) {
            toastEvent.setValue(startBeyondTodayText)
        }
        return beforeStart
    }

    /**
     * Returns true when the name is empty or no type is chosen. It shows no message, so callers
     * return silently.
     */
    fun isInvalidInput(): Boolean {
        if (TextUtils.isEmpty(taskNameLiveData.value)) {
            return true
        }
        if (taskTypeLiveData.value == null) {
            return true
        }
        return false
    }

    fun buildMissionDetail(): MissionDetailBo {
        val existingDetail = missionDetailLiveData.value
        val mission = existingDetail
            ?: MissionDetailBo()

        mission.taskName = taskNameLiveData.value?.trim()
        mission.taskType = taskTypeLiveData.value?.confKey
        // An unset rating is sent as "0", not as defaultRating.
        mission.ratingLevel = ratingLevelLiveData.value?.toString() ?: "0"

        val embedMediaList = ArrayList<ServerMediaBo>()
        // The current media is copied into a new list, so later edits to mediaList do not change
        // the built bean.
        mediaList?.let { embedMediaList.addAll(it) }
        mission.mediaUrls = embedMediaList

        // When no end time was picked, it becomes start plus the estimated minutes. The value is
        // written back with setValue, so this must run on the main thread, and later calls see the
        // stored value.
        if (endTimeLiveData.value == null) {
            endTimeLiveData.setValue(
                CycleUtils.addMinutes(
                    startDateLiveData.value,
                    estimatedTimeLiveData.value ?: 0
                )
            )
        }

        val isOneDay = wholeDayLiveData.value as Boolean
        // Whole-day planned times run from the start to the end of the selected day: its date, with
        // the hour and minute of a day's start and end.
        if (isOneDay) {
            mission.isFullDay = MissionDetailBo.IS_FULL_DAY
            val startOfToday = DateUtils.startOfDay(Date())
            mission.planStartTime = DateUtils.formatUtc(DateUtils.mergeTime(startDateLiveData.value, startOfToday)?.time)
            val endOfToday = DateUtils.endOfDay(Date())
            mission.planEndTime = DateUtils.formatUtc(DateUtils.mergeTime(startDateLiveData.value, endOfToday)?.time)
        } else {
            mission.isFullDay = MissionDetailBo.NOT_FULL_DAY
            mission.planStartTime = DateUtils.formatUtc(startDateLiveData.value?.time)
            mission.planEndTime = DateUtils.formatUtc(endTimeLiveData.value?.time)
        }
        // An unset duration leaves whatever estimated time the reused bean already had.
        estimatedTimeLiveData.value?.let { mission.estimatedTime = it }

        // The start day is the full start timestamp, not a truncated date.
        mission.planStartDay = mission.planStartTime
        endDateLiveData.value?.apply {
            // The end day is sent as the start of the chosen end date, in UTC format.
            val planEndDate = DateUtils.startOfDay(this)
            mission.planEndDay = DateUtils.formatUtc(planEndDate?.time)
        }

        if (endDateLiveData.value == null)
            // Without an end date, the mission spans a single day: the end day equals the start
            // day.
            mission.planEndDay = mission.planStartDay

        cycleLiveData.value?.let { list ->
            if (list.isNotEmpty()) {
                val cycleKeys =
                    list.filterNotNull().mapTo(ArrayList()) { item -> item.confKey }
                // Null items are dropped, and the keys are joined with commas. For example, keys A
                // and B become "A,B".
                mission.taskCycleConf = TextUtils.join(",", cycleKeys)

                val endTimePlan = DateUtils.parseDateWithPattern(
                    mission.planEndTime,
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
                )
                // For repeating missions, the planned end time moves to the chosen end date and
                // keeps its hour and minute.
                mission.planEndTime =
                    DateUtils.formatUtc(DateUtils.mergeTime(endDateLiveData.value, endTimePlan)?.time)
            } else {
                mission.taskCycleConf = "task_once"
            }
        } ?: run {
            mission.taskCycleConf = "task_once"
        }
        return mission
    }

    fun createMission() {
        if (isInvalidInput())
            return
        // The checks run in order and stop at the first failure, so at most one error toast
        // appears. The date-range check runs only after the time-of-day check passes.
        if (endBeforeStart() || startBeyondToday())
            return
        val mission = buildMissionDetail()
        mission.taskModelKey = taskModelKey
        mission.userId = UserSession.getUser()?.currentChild?.userId.toString()
        LogUtil.logDebug("mission: " + AppInitializer.getGson().toJson(mission))
        finishEvent.postValue(true)
        // The request runs only after every check passes and the bean is fully built. taskModelKey
        // and userId are set only here, not in buildMissionDetail.
        binding.addMission(mission, object : ResponseListener<Any?> {
            override fun onSuccess(data: ResponseData<Any?>?) {
                dataEvent.postValue(true)
                val settingsBean = SettingsBean()
                // On success, a SettingsBean with isLocked set is posted on the default EventBus
                // before the success text is published.
                settingsBean.isLocked = true
                EventBus.getDefault().post(settingsBean)
                createSuccessText.postValue(
                    ResSpanUtils.getFormattedResString(
                        R.string.mission_create_success,
                        mission.taskName
                    )
                )
            }

            override fun onFailure(e1: Throwable?, data: ResponseData<Any?>?) {
                dataEvent.postValue(true)
                if (e1 != null) {
                    toastEvent.postValue(e1.message)
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // The repository's pending requests are released together with this view binding.
        modelRepository.clearDisposables()
    }

    /**
     * Only the time-of-day check runs before an update. The end-date-before-start check in
     * startBeyondToday is not applied here.
     */
    fun updateMission(operationCode: String? = null) {
        if (isInvalidInput())
            return
        if (endBeforeStart())
            return
        val task: MissionDetailBo = buildMissionDetail()
        // The planned start and end times are copied onto the wrapper as well as sent inside the
        // nested task. operationCode goes out as the update type.
        val mission = MissionUpdateBo()
        mission.planStartTime = task.planStartTime
        mission.planEndTime = task.planEndTime
        mission.task = task
        mission.type = operationCode

        LogUtil.logDebug("updateModel:" + AppInitializer.getGson().toJson(mission))
        finishEvent.postValue(true)
        binding.updateMission(mission, object : ResponseListener<MissionDetailBo?> {
            override fun onSuccess(data: ResponseData<MissionDetailBo?>?) {
                dataEvent.postValue(true)
                toastEvent.postValue(saveSuccessText)
                val settingsBean = SettingsBean()
                // Subscribers receive the returned task id as title and the record id as content,
                // with isVisible set.
                settingsBean.isVisible = true
                settingsBean.title = data?.result?.taskId
                settingsBean.content = data?.result?.recordId
                EventBus.getDefault().post(settingsBean)
                showLoading()
            }

            override fun onFailure(e1: Throwable?, data: ResponseData<MissionDetailBo?>?) {
                dataEvent.postValue(true)
                if (e1 != null) {
                    toastEvent.postValue(e1.message)
                }
            }
        })
    }

    fun deleteMission(operationCode: String? = "task_once") {
        // Does nothing until a detail bean has been loaded.
        val missionDetail = missionDetailLiveData.value ?: return

        var deleteStartDay =
            missionDetail.planExecuteStartTime
        val planStartTimeOverride = planStartTimeOverride.value
        if (planStartTimeOverride != null) {
            deleteStartDay = planStartTimeOverride
        }

        val deleteBean = MissionDeleteBo(
            operationCode ?: "task_once",
            missionDetail.taskId ?: missionDetail.id,
            deleteStartDay
        )
        LogUtil.logDebug("delMission:" + AppInitializer.getGson().toJson(deleteBean))
        finishEvent.postValue(true)
        binding?.deleteMission(deleteBean, object : ResponseListener<Any?> {
            override fun onSuccess(data: ResponseData<Any?>?) {
                dataEvent.setValue(Any())
                toastEvent.postValue(deleteSuccessText)
                EventBus.getDefault().post(SettingsBean())
                loading.postValue(true)
                // After a successful delete, the first MissionDetailActivity in the activity stack
                // is finished as well.
                ActivityStack.getInstance().finishFirstOfClass(
                    MissionDetailActivity::class.java
                )
            }

            override fun onFailure(e1: Throwable?, data: ResponseData<Any?>?) {
                dataEvent.setValue(Any())
                toastEvent.postValue(e1?.message)
            }
        })
    }

    fun loadMissionModels() {
        modelRepository.loadMissionModels(object : ResponseListener<List<MissionModelResultBo>?> {
            override fun onSuccess(data: ResponseData<List<MissionModelResultBo>?>?) {
                // Publishes the server list as it is. A failed request publishes null.
                modelsLiveData.postValue(data?.result)
            }

            override fun onFailure(
                e1: Throwable?,
                data: ResponseData<List<MissionModelResultBo>?>?
            ) {
                modelsLiveData.postValue(null)
            }
        })
    }

    override fun getBindingClass(): Class<MissionModel> {
        // Matches the MissionModel type parameter given to PictureAudioViewModel.
        return MissionModel::class.java
    }
}
