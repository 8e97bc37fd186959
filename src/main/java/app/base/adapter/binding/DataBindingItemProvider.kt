package app.base.adapter.binding

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 *
 * 简单支持databinding的provider
 */
abstract class DataBindingItemProvider<T : NodeBo<Any>, D : ViewDataBinding> : BaseItemProvider<T>() {

    abstract fun getLayoutResId(): Int

    /**
     * Should equal the itemType of the items this provider handles, since the adapter's getItemType returns
     * that itemType.
     */
    abstract fun getItemTypeId(): Int


    override val layoutId: Int
        get() = getLayoutResId()

    override val itemViewType: Int
        get() = getItemTypeId()

    /**
     * The binding passed on may be null, so convert has to handle a null D.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        convert(helper, item, DataBindingUtil.findBinding<D>(helper.itemView))
    }

    abstract fun convert(helper: BaseViewHolder, item: T, binding: D?)

}
