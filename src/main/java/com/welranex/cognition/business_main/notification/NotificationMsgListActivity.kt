/*
 * Shows a two-tab message screen in which the view model supplies the tab list, which labels the
 * two header tabs and feeds a ViewPager2 adapter. Control runs onPostInit, then loadCenterTabs,
 * then the observed centerTabs, then setupPager. After that, swipes and header clicks both go
 * through the pager, so the page-change callback is the single place where header styling changes.
 * selectTabIndex records which header is currently styled as selected.
 */
package com.welranex.cognition.business_main.notification

import android.graphics.Color
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.notification.fragment.MsgViewModel
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.message.MessageCenterBo

import app.databinding.NotificationTabsBinding
import app.message.adapter.MessageTabAdapter

/**
 * 通知
 */
@Route(path = "/notification/msg/msg_list", extras = 4369)
class NotificationMsgListActivity : BaseActivity<NotificationTabsBinding,MsgViewModel>() {


    /**
     * Starts at 0, so the first tab counts as selected before any page event arrives.
     */
    private var selectTabIndex = 0
    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Header clicks only move the pager, with animation; the header styling follows from the
     * page-change callback, not from here.
     */
    fun onFirstTabClick(v: View) {
        binding.vpNotification.setCurrentItem(0,true)
    }

    fun onSecondTabClick(v: View) {
        binding.vpNotification.setCurrentItem(1,true)
    }

    override fun initView2() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvLeftTab.setOnClickListener(::onFirstTabClick)
        binding.tvRightTab.setOnClickListener(::onSecondTabClick)
    }

    override fun onPostInit() {
        super.onPostInit()
        viewModel.loadCenterTabs()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.centerTabs.observe(this) {
            onMessagesLoaded(it)
        }
    }

    private fun onMessagesLoaded(centerTabs: List<MessageCenterBo>?) {
        // A null or empty list leaves the headers and pager untouched; a non-empty list is read at
        // indexes 0 and 1.
        if (!centerTabs.isNullOrEmpty()){
            binding.tvLeftTab.text = centerTabs[0].msgVeiwDes
            binding.tvRightTab.text = centerTabs[1].msgVeiwDes
            setupPager(centerTabs)
        }
    }

    fun setupPager(tabs: List<MessageCenterBo>){
        binding.vpNotification.adapter = MessageTabAdapter(
            tabs,
            this
        )
        // Registered before the jump below, so jumping to a requested tab also fires
        // onPageSelected and restyles the headers.
        binding.vpNotification.registerOnPageChangeCallback(pageChangeListener)

        // Open the tab requested by the caller, if it is a valid one
        val targetTab = intent.getIntExtra("tab",0)
        // For example, an extra "tab" of 1 jumps straight to the second page without animation,
        // while 5 or -1 is ignored and the pager stays where it is; a missing extra reads as 0.
        val isInRange = targetTab in 0..1
        if (isInRange) {
            binding.vpNotification.setCurrentItem(targetTab,false)
        }
    }

    private fun onPageChanged(position: Int) {
        selectTab(position)
    }
    fun selectTab(targetTab: Int) {
        // Selecting the index that is already selected returns without restyling; this includes
        // page 0 at start.
        if (targetTab == selectTabIndex){
            return
        }

        selectTabIndex = targetTab
        // The selected tab gets the fixed ARGB text colour and the white background resource, and
        // the other tab gets white text and the green background.
        binding.tvLeftTab.setTextColor(if (targetTab == 0) 0xFF217F72.toInt() else Color.WHITE)
        binding.tvLeftTab.setBackgroundResource(if (targetTab == 0) R.mipmap.common_white_tab_bg else R.mipmap.common_green_tab_bg)
        binding.tvRightTab.setTextColor(if (1 == targetTab) 0xFF217F72.toInt() else Color.WHITE)
        binding.tvRightTab.setBackgroundResource(if (1 == targetTab) R.mipmap.common_white_tab_bg else R.mipmap.common_green_tab_bg)
        // Re-add the selected tab so it is drawn on top of the other one
        val activeTab = if (targetTab == 0){
            binding.tvLeftTab
        }else{
            binding.tvRightTab
        }
        // addView without an index appends, so after this the selected tab is the last child of
        // tabContainer.
        binding.tabContainer.removeView(activeTab)
        binding.tabContainer.addView(activeTab)
    }

    /**
     * Forwards every selected page index to onPageChanged, which is how both swipes and
     * programmatic moves reach selectTab.
     */
    private val pageChangeListener = object :ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(index: Int) {
            super.onPageSelected(index)
            onPageChanged(index)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_list_layout
    }

    override fun getViewModelClass(): Class<MsgViewModel> {
       return MsgViewModel::class.java
    }
}
