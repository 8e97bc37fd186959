package app.base.adapter.binding

import androidx.databinding.ViewDataBinding
import b.m.f_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.common.http.bean.base.NodeBo
import d.e.a.a.a.i.a

/**
 *
 * 简单支持databinding的provider
 */
abstract class DataBindingItemProvider<T : NodeBo<Any>, D : ViewDataBinding> : a<T>() {

    abstract fun getLayoutResId(): Int

    /**
     * Should equal the itemType of the items this provider handles, since the adapter's c0 returns
     * that itemType.
     */
    abstract fun getItemTypeId(): Int


    override fun h(): Int {
        return getLayoutResId()
    }

    override fun i(): Int {
        return getItemTypeId()
    }

    /**
     * The binding passed on may be null, so bindItem has to handle a null D.
     */
    override fun a(helper: BaseViewHolder, item: T) {
        bindItem(helper, item, f_2.f(helper.itemView))
    }

    abstract fun bindItem(helper: BaseViewHolder, item: T, binding: D?)

}
