/*
 * Binds each node's MissionDetailBo bean into a timeline row of view type 1001. A completed flag
 * derived from taskStatus picks the colours, mask and mark icon. isMissionFinishedAt checks the
 * next item to style the right connector, and connector visibility depends on layout position and
 * the adapter's item count.
 */
package app.mission.list

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.home.PlanStatus
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.MissionTimelineItemBinding
import app.image.ImageLoader
import app.mission.icon.MissionIconUtils
import app.text.span.ResSpanUtils
import app.util.DateUtils

class NormalMissionAdapter<T : NodeBo<Any>>  : DataBindingItemProvider<T, MissionTimelineItemBinding>() {
    private val anyTimeLabel by lazy {
        ResSpanUtils.getResString(
            CommonR.string.mission_any_time
        )
    }
    private val readyLabel by lazy {
        ResSpanUtils.getResString(
            R.string.home_btn_go_get_ready
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_normal_mission_layout
    }

    // view type of this item
    override fun getItemTypeId(): Int {
        return 1001
    }

    override fun convert(helper: BaseViewHolder, item: T, binding: MissionTimelineItemBinding?) {
        // Every item routed here must carry a MissionDetailBo bean, otherwise this cast throws
        // ClassCastException.
        val missionDetail = item.bean as MissionDetailBo
        val taskName: String? = missionDetail.taskName
        val statusText: String? =
            MissionIconUtils.getMissionStatusText((missionDetail.taskStatus))

        ImageLoader.loadObject(
            context,
            binding?.missionImage,
            MissionIconUtils.getMissionIconModel(missionDetail),
            0
        )

        // Unstarted missions show the ready label in place of the text from getMissionStatusText.
        binding?.statusText?.text = if (TextUtils.equals(missionDetail.taskStatus,
                PlanStatus.UNSTART.value)) getReadyText() else statusText

        // status and style
        val isMissionCompleted =
            TextUtils.equals(missionDetail.taskStatus, PlanStatus.FINISHED.value)
                    || TextUtils.equals(missionDetail.taskStatus,
                PlanStatus.JOB_FINISHED.value) // task finished
        // Status is matched by string equality, so SUSPEND gives yellow, FINISHED and JOB_FINISHED
        // give grey, and a null or unlisted status falls to the start style.
        val statusBgRes: Int = when (missionDetail.taskStatus) {
            PlanStatus.FINISHED.value, PlanStatus.JOB_FINISHED.value -> {
                R.drawable.common_gray_btn_icon
            }

            PlanStatus.SUSPEND.value -> {
                R.drawable.common_func_yellow_btn
            }

            else -> {
                R.drawable.common_start_btn_icon
            }
        }
        binding?.statusText?.setBackgroundResource(statusBgRes)

        // dotline Left and right
        val lineLeft = binding?.dotLineLeft
        // Position 0 has no row before it, so its left connector is hidden; INVISIBLE keeps the
        // view's space.
        lineLeft?.visibility = if (helper.layoutPosition == 0) View.INVISIBLE else View.VISIBLE
        val itemAdapter = getAdapter()
        // The check is against itemCount - 2, so with 5 items the right connector hides at
        // position 3; a null adapter never counts as last.
        val isLastItem = itemAdapter != null && itemAdapter.itemCount - 2 == helper.layoutPosition
        val lineRight = binding?.dotLineRight
        lineRight?.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE


        var lineLeftBgRes =
            if (isMissionCompleted) R.drawable.dot_line_adc6c3 else R.drawable.dot_line_217f72
        lineLeft?.setBackgroundResource(lineLeftBgRes)

        // the next mission is completed ?
        val isNextMissionCompleted = isMissionFinishedAt(getAdapter(), helper.layoutPosition + 1)
        // The right connector joins this row to the next, so it takes the adc6c3 line if either
        // end is completed, even for an unstarted row followed by a finished one.
        var lineRightBgRes =
            if (isMissionCompleted || isNextMissionCompleted) R.drawable.dot_line_adc6c3 else R.drawable.dot_line_217f72
        lineRight?.setBackgroundResource(lineRightBgRes)

        val mask = binding?.markMaskView
        // Mask and mark icon appear only on completed rows and use GONE, so unfinished rows
        // reserve no space for them.
        mask?.visibility = if (isMissionCompleted) View.VISIBLE else View.GONE

        val markIcon = binding?.markIcon
        markIcon?.visibility = if (isMissionCompleted) View.VISIBLE else View.GONE

        val missionName = binding?.missionNameText
        missionName?.text = taskName

        val missionNameColorRes =
            if (isMissionCompleted) R.color.color_999999
            else R.color.color_333333
        missionName?.setTextColor(ContextCompat.getColor(context, missionNameColorRes))

        // time
        val startTime = DateUtils.convertPattern(missionDetail.planExecuteStartTime,
            "HH:mm") ?: missionDetail.planStartTime
        val endTime = DateUtils.convertPattern(missionDetail.planExecuteEndTime,
            "HH:mm") ?: missionDetail.planEndTime
        val missionTopTimeValue = binding?.missionTopTimeText
        // Whole-day missions show the any-time label in both views; others show start on top and
        // start - end below, e.g. 09:00 - 10:30, with a null time printed as null.
        missionTopTimeValue?.text = if (missionDetail.isWholeDay) getAnyTimeText() else startTime

        val missionTopTimeColor = if (isMissionCompleted) R.color.color_adc6c3
        else R.color.color_217f72
        missionTopTimeValue?.setTextColor(ContextCompat.getColor(context, missionTopTimeColor))

        val missionTimeValue = binding?.missionTimeText
        missionTimeValue?.text = if (missionDetail.isWholeDay) getAnyTimeText() else "$startTime - $endTime"
    }

    /**
     * True only if the item at position exists, holds a MissionDetailBo and is FINISHED or
     * JOB_FINISHED; a null adapter, item or bean, another bean type, or any exception from getItem
     * gives false.
     */
    fun isMissionFinishedAt(missionAdapter: BaseQuickAdapter<T, *>?, position: Int): Boolean {
        try {
            val node: NodeBo<Any>? = missionAdapter?.getItem(position)
            node?.bean?.let { bean ->
                if (bean is MissionDetailBo) {
                    val completed =
                        (TextUtils.equals(bean.taskStatus, PlanStatus.FINISHED.value)
                                || TextUtils.equals(bean.taskStatus,
                            PlanStatus.JOB_FINISHED.value))
                    return completed
                }
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    fun getAnyTimeText(): String? {
        return anyTimeLabel
    }

    fun getReadyText(): String? {
        return readyLabel
    }
}
