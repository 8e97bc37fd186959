/*
 * Binds one checklist row of a mission list: a checkbox labelled with the 1-based row number, the
 * item text, and grey strike-through styling while the item is checked. Tapping the text forwards
 * a click to the checkbox. The checkbox click writes its new state into the row's
 * MissionListItemBo, redraws the row and passes the item to MissionViewModel.submitMissionItem.
 */
package app.mission.tab

import android.graphics.Paint
import android.view.View
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.AbstractListItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mission.MissionListItemBo

class MissionListAdapter<T : NodeBo<Any>>(
    private val viewModel: MissionViewModel,
    private val title: String?
) : DataBindingItemProvider<T, AbstractListItemBinding>() {


    override fun getLayoutResId(): Int {
        return R.layout.item_mission_list_layout
    }
    override fun getItemTypeId(): Int {
        return 1001
    }
    override fun convert(helper: BaseViewHolder, item: T, binding: AbstractListItemBinding?) {
        val missionItem = item.bean as MissionListItemBo
        // layoutPosition is zero-based, so the first row shows "1"; the four trailing spaces pad
        // the number inside the checkbox label.
        val order = "${helper.layoutPosition + 1}"
        binding?.checkBox?.text = "${order}    "
        binding?.contentText?.text = missionItem.listContent
        binding?.checkBox?.isChecked = missionItem.isCheck
        // Checked rows use grey 0xFF999999 and unchecked rows use dark 0xFF333333; the content
        // text follows the same rule.
        binding?.checkBox?.setTextColor(if(missionItem.isCheck) 0xFF999999.toInt() else 0xFF333333.toInt())
        binding?.contentText?.setTextColor(if(missionItem.isCheck) 0xFF999999.toInt() else 0xFF333333.toInt())
        // Listeners are reassigned on every bind, and the position is read from helper only at
        // click time, so a recycled view acts on its current row.
        binding?.checkBox?.setOnClickListener {
            onCheckClick(helper, binding, it)
        }
        binding?.contentText?.setOnClickListener {
            toggleCheckBox(binding, it)
        }
        // The flag is cleared as well as set because recycled views may still carry strike-through
        // from a previously checked row.
        binding?.checkBox?.paint?.apply {
            flags = if (missionItem.isCheck) {
                flags or Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
            } else {
                flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() //清除删除线
            }
        }
        binding?.contentText?.paint?.apply {
            flags = if (missionItem.isCheck) {
                flags or Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
            } else {
                flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() //清除删除线
            }
        }
    }

    private fun toggleCheckBox(binding: AbstractListItemBinding?, view: View) {
        // performClick toggles the checkbox before its click listener runs, so onCheckClick reads
        // the already-flipped state.
        binding?.checkBox?.performClick()
    }

    private fun onCheckClick(helper: BaseViewHolder, binding: AbstractListItemBinding?, view: View) {
        val layoutPosition = helper.layoutPosition
        setItemChecked(layoutPosition, binding?.checkBox?.isChecked)
    }

    /**
     * A null isChecked counts as unchecked. Rows whose bean is not a MissionListItemBo are
     * ignored. Any exception on the way is swallowed, so no redraw or submit happens after it.
     */
    fun setItemChecked(position: Int, isChecked: Boolean?) {
        try {
            val data = getAdapter()?.getItem(position) as NodeBo<*>?
            if (data?.bean is MissionListItemBo) {
                val missionItem = data.bean as MissionListItemBo
                missionItem.isCheck = isChecked == true
                getAdapter()?.notifyItemChanged(position)
                viewModel.submitMissionItem(missionItem)
            }
        } catch (e: Exception) {}
    }


}
