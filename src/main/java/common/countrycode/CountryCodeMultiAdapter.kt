/*
 * Joins the given item providers into one MultiTypeNodeAdapter over list. The vararg providers are
 * passed on as a List, and BR.node is named as the items' data-binding variable.
 */
package common.countrycode

import app.base.adapter.binding.MultiTypeNodeAdapter
import com.welranex.cognition.BR
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.chad.library.adapter.base.provider.BaseItemProvider

class CountryCodeMultiAdapter<T : NodeBo<Any>>(
    list: List<T>,
    vararg providers: BaseItemProvider<T>
) : MultiTypeNodeAdapter<T>(list, providers.asList()) {

    /**
     * 设置databinding对应的variable的id
     */
    override fun getBindingVariables(): Array<Int> = arrayOf(BR.node)
}
