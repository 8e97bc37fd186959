/*
 * Registers the given header item providers and sets no data-binding variables itself, so each row
 * is drawn only by its provider.
 */
package app.base.adapter

import app.base.adapter.binding.MultiTypeNodeAdapter
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.chad.library.adapter.base.provider.BaseItemProvider

class SimpleNodeAdapter<T : NodeBo<Any>>(list: List<T>, headerItemProviders: List<BaseItemProvider<T>>?) :
    MultiTypeNodeAdapter<T>(list, headerItemProviders) {

    override fun getBindingVariables(): Array<Int> = arrayOf()


}
