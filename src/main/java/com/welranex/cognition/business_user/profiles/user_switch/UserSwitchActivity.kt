/*
 * Shows the switchable profiles in a horizontal list. initView2 builds the RecyclerView and a node
 * adapter with a single UserSwitchAdapter provider, observeViewModel feeds every list that
 * userList emits into that adapter, and onPostInit asks the view model to load the profiles.
 */
package com.welranex.cognition.business_user.profiles.user_switch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranex.cognition.BR
import app.databinding2.UserSwitchBaseBinding
import userswitch.adapter.NodeProviderAdapter
import userswitch.adapter.UserSwitchAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo

/**
 * 描述: 切换用户
 */
@Route(path = "/user/switch", extras = 4369)
class UserSwitchActivity : BaseActivity<UserSwitchBaseBinding, UserSwitchViewModel>() {

    /**
     * Stays null until initView2 builds it, so the safe call skips any list that arrives before
     * then.
     */
    private var  adapter: NodeProviderAdapter<NodeBo<Any>>? = null

    override fun onPostInit() {
        viewModel?.loadProfilesList()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted list replaces the adapter's whole contents, and a null list is passed on
        // unchanged.
        viewModel.userList.observe(this){list:List<NodeBo<Any>>? ->
            adapter?.setList(list)
        }
    }

    override fun initView2() {
        // The adapter starts empty. UserSwitchAdapter is its only item provider and is given the
        // view model.
        adapter = NodeProviderAdapter(data = arrayListOf(), arrayOf(UserSwitchAdapter(viewModel)))
        // Laid out horizontally and not reversed, so profiles run from left to right.
        binding.recycler?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycler?.adapter = adapter
    }

    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_user_switch_layout

    override fun getViewModelClass(): Class<UserSwitchViewModel> {
        return UserSwitchViewModel::class.java
    }
}
