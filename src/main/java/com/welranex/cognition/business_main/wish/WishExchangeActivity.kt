/*
 * Hosts the wish-exchange screen, which embeds the wish list fragment, shows the child's own coin
 * total and opens the exchange records screen. The total is requested through WishViewModel in
 * onPostInit and arrives asynchronously through the observed childSummary, which onSummaryLoaded
 * formats with CoinUtils before showing it.
 */
package com.welranex.cognition.business_main.wish

import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FragmentUtils
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.records.WishExchangeRecordsActivity
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.child.ChildSummaryInfo

import com.welranex.cognition.BR
import app.databinding.BaseLayoutBinding
import app.util.CoinUtils
import app.wish.list.WishListFragment

@Route(extras = 4369, path = "/main/wish/wish_exchange")
class WishExchangeActivity : BaseActivity<BaseLayoutBinding, WishViewModel>() {

    override fun getViewModelId(): Int {
        // This is the data-binding variable id under which the view model is bound to the layout.
        return BR.viewModel
    }

    override fun onPostInit() {
        super.onPostInit()
        viewModel.loadSummary()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.childSummary.observe(this) {
            onSummaryLoaded(it)
        }
    }

    fun onSummaryLoaded(result: ChildSummaryInfo?) {
        // A null summary leaves the text that is already shown in place.
        if (result != null) {
            binding.textView.text = CoinUtils.formatCoin(result.childOwnTotalEf.toString());
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    fun onRecordsClick(v: View) {
        startActivity(Intent(this, WishExchangeRecordsActivity::class.java))
    }

    override fun initView2() {
        binding.imageView.setOnClickListener(::onBackClick)
        binding.linearLayout.setOnClickListener(::onRecordsClick)
        // The add happens inside initView2, so each run of this method adds one list fragment into
        // fragment_container.
        FragmentUtils.add(supportFragmentManager, WishListFragment(), R.id.fragment_container)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wish_exchange_layout;
    }

    override fun getViewModelClass(): Class<WishViewModel> {
        return WishViewModel::class.java
    }

}
