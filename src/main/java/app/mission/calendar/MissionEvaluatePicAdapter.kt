/*
 * Multi-type node adapter for evaluation media. It takes its item providers as a nullable list and
 * declares no binding variables.
 */
package app.mission.calendar

import app.base.adapter.binding.MultiTypeNodeAdapter
import com.welranex.cognition.common.http.bean.base.NodeBo

/**
 * 基于 推导的适配器 二级适配器  适用于item type 多条的item
 */


class MissionEvaluatePicAdapter<T : NodeBo<Any>>(
    list: MutableList<T>,
    entities: MutableList<out com.chad.library.adapter.base.provider.BaseItemProvider<T>>?
) : MultiTypeNodeAdapter<T>(list, entities) {

    override fun getBindingVariables(): Array<Int> {
        return arrayOf()
    }
}
