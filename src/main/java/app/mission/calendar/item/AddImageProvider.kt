/*
 * Binds the add-image cell, which shows nothing item-specific. A tap writes 1005 into the shared
 * view model's countLiveData, so whatever observes that LiveData can respond.
 */
package app.mission.calendar.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.AbstractItemBinding

class AddImageProvider<T : NodeBo<Any>>(
    private val viewModel: PictureAudioViewModel<*>,
) : DataBindingItemProvider<T, AbstractItemBinding>() {
    override fun getLayoutResId(): Int = R.layout.item_mission_create_add_image_layout

    override fun getItemTypeId(): Int = 1005

    override fun convert(helper: BaseViewHolder, item: T, binding: AbstractItemBinding?) {
        binding?.root?.setOnClickListener { onAddClick(it) }
    }

    private fun onAddClick(view: View?) {
        // The value written here equals this provider's item type id. Writing the same value again
        // still notifies observers.
        viewModel.countLiveData.value = 1005
    }
}
