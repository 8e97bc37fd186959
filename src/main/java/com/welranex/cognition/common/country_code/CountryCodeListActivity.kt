/*
 * Shows a full-screen country calling-code picker whose data comes from CountryCodeListViewModel.
 * The caller's current choice arrives as JSON in the "data" extra and is stored in the view model
 * before the load starts, so the view model can mark it when the list arrives. Three LiveData
 * streams then drive the screen: the node list fills the sectioned adapter, the header nodes feed
 * the letter index, and the selected index scrolls the list to the choice.
 */
package com.welranex.cognition.common.country_code

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranex.cognition.BR
import common.countrycode.CountryCodeAdapter
import common.countrycode.CountryCodeMultiAdapter
import common.countrycode.CountryCodeTitleAdapter
import app.ui.binding2.CountryCodeListBaseBinding
import app.util.JsonUtils
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.common.R
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo
import com.welranex.cognition.common.widget.LetterIndexedView
import com.welranex.cognition.common.widget.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import kotlin.math.max

/**
 * 功能:区号选择
 */
@Route(path = "/common/country_code/list")
class CountryCodeListActivity : BaseActivity<CountryCodeListBaseBinding, CountryCodeListViewModel>() {
    private var adapter: CountryCodeMultiAdapter<NodeBo<Any>>? = null
    private var layoutManager: LinearLayoutManager? = null


    override fun onPostInit() {
        // This must run before loadCountryCodes, because the view model compares each country's
        // area_code against this selection when the list arrives.
        initSelectedCountry()
        viewModel?.loadCountryCodes()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.getCountryListLiveData()?.observe(this, Observer { applyCountryList(it) })
        viewModel?.getHeaderLiveData()?.observe(this, Observer { updateLetters(it) })
        viewModel?.getSelectedPositionLiveData()?.observe(this, Observer { scrollToSelected(it) })
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_country_code_list_layout
    }

    override fun onStart() {
        super.onStart()
        // This is reapplied on every start, so the window fills the screen each time it becomes
        // visible.
        setDialogFullScreen()
    }

    fun setDialogFullScreen() {
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER)
            val lp = dialogWindow.attributes
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The window only applies the new size and gravity once the attributes are written
            // back.
            dialogWindow.attributes = lp
        }
    }

    fun initSelectedCountry() {
        val json = intent?.getStringExtra("data")
        // Whatever fromJson returns for the extra becomes the selection as is.
        val defaultCountryBo = JsonUtils.instance.fromJson(json, CountryBo::class.java)
        viewModel?.getSelectedCountryLiveData()?.setValue(defaultCountryBo)
    }

    override fun initView2() {
        adapter = CountryCodeMultiAdapter(mutableListOf(), CountryCodeAdapter(viewModel), CountryCodeTitleAdapter(viewModel))

        // Item type 1001 is the section-title row, the same type buildHeaders collects in the view
        // model, so those rows stay pinned to the top while scrolling.
        val pinnedHeaderItemDecoration = PinnedHeaderItemDecoration.Builder(1001).create()
        binding?.recycler?.addItemDecoration(pinnedHeaderItemDecoration)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        binding?.letterIndexedView?.setOnTouchLetterChangeListener(object : LetterIndexedView.OnTouchLetterChangeListener {
            override fun onTouchLetterChange(choose: Boolean, node: NodeBo<Any>?, letterPosition: Int) {
                // A null node scrolls to the top. Otherwise the node's stored list position is
                // placed at offset 0, which puts that section's title at the top.
                val position = node?.position ?: 0
                layoutManager?.scrollToPositionWithOffset(position, 0)
            }
        })
    }

    override fun getViewModelClass(): Class<CountryCodeListViewModel> {
        return CountryCodeListViewModel::class.java
    }

    private fun applyCountryList(list: MutableList<NodeBo<Any>>?) {
        adapter?.setList(list)
    }

    private fun updateLetters(letters: MutableList<NodeBo<Any>>?) {
        letters?.let {
            binding?.letterIndexedView?.setLetters(it)
        }
    }

    private fun scrollToSelected(position: Int?) {
        position?.let {
            // Scrolls to the row just above the selection, clamped at 0, so the chosen row is not
            // flush with the top; for example, selected index 5 scrolls to 4, and index 0 stays at
            // 0.
            layoutManager?.scrollToPositionWithOffset(max(0, it - 1), 0)
        }
    }
}
