/*
 * Gives every binding item provider built on this class the same item type id, 1001, so all of
 * them share one view type.
 */
package app.ui.binding

import androidx.databinding.ViewDataBinding
import app.base.adapter.binding.DataBindingItemProvider
import com.welranex.cognition.common.http.bean.base.NodeBo

/**
 * 统一标识多布局的提供者的类型
 */
private const val typeId = 1001

abstract class BindingViewTypeDelegate<T: NodeBo<Any>, D: ViewDataBinding> : DataBindingItemProvider<T, D>() {

    override fun getItemTypeId(): Int = typeId
}
