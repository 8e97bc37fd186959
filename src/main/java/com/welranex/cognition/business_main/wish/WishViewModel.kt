/*
 * Backs the wish screens by loading the child's summary, paging wishes 20 at a time, deleting
 * wishes and exchanging coins for a wish. Every network result is posted to LiveData. Delete and
 * exchange post the inherited finishEvent(false) before calling and dataEvent after either
 * outcome, with toastEvent carrying messages. A successful delete is also broadcast as a
 * WishChangedEvent on the default EventBus, reaching subscribers outside this class. The
 * companion's shared detailCache is emptied whenever any instance is cleared.
 */
package com.welranex.cognition.business_main.wish

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.response.ResponseDataExtend
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo
import com.welranex.cognition.common.http.bean.child.ChildSummaryInfo
import com.welranex.cognition.common.http.bean.wish.WishDetailBo
import com.welranex.cognition.common.http.bean.wish.WishListResultBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel

import app.network.callback.ResponseCallback
import app.network.callback.ResponseListener
import app.common.event.wish.WishChangedEvent
import app.dialog.DialogManager
import app.client.core.common.http.api.child.ChildSummaryPresenter
import app.wish.WishClient
import app.text.span.ResSpanUtils

import org.greenrobot.eventbus.EventBus

class WishViewModel : PictureAudioViewModel<WishClient>() {

    /**
     * Created on the first loadSummary call, separate from the WishClient binding used for the
     * list, delete and exchange calls.
     */
    private val repository : ChildSummaryPresenter by lazy {
        ChildSummaryPresenter()
    }

    private val createSuccessText by lazy {
        ResSpanUtils.getResString(R.string.common_create_success)
    }

    private val updateSuccessText by lazy {
        ResSpanUtils.getResString(R.string.common_update_success)
    }

    val childSummary = MutableLiveData<ChildSummaryInfo?>()

    private val deleteSuccessText by lazy { ResSpanUtils.getResString(R.string.common_delete_success)}

    /**
     * Kept private and exposed through getWishList, which returns this same mutable instance.
     */
    private val wishList = MutableLiveData<List<WishDetailBo>?>()

    private val pageIndex = MutableLiveData<Int>()

    val refreshSignal = MutableLiveData<Any>()

    private val exchangedWish = MutableLiveData<WishDetailBo?>()

    val titleText = MutableLiveData<String>()

    val contentText = MutableLiveData<String>()

    val pictureList = MutableLiveData<List<String>>()

    val medalSignal = MutableLiveData<Any>()

    val submitSignal = MutableLiveData<Any>()

    val selectedWish = MutableLiveData<WishDetailBo>()

    val exchangeError = MutableLiveData<Any?>()

    /**
     * Mirrors the first flag of the latest loadWishes call and is read through isFirstPage.
     */
    private var isFirstPage = true

    private var currentPage = 1

    fun deleteWish(bo: WishDetailBo?) {
        // A null wish is ignored without posting any event.
        if (bo != null) {
            finishEvent.postValue(false)
            binding?.deleteWish(bo, object : ResponseListener<Any> {
                override fun onSuccess(response: ResponseData<Any?>?) {
                    dataEvent.postValue(Any())
                    toastEvent.postValue(deleteSuccessText)
                    // Posted only on success, after the list signal and the toast.
                    EventBus.getDefault().post(WishChangedEvent())
                }

                override fun onFailure(error: Throwable?, response: ResponseData<Any?>?) {
                    dataEvent.postValue(Any())
                    toastEvent.postValue(error?.message)
                }
            })
        }
    }

    fun getWishList(): MutableLiveData<List<WishDetailBo>?> {
        return wishList
    }

    fun getPageIndex(): MutableLiveData<Int> {
        return pageIndex
    }

    fun getExchangedWish(): MutableLiveData<WishDetailBo?> {
        return exchangedWish
    }

    fun isFirstPage():  Boolean {
        return isFirstPage
    }

    fun loadSummary() {
        repository?.loadSummary(object : ResponseListener<ChildSummaryInfo?> {

            override fun onSuccess(extend: ResponseData<ChildSummaryInfo?>?) {
                childSummary.postValue(extend?.result)
            }

            // Failures are ignored, so childSummary keeps its last value.
            override fun onFailure(error: Throwable?, response: ResponseData<ChildSummaryInfo?>?) {

            }

        })
    }

    fun loadWishes(first:Boolean){
        isFirstPage = first
        if (first) {
            currentPage = 1
        } else {
            // For example, after pages 1 and 2 have loaded, loadWishes(false) requests page 3; if
            // that fails, currentPage returns to 2.
            currentPage ++
        }
        binding.listWishes(currentPage,20,object :ResponseListener<WishListResultBo>{
            override fun onSuccess(data: ResponseData<WishListResultBo?>?) {
                wishList.postValue(data?.result?.records)
            }

            override fun onFailure(error: Throwable?, response: ResponseData<WishListResultBo?>?) {
                // Only a next-page failure is rolled back; a failed first-page load leaves
                // currentPage at 1.
                if (!first) {
                    currentPage --
                }
                // null marks a failed load, as distinct from an empty records list.
                wishList.postValue(null)
            }
        })
    }

    override fun getBindingClass(): Class<WishClient> {
        return WishClient::class.java
    }

    fun exchangeWish(wish: WishDetailBo) {
        finishEvent.postValue(false)
        // Takes a ResponseCallback, whose response type carries a ResponseExtraBo extra alongside
        // the result.
        binding?.exchangeEfForWish(wish.id, object : ResponseCallback<WishDetailBo?, ResponseExtraBo>() {

            override fun onSuccessExtended(result: ResponseDataExtend<WishDetailBo?, ResponseExtraBo>?) {
                dataEvent.postValue(true)
                medalSignal.postValue(Any())
                // A medal dialog is queued through DialogManager only when the extra part carries
                // medalContent.
                val medalContent = result?.extra?.medalContent
                if (medalContent != null) {
                    // 展示勋章信息
                    DialogManager.getInstance().enqueue(medalContent)
                }
                // The posted value is the desire field of the returned result, or null if any link
                // in that chain is null.
                exchangedWish.postValue(result?.result?.desire)
            }

            override fun onFailureExtended(
                error: Throwable?,
                response: ResponseDataExtend<WishDetailBo?, ResponseExtraBo>?
            ) {
                dataEvent.postValue(true)
                // The returned wish if there is one, otherwise the server message
                exchangeError.postValue(response?.result ?: response?.message)
            }

        })
    }

    override fun onCleared() {
        super.onCleared()
        // detailCache lives in the companion, so every WishViewModel shares it, and clearing it
        // here empties it for all live instances as well.
        Companion.detailCache.clear()
    }

    companion object {
        val detailCache = ArrayMap<Int, WishDetailBo>()
    }

}
