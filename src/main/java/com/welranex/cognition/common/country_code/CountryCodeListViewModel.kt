/*
 * Loads the mobile-code list for the picker, marks the caller's selection in it and publishes the
 * results through LiveData that the activity observes. loadCountryCodes runs an RxJava chain: a
 * single seed value triggers the presenter's loadMobileCodes request, and the response body's
 * result is extracted. The work runs on the io scheduler, and results arrive on the main thread.
 * onNext turns the codes into nodes, flags the matching country, then publishes the list, the
 * header nodes built from it and the selected index, in that order. postCountryEvent broadcasts
 * the chosen country over EventBus, and onCleared disposes the pending request.
 */
package com.welranex.cognition.common.country_code

import android.text.TextUtils
import app.client.core.common.event.country.CountryHolder
import app.client.core.common.http.api.general.CommonPresenter
import androidx.lifecycle.MutableLiveData
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.dbo.CountryCodeListDbo
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo
import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class CountryCodeListViewModel : BaseViewModel<CommonPresenter>() {
    private var countryListLiveData = MutableLiveData<MutableList<NodeBo<Any>>>()

    private var selectedCountryLiveData = MutableLiveData<CountryBo>()

    private var headerLiveData = MutableLiveData<MutableList<NodeBo<Any>>>()

    private var selectedPositionLiveData = MutableLiveData<Int>()

    /**
     * Kept so that onCleared can cancel a request that is still in flight.
     */
    private var countryCodesDisposable: Disposable? = null

    fun getHeaderLiveData(): MutableLiveData<MutableList<NodeBo<Any>>>? {
        return headerLiveData
    }

    fun loadCountryCodes() {
        // The !! operators throw when the presenter or the response body yields null; RxJava
        // routes that exception to onError, which shows its message as a toast.
        Observable.create { emitInitialValue(it) }
                ?.flatMap { fetchCountryCodes(this, it)!! }
                ?.map { extractResult(it)!! }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<List<MobileCodeBo>> {
                    override fun onSubscribe(d: Disposable) {
                        countryCodesDisposable = d
                    }

                    override fun onNext(t: List<MobileCodeBo>) {
                        if (t != null) {
                            // A list that was already published is reused as is, so a repeated
                            // load keeps the existing nodes instead of converting the new codes.
                            val list = countryListLiveData.value ?: CountryCodeListDbo.getInstance().convert2NodeList(t)
                            var selectedPosition = 0
                            // 标记当前选中的国家并记录其位置
                            run search@{
                                list?.forEachIndexed { index, nodeBo ->
                                    val countryBo = nodeBo?.bean as? CountryBo
                                    if (countryBo != null && TextUtils.equals(countryBo.area_code, selectedCountryLiveData.value?.area_code)) {
                                        nodeBo?.isChecked = true
                                        selectedPosition = index
                                        return@search
                                    }
                                }
                            }
                            // The list must be published before buildHeaders, which reads it back
                            // from countryListLiveData.
                            countryListLiveData.setValue(list)
                            buildHeaders()
                            selectedPositionLiveData?.setValue(selectedPosition)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // postValue lets the error message reach the UI from any thread.
                        toastEvent.postValue(e.message)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Nothing is posted while no country is selected.
     */
    fun postCountryEvent() {
        selectedCountryLiveData.value?.let {
            EventBus.getDefault().post(CountryHolder(it))
        }
    }

    fun getSelectedCountryLiveData(): MutableLiveData<CountryBo> {
        return selectedCountryLiveData
    }

    /**
     * Collects a header node for each title row (type 1001) whose bean is a MobileCodeBo. Each
     * header is keyed by the row's groupKey and carries the row's stored position, so the letter
     * index can scroll straight to that section. Rows of other types are skipped.
     */
    fun buildHeaders() {
        val headers = mutableListOf<NodeBo<Any>>()
        countryListLiveData.value?.forEachIndexed { index, nodeBo ->
            if (nodeBo?.itemType == 1001) {
                when (val item = nodeBo?.bean) {
                    is MobileCodeBo -> {
                        headers.add(NodeBo<Any>(1001, item.groupKey).also {
                            if (nodeBo != null) {
                                it.itemType = nodeBo.itemType
                                it.position = nodeBo.position
                            }
                        })
                    }
                }
            }
        }
        headerLiveData.setValue(headers)
    }

    fun setSelectedCountry(defaultCountryBo: CountryBo) {
        selectedCountryLiveData.setValue(defaultCountryBo)
    }

    fun refresh() {
        postCountryEvent()
        showLoading()

    }

    override fun getBindingClass(): Class<CommonPresenter> {
        return CommonPresenter::class.java
    }

    override fun onCleared() {
        countryCodesDisposable?.dispose()
        super.onCleared()
    }

    fun getCountryListLiveData(): MutableLiveData<MutableList<NodeBo<Any>>>? {
        return countryListLiveData
    }

    fun getSelectedPositionLiveData(): MutableLiveData<Int>? {
        return selectedPositionLiveData
    }

    companion object {
        private fun emitInitialValue(emitter: ObservableEmitter<String>?) {
            // Emits a single value whose content is never read; it only starts the request.
            emitter?.onNext("")
        }

        private fun fetchCountryCodes(viewModel: CountryCodeListViewModel, ignored: String): ObservableSource<Response<ResponseData<List<MobileCodeBo>>>>? {
            // Yields null when getBinding returns null.
            return viewModel.getBinding()?.loadMobileCodes()
        }

        private fun extractResult(t: Response<ResponseData<List<MobileCodeBo>>>?): List<MobileCodeBo>? {
            // Null when the response has no body or the body has no result.
            return t?.body()?.result
        }
    }
}
