/*
 * Multi-type node adapter for mission photos and videos. It accepts its item providers as varargs,
 * passes them on as a list, and exposes BR.bindingVariableId as its binding variable.
 */
package app.mission.calendar

import app.base.adapter.binding.MultiTypeNodeAdapter
import com.welranex.cognition.BR
import com.welranex.cognition.common.http.bean.base.NodeBo

/**
 * 基于 推导的适配器 二级适配器  适用于item type 多条的item
 */


class MissionPicVideoArrayAdapter<T : NodeBo<Any>>(
    list: MutableList<T>,
    vararg entities: com.chad.library.adapter.base.provider.BaseItemProvider<T>
) : MultiTypeNodeAdapter<T>(list, entities.asList()) {

    override fun getBindingVariables(): Array<Int> {
        return arrayOf(BR.bindingVariableId)
    }
}
