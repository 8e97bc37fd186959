/*
 * Wraps each list element in a NodeBo, optionally tagged with a shared id. A null list returns
 * null, and an empty one returns an empty mutable list.
 */
package app.util

import com.welranex.cognition.common.http.bean.base.NodeBo

object NodeUtils {

    /**
     * 将列表元素包装为带id的NodeBo列表，列表为null时返回null
     */
    @JvmStatic
    fun <T : Any> wrapNodesWithId(id: Int, list: List<T>?): MutableList<NodeBo<Any>>? {
        return list?.map { NodeBo<Any>(id, it) }?.toMutableList()
    }

    @JvmStatic
    fun <T : Any> wrapNodes(list: List<T>?): MutableList<NodeBo<Any>>? {
        return list?.map { NodeBo<Any>(it) }?.toMutableList()
    }
}
