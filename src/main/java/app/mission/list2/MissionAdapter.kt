/*
 * Shows each mission as a row with its icon, task name and a time line. bindItem casts the node's
 * bean to MissionDetailBo, passes the bean to MissionIconUtils to get the image model for
 * ImageLoader, and writes the description as either the shared whole-day label or the planned
 * start and end times.
 */
package app.mission.list2

import app.databinding.MissionImageItemBinding
import app.image.ImageLoader
import app.mission.icon.MissionIconUtils
import app.ui.binding.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo

class MissionAdapter<T : NodeBo<Any>>(mutableList: MutableList<T>) :
    BaseBindingAdapter<T, MissionImageItemBinding>(mutableList) {

    /**
     * Resolved once, on the first whole-day row, by calling MissionTodayLabel. Every later row
     * reuses that string.
     */
    val todayText by lazy(MissionTodayLabel)

    init {
        setOnItemClickListener { adapter, view, position ->
            val bo = (getItem(position).bean as MissionDetailBo)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_ef_not_enough_mission_layout
    }

    override fun bindItem(helper: BaseViewHolder, item: T, m: MissionImageItemBinding) {
        // Every item's bean must be a MissionDetailBo, or this cast throws.
        val bean = item.bean as MissionDetailBo

        ImageLoader.loadObject(
            context,
            m?.imageView, MissionIconUtils.getMissionIconModel(bean), 0
        )

        m?.titleText?.text = bean.taskName
        // Whole-day missions get the label. Other missions join the raw planned times, so "09:00"
        // and "10:30" become "09:00 - 10:30".
        m?.descText?.text = if (bean.isWholeDay) {
            todayText
        } else {
            "${bean.planStartTime} - ${bean.planEndTime}"
        }
    }

    override fun getBindingVariables(): Array<Int> {
        return arrayOf()
    }

}
