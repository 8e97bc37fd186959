/*
 * Inflates a fixed mission-create layout. convert binds nothing, so every item of this type shows
 * the same static content.
 */
package app.mission.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.SimpleBinding

class MissionCreateProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, SimpleBinding>() {
    override fun getLayoutResId(): Int = R.layout.item_mission_create_layout

    override fun getItemTypeId(): Int = 1002

    override fun convert(helper: BaseViewHolder, item: T, binding: SimpleBinding?) {

    }
}
