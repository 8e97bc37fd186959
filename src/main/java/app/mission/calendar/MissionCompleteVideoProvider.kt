/*
 * Binds one completed-mission video item of type 1003. It uses the same layout as the picture
 * item, shows the overlay and right-hand icon, then loads the video's fileUrl through
 * loadStringCached.
 */
package app.mission.calendar

import android.view.View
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


class MissionCompleteVideoProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, RoundImageItemBinding>() {

    override fun getItemTypeId(): Int = 1003

    override fun getLayoutResId(): Int = R.layout.item_mission_complete_pic_layout

    override fun convert(helper: BaseViewHolder, item: T, w: RoundImageItemBinding?) {
        val obj = item.bean as ServerMediaBo
        // Nothing hides these again. That holds because RecyclerView reuses views of this type
        // only for other type 1003 items.
        w?.viewOverlay?.visibility = View.VISIBLE
        w?.ivRight?.visibility = View.VISIBLE
        val context = w?.root?.context
      ImageLoader.loadStringCached(context,w?.roundAvatar,obj.fileUrl,0)


    }


}
