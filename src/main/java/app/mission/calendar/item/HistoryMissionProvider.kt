/*
 * Shows a past mission as a template-style cell with its task name and icon.
 */
package app.mission.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.TemplateItemBinding
import app.image.ImageLoader
import app.mission.icon.MissionIconUtils.getMissionIconModel

class HistoryMissionProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, TemplateItemBinding>() {
    override fun getLayoutResId(): Int = R.layout.item_history_mission_layout
    override fun getItemTypeId(): Int = 1005

    override fun convert(helper: BaseViewHolder, item: T, binding: TemplateItemBinding?) {
        // The bean must be a non-null MissionDetailBo, or the cast throws while binding. The icon
        // model is derived from the whole mission, not from a single field.
        val bo = item.bean as MissionDetailBo
        binding?.templateNameText?.text = bo.taskName
        ImageLoader.loadObject(context, binding?.templateImage, getMissionIconModel(bo), 0)
    }
}
