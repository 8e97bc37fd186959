package app.base.adapter.binding

import app.base.adapter.NodeAdapter
import com.welranex.cognition.common.http.bean.base.NodeBo
import d.e.a.a.a.i.a

abstract class MultiTypeNodeAdapter<B : NodeBo<Any>>(
    list: List<B>,
    headerItemProviders: List<a<B>>?,
) : NodeAdapter<B>(list) {

    /**
     * Y is called for each provider in list order; a null or empty list calls it for none.
     */
    init {
        headerItemProviders?.let {
            if (it.isNotEmpty()) {
                for (provider in it) {
                    Y(provider)
                }
            }
        }
    }

}
