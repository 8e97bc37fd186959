/*
 * Binds one figure row with its level, a list of skill rows and a clock overlay, and keeps the
 * focused row in selectedPosition so only that row draws the focus style. Unlike the plain image
 * row, focus is refused while executeQuestionLiveData holds false: the callback shows the dialog
 * and returns false instead of moving the selection. The show button posts the whole figure to
 * selectedFigureLiveData, and the confirm button posts the row position to selectedIndexLiveData.
 */
package potential.image

import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding2.PotentialSkillBinding
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.potential.PotentialImageFrameLayout
import com.welranex.cognition.business_user.potential.PotentialImageViewModel
import com.welranex.cognition.business_user.potential.PotentialSkillItemView
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.blankj.utilcode.util.SizeUtils

@Suppress("UNCHECKED_CAST")
class PotentialSkillAdapter<T : NodeBo<Any>>(
    private val viewModel: PotentialImageViewModel
) :
    DataBindingItemProvider<T, PotentialSkillBinding>() {
    private var selectedPosition: Int = -1
    fun clearSelection() {
        val pos = selectedPosition
        selectedPosition = -1
        getAdapter()?.notifyItemChanged(pos)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_potential_image_layout
    }

    override fun getItemTypeId(): Int {
        return 1001
    }

    override fun convert(
        helper: BaseViewHolder,
        item: T,
        dataBinding: PotentialSkillBinding?
    ) {
        val contentBo = item.bean as FigureBo
        // The overlay shows only for an explicit false, and a null value hides it, matching the
        // click and focus checks below.
        dataBinding?.clockMaskView?.isVisible = viewModel.executeQuestionLiveData.getValue() == false
        dataBinding?.clockImage?.isVisible = viewModel.executeQuestionLiveData.getValue() == false
        dataBinding?.potentialFrame?.setOnClickListener {
            if (viewModel.executeQuestionLiveData.getValue() == false) {
                viewModel.showDialogLiveData.value = Any()
            }
        }
        // 监听焦点变化
        dataBinding?.potentialFrame?.setFocusChangeCallback(object :
            PotentialImageFrameLayout.FocusChangeCallback {
            override fun onFocusChanged(hasFocus: Boolean): Boolean {
                if (hasFocus) {
                    //没有题目禁用，获取焦点
                    if (viewModel.executeQuestionLiveData.getValue() == false) {
                        viewModel.showDialogLiveData.value = Any()
                        return false
                    }
                    // A different, earlier focused row is told to rebind; that rebind runs after
                    // selectedPosition below is updated, so the old row loses its focus style.
                    if (selectedPosition > -1) {
                        if (selectedPosition != helper.layoutPosition) {
                            helper.bindingAdapter?.notifyItemChanged(selectedPosition)
                        }
                    }
                    viewModel.refreshSecondLiveData.value = Any()
                    selectedPosition = helper.layoutPosition
                    return true
                }
                return false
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
        dataBinding?.levelText?.text = contentBo.currentLevel
        dataBinding?.confirmButton?.setOnClickListener {
            // layoutPosition is read when the button is clicked, not at bind time, so a row that
            // moved after binding reports its current position.
            viewModel.selectedIndexLiveData.value = helper.layoutPosition
        }
        dataBinding?.showButton?.setOnClickListener {
            viewModel.selectedFigureLiveData.value = contentBo
        }
        // Holders are reused, so skill views from a previous binding are cleared first; a null
        // skill list leaves the container empty.
        dataBinding?.skillContainer?.removeAllViews()
        contentBo.skillRateVoList?.let { skills ->
            var index = 0
            for (itemBo in skills) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The first skill row sits 14dp below the content above it and each later one 2dp
                // below its neighbour, so three skills get 14, 2 and 2dp.
                layoutParams.topMargin = SizeUtils.dp2px(if (index == 0) 14f else 2f)
                dataBinding?.skillContainer?.addView(
                    PotentialSkillItemView(context, itemBo),
                    layoutParams
                )
                index++
            }
        }
    }
}
