package app.base.adapter

import androidx.databinding.ViewDataBinding
import app.common.util.CollectionUtils
import b.m.f_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.common.http.bean.base.NodeBo
import d.e.a.a.a.a
import d.e.a.a.a.b_2
import d.e.a.a.a.h.d_2

abstract class NodeAdapter<B : NodeBo<Any>>(list: List<B>) : a<B>(list),
    d_2 {

    var hasMoreData = false
        private set

    var autoLoad = true

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val integers = this.bindingVariables
        // the adapter's special view types carry no node data and are not bound
        if (!(holder.itemViewType == 268435729
                    || holder.itemViewType == 268436275
                    || holder.itemViewType == 268436821
                    || holder.itemViewType == 268436002)
        ) {
            val binding: ViewDataBinding? = f_2.a(holder.itemView)
            integers?.forEach { bindingVariable ->
                val item = data[position]
                if (item is NodeBo<*> && binding != null) {
                    binding.setVariable(bindingVariable, item.bean)
                }
            }
            binding?.t()
        }
        // Always runs, including for the special view types.
        super.onBindViewHolder(holder, position)
    }

    /**
     * The view type is the item's own itemType.
     */
    override fun c0(data: List<B>, position: Int): Int {
        return data[position].itemType
    }

    override fun g(baseQuickAdapter: b_2<*, *>): d.e.a.a.a.h.a {
        return d.e.a.a.a.h.a(this)
    }

    /**
     * @param data list数据放入适配器内,自动去计算数据量是否达到上限
     * @param pageSize 设置的page大小
     */
    fun setNewData(data: List<B>?, pageSize: Int) {
        // With autoLoad, hasMoreData is taken from the adapter's whole list after R(data); 7 items
        // with pageSize 10 sets it true.
        if (autoLoad) {
            R(data)
            hasMoreData = CollectionUtils.sizeOfList(getData()) < pageSize
        } else {
            // Without autoLoad, only the new page's size counts; an empty or null page adds
            // nothing but still sets the flag.
            hasMoreData = CollectionUtils.sizeOfList(data) < pageSize
            if (!data.isNullOrEmpty()) {
                f(data)
            }
        }
    }

    /**
     * If this is null or empty, no variables are set.
     */
    abstract val bindingVariables: Array<Int>?
}
