package app.ui.binding

import androidx.databinding.ViewDataBinding
import app.base.adapter.NodeAdapter
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.common.http.bean.base.NodeBo

/**
 * Subclasses supply one layout id and one bind step; the init block wraps both in a single
 * delegate and passes it to addItemProvider.
 */
abstract class BaseBindingAdapter<B: NodeBo<Any>, D: ViewDataBinding>(list: MutableList<B>) : NodeAdapter<B>(list) {

    init {
        this.addItemProvider(object : BindingViewTypeDelegate<B, D>() {
            override fun getLayoutResId(): Int = getLayoutId()

            override fun convert(helper: BaseViewHolder, item: B, binding: D?) {
                // The binding is taken from the item view, not from the passed argument
                this@BaseBindingAdapter.bindItem(helper, item, DataBindingUtil.getBinding<D>(helper.itemView)!!)
            }
        })
    }

    abstract fun getLayoutId(): Int

    /**
     * Receives a non-null binding, unlike the delegate's D? parameter.
     */
    abstract fun bindItem(helper: BaseViewHolder, item: B, binding: D)
}
