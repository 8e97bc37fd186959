/*
 * Binds one evaluation video item of type 1003 in the same layout as MissionEvaluatePicProvider.
 * It shows the video mask and icon, then loads fileUrl with loadStringCached and 0 as the last
 * argument.
 */
package app.mission.calendar

import android.view.View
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


class MissionEvaluateVideoProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, RoundImageBaseBinding>() {

    override fun getItemTypeId(): Int = 1003

    override fun getLayoutResId(): Int = R.layout.item_mission_evaluate_pic_layout

    override fun convert(helper: BaseViewHolder, item: T, g: RoundImageBaseBinding?) {
        val obj = item.bean as ServerMediaBo

        // These are only ever made visible. Views of type 1003 are reused only for type 1003
        // items, so no reset is needed.
        g?.videoMask?.visibility = View.VISIBLE
        g?.ivVideoIcon?.visibility = View.VISIBLE

        val context = g?.root?.context
        ImageLoader.loadStringCached(context, g?.roundImage, obj.fileUrl, 0)


    }


}
