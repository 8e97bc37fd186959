package com.welranex.cognition.common.country_code

import android.text.TextUtils
import app.client.core.common.event.country.CountryHolder
import app.client.core.common.http.api.general.CommonPresenter
import b.r.k_2
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.dbo.CountryCodeListDbo
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo
import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo
import e.a.a.a.b.b_2
import e.a.a.b.f_2
import e.a.a.b.g_2
import e.a.a.b.i_2
import e.a.a.c.c_2
import m.t

class CountryCodeListViewModel : BaseViewModel<CommonPresenter>() {
    private var countryListLiveData = k_2<MutableList<NodeBo<Any?>>>()

    private var selectedCountryLiveData = k_2<CountryBo>()

    private var headerLiveData = k_2<MutableList<NodeBo<Any?>>>()

    private var selectedPositionLiveData = k_2<Int>()

    fun getHeaderLiveData(): k_2<MutableList<NodeBo<Any?>>>? {
        return headerLiveData
    }

    fun loadCountryCodes() {
        // The first emitted value only triggers the request, and fetchCountryCodes ignores it. The
        // result body is then unwrapped to a list.
        f_2.r { emitInitialValue(it) }
                ?.u { fetchCountryCodes(this, it) }
                ?.E { extractResult(it) }
                ?.N(e.a.a.i.a.b())
                ?.G(b_2.b())
                ?.b(object : e.a.a.b.k_2<List<MobileCodeBo>?> {
                    override fun a(d: c_2) {
                    }

                    override fun c(t: List<MobileCodeBo>?) {
                        if (t != null) {
                            // An existing list is reused instead of being rebuilt from t. A
                            // non-null t is still needed to reach this point.
                            val list = countryListLiveData.e() ?: CountryCodeListDbo.getInstance().convert2NodeList(t)
                            var selectedPosition = 0
                            // 标记当前选中的国家并记录其位置
                            run search@{
                                list?.forEachIndexed { index, nodeBo ->
                                    val countryBo = nodeBo?.bean as? CountryBo
                                    if (countryBo != null && TextUtils.equals(countryBo.area_code, selectedCountryLiveData.e()?.area_code)) {
                                        nodeBo?.isChecked = true
                                        selectedPosition = index
                                        return@search
                                    }
                                }
                            }
                            // The list is published before buildHeaders, which reads it back from
                            // countryListLiveData. The position comes last so the activity scrolls
                            // after it applies the list.
                            countryListLiveData.m(list)
                            buildHeaders()
                            selectedPositionLiveData?.m(selectedPosition)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                })
    }

    fun postCountryEvent() {
        selectedCountryLiveData.e()?.let {
            j.b.a.c_2.c().k(CountryHolder(it))
        }
    }

    fun getSelectedCountryLiveData(): k_2<CountryBo> {
        return selectedCountryLiveData
    }

    /**
     * Each header copies a type-1001 row's groupKey and list position, so the letter index can
     * jump to it. Rows whose bean is not a MobileCodeBo are skipped.
     */
    fun buildHeaders() {
        val headers = mutableListOf<NodeBo<Any?>>()
        countryListLiveData.e()?.forEachIndexed { index, nodeBo ->
            if (nodeBo?.itemType == 1001) {
                when (val item = nodeBo?.bean) {
                    is MobileCodeBo -> {
                        headers.add(NodeBo(1001, item.groupKey).also {
                            if (nodeBo != null) {
                                it.itemType = nodeBo.itemType
                                it.position = nodeBo.position
                            }
                        })
                    }
                }
            }
        }
        headerLiveData.m(headers)
    }

    fun setSelectedCountry(defaultCountryBo: CountryBo) {
        selectedCountryLiveData.m(defaultCountryBo)
    }

    fun refresh() {
        // The selection event is posted before the screen closes. Nothing is posted when no
        // country is selected.
        postCountryEvent()
        finish()

    }

    override fun getBindingClass(): Class<CommonPresenter> {
        return CommonPresenter::class.java
    }

    fun getCountryListLiveData(): k_2<MutableList<NodeBo<Any?>>>? {
        return countryListLiveData
    }

    fun getSelectedPositionLiveData(): k_2<Int>? {
        return selectedPositionLiveData
    }

    companion object {
        private fun emitInitialValue(emitter: g_2<String>?) {
            emitter?.c("")
        }

        private fun fetchCountryCodes(viewModel: CountryCodeListViewModel, ignored: String): i_2<t<ResponseData<MutableList<MobileCodeBo>>>>? {
            return viewModel.getBinding()?.loadMobileCodes()
        }

        private fun extractResult(t: t<ResponseData<MutableList<MobileCodeBo>>>?): MutableList<MobileCodeBo>? {
            // A null response or body gives null.
            return t?.a()?.result
        }
    }
}
