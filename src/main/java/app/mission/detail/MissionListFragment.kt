package app.mission.detail

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.adapter.SimpleNodeAdapter
import app.base.fragment.BaseFragment
import com.welranex.cognition.BR
import app.databinding.RecyclerBinding
import app.mission.tab.MissionListAdapter
import app.util.NodeUtils
import androidx.lifecycle.ViewModelStoreOwner
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.welranex.cognition.common.http.bean.mission.MissionListItemBo

/**
 * The view model class is passed in, so one fragment type can serve any MissionViewModel subclass.
 * newInstance also puts it in the arguments, where a fragment that Android rebuilds without it
 * finds it.
 */
class MissionListFragment<VIEW_MODEL : MissionViewModel>(private val viewModelClass:Class<VIEW_MODEL>? = null) : BaseFragment<RecyclerBinding, VIEW_MODEL>() {
    private var listKey: String? = ""
    private var adapter: SimpleNodeAdapter<NodeBo<Any>>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_mission_list_layout
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass(): Class<VIEW_MODEL> {
        return viewModelClass ?: requireArguments().getSerializable("viewModelClass") as Class<VIEW_MODEL>
    }

    override fun getLifecycleOwner(): androidx.lifecycle.ViewModelStoreOwner {
        return requireActivity()
    }

    override fun getBindingVariable(): Int {
        return BR.bindingVariable
    }

    override fun isLifecycleObserverEnabled(): Boolean {
        return false
    }

    override fun initViews() {}
    override fun observeViewModel() {
        super.observeViewModel()
        // Any change to the mission detail rebuilds the list from getListTabs(); the emitted
        // detail itself is not read.
        viewModel.missionDetail.observe(viewLifecycleOwner, Observer { bo: MissionDetailBo ->
            refreshData()
        })
        // This only redraws the rows already held and does not reload data.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer<Any?> { obj: Any? -> adapter?.notifyDataSetChanged() })
    }

    /**
     * True at the first MissionListItemBo that is not checked. Null beans and other bean types are
     * skipped. False when there is no adapter or no rows.
     */
    fun hasUncheckedItem(): Boolean {
        if (adapter != null && adapter!!.data != null) {
            for (missionListItemNodeBo in adapter!!.data) {
                val bean = missionListItemNodeBo!!.bean
                if (bean != null && bean is MissionListItemBo) {
                    if (!bean.isCheck()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getListKey(): String? {
        return listKey
    }

    fun initAdapter() {
        // The adapter is built only once, so MissionListAdapter keeps the list key from the first
        // load.
        if (adapter == null) {
            adapter = SimpleNodeAdapter(ArrayList(),
                    listOf(MissionListAdapter(viewModel, getListKey())))
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = adapter
        }
    }

    private fun setListKey(listKey: String?) {
        this.listKey = listKey
    }

    fun loadList() {
        val data = viewModel.listTabs
        if (data != null) {
            // Reads the key stored under "data" by newInstance.
            setListKey(getArguments()?.getString("data", null))
            // With no key, nothing is shown and no adapter is created.
            if (listKey != null) {
                initAdapter()
                adapter?.setList(NodeUtils.wrapNodes(data[listKey]))
            }
        }
    }

    private fun refreshData() {
        loadList()
    }

    companion object {
        fun <M:MissionViewModel> newInstance(listKey: String,viewModelClass:Class<M>): MissionListFragment<M> {
            val args = Bundle()
            args.putString("data", listKey)
            args.putSerializable("viewModelClass", viewModelClass)
            val fragment = MissionListFragment<M>(viewModelClass)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads the list. Later loads come from missionDetailLiveData.
        if (lazyLoad) {
            lazyLoad = false
            loadList()
        }
    }
}
