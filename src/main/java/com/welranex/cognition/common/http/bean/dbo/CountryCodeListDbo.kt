/*
 * Flattens country-code groups into one node list, with each group's title followed by its
 * countries. The converter is reached through a shared instance held by a nested object.
 */
package com.welranex.cognition.common.http.bean.dbo

import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo
import java.util.LinkedList

class CountryCodeListDbo {
    companion object {
        // 标题类型
        const val TITLE = 1001
        // 内容类型
        const val COUNTRY = 1002
        @JvmStatic
        fun getInstance(): CountryCodeListDbo {
            return CountryCodeListDboHolder.holder
        }
    }

    object CountryCodeListDboHolder{
        val holder: CountryCodeListDbo = CountryCodeListDbo();
    }


    /**
     * The position counter runs across the whole list. For example, groups of 2 and 1 countries
     * give title 0, countries 1 and 2, title 3 and country 4. A null input yields an empty list,
     * and a group with a null groupList adds only its title.
     */
    fun convert2NodeList(listBo: List<MobileCodeBo>?):LinkedList<NodeBo<Any>>{
        val nodeList:LinkedList<NodeBo<Any>> = LinkedList<NodeBo<Any>>()
        listBo?.let {
            var position = 0;
            val nodeTree: List<List<Int>?> = it.mapIndexed { _, bo ->
                var childList:List<Int>? = null
                // 遍历标题
                nodeList.add(NodeBo<Any>(TITLE,bo).apply { this.position = position++ })

                // 遍历子节点
                childList = bo?.groupList?.mapIndexed { _, countryBo ->
                    nodeList.add(NodeBo<Any>(COUNTRY,countryBo).apply { this.position = position })
                    position++
                }

                return@mapIndexed childList
            }
        }
        return nodeList
    }


}
