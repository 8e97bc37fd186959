package app.base.adapter.binding

import app.base.adapter.NodeAdapter
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class MultiTypeNodeAdapter<B : NodeBo<Any>>(
    list: List<B>,
    headerItemProviders: List<BaseItemProvider<B>>?,
) : NodeAdapter<B>(list) {

    /**
     * addItemProvider is called for each provider in list order; a null or empty list calls it for none.
     */
    init {
        headerItemProviders?.let {
            if (it.isNotEmpty()) {
                for (provider in it) {
                    addItemProvider(provider)
                }
            }
        }
    }

}
