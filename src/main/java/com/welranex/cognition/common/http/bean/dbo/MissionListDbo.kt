/*
 * Wraps mission details, or tag items parsed from JSON, into node lists. The converter is reached
 * through a shared instance held by a nested holder object.
 */
package com.welranex.cognition.common.http.bean.dbo

import com.google.gson.reflect.TypeToken
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.common.ConstantItemBean
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import app.util.JsonUtils
import java.util.LinkedList

/**
 * @program: MissionListDbo
 **/
class MissionListDbo {
    /**
     * Keeps input order, with one node per mission. A null list gives an empty result.
     */
    fun convertMissionNodeList(listBo: List<MissionDetailBo>?):LinkedList<NodeBo<Any>>{
        val nodeList:LinkedList<NodeBo<Any>> = LinkedList<NodeBo<Any>>()
        listBo?.let {
            val nodeTree: List<Boolean> = it.mapIndexed { index, bo ->
                return@mapIndexed nodeList.add(NodeBo(bo));
            }
        }
        return nodeList
    }

    /**
     * Gson parses the JSON as a LinkedList of ConstantItemBean, using a TypeToken to carry the
     * generic type. A null string or a null parse result leaves the list empty.
     */
    fun convertTagNodeList(json:String?):LinkedList<NodeBo<Any>>{
        val nodeList:LinkedList<NodeBo<Any>> = LinkedList<NodeBo<Any>>()
        json?.let{
            var list:LinkedList<ConstantItemBean>? = JsonUtils.instance.fromJsonType<LinkedList<ConstantItemBean>>(json,
                    object : TypeToken<LinkedList<ConstantItemBean?>?>() {}.type)
            list?.map { tag -> tag?.let { nodeList.add(NodeBo(it)) }!! }
        }
        return nodeList
    }


    companion object {
        @JvmStatic
        fun getInstance(): MissionListDbo {
            return MissionListDboHolder.holder
        }
    }

    object MissionListDboHolder{
        val holder: MissionListDbo = MissionListDbo();
    }
}
