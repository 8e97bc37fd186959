/*
 * Renders one calendar row per mission and sends taps to a follow-up screen. For a MissionDetailBo
 * bean, convert fills the row through bindMissionDetail and attaches onDetailClick. Both methods
 * read the mission's taskStatus: one to choose the icon and colours, the other to choose the
 * route. The view model is read only when a row is tapped, for the start date of its current
 * request parameters.
 */
package app.mission.calendar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.calendar.mission.MissionFragmentViewModel
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.home.PlanStatus
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import app.base.adapter.binding.DataBindingItemProvider
import app.manager.AppInitializer
import app.databinding.MissionItemBinding2
import app.image.ImageLoader
import app.mission.icon.MissionIconUtils.getMissionIconModel
import app.mission.icon.MissionIconUtils.getMissionStatusText
import app.router.RouterNavigator
import app.text.span.ResSpanUtils
import app.util.DateUtils

class MissionCalendarAdapter<T : NodeBo<Any>>(
    private val viewModel: MissionFragmentViewModel,
) : DataBindingItemProvider<T, MissionItemBinding2>() {

    /**
     * One Bundle is created on the first click and reused for every later click. All three keys
     * are overwritten each time, so no value from an earlier mission carries over.
     */
    private val bundle by lazy {
        Bundle()
    }

    override fun getLayoutResId(): Int = R.layout.item_plan_calendar_list_layout
    override fun getItemTypeId(): Int = 1001

    /**
     * A null bean skips the row. A bean of any other type gets no binding and no click listener.
     */
    override fun convert(helper: BaseViewHolder, item: T, binding: MissionItemBinding2?) {
        val bean = item.bean ?: return
        when (bean) {
            is MissionDetailBo -> {
                bindMissionDetail(helper, bean, binding)
                binding?.rootLayout?.setOnClickListener { onDetailClick(bean, it) }
            }
        }
    }

    /**
     * Finished and job-finished missions open the evaluation route. Every other status, expired
     * included, opens the detail route with the same three extras.
     */
    private fun onDetailClick(
        bean: MissionDetailBo,
        view: View?,
    ) {
        if (bean.taskStatus == PlanStatus.FINISHED.value || bean.taskStatus == PlanStatus.JOB_FINISHED.value) {
            bundle.putString("data", bean.taskId)
            bundle.putString("id", bean.id)
            // The start date is read when the row is tapped. It is stored as null if no request
            // parameters are set.
            bundle.putString("extras", viewModel.requestParams?.value?.startDate)
            RouterNavigator.navigateWithBundle("/mission/mission_complete/evaluate", context, bundle)
        } else {
            bundle.putString("data", bean.taskId)
            bundle.putString("id", bean.id)
            bundle.putString("extras", viewModel.requestParams?.value?.startDate)
            RouterNavigator.navigateWithBundle("/mission/mission_detail", context, bundle)
        }
    }

    private fun bindMissionDetail(
        holder: BaseViewHolder,
        bo: MissionDetailBo,
        binding: MissionItemBinding2?,
    ) {
        ImageLoader.loadObject(context, binding?.ivItem, getMissionIconModel(bo), 0)
        // The top connector is hidden only on the first row.
        binding?.vLineTop?.visibility = if (holder.absoluteAdapterPosition != 0) View.VISIBLE else View.GONE

        // The bottom connector is hidden on the last row. With three rows, position 2 gives 2 < 2,
        // which is false, so it is GONE. With no adapter the bound is -1, and every row hides it.
        binding?.vLineBottom?.visibility = if (holder.absoluteAdapterPosition < (getAdapter()?.data?.size ?: 0) - 1) View.VISIBLE else View.GONE

        // The defaults are the done icon, a grey background and grey text. Only the unstarted and
        // in-progress statuses replace them.
        var statusIcon = R.mipmap.icon_calendar_mission_done

        var bgColor = ContextCompat.getColor(AppInitializer.getApplication(), R.color.color_f5f5f5)
        var textColor = ContextCompat.getColor(AppInitializer.getApplication(), R.color.color_999999)
        statusIcon =
            when (bo.taskStatus) {
                PlanStatus.UNSTART.value -> {
                    bgColor = ContextCompat.getColor(AppInitializer.getApplication(), R.color.color_f1f8f6)
                    textColor = ContextCompat.getColor(AppInitializer.getApplication(), R.color.color_217f72)
                    R.mipmap.icon_calendar_mission_unstart
                }

                // Expired and finished missions keep the default style
                PlanStatus.EXPIRED.value, PlanStatus.FINISHED.value -> statusIcon

                PlanStatus.PROGRESSING.value -> {
                    bgColor = ContextCompat.getColor(AppInitializer.getApplication(), R.color.color_fdf7ef)
                    textColor = ContextCompat.getColor(AppInitializer.getApplication(), R.color.color_f18059)
                    R.mipmap.icon_calendar_mission_underway
                }

                else -> statusIcon
            }

        binding?.ivBg?.setBackgroundColor(bgColor)
        binding?.tvStatus?.text = getMissionStatusText(bo.taskStatus)
        binding?.tvStatus?.setTextColor(textColor)
        binding?.ivStatus?.let { ImageLoader.loadResource(context, it, statusIcon, 0) }

        // A plan time that cannot be converted becomes an empty string, so the next step can put a
        // placeholder in its place.
        val s = (DateUtils.convertPattern(bo.planExecuteStartTime, "HH:mm") ?: "") to
                (DateUtils.convertPattern(bo.planExecuteEndTime, "HH:mm") ?: "")

        // An empty side shows " / ". A missing start with an end of 18:30 renders as " / -18:30".
        val start = if (TextUtils.isEmpty(s.first)) " / " else s.first
        val end = if (TextUtils.isEmpty(s.second)) " / " else s.second

        val sectionSpan =
            SpanUtils().also {
                // A whole-day mission shows the any-time string even when its times are present.
                if (bo.isWholeDay) {
                    it.append(ResSpanUtils.getResString(CommonR.string.mission_any_time))
                } else {
                    it.append(start).append("-").append(end)
                }
            }.create()

        binding?.tvSection?.text = sectionSpan
    }
}
