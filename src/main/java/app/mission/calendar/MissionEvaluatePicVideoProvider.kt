/*
 * Single-layout adapter for evaluation media that mixes pictures and videos. Each bind checks the
 * bean with isVideoBo. A video shows the divider and play image and loads through
 * loadStringCached; a picture hides them and loads through loadObjectRounded.
 */
package app.mission.calendar

import android.view.View
import app.databinding.RoundImageBinding2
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
 *  评价子项布局
 */


class MissionEvaluatePicVideoProvider<T : NodeBo<Any>>(val viewModel: MissionViewModel, list: MutableList<T>) : BaseBindingAdapter<T, RoundImageBinding2>(list) {
    /**
     * 5 dp converted to pixels once, when the adapter is built.
     */
    private val radiusPx = SizeUtils.dp2px(5f)
    override fun getLayoutId(): Int = R.layout.item_mission_evaluate_injunction_pic_video_layout


    override fun bindItem(helper: BaseViewHolder, item: T, e: RoundImageBinding2) {

        val obj = item.bean as ServerMediaBo
        val isVideo = UploadTask.MediaTypes.isVideoBo(obj)
        val context = e?.root?.context
        // Both branches set visibility because one recycled view may show a video and then a
        // picture; without the GONE branch a picture would keep the video marks.
        if (isVideo) {
            e?.divider?.visibility = View.VISIBLE
            e?.imageView?.visibility = View.VISIBLE
            ImageLoader.loadStringCached(context, e?.roundImageView, obj.fileUrl, radiusPx)
        } else {
            e?.divider?.visibility = View.GONE
            e?.imageView?.visibility = View.GONE
            ImageLoader.loadObjectRounded(context, e?.roundImageView, obj.fileUrl, 0, radiusPx)
        }


    }

    override fun getBindingVariables(): Array<Int> {
        return arrayOf()
    }
}
