package app.wish.list

import android.content.Intent
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.WishViewModel
import com.welranex.cognition.business_main.wish.create.WishCreateActivity
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.wish.WishDetailBo
import com.welranex.cognition.BR
import app.client.core.common.event.model.EmptyModel
import app.base.adapter.SimpleNodeAdapter
import app.base.fragment.BaseFragment
import app.common.util.CollectionUtils
import app.databinding.RefreshRecyclerBaseBinding
import app.dialog.CommonDialog
import app.mission.list2.WishExchangeAdapter
import app.mission.list2.WishExchangeAdapter2
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import app.util.NodeUtils
import app.wish.dialog.ExchangeSuccessDialog
import app.wish.dialog.NotEnoughMissionDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WishListFragment : BaseFragment<RefreshRecyclerBaseBinding, WishViewModel>() {
    /**
     * These are lazy because requireContext throws until the fragment is attached.
     */
    private val createIntent by lazy {
        Intent(requireContext(), WishCreateActivity::class.java)
    }

    private val knowDialog by lazy {
        CommonDialog.Builder()
            .setContext(requireContext())
            .setIconRes(R.mipmap.common_good_luck_bear_bg)
            .setTipText(ResSpanUtils.getResString(CommonR.string.common_i_know))
            .build()
    }

    private val successDialog by lazy {
        CommonDialog.Builder()
            .setContext(requireContext())
            .setIconRes(R.mipmap.common_success_bear_bg)
            .setTitle(ResSpanUtils.getResString(R.string.wish_modify_dialog_title))
            .setMessage(ResSpanUtils.getResString(R.string.wish_modify_dialog_content))
            .setTipText(ResSpanUtils.getResString(R.string.wish_modify_text))
            .setShowIcon(true)
            .setListener(ConfirmListener(this))
            .build()
    }

    private val refuseDialog by lazy {
        CommonDialog.Builder()
            .setContext(requireContext())
            .setIconRes(R.mipmap.common_fail_bear_bg)
            .setTitle(ResSpanUtils.getResString(R.string.wish_refuse_dialog_title))
            .setMessage(ResSpanUtils.getResString(R.string.wish_refuse_dialog_content))
            .setLeftButtonText(ResSpanUtils.getResString(R.string.wish_delete_text))
            .setRightButtonText(ResSpanUtils.getResString(R.string.wish_modify_text))
            .setShowIcon(true)
            .setListener(RefuseListener(this))
            .build()
    }

    private val exchangeDialog by lazy {
        CommonDialog.Builder()
            .setContext(requireContext())
            .setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
            .setRightButtonText(ResSpanUtils.getResString(R.string.wish_exchange))
            .setCenterStyle(true)
            .setListener(ConvertListener(this))
            .build()
    }

    private val missionDialog by lazy {
        NotEnoughMissionDialog(requireContext(), viewModel)
    }

    private val detailAdapter by lazy {
        ExchangeSuccessDialog(requireContext())
    }

    private var adapter: SimpleNodeAdapter<NodeBo<Any>>? = null

    private var pendingStatus: String? = null
    private var selectedPosition = -1

    override fun getViewModelClass(): Class<WishViewModel> {
        return WishViewModel::class.java
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wish_list_layout
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * This runs on the main thread. Any posted EmptyModel reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EmptyModel) {
        viewModel.loadWishes(true)
    }

    override fun onResume() {
        super.onResume()
        // The adapter and the first load are created only on the first resume. Later reloads come
        // from the refresh callbacks and from EmptyModel events.
        if (adapter == null) {
            val newAdapter = SimpleNodeAdapter<NodeBo<Any>>(
                ArrayList(),
                arrayListOf(WishExchangeAdapter(viewModel), WishExchangeAdapter2(viewModel))
            )
            adapter = newAdapter
            binding.wishList.adapter = newAdapter
            viewModel.loadWishes(true)
        } else if (binding.wishList.adapter == null) {
            binding.wishList.adapter = adapter
        }
    }

    override fun initData() {
        super.initData()
        viewModel.loadSummary()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getExchangedWish().observe(viewLifecycleOwner) {
            detailAdapter.open(it)
            updateWishItem(it)
        }
        viewModel.getWishList().observe(viewLifecycleOwner) { list ->
            showWishList(list ?: ArrayList())
        }
        viewModel.getPageIndex().observe(viewLifecycleOwner) { index ->
            selectedPosition = index
            val data = adapter?.getItem(index)?.let {
                if (it.bean is WishDetailBo) {
                    it.bean as WishDetailBo
                } else {
                    null
                }
            } ?: return@observe

            when (data.desireStatus) {
                "Converted" -> launchCreateActivity(data)
                "ToConfirm" -> successDialog.showWithData(data)
                "Refused" -> refuseDialog.showWithData(data)
                "Continuing" -> {
                    // Medal and figure wishes show only the confirm title. Every other type puts
                    // the required coin amount first, and only that first argument gets the
                    // highlight color.
                    val title = when (data.relType) {
                        "MEDAL" -> SpannableString(ResSpanUtils.getResString(R.string.wish_exchange_confirm_dialog_title))
                        "FIGURE" -> SpannableString(ResSpanUtils.getResString(R.string.wish_exchange_confirm_dialog_title))
                        else -> ResSpanUtils.buildSpan(
                            ResSpanUtils.getResString(R.string.wish_exchange_coin_dialog_title),
                            object : SpanSegmentCallback() {
                                override fun onArgSegment(
                                    format: String,
                                    index: Int,
                                    segment: SpanUtils
                                ) {
                                    if (index == 0) {
                                        segment.setForegroundColor(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                R.color.color_f18059
                                            )
                                        )
                                    }
                                }
                            },
                            ResSpanUtils.getFormattedResString(
                                R.string.wish_how_many_coin,
                                data.requiredEfb.toString()
                            ),
                            "\n${ResSpanUtils.getResString(R.string.wish_exchange_confirm_dialog_title)}"
                        ).create()
                    }
                    exchangeDialog.run {
                        showTitle(title)
                        showWithData(data)
                    }
                }
            }
        }

        viewModel.refreshSignal.observe(viewLifecycleOwner) {
            launchCreateActivity(null)
        }
        viewModel.exchangeError.observe(viewLifecycleOwner) {
            // A null error shows a generic toast, and a String error is shown as the dialog
            // message.
            if (it == null) {
                showToast(ResSpanUtils.getResString(R.string.wish_exchange_fail))
            } else if (it is String) {
                knowDialog.run {
                    showTitle(ResSpanUtils.getResString(CommonR.string.common_remind_tip))
                    setMessage(it)
                    show()
                }
            } else if (it is WishDetailBo) {
                val desire = it.desire
                val missions = it.taskList
                // An error body without a desire shows nothing at all.
                if (desire != null) {
                    if (!CollectionUtils.isListEmpty(missions)) {
                        missionDialog.showMissions(missions)
                    } else if (desire.ownEfb >= desire.requiredEfb) {
                        detailAdapter.open(desire)
                        updateWishItem(desire)
                    } else {
                        knowDialog.run {
                            // This is the shortfall shown to the user. For example, requiredEfb 50
                            // and ownEfb 30 give "20".
                            val leftDiff = (desire.requiredEfb - desire.ownEfb).toString()
                            showTitle(ResSpanUtils.getResString(R.string.wish_not_enough_dialog_title))
                            setMessage(
                                ResSpanUtils.getFormattedResString(
                                    R.string.wish_not_enough_dialog_content,
                                    leftDiff
                                )
                            )
                            show()
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        with(binding.containerLayout) {
            setOnRefreshListener { viewModel.loadWishes(true) }
            setOnLoadMoreListener { viewModel.loadWishes(false) }
        }
        binding.wishList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Four items per row.
            layoutManager = GridLayoutManager(requireContext(), 4)
        }
    }

    fun launchCreateActivity(data: WishDetailBo?, isRevert: Boolean = false, pendingStatus: String? = null) {
        // The same Intent object is reused for every launch, so all three extras are written each
        // time. A null pendingStatus overwrites any value left from an earlier launch. Inside this
        // method, pendingStatus is the parameter, which shadows the field of the same name.
        createIntent.putExtra("data", isRevert)
        createIntent.putExtra("data1", pendingStatus)
        createIntent.putExtra("extras", data)
        startActivity(createIntent)
    }

    fun showWishList(data: List<WishDetailBo>) {
        adapter?.autoLoad = viewModel.isFirstPage()
        with(binding.containerLayout) {
            finishRefresh()
            finishLoadMore()
            if (data.isNotEmpty()) {
                val wrappedData = NodeUtils.wrapNodes(data)
                // Only the first page gets the leading type 1002 row. An empty first page still
                // shows that row on its own.
                if (viewModel.isFirstPage()) {
                    // the first page starts with an extra item of view type 1002
                    wrappedData?.run {
                        add(0, NodeBo(1002, Any()))
                    }
                }
                adapter?.setNewData(wrappedData, 20)
                setNoMoreData(adapter?.noMoreData ?: false)
            } else if (viewModel.isFirstPage()) {
                adapter?.setNewData(listOf(NodeBo(1002, Any())), 20)
            } else {
                setNoMoreData(true)
            }
        }
    }

    fun updateWishItem(detailBo: WishDetailBo?) {
        if (-1 == selectedPosition) {
            return
        }
        // Nothing is changed when no row is selected, when the result or the adapter is null, or
        // when the selected row's bean is not a WishDetailBo.
        val data = if (detailBo == null || adapter == null) {
            null
        } else {
            adapter!!.getItem(selectedPosition)?.let {
                if (it.bean is WishDetailBo) {
                    it.bean as WishDetailBo
                } else {
                    null
                }
            }
        }
        data?.run {
            // detailBo is non-null here, because data is only set when detailBo is non-null. The
            // row's bean is edited in place and then redrawn at the same position.
            desireStatus = detailBo!!.desireStatus
            ownEfb = detailBo.ownEfb
            requiredEfb = detailBo.requiredEfb
            adapter?.notifyItemChanged(selectedPosition)
            pendingStatus = null
        }
    }

    private class RefuseListener(private val fragment: WishListFragment) :
        CommonDialog.ButtonListener() {
        override fun onRightClick(view: View, data: Any?) {
            if (data != null && data is WishDetailBo) {
                // Opens the create screen in revert mode with "ToConfirm" as the pending status.
                fragment.launchCreateActivity(data, true, "ToConfirm")
            }
        }

        override fun onLeftClick(view: View, data: Any?) {
            if (data != null && data is WishDetailBo) {
                // The left button deletes the wish and does not open any screen.
                fragment.viewModel.deleteWish(data)
            }
        }
    }

    private class ConfirmListener(private val fragment: WishListFragment) :
        CommonDialog.ButtonListener() {
        override fun onRightClick(view: View, data: Any?) {
            if (data != null && data is WishDetailBo) {
                // This is the same as the refuse dialog's right button, but without a pending
                // status.
                fragment.launchCreateActivity(data, true)
            }
        }
    }

    private class ConvertListener(private val fragment: WishListFragment) :
        CommonDialog.ButtonListener() {
        override fun onRightClick(view: View, data: Any?) {
            if (data != null && data is WishDetailBo) {
                // The field is set to "Converted" before the exchange request. updateWishItem
                // clears it once a result has been applied to the row.
                fragment.pendingStatus = "Converted"
                fragment.viewModel.exchangeWish(data)
            }
        }
    }
}
