/*
 * Shows a centered dialog listing the missions passed to showMissions, wrapped as nodes for a
 * MissionAdapter; knowButton only dismisses it. showMissions calls show() first and then fills the
 * list, so rows appear only once setupViews has created the adapter.
 */
package app.wish.dialog

import android.content.Context
import android.view.Gravity
import app.base.fragment.BaseDialog
import app.databinding.MissionListBinding2
import app.mission.list2.MissionAdapter
import app.util.NodeUtils
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.WishViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo

class NotEnoughMissionDialog(context : Context, val viewModel: WishViewModel) : BaseDialog<MissionListBinding2>(context, 0, Gravity.CENTER) {

    override fun getLayoutId(): Int = R.layout.dialog_wish_exchange_ef_not_enough_mission_layout

    override fun getHeight(): Int = -1

    override fun setupViews() {
        binding.knowButton.setOnClickListener { dismiss() }
        adapter = MissionAdapter(ArrayList())
        binding.missionListView.adapter = adapter
    }


    fun showMissions(missions : List<MissionDetailBo>?) {
        show()
        if (missions != null) {
            // A null list keeps whatever the adapter held before, and while adapter is still null
            // the ?. call skips the update.
            adapter?.setList(NodeUtils.wrapNodes(missions))
        }
    }


    private var adapter : MissionAdapter<NodeBo<Any>>? = null


}
