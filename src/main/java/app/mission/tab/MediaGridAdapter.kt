/*
 * Binds one grid cell for a media node. The node's bean is cast to ServerMediaBo and its fileUrl
 * is loaded into the picture view. The mask and play icon are shown only when UploadTask reports
 * the media as a video. The cell is registered as item type 1001 in a multi-type adapter.
 */
package app.mission.tab

import android.view.View
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.VideoItemBinding
import app.image.ImageLoader
import app.upload.UploadTask
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo

class MediaGridAdapter<T: NodeBo<Any>> : DataBindingItemProvider<T, VideoItemBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.item_image_video_grid_layout
    }
    override fun convert(helper: BaseViewHolder, item: T, binding: VideoItemBinding?) {
        // This cast throws ClassCastException if the node holds any other bean type.
        val serverMediaBo = item.bean as ServerMediaBo
        binding?.videoMask?.visibility = if(UploadTask.MediaTypes.isVideoBo(serverMediaBo)) View.VISIBLE else View.GONE
        binding?.ivVideoIcon?.visibility = if(UploadTask.MediaTypes.isVideoBo(serverMediaBo)) View.VISIBLE else View.GONE
        ImageLoader.loadObject(
            binding?.root?.context,
            binding?.ivPicture,
            serverMediaBo.fileUrl,
            0
        )
    }

    override fun getItemTypeId(): Int {
        return 1001
    }
}
