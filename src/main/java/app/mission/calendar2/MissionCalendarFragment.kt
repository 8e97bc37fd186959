/*
 * Lists mission nodes from the view model in a recycler with an empty-state view and a
 * pull-to-refresh layout. The fragment builds the adapter in initViews and then reacts to three
 * view model streams: a new request parameter value starts loadMissions, each node list replaces
 * the adapter's content, and a true loaded value ends the refresh animation. Pulling to refresh
 * calls the view model's refresh.
 */
package app.mission.calendar2

import android.view.LayoutInflater
import android.view.View
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.calendar.mission.MissionFragmentViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.BR
import app.base.fragment.BaseFragment
import app.databinding.MissionCalendarBinding
import app.mission.calendar.MissionCalendarAdapter
import app.mission.calendar.MissionPicVideoArrayAdapter
import java.util.ArrayList

class MissionCalendarFragment : BaseFragment<MissionCalendarBinding, MissionFragmentViewModel>() {

    companion object {
        fun newInstance(): MissionCalendarFragment {
            return MissionCalendarFragment()
        }
    }

    private var adapter: MissionPicVideoArrayAdapter<NodeBo<Any>>? = null


    override fun getBindingVariable(): Int = BR.bindingVariable

    override fun getLayoutId(): Int = R.layout.fragment_mission_layout

    override fun getViewModelClass(): Class<MissionFragmentViewModel> {
        return MissionFragmentViewModel::class.java
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null list is ignored, so the rows already shown stay in place.
        viewModel.missionNodes?.observe(this){
            if (it != null){
                adapter?.setList(it)
            }
        }

        viewModel?.loaded?.observe(this){
            if (it){
                finishRefresh()
            }
        }

        // Every non-null parameter value starts a new load, and its result comes back through
        // missionNodes above.
        viewModel?.requestParams?.observe(this){
            if (it != null){
                viewModel?.loadMissions(it)
            }
        }
    }


    private fun finishRefresh() {
        binding.refreshLayout?.finishRefresh()
    }


    private fun createEmptyView(): View {
        return LayoutInflater.from(activity).inflate(
            R.layout.layout_nodata_calendar_mission_list,
            null, false
        )
    }

    private fun setRefreshEnabled(enable: Boolean) {
        binding.refreshLayout?.setEnableRefresh(enable)
    }

    override fun initViews() {
        val datas: MutableList<NodeBo<Any>> = ArrayList()
        // The empty list only seeds the adapter; real rows arrive later through setList.
        adapter = MissionPicVideoArrayAdapter(datas, MissionCalendarAdapter(viewModel))
        adapter?.setEmptyView(createEmptyView())

        binding.recyclerView?.adapter = adapter
        // Pull-to-refresh starts switched off, so the listener below only runs once refresh is
        // enabled again.
        setRefreshEnabled(false)
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.refresh()
        }
    }


}
