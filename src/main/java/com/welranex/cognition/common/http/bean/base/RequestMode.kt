/*
 * Pairs a node list with one of the three operator codes below. The one-argument constructor
 * assumes REFRESHING.
 */
package com.welranex.cognition.common.http.bean.base

import java.util.LinkedList

/**
 * @program: RequestMode
 **/
class RequestMode(
        var operator:Int, var dataList:LinkedList<NodeBo<Any>>){
    companion object {
        const val REFRESHING = 1 //下拉刷新
        const val LOADING = 2  //上拉加载更多
        const val FIRST_REQUEST = 3 //首次刷新
    }

    constructor(dataList: LinkedList<NodeBo<Any>>) : this(REFRESHING, dataList)
}
