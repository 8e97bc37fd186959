/*
 * Item provider for list rows of view type 1003 that inflates item_add_mission_layout; convert
 * binds no item data, so the row shows only what the layout itself declares.
 */
package app.mission.list

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.AbstractSettingsItemBinding

class AddMissionAdapter<T : NodeBo<Any>>  : DataBindingItemProvider<T, AbstractSettingsItemBinding>()  {
    override fun getLayoutResId(): Int {
        return R.layout.item_add_mission_layout
    }

    // view type of this item
    override fun getItemTypeId(): Int {
        return 1003
    }

    override fun convert(helper: BaseViewHolder, item: T, binding: AbstractSettingsItemBinding?) {


    }

    companion object {
    }
}
