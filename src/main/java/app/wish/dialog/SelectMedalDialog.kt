/*
 * Shows a full-height dialog for choosing one medal level for a wish. showWithMedal stores a medal
 * id and name, shows the dialog and fetches the medal wall at most once. The result becomes a row
 * of type tabs in flexBoxType, and selecting a tab rebuilds that type's level cards in
 * flexBoxMedal. Tapping a card records it in pendingMedal, and the confirm button posts
 * pendingMedal to viewModel.medalItemLive. The stored name and id preselect the tab and level, and
 * a two-step guide overlay appears on the first successful load only.
 */
package app.wish.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.fragment.BaseDialog
import app.data.SpUtils
import app.common.util.AppUtils
import app.databinding.AbstractGuideDialogBinding
import app.image.ImageLoader
import app.network.callback.ResponseListener
import app.text.span.ResSpanUtils
import app.util.CoinUtils
import app.wish.WishClient
import com.google.android.flexbox.FlexboxLayout
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.create.WishCreateViewModel
import com.welranex.cognition.common.http.bean.medal.MedalItemBo
import com.welranex.cognition.common.http.bean.wish.MedalFigureResultBo
import com.welranex.cognition.common.widget.ShadowLayout

class SelectMedalDialog(context : Context, private val viewModel: WishCreateViewModel) : BaseDialog<AbstractGuideDialogBinding>(context, 0, Gravity.TOP) {

    override fun getLayoutId(): Int = R.layout.dialog_select_medal_layout

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Posts the last picked level, which is null when no card has been tapped or
            // preselected; postValue hands it to observers on the main thread later.
            viewModel.medalItemLive.postValue(pendingMedal)
            dismiss()
        }
        // The guide has two steps: the first tap sets expanded and enlarges the overlay for the
        // second tip, and any later tap hides constraintGuide.
        binding.guideKnowButton.setOnClickListener {
            if (expanded) {
                binding.constraintGuide.visibility = View.GONE
                return@setOnClickListener
            }
            expanded = true
            updateLayoutSizes()
        }
        // Deferred with post so the root has been measured; every padding and margin below is
        // derived from its measuredWidth.
        binding.root.post {
            val width = binding.root.measuredWidth
            // 890dp equals six 125dp tabs plus five 28dp gaps, one full row from buildTabs, so
            // this pads the tab row to center it. With a 1200px root at 1px per dp: (1200 - 890) /
            // 2 - 2 = 153px.
            val paddingStart = (width - AppUtils.dp2pxIntInContext(context,890)) / 2 - 2
            binding.flexBoxType.setPadding(paddingStart, 0, paddingStart, 0)

            // The level row uses an 886dp content width; updateLayoutSizes later reads this
            // padding back as flexBoxMedal.paddingLeft.
            val paddingStart2 = (width - AppUtils.dp2pxIntInContext(context,886)) / 2
            binding.flexBoxMedal.setPadding(paddingStart2, 0, paddingStart2, 0)

            // The side spaces sit 10dp inside the tab padding; in the example above that is 153 -
            // 10 = 143px each.
            binding.leftSpace.layoutParams?.apply {
                this.width = paddingStart - AppUtils.dp2pxIntInContext(context,10)
                binding.leftSpace.requestLayout()
            }
            binding.rightSpace.layoutParams?.apply {
                this.width = paddingStart - AppUtils.dp2pxIntInContext(context,10)
                binding.rightSpace.requestLayout()
            }

            (binding.closeIcon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The close icon and confirm button are pulled 30dp outward from the tab edges,
                // through the left and right margin respectively.
                this.leftMargin = paddingStart - AppUtils.dp2pxInt(30)
                binding.closeIcon.requestLayout()
            }

            (binding.confirmButton.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.rightMargin = paddingStart - AppUtils.dp2pxInt(30)
                binding.confirmButton.requestLayout()
            }
        }
    }

    /**
     * Name and id to preselect: buildTabs matches medalName against the tabs and buildLevels
     * matches medalId against the level cards.
     */
    private var medalId : String? = null
    private var medalName : String? = null
    fun showWithMedal(medalId: String?, medalName: String?) {
        this.medalId = medalId
        this.medalName = medalName
        show()
        loadMedalWall()
    }

    private fun loadMedalWall() {
        // Tabs exist after a successful load, so the wall is fetched at most once per dialog
        // instance; later showWithMedal calls store a new id and name but neither rebuild nor
        // reselect.
        if (binding.flexBoxType.childCount > 0) {
            return
        }
        (viewModel.binding as WishClient?)?.listMedals(true, object : ResponseListener<MedalFigureResultBo> {
            override fun onSuccess(data: ResponseData<MedalFigureResultBo>?) {
                buildTabs(data?.result?.medalWallResListVo)
                // shouldShowGuide stores its flag as soon as it returns true, so the overlay shows
                // on the first successful load and not again while that stored value remains.
                if (shouldShowGuide()) {
                    binding.constraintGuide.visibility = View.VISIBLE
                }

            }

            // Failures are ignored; flexBoxType stays empty, so the next showWithMedal call sends
            // the request again.
            override fun onFailure(e: Throwable?, data: ResponseData<MedalFigureResultBo>?) {

            }
        })
    }

    /**
     * selectedMedal is the chosen tab (a medal type entry), pendingMedal the chosen level card
     * awaiting confirm.
     */
    private var selectedMedal : MedalItemBo? = null
    private var pendingMedal : MedalItemBo? = null

    /**
     * Set by the first guide-button tap and never cleared, so the guide advances only once.
     */
    private var expanded = false

    /**
     * Switches the guide overlay to its second step: shows the second tip, enlarges the top space
     * and hollow view, and sets the side spaces 14dp inside flexBoxMedal's left padding from the
     * post block in setupViews.
     */
    private fun updateLayoutSizes() {
        binding.tipText.text = guideTip
        binding.tipText.layoutParams?.apply {
            this.width = AppUtils.dp2pxIntInContext(context, 492)
            binding.tipText.requestLayout()
        }

        binding.topSpace.layoutParams?.apply {
            this.height = AppUtils.dp2pxIntInContext(context, 214)
            binding.topSpace.requestLayout()
        }

        binding.guideHollowView.layoutParams?.apply {
            this.height = AppUtils.dp2pxIntInContext(context, 220)
            binding.guideHollowView.requestLayout()
        }


        binding.leftSpace.layoutParams?.apply {
            this.width = binding.flexBoxMedal.paddingLeft - AppUtils.dp2pxIntInContext(context,14)
            binding.leftSpace.requestLayout()
        }
        binding.rightSpace.layoutParams?.apply {
            this.width = binding.flexBoxMedal.paddingLeft - AppUtils.dp2pxIntInContext(context,14)
            binding.rightSpace.requestLayout()
        }

        binding.guideTipsContainer.layoutParams?.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                this.topMargin = AppUtils.dp2pxIntInContext(context, 24)
            }
            binding.guideHollowView.requestLayout()
        }

        binding.guideKnowButton.layoutParams?.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                this.topMargin = AppUtils.dp2pxIntInContext(context, 16)
            }
            binding.guideKnowButton.requestLayout()
        }

    }

    /**
     * Owned levels cannot be picked. A tap on the level already chosen (the same item as
     * pendingMedal) is ignored; a null medal while nothing is pending is ignored too.
     */
    private fun selectLevel(currentIndex: Int, medal: MedalItemBo?) {
        if (CoinUtils.isYes(medal?.isOwn)) {
            return
        }
        if (pendingMedal === medal) {
            // 选中的是同一个
            return
        }
        pendingMedal = medal

        // Selection is pushed to every card: isSelected drives the StateListDrawable background
        // and the tv_level ColorStateList built in buildLevels, while the check icon is not
        // state-driven and is swapped by hand. Each child is cast to ViewGroup because buildLevels
        // adds only ConstraintLayout cards.
        for (i in 0 until binding.flexBoxMedal.childCount) {
            binding.flexBoxMedal.getChildAt(i).isSelected = currentIndex == i
            (binding.flexBoxMedal.getChildAt(i) as ViewGroup).findViewById<TextView>(R.id.tv_level)?.apply {
                this.isSelected = currentIndex == i
            }
            (binding.flexBoxMedal.getChildAt(i) as ViewGroup).findViewById<ImageView>(R.id.image_switch)?.apply {
                this.setImageResource(
                    if (currentIndex == i)
                        R.mipmap.icon_check_checked else R.mipmap.icon_check_normal)
            }
        }
    }

    private fun selectTab(currentIndex: Int, medal: MedalItemBo?) {
        // Tabs compare by medalType, and TextUtils.equals treats two nulls as equal, so with a
        // null or empty list (medal null, nothing selected yet) this returns before any levels are
        // built.
        if (TextUtils.equals(selectedMedal?.medalType, medal?.medalType)) {
            // 选中的是同一个
            return
        }
        selectedMedal = medal
        for (i in 0 until binding.flexBoxType.childCount) {
            val child = binding.flexBoxType.getChildAt(i)
            // Only ShadowLayout children count as tabs; buildTabs adds nothing else, so i matches
            // the index each tab was built with.
            if (child !is ShadowLayout) {
                continue
            }
            if (currentIndex == i) {
                // The chosen tab gets a coloured shadow; 0 is a fully transparent colour, which
                // hides the shadow on the others.
                child.setmShadowColor(0X8080D6C1.toInt())
            } else {
                child.setmShadowColor(0)
            }
            child.findViewById<FrameLayout>(R.id.fl_tab_container)?.apply {
                this.isSelected = currentIndex == i
            }
            child.findViewById<TextView>(R.id.tv_medal_name)?.apply {
                this.isSelected = currentIndex == i
            }

            // Level cards are rebuilt only for the chosen tab, replacing every card in
            // flexBoxMedal.
            if (currentIndex == i) {
                buildLevels(medal?.medalList)
            }
        }
    }

    /**
     * Returns true only while the key holds no value, storing "1" under it before returning true.
     */
    private fun shouldShowGuide(): Boolean {
        if (!TextUtils.isEmpty(SpUtils.getString2("key_select_medal_guide"))) {
            return false
        }
        SpUtils.putString2("key_select_medal_guide" , "1")
        return true
    }

    private fun buildTabs(medals: List<MedalItemBo>?) {
        // Defaults to the first tab; the loop overrides this with the last item whose medalName
        // equals the stored medalName, and an empty list leaves index 0 with a null medal.
        var currentMedal : MedalItemBo? = medals?.getOrNull(0)
        var currentIndex : Int = 0
        val flexBoxLayout = binding.flexBoxType
        // Clears old tabs so a rebuilt list never duplicates them.
        flexBoxLayout.removeAllViews()
        medals?.forEachIndexed { index, item ->
            if (medalName == item.medalName) {
                currentMedal = item
                currentIndex = index
            }
            val width = AppUtils.dp2pxIntInContext(flexBoxLayout.context, 125)
            val shadowLayout = ShadowLayout(flexBoxLayout.context).apply {
                setTopShow(false)
                setLeftShow(false)
                setRightShow(false)
                setBottomShow(true)
                setMDy(AppUtils.dp2pxIntInContext(this.context, 6))
                setmShadowLimit(AppUtils.dp2pxIntInContext(this.context, 10))
                setmCornerRadius(AppUtils.dp2pxIntInContext(this.context, 5))
                // Tabs start without a shadow; selectTab colours only the chosen one.
                val selectedColor = 0
                setmShadowColor(selectedColor)
                val layer = FrameLayout(this.context).apply {
                    // The pill background follows state_selected, which selectTab sets on this
                    // container through the fl_tab_container id.
                    val drawable = StateListDrawable().apply {
                        addState(
                            intArrayOf(android.R.attr.state_selected),
                            context.getDrawable(R.drawable.shape_fill_80d6c1_22_corner_bg))
                        addState(
                            intArrayOf(-android.R.attr.state_selected),
                            context.getDrawable(R.drawable.shape_fill_f1f86_stroke_80d6c1_22_corner_bg))
                    }
                    background = drawable
                    this.id = R.id.fl_tab_container
                    layoutParams = FrameLayout.LayoutParams(width, AppUtils.dp2pxIntInContext(this.context, 45))
                }
                addView(layer)

                val medalView = TextView(this.context).apply {
                    this.id = R.id.tv_medal_name
                    text = item.medalName
                    textSize = 18.0f
                    // Text colour also follows state_selected: white on the selected tab, the
                    // other colour otherwise.
                    val colorStateList = ColorStateList(
                        arrayOf<IntArray>(
                            intArrayOf(android.R.attr.state_selected),
                            intArrayOf(-android.R.attr.state_selected)
                        ),
                        intArrayOf(
                            Color.WHITE, 0XFF217F72.toInt()))
                    setTextColor(colorStateList)
                    typeface = Typeface.DEFAULT_BOLD
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        this.gravity = Gravity.CENTER
                    }
                    setLayoutParams(layoutParams)
                }
                addView(medalView)
                setOnClickListener {
                    selectTab(index, item)
                }
            }
            val layoutParams = FlexboxLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Margins assume rows of six: the first row gets no top margin and each row's
                // first tab no left margin. Index 7, for example, is row 1, column 1, and gets 6dp
                // top and 28dp left.
                this.topMargin = if (index / 6 == 0) 0 else AppUtils.dp2pxIntInContext(flexBoxLayout.context, 6)
                this.leftMargin = if (index % 6 == 0) 0 else AppUtils.dp2pxIntInContext(flexBoxLayout.context, 28)
            }
            flexBoxLayout.addView(shadowLayout, layoutParams)
        }

        // Selecting after the loop lets the preselected tab, or the first one, build its level
        // cards.
        selectTab(currentIndex, currentMedal)
    }

    private fun buildLevels(medals: List<MedalItemBo>?) {
        val flexBoxLayout = binding.flexBoxMedal
        flexBoxLayout.removeAllViews()
        // Stays null when no level matches medalId, so no card is preselected and pendingMedal
        // keeps its earlier value.
        var currentMedal : MedalItemBo? = null
        var currentMedalIndex : Int? = null
        medals?.forEachIndexed{ index, item ->
            if (medalId == item.medalId) {
                currentMedal = item
                currentMedalIndex = index
            }
            val width = AppUtils.dp2pxIntInContext(flexBoxLayout.context, 166)
            val height = AppUtils.dp2pxIntInContext(flexBoxLayout.context, 193)
            val container = ConstraintLayout(flexBoxLayout.context).apply {
                val drawable = StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_selected),
                        context.getDrawable(R.drawable.shape_fill_f5f5f5_stroke_f18059_10_corner_bg))
                    addState(
                        intArrayOf(-android.R.attr.state_selected),
                        context.getDrawable(R.drawable.shape_fill_f5f5f5_10_corner_bg))
                }
                background = drawable
            }
            ImageView(container.context).apply {
                // Owned levels show ownLevelIconPath, others notOwnLevelIconPath.
                ImageLoader.loadObject(context, this,
                    if (CoinUtils.isYes(item.isOwn))
                        item.ownLevelIconPath else item.notOwnLevelIconPath, 0)
                scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParams = ConstraintLayout.LayoutParams(
                    width, AppUtils.dp2pxIntInContext(context, 130)
                ).apply {
                    this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    this.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    this.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    this.topMargin = AppUtils.dp2pxIntInContext(context, 8)
                }
                setLayoutParams(layoutParams)
            }.also { container.addView(it) }

            TextView(container.context).apply {
                val id = R.id.tv_level
                this.id = id
                text = item.levelName + item.medalLevel
                textSize = 18.0f
                setTextColor(ColorStateList(arrayOf<IntArray>(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_selected)
                ), intArrayOf(0xFFF18059.toInt(), 0xFF999999.toInt())))
                typeface = Typeface.DEFAULT_BOLD
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                setLayoutParams(ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    // The level name sits 2dp above the description, which is pinned to the card
                    // bottom through the tv_win_desc id set on the next view.
                    this.bottomToTop = R.id.tv_win_desc
                    this.bottomMargin = AppUtils.dp2pxIntInContext(context, 2)
                })
            }.also { container.addView(it) }

            TextView(container.context).apply {
                this.id = R.id.tv_win_desc
                // Owned levels show the award text; others show how many more are needed,
                // requiredCount minus awardedCount, for example 10 - 3 = 7.
                this.text = if (CoinUtils.isYes(item.isOwn)) {
                    ResSpanUtils.getFormattedResString(R.string.wish_medal_awarded_text, item.achievedRes)
                } else {
                    ResSpanUtils.getFormattedResString(R.string.wish_need_condition_three_param_text, item.memo,
                        Integer.valueOf(item.requiredCount) - Integer.valueOf(item.awardedCount), item.quantity)
                }
                this.textSize = 14.0f
                this.setTextColor(0xFF999999.toInt())
                this.maxLines = 1
                this.ellipsize = TextUtils.TruncateAt.END
                this.gravity = Gravity.CENTER
                this.setLayoutParams(ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    this.bottomMargin = AppUtils.dp2pxIntInContext(context, 13)
                })
            }.also { container.addView(it) }

            ImageView(container.context).apply {
                this.id = R.id.image_switch
                // Cards start unchecked; selectLevel swaps the icon for the chosen card.
                setImageResource(R.mipmap.icon_check_normal)
                val size = AppUtils.dp2pxIntInContext(context, 26)
                setLayoutParams(ConstraintLayout.LayoutParams(size, size).apply {
                    this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    this.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    this.topMargin = AppUtils.dp2pxIntInContext(context, 3)
                    this.rightMargin = AppUtils.dp2pxIntInContext(context, 3)
                })
            }.also { container.addView(it) }

            container.setOnClickListener {
                selectLevel(index, item)
            }
            val layoutParams = FlexboxLayout.LayoutParams(width, height).apply {
                // Margins assume five cards per row: indexes below 5 get a 20dp top margin, the
                // rest 28dp.
                this.topMargin = AppUtils.dp2pxIntInContext(flexBoxLayout.context, if (index / 5 == 0) 20 else 28)
            }
            flexBoxLayout.addView(container, layoutParams)
        }

        // Preselects the matching card; if that card is owned, selectLevel ignores it.
        currentMedalIndex?.apply {
            selectLevel(this, currentMedal)
        }
    }

    /**
     * Loaded on first use, when the guide moves to its second step.
     */
    private val guideTip by lazy {
        ResSpanUtils.getResString(R.string.wish_select_medal_guide_tip_two)
    }
}
