/*
 * Shows one server media picture with a remove button inside a multi-type list, registered under
 * item type 1002. convert casts the node's bean to ServerMediaBo and loads its fileUrl into
 * pictureView through ImageLoader. Tapping removeView asks the PictureAudioViewModel to drop the
 * node at the row's position, and the view model owns the list change that follows.
 */
package app.mission.list2

import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.DoubleImageBinding
import app.image.ImageLoader
import app.common.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.viewmodel.PictureAudioViewModel

class WishImageAdapter<T : NodeBo<Any>>(private val viewModel: PictureAudioViewModel<*>) :
    DataBindingItemProvider<T, DoubleImageBinding>() {

    private val cornerRadius = AppUtils.dp2px(20f)

    override fun convert(helper: BaseViewHolder, item: T, m: DoubleImageBinding?) {
        // Each node rendered here must carry a ServerMediaBo, or this cast throws.
        with(item.bean as ServerMediaBo) {
            ImageLoader.loadObject(
                m?.root?.context,
                m?.pictureView,
                fileUrl,
                0
            )
        }
        m?.removeView?.setOnClickListener {
            // The position is read when the tap happens, not at bind time. After earlier removals
            // shift the rows, the current index is still the one removed.
            viewModel.removeNode(helper.layoutPosition)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_wish_create_image_layout
    }

    override fun getItemTypeId(): Int {
        return 1002
    }
}
