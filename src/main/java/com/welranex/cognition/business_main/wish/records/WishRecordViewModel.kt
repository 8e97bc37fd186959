/*
 * Loads paged record lists for two tabs and publishes each result through recordList, while
 * refreshing tells the view whether the current load is a refresh. loadTab is the entry point:
 * position 0 fetches add records through listAddRecords, and any other position fetches reduce
 * records through listReduceRecords. Both loaders share the single page counter.
 */
package com.welranex.cognition.business_main.wish.records

import androidx.lifecycle.MutableLiveData
import app.network.callback.ResponseListener
import app.wish.WishClient
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.common.http.bean.wish.WishRecordListBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel

class WishRecordViewModel : PictureAudioViewModel<WishClient>() {

    @JvmField
    val recordList = MutableLiveData<WishRecordListBo>()
    @JvmField
    val refreshing: MutableLiveData<Boolean?> = MutableLiveData(true)
    @JvmField
    var page = 1

    fun getRefreshing(): MutableLiveData<Boolean?> {
        return refreshing
    }

    fun getRecordList(): MutableLiveData<WishRecordListBo> {
        return recordList
    }

    /**
     * 获取减少记录
     *
     */
    fun loadWishRecords(isRefresh: Boolean) {
        // The page is advanced before the request and is rolled back if a load-more fails. Every request
        // asks for 20 items.
        if (isRefresh) page = 1
        else
            page++
        binding.listReduceRecords(page, 20, object : ResponseListener<WishRecordListBo> {
            override fun onSuccess(data: ResponseData<WishRecordListBo>?) {
                // The result is posted even when it is null, and a failure also posts null, so
                // observers get null both from an empty response and from a failed load.
                recordList.postValue(data?.result)
            }

            override fun onFailure(e: Throwable?, data: ResponseData<WishRecordListBo>?) {
                toastEvent.postValue(e?.message)
                if (!isRefresh) page--
                recordList.postValue(null)
            }
        })
    }

    /**
     *
     * 获得心愿币增加记录
     */
    fun loadExchangeRecords(isRefresh: Boolean) {
        // Follows the same page steps as loadWishRecords: with page at 2, a load-more asks for
        // page 3 and a failure sets page back to 2, while a refresh always asks for page 1.
        if (isRefresh) page = 1
        else
            page++
        binding.listAddRecords(page, 20, object : ResponseListener<WishRecordListBo> {
            override fun onSuccess(data: ResponseData<WishRecordListBo>?) {
                recordList.postValue(data?.result)
            }

            override fun onFailure(e: Throwable?, data: ResponseData<WishRecordListBo>?) {
                toastEvent.postValue(e?.message)
                if (!isRefresh) page--
                recordList.postValue(null)
            }
        })
    }

    fun loadTab(position: Int, isRefresh: Boolean) {
        // Set before the load starts, so refreshing holds the mode of the request that loadTab is
        // about to start.
        refreshing.postValue(isRefresh)
        if (position == 0) loadExchangeRecords(isRefresh)
        else
            loadWishRecords(isRefresh)
    }

    override fun getBindingClass(): Class<WishClient> {
        return WishClient::class.java
    }
}
