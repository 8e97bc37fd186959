/*
 * Supplies the add-image cell of a multi-type list under item type 1005. Binding installs a root
 * click listener that sets a new Any() on the view model's submitResultLive, so observers of that
 * LiveData react to every tap.
 */
package app.mission.list2

import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.CardBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.create.WishCreateViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo

class WishAddImageAdapter<T : NodeBo<Any>>(private val viewModel: WishCreateViewModel) :
    DataBindingItemProvider<T, CardBinding>() {

    override fun convert(helper: BaseViewHolder, item: T, m: CardBinding?) {
        m?.root?.setOnClickListener {
            viewModel.submitResultLive.value = Any()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_wish_create_add_image_layout
    }

    override fun getItemTypeId(): Int {
        // The provider is picked for nodes whose item type equals this id.
        return 1005
    }
}
