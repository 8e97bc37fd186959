/*
 * Binds NodeBo items into a multi-type RecyclerView adapter and adds load-more support. For each
 * ordinary row, onBindViewHolder puts the item's bean into every data-binding variable id the
 * subclass returns from getBindingVariables, then hands the row to the provider registered for its
 * view type. getItemType routes each row by the node's own itemType. setNewData either replaces or
 * appends a page of items and records in noMoreData whether that page came back short.
 */
package app.base.adapter

import androidx.databinding.ViewDataBinding
import app.common.util.CollectionUtils
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

abstract class NodeAdapter<B : NodeBo<Any>>(list: List<B>) : BaseProviderMultiAdapter<B>(list.toMutableList()),
    LoadMoreModule {

    /**
     * Only setNewData writes this; it is true when the last page delivered held fewer items than
     * pageSize.
     */
    var noMoreData = false
        private set

    /**
     * Chooses the setNewData mode: true replaces the whole list, false appends the page to the
     * current data.
     */
    var autoLoad = true

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val integers = getBindingVariables()
        // the adapter's special view types carry no node data and are not bound
        if (!(holder.itemViewType == 268435729
                    || holder.itemViewType == 268436275
                    || holder.itemViewType == 268436821
                    || holder.itemViewType == 268436002)
        ) {
            // Every id in the array receives the same item.bean; a null or empty array sets no
            // variables but still runs executePendingBindings.
            val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
            integers?.forEach { bindingVariable ->
                val item = data[position]
                if (item is NodeBo<*> && binding != null) {
                    binding.setVariable(bindingVariable, item.bean)
                }
            }
            // Applies the bindings at once, so the views are current before super runs the
            // provider's convert.
            binding?.executePendingBindings()
        }
        // The super call runs for the special view types as well, so their own handling is kept.
        super.onBindViewHolder(holder, position)
    }

    override fun getItemType(data: List<B>, position: Int): Int {
        // This value must equal the itemViewType of some registered provider, or the row has no
        // provider to draw it.
        return data[position].itemType
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

    /**
     * @param data list数据放入适配器内,自动去计算数据量是否达到上限
     * @param pageSize 设置的page大小
     */
    fun setNewData(data: List<B>?, pageSize: Int) {
        // With autoLoad, noMoreData is taken from the adapter's whole list after setList(data); 7 items
        // with pageSize 10 sets it true.
        if (autoLoad) {
            setList(data)
            noMoreData = CollectionUtils.sizeOfList(data) < pageSize
        } else {
            // In append mode only the incoming page is measured. With pageSize 10, 10 existing
            // items plus 4 new ones sets noMoreData to true. A null or empty page appends nothing.
            noMoreData = CollectionUtils.sizeOfList(data) < pageSize
            if (!data.isNullOrEmpty()) {
                addData(data)
            }
        }
    }

    /**
     * Returns the data-binding variable ids that receive each node's bean.
     */
    abstract fun getBindingVariables(): Array<Int>?
}
