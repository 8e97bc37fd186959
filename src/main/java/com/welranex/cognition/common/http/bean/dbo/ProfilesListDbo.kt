/*
 * Turns child profiles into node lists of type 1001 that hold each profile's user. It can mark the
 * child stored as current in UserSession, and it can pick the current child back out of such a
 * list. Both lookups compare user ids against the session's current child. The instance is shared
 * through a nested holder object.
 */
package com.welranex.cognition.common.http.bean.dbo

import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo
import app.data.UserSession
import java.util.LinkedList

class ProfilesListDbo {
    fun convertProfilesNodeList(listBo: List<ProfilesListBo>?):LinkedList<NodeBo<Any>>{
        return convertProfilesNodeListWithChecked(listBo, false)
    }

    /**
     * When withChecked is true, each node whose user id equals the session's current child id is
     * marked checked, so duplicate ids mark several nodes. Otherwise no node is marked.
     */
    fun convertProfilesNodeListWithChecked(listBo: List<ProfilesListBo>?, withChecked:Boolean):LinkedList<NodeBo<Any>>{
        val nodeList:LinkedList<NodeBo<Any>> = LinkedList<NodeBo<Any>>()

        if(withChecked){
            val userInfo = UserSession.getUser()
            val currentUserId = userInfo?.currentChild?.userId
            listBo?.let {
                val nodeTree: List<Boolean> = it.map { bo ->
                    val node = NodeBo<Any>(1001, bo?.user).apply {
                        // 初始化选中状态
                        val userId = bo?.user?.userId
                        if(userId == currentUserId){
                            this.isChecked = true;
                        }
                    }
                    return@map nodeList.add(node);
                }
            }
        }else{
            listBo?.let {
                val nodeTree: List<Boolean> = it.map { bo ->
                    return@map nodeList.add(NodeBo(1001, bo?.user));
                }
            }
        }
        return nodeList
    }

    /**
     * Every node is scanned, so with duplicate ids the last match wins. With no match it falls
     * back to the first node's bean when that bean is a UserBean. An empty list, or a first bean
     * that is not a UserBean, gives null.
     */
    fun findCurrentChild(convertProfilesNodeList:LinkedList<NodeBo<Any>>):UserBean?{
        val userInfo = UserSession.getUser()
        val currentUserId = userInfo?.currentChild?.userId
        var currentChild: Any? = null
        convertProfilesNodeList.map {
            val bean = it?.bean
            if(bean is UserBean && bean.userId == currentUserId){
                currentChild = bean
            }
        }
        // 未找到当前孩子时取列表第一个
        if(null == currentChild){
            val first = if(convertProfilesNodeList.size > 0) convertProfilesNodeList.first.bean else null
            if(first is UserBean){
                currentChild = first
            }
        }
        return currentChild as UserBean?
    }

    companion object {
        @JvmStatic
        fun getInstance(): ProfilesListDbo {
            return ProfilesListDboHolder.holder
        }
    }

    object ProfilesListDboHolder{
        val holder: ProfilesListDbo = ProfilesListDbo();
    }
}
