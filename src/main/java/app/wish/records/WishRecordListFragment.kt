/*
 * Shows one tab of wish records, whose type is read from the fragment arguments. The view model
 * loads the first page on the first resume, on pull-to-refresh and on load-more. Each result from
 * its recordList LiveData stops both indicators, goes to the adapter and then decides whether
 * load-more stays enabled.
 */
package app.wish.records

import android.os.Bundle
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.records.WishRecordViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.wish.WishRecordListBo
import app.base.fragment.BaseFragment
import com.welranex.cognition.BR
import app.databinding.AbstractWishListBinding
import app.util.NodeUtils
import java.util.ArrayList

class WishRecordListFragment : BaseFragment<AbstractWishListBinding, WishRecordViewModel>() {
    /**
     * Set from the "data" argument; it stays 0 when the argument is absent, and 1 turns on cover
     * images.
     */
    var dataType = 0
    private var adapter: WishRecordAdapter<NodeBo<Any>>? = null
    /**
     * Makes onResume trigger the initial load only once per fragment instance.
     */
    var firstLoad: Boolean = true

    override fun getBindingVariable(): Int = BR.BINDING_VARIABLE

    override fun getLayoutId(): Int = R.layout.fragment_wish_record_list_layout

    override fun getViewModelClass(): Class<WishRecordViewModel> = WishRecordViewModel::class.java

    override fun initData() {
        this.arguments?.apply {
            dataType = getInt("data")

            adapter?.showCover = 1 == dataType
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.recordList.observe(viewLifecycleOwner) { refreshTask(it) }
    }

    private fun refreshTask(bo: WishRecordListBo?) {
        // Both indicators are stopped before the null check, so a missing list still ends the
        // spinner.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (bo?.records == null) {
            return
        }

        // A null refreshing value counts as a refresh.
        val userRefresh = viewModel.refreshing.value ?: true
        adapter?.autoLoad = userRefresh

        if (bo.records!!.isNotEmpty()) {

            adapter?.setNewData(NodeUtils.wrapNodes(bo.records), 20)
            // Load-more stays on unless the adapter reports no more data or its item count equals
            // the total, e.g. 25 items with total 25 disables it.
            binding.refreshLayout.setEnableLoadMore(!(adapter?.noMoreData == true || adapter?.itemCount == bo.total))
        } else {
            // An empty page disables load-more, whether it came from a refresh or a load-more.
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun onResume() {
        super.onResume()

        if (firstLoad) {
            firstLoad = false
            // true requests a refresh, the same flag the refresh listener uses.
            viewModel.loadTab(dataType, true)
        }
    }

    override fun initViews() {
        adapter = WishRecordAdapter(ArrayList())
        binding.wishListView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.loadTab(dataType, true)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.loadTab(dataType, false)
        }
    }


    companion object {

        /**
         * Stores the type under "data", the key initData reads back.
         */
        fun newInstance(type: Int): WishRecordListFragment {
            val fragment = WishRecordListFragment()
            val bundle = Bundle()
            bundle.putInt("data", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
