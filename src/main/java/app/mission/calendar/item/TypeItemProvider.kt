/*
 * Shows the display name of a result's task type, looked up in the cached common constants.
 */
package app.mission.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo
import com.welranex.cognition.common.http.bean.common.MissionModelResultBo
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.SingleTextBinding
import app.util.ProfileCache

class TypeItemProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, SingleTextBinding>() {
    override fun getLayoutResId(): Int = R.layout.item_type_layout
    override fun getItemTypeId(): Int = 1004

    /**
     * The constants are loaded once per provider, on first access, and then reused. Later changes
     * to the cache are not seen here.
     */
    private val constantsLazy by lazy { ProfileCache.loadCommonConstants() }

    val constants: CommonConstantsBo?
        get() = constantsLazy

    override fun convert(helper: BaseViewHolder, item: T, binding: SingleTextBinding?) {
        val bo = item.bean as MissionModelResultBo
        // If the constants are missing or no entry matches taskType, the text is set to null,
        // which clears whatever a recycled row showed.
        binding?.textView?.text = constants?.findMissionTypeConstant(bo.taskType)?.confValue
    }
}
