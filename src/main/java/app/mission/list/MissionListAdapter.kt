package app.mission.list

import app.base.adapter.binding.MultiTypeNodeAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.welranex.cognition.business_main.home.MainViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo

class MissionListAdapter<T : NodeBo<Any>>
/**
 * Create an instance of the multi-type node adapter.
 * @param vm View model, not used by the adapter
 * @param vars Items to show
 * @param providers Sub item providers
 */(vm: MainViewModel, vars: MutableList<T>, providers: MutableList<BaseItemProvider<T>>?)
    : MultiTypeNodeAdapter<T>(vars, providers) {

    /**
     * No binding variables are supplied; vm is accepted but never stored or read.
     */
    override fun getBindingVariables(): Array<Int> {
        return arrayOf()
    }
}
