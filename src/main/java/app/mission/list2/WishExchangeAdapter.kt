/*
 * Supplies the create-exchange cell of a multi-type list under item type 1002. Binding installs a
 * root click listener that sets a new Any() on WishViewModel's refreshSignal, so each tap notifies
 * whoever observes that signal.
 */
package app.mission.list2

import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.SimpleItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.WishViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo

class WishExchangeAdapter<T : NodeBo<Any>>(private val viewModel: WishViewModel) :
    DataBindingItemProvider<T, SimpleItemBinding>() {

    override fun convert(helper: BaseViewHolder, item: T, m: SimpleItemBinding?) {
        m?.root?.setOnClickListener {
            // A new object is posted on every tap, so consecutive taps are never the same value.
            viewModel.refreshSignal.value = Any()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_wish_exchange_create_layout
    }

    override fun getItemTypeId(): Int {
        return 1002
    }
}
