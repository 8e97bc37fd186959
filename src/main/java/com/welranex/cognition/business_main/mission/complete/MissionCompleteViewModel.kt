/*
 * View model for the mission completion screen: it sends evaluations to the server through the
 * inherited MissionModel binding and drives the screen through posted LiveData events.
 * submitEvaluation combines serverMedia with the inherited mediaList and reports on finishEvent,
 * dataEvent, toastEvent and completeSignal. submitSelfEvaluation sends a rating or score without
 * media and leaves the response to EvaluateCallback. The firstCompletion flag is shared by both
 * branches of submitEvaluation, so completeSignal is posted once. The companion object builds rows
 * of rating labels in a FlexboxLayout and enables the one that matches a rating.
 */
package com.welranex.cognition.business_main.mission.complete

import android.content.res.ColorStateList
import android.widget.TextView
import app.manager.AppInitializer
import app.network.callback.ResponseCallback
import app.log2.LogUtil
import app.dialog.DialogManager
import app.mission.MissionModel
import app.util.DateUtils
import app.text.span.ResSpanUtils
import androidx.lifecycle.MutableLiveData
import com.google.android.flexbox.FlexboxLayout
import com.welranex.cognition.base.http.response.ResponseDataExtend
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.mission.MissionEvaluateBo
import kotlin.math.ceil

class MissionCompleteViewModel : MissionViewModel() {
    init {
        // Overrides the inherited isVisible value as soon as the view model is constructed.
        isVisible = false
    }

    /**
     * Cleared right before completeSignal is posted in either branch, so the signal fires at most
     * once unless setFirstCompletion(true) is called again.
     */
    private var firstCompletion = true

    /** Whether the evaluation shown may still be changed. */
    var editable = true
    /**
     * Holds a single media item that is placed first in the submitted URL list, ahead of the
     * inherited mediaList.
     */
    private val serverMedia = MutableLiveData<ServerMediaBo>()
    /**
     * The posted value is a fresh Any with no content, so observers react to the emission itself.
     */
    private val completeSignal = MutableLiveData<Any>()
    fun getCompleteSignal() = completeSignal

    fun setFirstCompletion(completion: Boolean) {
        firstCompletion = completion
    }

    fun isFirstCompletion() = firstCompletion
    fun getServerMedia() = serverMedia
    /**
     * With a null taskRecordId no request is sent and only the complete signal may be posted.
     * Otherwise an evaluation carrying the media list is sent.
     */
    fun submitEvaluation(taskRecordId: String?, showCompleteBtn: Boolean) {
        if (taskRecordId == null) {
            if (showCompleteBtn && isFirstCompletion()) {
                setFirstCompletion(false)
                getCompleteSignal().postValue(Any())
            }
            return
        }
        val bo = MissionEvaluateBo()
        val mediaList = ArrayList<ServerMediaBo>()
        // Example: serverMedia holding A and mediaList [B, C] give [A, B, C]. Null sources are
        // skipped, so the list may be empty.
        serverMedia.value?.let { mediaList.add(it) }
        this@MissionCompleteViewModel.mediaList?.let { mediaList.addAll(it) }
        bo.childEvaluationDate = currentDay
        // The inherited currentDay wins. When it is null, the current time formatted by
        // DateUtils.formatUtc is used.
        if (bo.childEvaluationDate == null) bo.childEvaluationDate = DateUtils.formatUtc(System.currentTimeMillis())
        bo.childEvaluationUrls = mediaList
        bo.taskRecordId = taskRecordId
        LogUtil.logDebug("evaluate:" + AppInitializer.getGson().toJson(bo))
        // finishEvent is posted before the request is sent, so it does not wait for the server's
        // answer.
        finishEvent.postValue(true)
        (binding as MissionModel)
            .evaluateMission(
                bo,
                object : ResponseCallback<Any, ResponseExtraBo>() {
                    override fun onSuccessExtended(extend: ResponseDataExtend<Any, ResponseExtraBo>?) {
                        // dataEvent is posted on both the success and the failure path, so
                        // observers hear back either way.
                        dataEvent.postValue(true)
                        // Medal and figure content is queued here. In the complete-signal branch
                        // showNext is not called, so it stays queued.
                        extend?.extra?.medalContent?.apply { DialogManager.getInstance().enqueue(this) }
                        extend?.extra?.potentialContent?.apply { DialogManager.getInstance().enqueue(this) }
                        if (showCompleteBtn && isFirstCompletion()) {
                            setFirstCompletion(false)
                            getCompleteSignal().postValue(Any())
                        } else DialogManager.getInstance().showNext()
                    }

                    override fun onFailureExtended(throwable: Throwable?, extend: ResponseDataExtend<Any, ResponseExtraBo>?) {
                        dataEvent.postValue(true)
                        // The toast text is the throwable's message, which may be null.
                        toastEvent.postValue(throwable?.message)
                    }
                }
            )
    }

    /**
     * Unlike submitEvaluation, this method sends no media and posts no finishEvent, dataEvent or
     * completeSignal. A null rate level or score leaves that field of the MissionEvaluateBo unset.
     */
    fun submitSelfEvaluation(taskRecordId: String?, evaluationRateLevel: Float?, selfEvaluationScore: Float?) {
        val bo = MissionEvaluateBo()
        bo.taskRecordId = taskRecordId
        bo.childEvaluationDate = currentDay
        if (bo.childEvaluationDate == null) bo.childEvaluationDate = DateUtils.formatUtc(System.currentTimeMillis())
        if (evaluationRateLevel != null)
            bo.childEvaluationRateLevel = evaluationRateLevel
        if (selfEvaluationScore != null)
            bo.childSelfEvaluationScore = selfEvaluationScore
        LogUtil.logDebug("self evaluate:" + AppInitializer.getGson().toJson(bo))
        (binding as MissionModel).evaluateMission(bo, EvaluateCallback())
    }

    companion object {
        /**
         * Five labels at indexes 0 to 4, resolved from resources on the first call to
         * getDifficultyNames and reused afterwards. qualityLazy below works the same way.
         */
        private val difficultyLazy = lazy { arrayOf(ResSpanUtils.getResString(R.string.mission_difficulty_simple), ResSpanUtils.getResString(R.string.mission_difficulty_easy), ResSpanUtils.getResString(R.string.mission_difficulty_middle), ResSpanUtils.getResString(R.string.mission_difficulty_challenge), ResSpanUtils.getResString(R.string.mission_difficulty_difficult)) }

        private val qualityLazy = lazy { arrayOf(ResSpanUtils.getResString(R.string.mission_quality_bad), ResSpanUtils.getResString(R.string.mission_quality_normal), ResSpanUtils.getResString(R.string.mission_quality_standard), ResSpanUtils.getResString(R.string.mission_quality_good), ResSpanUtils.getResString(R.string.mission_quality_very_good)) }

        /**
         * Null input returns early and keeps the existing children. Otherwise the layout is
         * cleared and gets one TextView per label, so an empty array leaves it empty.
         */
        fun addTextViews(ss: Array<out String>?, radar: FlexboxLayout?) {
            if (ss == null || radar == null) return
            radar.removeAllViews()
            for (i in ss.indices) {
                val textView = TextView(AppInitializer.getApplication())
                // The first state set matches enabled views (0xFFF18059) and the second matches
                // disabled ones (0xFF999999). ColorStateList uses the first set that matches.
                val colorStates = ColorStateList(Array(2) { state -> if (state < 1) intArrayOf(android.R.attr.state_enabled) else intArrayOf(-android.R.attr.state_enabled) }, intArrayOf(0xFFF18059.toInt(), 0xFF999999.toInt()))
                textView.setTextColor(colorStates)
                textView.text = ss[i]
                textView.textSize = 15f
                // Every label starts disabled, and selectRating later enables one.
                textView.isEnabled = false
                radar.addView(textView)
            }
        }

        fun getDifficultyNames() = difficultyLazy.value
        fun getQualityNames() = qualityLazy.value
        /**
         * Enables only the child at the 1-based position ceil(r), with a minimum of 1, and
         * disables all others. For example, r = 2.3 gives ceil 3, so the child at index 2 is
         * enabled. r = 0 enables the first child, and an r above childCount enables none.
         */
        fun selectRating(r: Float?, radarFlexboxLayout: FlexboxLayout?) {
            if (r == null || radarFlexboxLayout == null || radarFlexboxLayout.childCount == 0) return
            val max = maxOf(1, ceil(r).toInt())
            for (i in 1..radarFlexboxLayout.childCount) radarFlexboxLayout.getChildAt(i - 1)?.isEnabled = max == i
        }
    }
}
