/*
 * Lists missions as selectable rows and tracks the chosen ones in selectedMissions, keyed by
 * adapter position. A child click on the row container toggles that position and rebinds the row,
 * and bindItem reads the same map to set the selected state and the check icon. getSelectedTaskIds
 * turns the map into task ids. selectByTaskIds pre-selects every row whose task id is in a given
 * list.
 */
package app.mission.list2

import android.text.TextUtils
import android.util.ArrayMap
import app.databinding.RoundImageBinding3
import app.image.ImageLoader
import app.mission.icon.MissionIconUtils
import app.ui.binding.BaseBindingAdapter
import app.util.DateUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo

class MissionSelectAdapter<T : NodeBo<Any>>(mutableList: MutableList<T>) :
    BaseBindingAdapter<T, RoundImageBinding3>(mutableList) {

    /**
     * Keys are row positions, not task ids, so a selection stays with an index if the data list is
     * reordered.
     */
    val selectedMissions by lazy<ArrayMap<Int, MissionDetailBo>>(SelectedMissionsFactory)
    val todayText by lazy(SelectTodayLabel)

    init {
        addChildClickViewIds(R.id.ll_mission_item)
        setOnItemChildClickListener { adapter, view, position ->
            val bo = (getItem(position).bean as MissionDetailBo)
            // A second click on the same row removes it, so each click flips that row's state.
            if (selectedMissions.containsKey(position)) {
                selectedMissions.remove(position)
            } else {
                selectedMissions[position] = bo
            }

            // Rebinds only this row, so bindItem redraws its container state and check icon from
            // the updated map.
            notifyItemChanged(position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_select_mission_layout
    }

    fun getSelectedTaskIds(): ArrayList<String> {
        val list = ArrayList<String>()

        // Ids come out in the map's iteration order, not in the order the rows were clicked.
        for (item in selectedMissions) {
            list.add(item.value.taskId)
        }

        return list
    }

    override fun bindItem(helper: BaseViewHolder, item: T, binding: RoundImageBinding3) {
        val bean = item.bean as MissionDetailBo

        ImageLoader.loadObject(
            context,
            binding?.avatar, MissionIconUtils.getMissionIconModel(bean), 0
        )

        binding?.nameText?.text = bean.taskName

        // Execute times are reformatted to hours and minutes. If the conversion yields null, the
        // raw planned time is shown instead.
        val start = DateUtils.convertPattern(bean.planExecuteStartTime, "HH:mm") ?: bean.planStartTime
        val end = DateUtils.convertPattern(bean.planExecuteEndTime, "HH:mm") ?: bean.planEndTime

        binding?.infoText?.text = if (bean.isWholeDay) {
            todayText
        } else {
            "$start - $end"
        }

        // layoutPosition is the same key space as the click handler's position, so a toggled row
        // reads back its own entry.
        binding?.container?.isSelected = selectedMissions.containsKey(helper.layoutPosition)
        binding?.avatarPlaceholder?.setImageResource(
            if (selectedMissions.containsKey(helper.layoutPosition)) {
                R.mipmap.icon_check_checked
            } else {
                R.mipmap.icon_check_normal
            }
        )
    }

    override fun getBindingVariables(): Array<Int> {
        return arrayOf()
    }

    fun selectByTaskIds(taskIds: MutableList<String?>?) {
        // A null or empty list leaves the current selection untouched. This method only adds rows
        // and never clears them.
        if (taskIds.isNullOrEmpty()) return

        data?.forEachIndexed { index, item ->
            val bo = (item.bean as MissionDetailBo)
            // Null ids are skipped. The break stops at the first match, so each row is added and
            // notified at most once.
            for (takeId in taskIds) {
                if (takeId != null && TextUtils.equals(bo.taskId, takeId)) {
                    selectedMissions[index] = bo
                    notifyItemChanged(index)
                    break
                }
            }
        }
    }

}
