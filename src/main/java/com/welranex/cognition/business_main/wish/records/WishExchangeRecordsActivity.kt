/*
 * Shows a two-page records screen: a ViewPager2 filled by WishRecordPagerAdapter, two overlapping
 * tab labels, and a total loaded through WishViewModel. Tab clicks only move the pager. The
 * page-change callback then calls selectTab, so clicks and swipes restyle the tabs through the
 * same path. The summary is requested in onPostInit and is written into the view whenever
 * childSummary emits a non-null value.
 */
package com.welranex.cognition.business_main.wish.records

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.welranex.cognition.BR
import app.databinding.RecordTabBinding
import app.wish.records.WishRecordPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.WishViewModel
import com.welranex.cognition.common.base.BaseActivity

@Route(path = "/main/wish/wish_exchange_records", extras = 4369)
class WishExchangeRecordsActivity : BaseActivity<RecordTabBinding, WishViewModel>() {
    /**
     * Index of the tab currently styled as selected; it starts at 0, which is ViewPager2's first
     * page.
     */
    private var currentTab = 0
    override fun getViewModelClass(): Class<WishViewModel> {
        return WishViewModel::class.java;
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wish_exchange_records_layout
    }

    override fun onPostInit() {
        super.onPostInit()
        viewModel.loadSummary()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.childSummary.observe(this) {
            // A null summary leaves the number already shown unchanged.
            it ?: return@observe
            binding.efNumText.text = it.childOwnTotalEf.toString()
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onLeftTabClick(v: View) {
        // Smooth-scrolls the pager; the tab styling is done later in onPageSelected, not here.
        binding.recordPager.setCurrentItem(0, true)
    }

    fun onRightTabClick(v: View) {
        binding.recordPager.setCurrentItem(1, true)
    }

    private fun selectTab(m: Int) {
        // Because currentTab starts at 0, the first onPageSelected(0) exits here, and both tabs
        // keep the styling they had when inflated.
        if (m == currentTab)
            return
        currentTab = m
        // Each tab gets the selected color and background when its index equals m and the other
        // pair otherwise, so exactly one tab looks selected.
        binding.leftTabText.setTextColor(if (m == 0) 0xFF217F72.toInt() else -0x1)
        binding.leftTabText.setBackgroundResource(if (m == 0) R.mipmap.common_white_tab_bg else R.mipmap.common_green_tab_bg)
        binding.rightTabText.setTextColor(if (1 == m) 0xFF217F72.toInt() else -0x1)
        binding.rightTabText.setBackgroundResource(if (1 == m) R.mipmap.common_white_tab_bg else R.mipmap.common_green_tab_bg)

        // 重新添加选中的标签, 使其显示在最上层
        val tab: TextView = if (m == 0) binding.leftTabText else binding.rightTabText
        binding.tabContainer.removeView(tab)
        binding.tabContainer.addView(tab)
    }

    override fun initView2() {
        binding.backIcon.setOnClickListener(this::onBackClick)
        binding.leftTabText.setOnClickListener(this::onLeftTabClick)
        binding.rightTabText.setOnClickListener(this::onRightTabClick)
        binding.recordPager.adapter = WishRecordPagerAdapter(this)
        binding.recordPager.registerOnPageChangeCallback(pageChangeListener)
    }


    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        }
}
