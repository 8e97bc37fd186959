/*
 * Drives a mission detail screen: it loads the detail through the inherited binding, publishes its
 * parts through LiveData fields, and moves the mission between progressing, suspended and finished
 * states. A Handler that calls back into this object ticks every second while a mission runs. Each
 * tick adds the wall time since startTimer to the durationSec already stored on the detail and
 * posts the formatted progress. accumulateDuration folds the running segment into durationSec
 * before each suspend, finish and onCleared. Video recording pairs server-side prepare, start and
 * stop calls with a local RTC engine, and onStop/onResume log background and foreground events and
 * reload the detail after a return.
 */
package com.welranex.cognition.business_main.mission.detail

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import app.client.core.common.http.api.login.LoginPresenter
import app.mission.MissionModel
import app.dialog.DialogManager
import app.client.core.common.event.general.SettingsBean
import app.mission.tracking.MissionEventMapper
import app.util.DateUtils
import app.util.UserSession
import app.text.span.ResSpanUtils
import app.manager.AppInitializer
import app.network.callback.ResponseCallback
import app.network.callback.ResponseListener
import app.log2.LogUtil
import app.data.SpUtils
import app.common.util.CollectionUtils
import app.model.MediaItemInfo
import app.grid.CycleUtils
import app.rtc.AgoraRtcManager
import androidx.lifecycle.MutableLiveData
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.response.ResponseDataExtend
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.welranex.cognition.common.http.bean.home.PlanStatus
import com.welranex.cognition.common.http.bean.mission.CheckTodayMissionListBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.welranex.cognition.common.http.bean.mission.MissionListItemBo
import com.welranex.cognition.common.http.bean.mission.MissionUpdateStatusBo
import com.welranex.cognition.common.http.bean.mission.VideoRecordConfigBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.LinkedList
import kotlin.math.max

/**
 * The class is also the Handler.Callback for its own timerHandler, so every timer message arrives
 * in handleMessage below.
 */
open class MissionViewModel : PictureAudioViewModel<MissionModel>(), Handler.Callback {
    /**
     * When null, loadMissionDetail asks for today's UTC-formatted day instead; isStartDatePassed
     * parses this value once and caches the result in startDate.
     */
    var currentDay: String? = null
    /**
     * elapsedRealtime at the last startTimer call; 0 means no running segment, which
     * accumulateDuration checks so a repeated call adds nothing.
     */
    private var startElapsedTime = 0L
    private val timerHandler = Handler(this)

    private var rtcEngine: AgoraRtcManager? = null
    private var recordConfig: VideoRecordConfigBo? = null
    /**
     * Keyed by tab name; buildTabMap and materialTabStick use the key iteration order as the tab
     * index.
     */
    var listTabs: Map<String, LinkedList<MissionListItemBo>>? = null

    var isLoaded = false
    private var guideShown = false
    var isVisible = true
    /**
     * Set in onStop and cleared in onResume, so only a return after the screen was stopped
     * triggers the reload.
     */
    private var pendingRefresh = false
    var mediaList2: List<ServerMediaBo>? = null
    private var startDate: Date? = null

    var isDestroyed = false
        private set

    override fun showLoading() {
        isDestroyed = true
        super.showLoading()
    }

    /**
     * Returns without a request when taskId is empty. Both callbacks post dataEvent first; the
     * success path then seeds the shared progressInfo from estimatedTime and publishes status,
     * tabs and the detail.
     */
    fun loadMissionDetail(taskId: String?, recordId: String?, showDataLoading: Boolean = false) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        val day = currentDay ?: DateUtils.formatUtc(System.currentTimeMillis())
        if (showDataLoading) {
            finishEvent.postValue(true)
        }
        binding.loadMissionDetail(taskId, recordId, day, object : ResponseListener<MissionDetailBo> {
            override fun onFailure(e: Throwable?, data: ResponseData<MissionDetailBo>?) {
                dataEvent.postValue(Any())
                toastEvent.postValue(e?.message)
            }

            override fun onSuccess(data: ResponseData<MissionDetailBo>?) {
                dataEvent.postValue(Any())
                data?.result?.let {
                    progressInfo.count = it.estimatedTime
                    progressInfo.label = CycleUtils.formatMinutes(it.estimatedTime)
                    // Starts equal to the label; updateProgress replaces it once elapsed time
                    // passes one estimate.
                    progressInfo.thumbnailUrl = progressInfo.label
                    taskStatus.postValue(it.taskStatus)
                    listTabs = it.listTabs
                    val isStatusChanged =
                        it.taskStatus == PlanStatus.UNSTART.value || it.taskStatus == PlanStatus.EXPIRED.value
                    // True only for an unstarted or expired mission created by the current user,
                    // e.g. status FINISHED gives false whatever isMissionCreateByCurUser holds.
                    val updateByCurUser = isStatusChanged && it.isMissionCreateByCurUser == true
                    createdByCurUser.postValue(updateByCurUser)
                }
                // Posted even when result is null, so observers can receive null on an empty
                // answer.
                missionDetail.postValue(data?.result)
            }

        })
    }

    /**
     * Exactly one outcome per call: a non-empty check list posts its first entry to
     * checkTaskLiveData and leaves the mission paused for the observer to decide (see
     * sendSuspendStatus); an empty list, a null result or a failure each resume the mission.
     */
    fun checkTodayMission() {
        // 先检查当天有没有挑战任务 有就展示，没有就直接继续任务
        binding.loadTodayTaskList(missionDetail.value?.taskStatus,
            object : ResponseListener<CheckTodayMissionListBo> {
                override fun onSuccess(data: ResponseData<CheckTodayMissionListBo>?) {
                    data?.result?.let {
                        if (!CollectionUtils.isListEmpty(it.checkTaskList)) {// 今天是挑战任务
                            checkTaskLiveData.postValue(it.checkTaskList[0])
                        } else {
                            resumeMission()
                        }
                    }
                    if (data?.result == null) {
                        resumeMission()
                    }
                }

                override fun onFailure(e: Throwable?, data: ResponseData<CheckTodayMissionListBo>?) {
                    resumeMission()
                }
            })
    }

    /**
     * Marks the posted check task as suspended without waiting for an answer, then resumes the
     * current mission regardless of the outcome.
     */
    fun sendSuspendStatus() {
        checkTaskLiveData.value?.let {
            binding.updateMissionStatus(
                MissionUpdateStatusBo(it.recordId, PlanStatus.SUSPEND.value), null
            )
        }
        resumeMission()
    }

    /**
     * With no current child the id is the empty string; a null result and a failure both post the
     * bundled bear images, so each answer yields a figure.
     */
    fun loadFigure() {
        (UserSession.getCurrentChild()?.potentialImageId ?: "").let {
            apiService?.loadFigure(it, object : ResponseListener<FigureBo> {
                override fun onSuccess(data: ResponseData<FigureBo>?) {
                    val fig = data?.result
                    figureLiveData.postValue(
                        fig ?: FigureBo(R.mipmap.main_bottom_bear_pic, R.mipmap.main_left_bear_pic)
                    )
                }

                override fun onFailure(e: Throwable?, data: ResponseData<FigureBo>?) {
                    figureLiveData.postValue(
                        FigureBo(R.mipmap.main_bottom_bear_pic, R.mipmap.main_left_bear_pic)
                    )
                }
            })
        }
    }

    /**
     * Posts finishEvent before the request. Success writes the new status into the existing detail
     * object in place (missionDetail is not re-posted), clears createdByCurUser, posts a
     * SettingsBean on the EventBus and queues any medal or potential dialogs. Failure reloads the
     * detail so the screen matches the server again.
     */
    private fun updateMissionStatus(missionStatus: String?, recordId: String?) {
        finishEvent.postValue(true)
        binding.updateMissionStatus(
            MissionUpdateStatusBo(recordId, missionStatus),
            object : ResponseCallback<Any, ResponseExtraBo>() {
                override fun onSuccessExtended(data: ResponseDataExtend<Any, ResponseExtraBo>?) {
                    dataEvent.postValue(true)
                    missionDetail.value?.taskStatus = missionStatus
                    val result = data?.result
                    // Kept only for FINISHED with a non-null result; getAwardInfo reads it later.
                    if (PlanStatus.FINISHED.value == missionStatus && result != null) finishedResult =
                        result.toString()
                    taskStatus.postValue(missionStatus)
                    createdByCurUser.postValue(false)
                    EventBus.getDefault().post(SettingsBean())

                    data?.extra?.medalContent?.let {
                        DialogManager.getInstance().enqueue(it)
                    }
                    data?.extra?.potentialContent?.let {
                        DialogManager.getInstance().enqueue(it)
                    }
                }

                override fun onFailureExtended(
                    e: Throwable?, data: ResponseDataExtend<Any, ResponseExtraBo>?
                ) {
                    dataEvent.postValue(true)
                    toastEvent.postValue(e?.message)
                    // 更新状态失败刷新一下详情
                    loadMissionDetail(missionDetail.value?.taskId, missionDetail.value?.recordId)
                }
            })
    }

    /**
     * Accumulating before the request makes the stored durationSec include the last running
     * segment and stops the tick chain.
     */
    fun suspendMission() {
        accumulateDuration()
        updateMissionStatus(PlanStatus.SUSPEND.value, missionDetail.value?.recordId)
    }

    fun finishMission() {
        accumulateDuration()
        updateMissionStatus(PlanStatus.FINISHED.value, missionDetail.value?.recordId)
    }

    /**
     * The timer starts before the status request, so ticks run even if the update fails; that
     * failure then reloads the detail.
     */
    fun resumeMission() {
        startTimer()
        updateMissionStatus(PlanStatus.PROGRESSING.value, missionDetail.value?.recordId)
    }

    /**
     * Removing pending messages first keeps a single tick chain: two calls in a row would
     * otherwise post progress twice a second.
     */
    fun startTimer() {
        startElapsedTime = SystemClock.elapsedRealtime()
        timerHandler.removeCallbacksAndMessages(null)
        timerHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000)
    }

    /**
     * Does nothing when no engine was ever created; otherwise stops locally, posts false, then
     * sends the server stop with the saved recordConfig.
     */
    fun stopRecord() {
        rtcEngine?.let {
            it.stop()
            recordingLiveData.postValue(false)
            requestStopRecord()
        }
    }

    /**
     * Example: started at elapsed 10,000 ms and called at 75,500 ms adds 65 seconds, because
     * integer division drops the last 500 ms. Resets the start so a second call adds nothing, and
     * always cancels pending ticks.
     */
    private fun accumulateDuration() {
        if (startElapsedTime > 0) {
            missionDetail.value?.let {
                it.durationSec += (SystemClock.elapsedRealtime() - startElapsedTime) / 1000
            }
            startElapsedTime = 0L
        }
        timerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stamps the item with the current record id and day; success is ignored, and failure shows
     * the message and reloads the detail to show the server's state.
     */
    fun submitMissionItem(listItemBo: MissionListItemBo?) {
        listItemBo?.let {
            it.recordId = missionDetail.value?.recordId
            it.currentDay = currentDay
            binding.updateCheckType(it, object : ResponseListener<Any> {
                override fun onSuccess(data: ResponseData<Any>?) {
                }

                override fun onFailure(e: Throwable?, data: ResponseData<Any>?) {
                    toastEvent.postValue(e?.message)
                    loadMissionDetail(missionDetail.value?.taskId, missionDetail.value?.recordId)
                }
            })
        }
    }

    /**
     * Skips everything when isMissionRecordOpen is true, i.e. the stored flag is "0". On a
     * prepared config it asks the server to start, creates the engine once and reuses it, sets it
     * up from the config, starts it and posts true; a failure posts nothing.
     */
    fun startRecord() {
        LogUtil.logDebug("startRecord")
        if (isMissionRecordOpen()) {
            return
        }
        // 清空上次录制
        stopRecord()
        binding?.prepareVideoRecording(missionDetail.value?.taskId, missionDetail.value?.recordId,
            object : ResponseListener<VideoRecordConfigBo> {
                override fun onSuccess(data: ResponseData<VideoRecordConfigBo>?) {
                    data?.result?.let {
                        recordConfig = it

                        requestStartRecord()

                        if (rtcEngine == null) {
                            rtcEngine = AgoraRtcManager(AppInitializer.getApplication())
                        }
                        rtcEngine?.setUpEngine(it.appId, it.agoraToken, it.cname, it.uid)

                        rtcEngine?.start()

                        recordingLiveData.postValue(true)
                    }
                }

                override fun onFailure(e: Throwable?, data: ResponseData<VideoRecordConfigBo>?) {
                }
            })
    }

    /**
     * Stamps the current ids on the shared config; the sid from the reply is written back so
     * requestStopRecord sends it.
     */
    private fun requestStartRecord() {
        LogUtil.logDebug("apiStartRecord")
        recordConfig?.let {
            it.taskId = missionDetail.value?.taskId
            it.taskRecordId = missionDetail.value?.recordId
            binding?.startVideoRecording(it, object : ResponseListener<VideoRecordConfigBo> {
                override fun onSuccess(data: ResponseData<VideoRecordConfigBo>?) {
                    data?.result?.let { vbo -> recordConfig?.sid = vbo.sid }
                }

                override fun onFailure(e: Throwable?, data: ResponseData<VideoRecordConfigBo>?) {
                }
            })
        }
    }

    private fun requestStopRecord() {
        LogUtil.logDebug("apiStopRecord")
        recordConfig?.let {
            it.taskId = missionDetail.value?.taskId
            it.taskRecordId = missionDetail.value?.recordId
            binding?.stopVideoRecording(it, null)
        }
    }

    /**
     * Returns false when currentDay is null. startDate is parsed only on the first call, so a
     * later change to currentDay does not change the answer.
     */
    fun isStartDatePassed(): Boolean {
        currentDay?.let {
            if (startDate == null) {
                startDate = DateUtils.parseDateWithPattern(
                    it, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
                )
            }
            return DateUtils.isSameDay(startDate, Date())
        }
        return false
    }

    /**
     * Stopping the recording before release lets the server stop go out with the engine still
     * present; accumulateDuration also cancels the pending timer messages.
     */
    override fun onCleared() {
        // 释放
        stopRecord()
        accumulateDuration()
        rtcEngine?.let {
            it.release()// 释放RTC
        }
        super.onCleared()
        apiService?.clearDisposables()
    }

    /**
     * Any key other than these three, including null, gives an empty title.
     */
    fun getListTabTitle(key: String?): String {
        return if (TextUtils.equals("beforeHand", key)) {
            ResSpanUtils.getResString(R.string.mission_detail_list_before)
        } else if (TextUtils.equals("processingHand", key)) {
            ResSpanUtils.getResString(R.string.mission_detail_list_processing)
        } else if (TextUtils.equals("afterHand", key)) {
            ResSpanUtils.getResString(R.string.mission_detail_list_after)
        } else {
            ""
        }
    }

    /**
     * Filled only when a FINISHED update succeeds with a non-null result; empty before that.
     */
    var finishedResult: String = ""

    /** The coins awarded for finishing, as the server answered them. */
    fun getAwardInfo(): String = finishedResult

    /** The time spent so far, for the progress display. */
    fun getDurationText(millis: Long): MediaItemInfo = updateProgress(millis)

    /** The edit icon: opens the mission in the create screen, in edit mode. */
    /**
     * An edit that succeeded posts the ids the mission now has (title, content); the edit and
     * completion screens opened from the detail use them.
     */
    fun takeEditedIds(event: SettingsBean) {
        // Only events with isVisible set change anything; the ids are written into the current
        // detail object without re-posting missionDetail.
        if (event.isVisible) {
            missionDetail.value?.taskId = event.title
            missionDetail.value?.recordId = event.content
        }
    }

    fun onActionClick() {
        // Returns without navigating when no detail has loaded yet.
        val detail = missionDetail.value ?: return
        postEventWithValue(
            "/mission/mission_create",
            android.os.Bundle().apply {
                putString("id", detail.taskId)
                putString("id1", detail.recordId)
                putString("data1", currentDay)
                putBoolean("data2", true)
            })
    }

    /**
     * guideShown is set on the first call even when it answers false, so a detail that loads later
     * can no longer show the guide in this ViewModel. The stored key is written only when the
     * guide is shown, which keeps it from showing again.
     */
    fun shouldShowGuide(): Boolean {
        if (guideShown) return false else guideShown = true
        val data = SpUtils.getString2("key_mission_guide")
        if (!TextUtils.isEmpty(data)) return false
        missionDetail.value?.let {
            if (it.hasPicVideoAttachment() && it.hasMissionList()) {
                SpUtils.putString2("key_mission_guide", "1")
                return true
            }
        }
        return false
    }

    val missionDetail = MutableLiveData<MissionDetailBo>()
    val taskStatus = MutableLiveData<String>()
    /**
     * One MediaItemInfo for the lifetime of the ViewModel; progressInfo returns this same
     * instance, so each progress post and getDurationText share and mutate one object.
     */
    private val progressHolder = lazy { MediaItemInfo() }

    val progressLiveData = MutableLiveData<MediaItemInfo>()
    val checkTaskLiveData = MutableLiveData<MissionDetailBo>()
    val createdByCurUser = MutableLiveData<Boolean>()
    val figureLiveData = MutableLiveData<FigureBo>()
    val recordingLiveData = MutableLiveData<Boolean>()
    val eventLiveData = MutableLiveData<Any>()

    val apiService by lazy {
         LoginPresenter()
    }

    override fun getBindingClass(): Class<MissionModel> = MissionModel::class.java

    /**
     * Example: durationSec 120, timer started at elapsed 50,000 ms, tick at 53,000 ms gives
     * 120,000 + 3,000 = 123,000 ms. Each tick reschedules itself until removeCallbacksAndMessages
     * runs, and any message is reported as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == UPDATE_PROGRESS) {
            val nextTime = SystemClock.elapsedRealtime()
            val realDiff =
                (if (missionDetail.value != null) missionDetail.value!!.durationSec else 0L) * 1000
            progressLiveData.postValue(
                if (realDiff > 0) updateProgress(
                    nextTime + realDiff - startElapsedTime
                ) else updateProgress(nextTime - startElapsedTime)
            )
            timerHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000)
        }
        return true
    }

    /**
     * played counts how many whole estimates have elapsed, plus one: with realDiff 1,300,000 and
     * estimatedTimeLong 600,000, played is 3, url takes the base label and thumbnailUrl formats
     * estimatedTime * 3. max(1, …) keeps a zero or missing estimate from dividing by zero.
     */
    private fun updateProgress(realDiff: Long): MediaItemInfo {
        val estimatedTime = missionDetail.value?.estimatedTime ?: 0
        val estimatedTimeLong = missionDetail.value?.estimatedTimeLong ?: 0L
        progressInfo.lastModified = realDiff
        progressInfo.key = TimeUtils.getFitTimeSpan(realDiff, 0L, 4)
        val played = (progressInfo.lastModified / max(1.toLong(), estimatedTimeLong)).toInt() + 1
        progressInfo.url = if (played > 1) progressInfo.label else ""
        progressInfo.thumbnailUrl =
            if (played > 1) CycleUtils.formatMinutes(estimatedTime * played) else progressInfo.label
        return progressInfo
    }

    /**
     * Returns a single entry of tab index to key. It defaults to 0 → "beforeHand"; a loaded detail
     * with non-empty tabs switches to the first key, and the status may then move it further.
     */
    fun buildTabMap(): androidx.collection.ArrayMap<Int, String> {
        val orderMap = androidx.collection.ArrayMap<Int, String>(1)
        orderMap[0] = "beforeHand"
        missionDetail.value?.let {
            listTabs?.takeIf { it.isNotEmpty() }?.let {
                orderMap.clear()
                // 默认定位到第一个标签
                orderMap[0] = it.keys.first()
            }
            materialTabStick(orderMap)
        }
        return orderMap
    }

    /**
     * Example: keys beforeHand, processingHand, afterHand with status SUSPEND give {1:
     * processingHand}. When the wanted key is absent, or the status is unstarted, expired or
     * anything else, the map is left as it came.
     */
    private fun materialTabStick(orderMap: androidx.collection.ArrayMap<Int, String>) {
        val status = missionDetail.value?.taskStatus
        when {
            status == PlanStatus.UNSTART.value || status == PlanStatus.EXPIRED.value -> {}
            status == PlanStatus.SUSPEND.value || status == PlanStatus.PROGRESSING.value -> {// 已暂停或进行中定位到processingHand标签
                listTabs?.let {
                    it.keys.forEachIndexed { index, key ->
                        if (TextUtils.equals("processingHand", key)) {
                            orderMap.clear()
                            orderMap[index] = key
                        }
                    }
                }
            }

            status == PlanStatus.FINISHED.value -> {// 已完成定位到afterHand标签
                listTabs?.let {
                    it.keys.forEachIndexed { index, key ->
                        if (TextUtils.equals("afterHand", key)) {
                            orderMap.clear()
                            orderMap[index] = key
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after an onStop while visible; the foreground event uses the detail as it
        // was before the reload answers.
        if (isVisible && pendingRefresh) {
            pendingRefresh = false
            missionDetail.value?.let {
                loadMissionDetail(it.taskId, it.recordId)
            }
            loadFigure()

            binding?.recordEvent(
                MissionEventMapper.buildEventMap("applicationWillEnterForeground", missionDetail.value), null
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Setting this flag unconditionally means any later visible onResume refreshes once.
        pendingRefresh = true
        if (isVisible && !isDestroyed) {
            binding?.recordEvent(
                MissionEventMapper.buildEventMap("applicationDidEnterBackground", missionDetail.value), null
            )
        }
    }

    private val progressInfo: MediaItemInfo
        get() = progressHolder.value

    /**
     * True only when the stored value is exactly "0"; a missing value gives false.
     */
    fun isMissionRecordOpen(): Boolean {
        val data = SpUtils.getString2("key_open_mission_record")
        return TextUtils.equals("0", data)
    }


    companion object {

        const val UPDATE_PROGRESS = 0x2101
    }
}
