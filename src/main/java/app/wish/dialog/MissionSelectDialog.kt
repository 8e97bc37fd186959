/*
 * Lets the user pick missions for the wish held in WishCreateViewModel, loading them from
 * WishClient in pages of 20. openWithIds stores preselected ids, shows the dialog and refreshes.
 * Pull-to-refresh and load-more both go through loadMissions and share the page counter. After
 * each page, the stored ids are reapplied to the adapter. The confirm view writes the adapter's
 * selected task ids into taskIdsLive, while the close view only dismisses.
 */
package app.wish.dialog

import android.content.Context
import app.base.fragment.BaseDialog
import app.databinding.AbstractPhotoListBinding
import app.mission.list2.MissionSelectAdapter
import app.network.callback.ResponseListener
import app.util.NodeUtils
import app.wish.WishClient
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.create.WishCreateViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo
import com.welranex.cognition.common.http.bean.wish.WishDetailBo

class MissionSelectDialog(
    context: Context,
    val viewModel: WishCreateViewModel
) : BaseDialog<AbstractPhotoListBinding>(context, 0, 17) {
    /**
     * Page numbers start at 1. The counter moves before the request is sent and is stepped back
     * when a load-more request fails.
     */
    private var page = 1
    var adapter: MissionSelectAdapter<NodeBo<Any>> ?= null
    /**
     * Set by openWithIds and reapplied after every successful non-empty page.
     */
    public var ids: List<String> ?= null

    override fun setupViews() {
        binding.imageView.setOnClickListener { dismiss() }
        binding.hintText.setOnClickListener {
            // If the adapter has not been created, null is written.
            viewModel.taskIdsLive.value = adapter?.getSelectedTaskIds()
            dismiss()
        }
        // The adapter is created here, so loadMissions does nothing to it before setupViews has
        // run.
        adapter = MissionSelectAdapter<NodeBo<Any>>(ArrayList())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            loadMissions(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMissions(false)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_mission_layout
    override fun getHeight(): Int = -1

    /**
     * refresh true reloads from the first page and false asks for the next one. Nothing runs when
     * getBinding() returns null.
     */
    fun loadMissions(refresh: Boolean) {
        (viewModel.getBinding() as WishClient?)?.let { client ->
            adapter?.autoLoad = refresh
            // A refresh starts again from the first page, loading more moves to the next one
            if (refresh) {
                page = 1
            } else {
                page++
            }
            // The page size of 20 matches the value given to setNewData. The wish id may be null
            // when wishDetailLive holds no value.
            client.listMissions(page, 20, viewModel.wishDetailLive.value?.id, object : ResponseListener<MissionListResultBo> {
                override fun onSuccess(data: ResponseData<MissionListResultBo> ?) {
                    // Both indicators are finished on every result, so whichever one was active
                    // stops.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    val records = data?.result?.records
                    // Null records change nothing. An empty page on refresh leaves the list as it
                    // was, and an empty load-more sets no more data.
                    if (records != null) {
                        if (records.isNotEmpty()) {
                            // The adapter's noMoreData flag, read just after this call, decides
                            // whether load-more stays enabled.
                            adapter?.setNewData(NodeUtils.wrapNodes(records), 20)
                            // The ids are copied into a fresh mutable list, and the preselected
                            // ids are applied again so newly loaded rows that match them show as
                            // selected.
                            adapter?.selectByTaskIds(ids?.toMutableList())
                            binding.refreshLayout.setNoMoreData(adapter?.noMoreData ?: false)
                        } else if (!refresh) {
                            binding.refreshLayout.setNoMoreData(true)
                        }
                    }
                }

                override fun onFailure(e: Throwable ?, data: ResponseData<MissionListResultBo>?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // This rolls back the page so the next load-more asks for the same page: if
                    // page 3 fails, page goes back to 2 and the next attempt requests 3 again.
                    if (!refresh) page--
                    showToast(e?.message)
                }
            })
        }


    }


    /**
     * The ids must be stored before loadMissions runs, because its success handler applies them.
     */
    fun openWithIds(ids: MutableList<String>?) {
        this.ids = ids

        show()

        loadMissions(true)
    }
}
