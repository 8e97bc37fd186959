/*
 * Binds one figure row in a multi-type list, loading its image, title and subtitle, and draws the
 * focus style only on the row whose layout position matches selectedPosition. Focus moves through
 * the frame's callback, which marks the new row and asks the previously focused row to rebind,
 * while clearSelection resets the focus from outside.
 */
package potential.image

import app.databinding2.PotentialImageBinding
import app.base.adapter.binding.DataBindingItemProvider
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.potential.PotentialImageFrameLayout
import com.welranex.cognition.business_user.potential.PotentialImageViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.child.FigureBo

@Suppress("UNCHECKED_CAST")
class PotentialImageAdapter<T : NodeBo<Any>>(
    private val viewModel: PotentialImageViewModel
) :
    DataBindingItemProvider<T, PotentialImageBinding>() {
    /**
     * Layout position of the focused row, or -1 when none; it is shared by every row this provider
     * binds.
     */
    private var selectedPosition: Int = -1
    fun clearSelection() {
        // The old position is kept before the reset so that the row, when rebound, compares
        // against -1 and drops its focus style.
        val pos = selectedPosition
        selectedPosition = -1
        getAdapter()?.notifyItemChanged(pos)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_default_potential_image_layout
    }

    override fun getItemTypeId(): Int {
        return 1002
    }

    override fun convert(
        helper: BaseViewHolder,
        item: T,
        dataBinding: PotentialImageBinding?
    ) {
        val contentBo = item.bean as FigureBo
        dataBinding?.potentialFrame?.setOnClickListener {
            // A null value fails this check as well, so the dialog appears only for an explicit
            // false.
            if (viewModel.executeQuestionLiveData.getValue() == false) {
                viewModel.showDialogLiveData.value = Any()
            }
        }
        // 监听焦点变化
        dataBinding?.potentialFrame?.setFocusChangeCallback(object :
            PotentialImageFrameLayout.FocusChangeCallback {
            override fun onFocusChanged(hasFocus: Boolean): Boolean {
                if (hasFocus) {
                    if (selectedPosition > -1) {
                        if (selectedPosition != helper.layoutPosition) {
                            // The adapter defers the old row's rebind until after selectedPosition
                            // below names the new row, so applyFocusStyle gets false there.
                            helper.bindingAdapter?.notifyItemChanged(selectedPosition)
                        }
                    }
                    viewModel.refreshFirstLiveData.value = Any()
                    selectedPosition = helper.layoutPosition
                }
                return true
            }
        })
        dataBinding?.potentialFrame?.applyFocusStyle(selectedPosition == helper.layoutPosition)
        ImageLoader.loadObject(
            context,
            dataBinding?.potentialImage,
            contentBo.originImage,
            0
        )
        dataBinding?.imageNameText?.text = contentBo.title
        dataBinding?.descText?.text = contentBo.subtitle
        dataBinding?.confirmButton?.setOnClickListener {
            viewModel.selectedIndexLiveData.value = helper.layoutPosition
        }
    }
}
