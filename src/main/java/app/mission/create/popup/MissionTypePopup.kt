/*
 * Shows a three-column grid of task-type choices in a popup and writes the chosen type back into
 * the shared CreateMissionViewModel. When shown as a drop-down, it posts popupShowing true and
 * preselects the item that matches the current taskTypeData. A tap marks the item selected and
 * dismisses the popup. The dismiss listener then posts the adapter's selected item and
 * popupShowing false, so every dismissal, tapped or not, stores whatever item is selected at that
 * moment.
 */
package app.mission.create.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.fragment.BasePopupWindow
import app.common.util.AppUtils
import app.databinding.RecyclerBinding2
import app.grid.GridSpacingItemDecoration
import app.manager.AppInitializer
import app.mission.calendar.item.MissionTypeAdapter
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.chad.library.adapter.base.BaseQuickAdapter

/** 选择任务类型 */
class MissionTypePopup(
    context: Context,
    private val viewModel: CreateMissionViewModel
): BasePopupWindow<RecyclerBinding2>(context) {

    private var adapter: MissionTypeAdapter<NodeBo<Any>>? = null

    override fun setupListeners() {
        setOnDismissListener {
            clearLoadingFlag()
        }
        // Until this runs, adapter is null: the ?. call in showAsDropDown does nothing, and
        // clearLoadingFlag would post null as the task type.
        adapter = MissionTypeAdapter(MissionTypeAdapter.getTaskTypeNodes().toMutableList())
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // The span count of 3 given to the decoration has to match the GridLayoutManager's 3
        // columns below, or the spacing is computed for the wrong column.
        val spacing = AppUtils.dp2pxInContext(AppInitializer.getApplication(), 6f)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, 0).apply {
            includeEdge = true
        })
        binding.recyclerView.layoutManager = GridLayoutManager(AppInitializer.getApplication(), 3)
        binding.recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_mission_type_layout
    }

    private fun clearLoadingFlag() {
        // postValue delivers on a later main-thread pass, so reading taskTypeData.value right
        // after dismiss can still give the old type.
        viewModel.taskTypeData.postValue(adapter?.getSelectedItem())
        viewModel.popupShowing.postValue(false)
    }

    private fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the selection changes here; the view model is updated by the dismiss listener that
        // dismiss() triggers.
        adapter?.setSelected(position)
        dismiss()
    }

    override fun showAsDropDown(anchor: View?, xOffset: Int, yOff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xOffset, yOff, gravity)
        viewModel.popupShowing.postValue(true)
        // Runs on every show, so the grid always reflects the view model's current type rather
        // than a selection left over from an earlier opening.
        adapter?.selectByKey(viewModel.taskTypeData.value)
    }
}
