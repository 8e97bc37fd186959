/*
 * Single-layout adapter for a mission's photos and videos. Bind reads each bean as ServerMediaBo,
 * tests it with isVideoBo and toggles the overlay and badge. It then loads fileUrl, passing the 20
 * dp radius to loadStringCached for videos and to loadObjectRounded for pictures.
 */
package app.mission.calendar

import android.view.View
import app.databinding.AbstractAvatarBinding
import app.image.ImageLoader
import app.ui.binding.BaseBindingAdapter
import app.upload.UploadTask
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.blankj.utilcode.util.SizeUtils

/**
 *  照片视频适配器
 */


class MissionPicVideoAdapter<T : NodeBo<Any>>(val viewModel: MissionViewModel, list: MutableList<T>) :
    BaseBindingAdapter<T, AbstractAvatarBinding>(list) {
    /**
     * 20 dp in pixels, computed once per adapter.
     */
    private val radiusPx = SizeUtils.dp2px(20f)

    override fun getLayoutId(): Int = R.layout.item_mission_pic_video_layout


    override fun bindItem(helper: BaseViewHolder, item: T, k: AbstractAvatarBinding) {
        val obj = item.bean as ServerMediaBo
        val isVideo = UploadTask.MediaTypes.isVideoBo(obj)
        val context = k?.root?.context
        // Visibility is set in both branches because a recycled view can move from a video item to
        // a picture item.
        if (isVideo) {
            k?.overlay?.visibility = View.VISIBLE
             k?.badgeIcon?.visibility = View.VISIBLE
            ImageLoader.loadStringCached(context, k?.avatarImage, obj.fileUrl, radiusPx)
        } else {
            k?.overlay?.visibility = View.GONE
            k?.badgeIcon?.visibility = View.GONE
            ImageLoader.loadObjectRounded(context, k?.avatarImage, obj.fileUrl, 0, radiusPx)
        }

    }


    override fun getBindingVariables(): Array<Int> {
        return arrayOf()
    }
}
