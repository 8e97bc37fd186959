/*
 * A multi-type node adapter that hands its item providers to MultiTypeNodeAdapter as a mutable
 * list, or null when none are given, and reports BR.item as its only binding variable.
 */
package userswitch.adapter

import app.base.adapter.binding.MultiTypeNodeAdapter
import com.welranex.cognition.BR
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.welranex.cognition.common.http.bean.base.NodeBo

@Suppress("UNCHECKED_CAST")
class NodeProviderAdapter<T : NodeBo<Any>>(
    data: MutableList<T>,
    providers: Array<BaseItemProvider<T>>?
) : MultiTypeNodeAdapter<T>(data, providers?.toMutableList()) {
    override fun getBindingVariables(): Array<Int> = arrayOf(BR.item)
}
