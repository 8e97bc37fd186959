/*
 * Shows an uploaded media item as a rounded thumbnail loaded from its fileUrl. Its remove icon
 * asks the shared view model to drop that node from the list.
 */
package app.mission.calendar.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.RoundImageBinding
import app.image.ImageLoader
import app.common.util.AppUtils

class ImageItemProvider<T : NodeBo<Any>>(
    private val viewModel: PictureAudioViewModel<*>,
) : DataBindingItemProvider<T, RoundImageBinding>() {
    override fun getLayoutResId(): Int = R.layout.item_mission_create_image_layout

    override fun getItemTypeId(): Int = 1002

    private val imageSize = AppUtils.dp2px(20f)

    override fun convert(helper: BaseViewHolder, item: T, binding: RoundImageBinding?) {
        // The bean must be a ServerMediaBo, or the cast throws. The image is loaded with the
        // binding root's context.
        val bo = item.bean as ServerMediaBo
        ImageLoader.loadObject(binding?.root?.context, binding?.roundImage, bo.fileUrl, 0)

        binding?.removeIconView?.setOnClickListener { onImageClick(helper, it) }
    }

    private fun onImageClick(
        helper: BaseViewHolder,
        view: View?,
    ) {
        // layoutPosition is read at tap time, not at bind time. The removal therefore targets
        // where the row currently sits, even after earlier rows were removed.
        viewModel.removeNode(helper.layoutPosition)
    }
}
