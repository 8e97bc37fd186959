/*
 * Shows a mission template as a labelled image. The label comes from taskModelName and the picture
 * from taskModelIconPath.
 */
package app.mission.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.common.MissionModelBo
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.ImageTextItemBinding
import app.image.ImageLoader

class TemplateItemProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, ImageTextItemBinding>() {
    override fun getLayoutResId(): Int = R.layout.item_template_layout
    override fun getItemTypeId(): Int = 1003

    override fun convert(helper: BaseViewHolder, item: T, binding: ImageTextItemBinding?) {
        // The bean must be a MissionModelBo, or the cast throws. No click handling is attached
        // here.
        val bo = item.bean as MissionModelBo
        binding?.tvLabel?.text = bo.taskModelName
        ImageLoader.loadObject(context, binding?.roundImage, bo.taskModelIconPath, 0)
    }
}
