/*
 * Shows figures as cards in a flexbox and lets the user single-select one that is not at maximum
 * level. The confirm view writes the choice into figureLive. open stores selectedId, shows the
 * dialog and calls renderItems. renderItems builds one card per figure and preselects the card
 * whose id matches selectedId. selectItem records the choice and updates the selected state and
 * check icon of every card by its child index.
 */
package app.wish.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.base.fragment.BaseDialog
import app.common.util.AppUtils
import app.databinding.MissionItemBinding
import app.image.ImageLoader
import app.text.span.ResSpanUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.flexbox.FlexboxLayout
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.create.WishCreateViewModel
import com.welranex.cognition.common.http.bean.child.FigureBo

class PotentialSelectDialog(
    context: Context,
    val viewModel: WishCreateViewModel
) : BaseDialog<MissionItemBinding>(context, 0, 48) {

    /**
     * This is the value the confirm view publishes; it stays null until a card is chosen.
     */
    var selected: FigureBo?= null
    /**
     * Compared against each figure's id in renderItems to find the card to preselect.
     */
    var selectedId: String ?= null
    override fun setupViews() {
        binding.imageView.setOnClickListener {
            dismiss()
        }

        binding.titleText.setOnClickListener {
            viewModel.figureLive.value = selected
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_potential_layout
    override fun getHeight(): Int = -1


    /**
     * i is the card's child index in the flexbox, which equals its list index because cards are
     * added in list order.
     */
    fun selectItem(i: Int, obj: FigureBo?) {

        // Figures already at the maximum level can't be chosen
        if (obj?.isMaxLevel == true) {
            // Returning here keeps the previous selection and the cards' appearance unchanged.
            return
        }

        selected = obj

        // Exactly one child, the one at index i, ends up selected, and the StateListDrawable swaps
        // its background to the bordered shape.
        for(b in 0..< binding.flexboxLayout.childCount) {
            binding.flexboxLayout.getChildAt(b).setSelected(i == b )
            // Max-level cards have no image_switch child, so the lookup returns null and the icon
            // update is skipped.
            var imageView = (binding.flexboxLayout.getChildAt(b) as ViewGroup).findViewById<ImageView>(R.id.image_switch)
            imageView?.setImageResource(if (i == b ) R.mipmap.icon_check_checked else R.mipmap.icon_check_normal)
        }


    }

    fun renderItems(list: MutableList<FigureBo>?) {
        // Cards are built only once per dialog instance; later calls keep the existing cards and
        // selection.
        if (binding.flexboxLayout.childCount > 0) {
            return
        }

        binding.flexboxLayout.removeAllViews()

        // -1 means no figure matched; if several figures share the id, the last one wins.
        var default = -1;

        var obj: FigureBo? = null
        list?.forEachIndexed { i, it ->
            if (selectedId == it.id) {
                    default = i
                    obj = it
            }
            var vheight = AppUtils.dp2pxIntInContext(binding.flexboxLayout.context, 166)
            val cardView = CardView(binding.flexboxLayout.context).apply {
                // The selected state uses the stroked background, and every other state uses the
                // plain one.
                background = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected),
                        context.getDrawable(R.drawable.shape_fill_f5f5f5_stroke_f18059_10_corner_bg))
                    addState(intArrayOf(-android.R.attr.state_selected),
                        context.getDrawable(R.drawable.shape_fill_f5f5f5_10_corner_bg))
                }
                cardElevation = 0f
                radius = AppUtils.dp2pxIntInContext(context, 10).toFloat()
            }

            ImageView(cardView.context).apply {
                // Max-level figures show their gray image.
                ImageLoader.loadObject(context, this, if (it.isMaxLevel) it.grayOriginImage else it.originImage, 0)
                cardView.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }

            TextView(cardView.context).apply {
                // The colour is applied to the level text, the last appended span, so the title
                // stays white.
                var span= SpanUtils().append(it.title + " ")
                    .append(ResSpanUtils.getFormattedResString(R.string.wish_potential_current_level, it.currentLevel))
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_f5c561))
                    .create()
                text = span
                textSize = 18f
                setTextColor(Color.WHITE)
                typeface=  Typeface.DEFAULT_BOLD
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                // The alpha of 0x66 makes this a translucent black strip behind the label at the
                // card's bottom.
                setBackgroundColor(0x66000000)
                cardView.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2pxIntInContext(context, 30)).apply {
                    gravity = Gravity.BOTTOM
                })
            }

            // Only selectable cards get the check icon; its id is how selectItem finds it.
            if (!it.isMaxLevel) {
                ImageView(cardView.context).apply {
                    id = R.id.image_switch
                    setImageResource(R.mipmap.icon_check_normal)
                    cardView.addView(this, FrameLayout.LayoutParams(AppUtils.dp2pxIntInContext(context, 26), AppUtils.dp2pxIntInContext(context, 26)).apply {
                        gravity = Gravity.RIGHT
                        topMargin = AppUtils.dp2pxIntInContext(context, 3)
                        rightMargin  = AppUtils.dp2pxIntInContext(context, 4)

                    })
                }
            }

            binding.flexboxLayout.addView(cardView, FlexboxLayout.LayoutParams(AppUtils.dp2pxIntInContext(binding.flexboxLayout.context, 190), vheight).apply {
                // Items 0 to 2 get no top margin, and later items get 10dp: i=2 gives 2/3=0, so no
                // margin, while i=3 gives 1, so 10dp.
                topMargin = if (i / 3 == 0) 0 else AppUtils.dp2pxIntInContext(binding.flexboxLayout.context, 10)
            })
            // Clicks on max-level cards reach selectItem but are ignored there.
            cardView.setOnClickListener { _ -> selectItem(i, it) }
        }

        // Preselection runs after all cards exist, because selectItem walks every child of the
        // flexbox.
        if (default >=  0 ) {
            selectItem(default, obj)
        }



    }

    fun open(obj: MutableList<FigureBo>?, selectedId: String?) {
        // This must be set before renderItems, which reads it to find the preselected card.
        this.selectedId = selectedId

        show()

        renderItems(obj)
    }
}
