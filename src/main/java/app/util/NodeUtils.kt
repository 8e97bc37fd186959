package app.util

import com.welranex.cognition.common.http.bean.base.NodeBo

/**
 * 将列表元素包装为带id的NodeBo列表，列表为null时返回null
 */
fun <T : Any> wrapNodesWithId(id: Int, list: List<T>?): MutableList<NodeBo<Any>>? {
    return list?.map { NodeBo<Any>(id, it) }?.toMutableList()
}

/**
 * Unlike wrapNodesWithId, the id is left to NodeBo's default. Null gives null and empty gives an
 * empty mutable list.
 */
fun <T : Any> List<T>?.wrapNodes(): MutableList<NodeBo<Any>>? {
    return this?.map { NodeBo<Any>(item = it) }?.toMutableList()
}
