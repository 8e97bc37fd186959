/*
 * Binds one evaluation picture item of type 1002 by reading the bean as ServerMediaBo and loading
 * its fileUrl into the round image.
 */
package app.mission.calendar

import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.RoundImageBaseBinding
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo

/**
 * 评价子项布局
 */


class MissionEvaluatePicProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, RoundImageBaseBinding>() {

    override fun getItemTypeId(): Int = 1002

    override fun getLayoutResId(): Int = R.layout.item_mission_evaluate_pic_layout

    override fun convert(helper: BaseViewHolder, item: T, g: RoundImageBaseBinding?) {
        // Throws if the bean is null or of another type, so only ServerMediaBo items may carry
        // type 1002 in this adapter.
        val obj = item.bean as ServerMediaBo

        val context = g?.root?.context
        ImageLoader.loadObject(context,g?.roundImage,obj.fileUrl,0)

    }


}
