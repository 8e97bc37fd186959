/*
 * Lists the task types from the cached common constants and tracks one selected row. The selected
 * row is drawn with an outlined background. selectedPosition is -1 until setSelected or
 * selectByKey sets it, and each change triggers a full refresh so the old highlight clears.
 */
package app.mission.calendar.item

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.common.ConstantItemBean
import app.databinding.MissionAvatarBinding
import app.mission.icon.MissionIconUtils.getMissionIconRes
import app.ui.binding.BaseBindingAdapter
import app.util.ProfileCache

class MissionTypeAdapter<T : NodeBo<Any>>(
    data: MutableList<T>,
) : BaseBindingAdapter<T, MissionAvatarBinding>(data) {
    private var selectedPosition = -1

    companion object {
        fun getTaskTypeNodes(): List<NodeBo<Any>> {
            // A missing constants object, task group or taskType list gives an empty list rather
            // than null.
            val constants = ProfileCache.loadCommonConstants()?.task?.taskType ?: return mutableListOf()
            return constants.map { NodeBo<Any>(it) }.toList()
        }
    }

    /**
     * runCatching turns an index of -1 or one out of range into null instead of an exception. A
     * bean that is not a ConstantItemBean also gives null.
     */
    fun getSelectedItem(): ConstantItemBean? = runCatching { data[selectedPosition].bean as? ConstantItemBean }.getOrNull()

    override fun getItemType(data: List<T>, position: Int): Int = 1001

    override fun getLayoutId(): Int = R.layout.item_mission_type_layout

    override fun getBindingVariables(): Array<Int> = arrayOf()

    override fun bindItem(
        helper: BaseViewHolder,
        item: T,
        binding: MissionAvatarBinding,
    ) {
        val bean = item.bean as ConstantItemBean
        // The comparison is made on every bind, so a full refresh is enough to move the highlight.
        if (selectedPosition == helper.layoutPosition) {
            binding?.root?.setBackgroundResource(R.drawable.shape_fill_ffffff_stroke_f18059_10_corner_bg)
        } else {
            binding?.root?.setBackgroundColor(Color.WHITE)
        }
        binding?.nameText?.text = bean.confValue
        binding?.avatarImage?.setImageResource(getMissionIconRes(bean.confKey))
    }

    fun setSelected(position: Int) {
        // Choosing the already-selected row does nothing. Any other position, including -1,
        // redraws all rows.
        if (position == selectedPosition) return
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun selectByKey(bean: ConstantItemBean?) {
        // Runs only while nothing is selected, so it never overrides an existing choice.
        // TextUtils.equals matches two null keys as equal. The first matching row wins, and a null
        // bean changes nothing.
        if (-1 != selectedPosition) return
        bean?.let {
            data.forEachIndexed { index, node ->
                if (node.bean is ConstantItemBean && TextUtils.equals(it.confKey, (node.bean as ConstantItemBean).confKey)) {
                    selectedPosition = index
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }
}
