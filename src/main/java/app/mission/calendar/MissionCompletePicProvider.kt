/*
 * Binds one completed-mission picture item of type 1002: the bean is read as ServerMediaBo and its
 * fileUrl is loaded into the round avatar view.
 */
package app.mission.calendar

import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.RoundImageItemBinding
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo

/**
 *  完成标记子项
 */


class MissionCompletePicProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, RoundImageItemBinding>() {

    override fun getItemTypeId(): Int = 1002

    override fun getLayoutResId(): Int = R.layout.item_mission_complete_pic_layout

    override fun convert(helper: BaseViewHolder, item: T, w: RoundImageItemBinding?) {
        val obj = item.bean as ServerMediaBo

        // The context comes from the binding's root view, so it is null when the binding is null.
        val context = w?.root?.context
     ImageLoader.loadObject(context,w?.roundAvatar,obj.fileUrl,0)


    }


}
