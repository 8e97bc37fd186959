package app.message.list

import android.os.Bundle
import android.view.View
import app.base.adapter.SimpleNodeAdapter
import app.base.fragment.BaseFragment
import com.welranex.cognition.BR
import app.databinding.MsgListBinding
import app.message.adapter.MessageAdapter
import app.route.router.RouteHandler
import app.text.span.ResSpanUtils
import app.util.NodeUtils
import app.util.ViewHelper
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.notification.fragment.MsgViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.message.MessageBo

class MessageListFragment :BaseFragment<MsgListBinding, MsgViewModel>() {
    private var messageType = 0
    private var adapter: SimpleNodeAdapter<NodeBo<Any>>? = null
    private var messageAdapter: MessageAdapter<NodeBo<Any>>? = null

    /**
     *  msgViewType
     */
  private    var extras: String? = ""
    override fun getViewModelClass(): Class<MsgViewModel> {
        return MsgViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_msg_list_layout
    }

    override fun getBindingVariable(): Int {
        return BR.bindingVariable
    }

    override fun initData() {
        val arguments = arguments
        if (arguments != null) {
            // Keys match those written by newInstance. A missing "data" reads as 0.
            messageType = arguments.getInt("data")
            extras = arguments.getString("extras")
        }
    }

    /**
     * Only the first resume loads data. After that, loads come from refresh, load more or
     * markReadFinished.
     */
    private var needLoad = true
    override fun onResume() {
        super.onResume()
        if (needLoad) {
            needLoad = false
            // true asks for the first page, as on pull-to-refresh; false asks for the next page.
            viewModel.loadMessages(true,extras)
        }
    }

    override fun initViews() {
        messageAdapter = MessageAdapter()
        adapter =  SimpleNodeAdapter(ArrayList(), arrayListOf(messageAdapter!!))
        binding.recyclerView.adapter = adapter
        this.adapter?.setOnItemClickListener { adapter, view, position ->
            val nodeBo = this.adapter?.getItem(position) as NodeBo<*>?
            if (nodeBo != null) {
                val bean = nodeBo.bean
                if (bean != null && bean is MessageBo) {
                    val data = bean
                    // Marked read locally first, so the dot clears at once. markRead is sent only
                    // for unread items. Navigation happens either way.
                    if (data.isMsgUnRead) {
                        data.updateMsgRead()
                        this.adapter?.notifyItemChanged(position)
                        viewModel.markRead(data.id)
                    }
                    RouteHandler.navigate(requireContext(), data.router)
                }
            }
        }
        val emptyView: View? = ViewHelper.createEmptyView(requireContext(), tips = ResSpanUtils.getResString(R.string.message_empty_text))
        if (emptyView != null) {
            this.adapter?.setEmptyView(emptyView)
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> viewModel.loadMessages(true,extras) }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> viewModel.loadMessages(false,extras) }
        // deleteMessage runs only when the loaded list has at least one unread message.
        binding.emptyText.setOnClickListener { v ->
            if (messageAdapter != null && messageAdapter!!.hasUnreadMessage()) {

                viewModel.deleteMessage(extras)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.messages.observe(this,{ nodeList: List<MessageBo>? ->
            adapter?.autoLoad = viewModel.isRefreshing
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (nodeList != null) {
                if (nodeList.isNotEmpty()) {
                    adapter?.setNewData(NodeUtils.wrapNodes(nodeList), 20)
                    binding.refreshLayout.setNoMoreData(adapter?.noMoreData ?: false)
                } else {
                    // An empty result changes the refresh layout only when it came from load more,
                    // not from a refresh.
                    if (!viewModel.isRefreshing) {
                        binding.refreshLayout.setNoMoreData(true)
                    }
                }
            }
        })
        // Each read signal reloads the list from the first page.
        viewModel.markReadFinished.observe(this,{ o: Any? -> viewModel.loadMessages(true,extras) })
    }

    companion object {
        /**
         * extras is the msgViewType that is passed on every loadMessages call.
         */
        fun newInstance(type: Int, extras: String?): MessageListFragment {
            val args = Bundle()
            args.putInt("data", type)
            args.putString("extras", extras)
            val fragment =  MessageListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
