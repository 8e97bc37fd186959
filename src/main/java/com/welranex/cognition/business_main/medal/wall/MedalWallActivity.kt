/*
 * Shows the medal wall as a four-column grid with pull-to-refresh and load-more. A refresh asks
 * the view model for page 1, and a load more asks for the next page. The observer ends both
 * refresh animations and hands each batch to the adapter. It also sets the no-more-data state.
 * Tapping a medal opens the detail screen with that medal's level, type and level number as
 * extras.
 */
package com.welranex.cognition.business_main.medal.wall

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.welranex.cognition.BR
import app.base.adapter.SimpleNodeAdapter
import app.databinding.AbstractMedalBinding
import app.medal.list.MedalProvider
import app.util.NodeUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.medal.MedalViewModel
import com.welranex.cognition.business_main.medal.detail.MedalDetailActivity
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo

/**
 * Registered with ARouter under this path, so it can be opened by path.
 */
@Route(path = "/medal/medal_wall", extras = 4369)
class MedalWallActivity : BaseActivity<AbstractMedalBinding, MedalViewModel>() {

    /**
     * One Intent is reused for every tap; each click overwrites its extras before starting the
     * detail screen.
     */
    private val detailIntent by lazy { Intent(this, MedalDetailActivity::class.java) }

    private var adapter: SimpleNodeAdapter<NodeBo<Any>>? = null

    override fun onPostInit() {
        viewModel.loadWallPage(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getWallMedals().observe(this) { medalBoList ->
            adapter?.autoLoad = viewModel.isFirstPage()
            // Both are finished because the observer cannot tell which gesture started the load.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (!medalBoList.isNullOrEmpty()) {
                // The 20 matches the page size the view model requests, and the adapter's
                // noMoreData result then drives the footer.
                adapter?.setNewData(NodeUtils.wrapNodes(medalBoList), 20)
                binding.refreshLayout.setNoMoreData(adapter?.noMoreData ?: false)
            } else if (medalBoList != null && !viewModel.isFirstPage()) {
                binding.refreshLayout.setNoMoreData(true)
            }
        }
    }

    @JvmName("detailIntentValue")

    fun getDetailIntent() = detailIntent

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_medal_wall_layout
    }

    override fun getViewModelClass(): Class<MedalViewModel> {
        return MedalViewModel::class.java
    }

    private fun setupAdapter() {
        if (adapter == null) {
            adapter = SimpleNodeAdapter<NodeBo<Any>>(
                ArrayList(),
                mutableListOf(MedalProvider())
            ).also { adapter ->
                adapter?.setOnItemClickListener { adapter, view, position ->
                    viewModel.getWallMedal(position)?.let {
                        // MedalDetailActivity reads "data" and "data1" for its load and "extras"
                        // as the level of the page to open first.
                        getDetailIntent().putExtra("data", it.medalLevel)
                        getDetailIntent().putExtra("data1", it.medalType)
                        getDetailIntent().putExtra(
                            "extras",
                            it.levelNumber
                        )
                        startActivity(getDetailIntent())
                    }
                }
            }
            binding.medalList.setHasFixedSize(true)
            binding.medalList.isNestedScrollingEnabled = false
            // Four medals per row.
            binding.medalList.layoutManager = GridLayoutManager(
                applicationContext,
                4
            )
            binding.medalList.adapter = adapter
        }
    }

    override fun initView2() {
        setupAdapter()
        // A refresh restarts at page 1; a load more advances pageIndex in the view model.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadWallPage(true) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadWallPage(false) }
    }

}
