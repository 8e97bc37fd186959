/*
 * Holds state for the notification screens: a fixed list of two message-center tabs, one paged
 * message list at 20 items per page, and actions to mark a message type read or clear it. Paged
 * results, completion signals and toast text are posted to LiveData from the network callbacks, so
 * observers receive them on the main thread.
 */
package com.welranex.cognition.business_main.notification.fragment

import androidx.lifecycle.MutableLiveData

import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.message.MessageBo
import com.welranex.cognition.common.http.bean.message.MessageCenterBo
import com.welranex.cognition.common.http.bean.message.MessageListBo

import app.network.callback.ResponseListener
import app.message.MessageModel
import app.text.span.ResSpanUtils

class MsgViewModel : BaseViewModel<MessageModel>(){

    val toastText by lazy { ResSpanUtils.getResString(R.string.message_clear_text)}

    val centerTabs: MutableLiveData<List<MessageCenterBo>> = MutableLiveData()

    val messages = MutableLiveData<List<MessageBo>?>()

    val markReadFinished = MutableLiveData<Any>()

    /**
     * Records whether the latest loadMessages call was a refresh; only this class can change it.
     */
    var isRefreshing = true
        private set
    private var currentPage = 1


    override fun getBindingClass(): Class<MessageModel> {
        return MessageModel::class.java
    }

    fun loadMessages(refresh: Boolean,msgType: String?){
        isRefreshing = refresh
        if (refresh){
            currentPage = 1
        }else{
            currentPage ++
        }
        // Captured so the failure callback can tell whether a newer request has moved currentPage
        // since this one started.
        val requestedPage = currentPage
        binding.loadMessageList(requestedPage,20,msgType?:"",object :ResponseListener<MessageListBo>{
            override fun onSuccess(response: ResponseData<MessageListBo?>?) {
                messages.postValue(response?.result?.records)
            }

            override fun onFailure(error: Throwable?, response: ResponseData<MessageListBo?>?) {
                // A failed next-page load is rolled back only if no later call changed the page.
                // For example, if loading page 3 fails while currentPage is still 3, it is set to
                // 2, so the next loadMessages(false) asks for page 3 again.
                if (!refresh && currentPage == requestedPage) currentPage = requestedPage - 1
                // null marks a failure, as distinct from an empty records list.
                messages.postValue(null)
            }
        })
    }

    fun loadCenterTabs(){
        val tabs = ArrayList<MessageCenterBo>()
        tabs.add(MessageCenterBo("child_dynamics", ResSpanUtils.getResString(R.string.message_child_dynamics)))
        tabs.add(MessageCenterBo("system_advice", ResSpanUtils.getResString(R.string.message_system_advice)))
        // Set synchronously with value rather than postValue, so this must run on the main thread.
        centerTabs.value = tabs
    }

    fun markRead(msgType: String?){
        // No listener is passed, so the outcome of the request is ignored.
        binding.markMessageViewed(msgType?:"",null)
    }

    fun deleteMessage(msgType: String?){
        binding.updateViewStatusByType(msgType?:"",object :ResponseListener<Any>{
            override fun onSuccess(response: ResponseData<Any?>?) {
                // A success posts the clear text and a bare signal on markReadFinished, while a
                // failure posts only the error message, which may be null.
                toastEvent.postValue(toastText)
                markReadFinished.postValue(Any())
            }

            override fun onFailure(error: Throwable?, response: ResponseData<Any?>?) {
                toastEvent.postValue(error?.message)
            }
        })
    }




}
