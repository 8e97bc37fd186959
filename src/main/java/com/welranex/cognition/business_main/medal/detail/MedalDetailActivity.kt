/*
 * Shows the medals of one level and type as a ViewPager2 carousel. onPostInit asks the view model
 * for the list using the "data" and "data1" extras. The first non-empty result builds the pager
 * and jumps to the page whose level matches the "extras" value. Each page selection fills the
 * name, requirement text, coloured winner count and progress bar. Scroll callbacks keep the view
 * model's pageOffsetFlag true only while a page sits between positions.
 */
package com.welranex.cognition.business_main.medal.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.welranex.cognition.BR
import app.base.adapter.SimpleNodeAdapter
import app.common.util.AppUtils
import app.databinding.MedalPagerBaseBinding
import app.medal.detail.MedalDetailProvider
import app.medal.detail.ScalePageTransformer
import app.medal.dialog.MedalShareDialog
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import app.util.NodeUtils
import app.util.ShapeDrawables
import com.blankj.utilcode.util.SpanUtils
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.medal.MedalViewModel
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.blankj.utilcode.util.ScreenUtils

class MedalDetailActivity : BaseActivity<MedalPagerBaseBinding, MedalViewModel>() {

    /**
     * Lazy, so the extra is read on first use; it holds a level number, not an index, and defaults
     * to 0 when absent.
     */
    private val initialPosition: Int by lazy { intent.getIntExtra("extras", 0) }

    /**
     * Created once, on first use from the level text click.
     */
    private val pageHelper by lazy {
        MedalShareDialog(this)
    }

    private var adapter: SimpleNodeAdapter<NodeBo<Any>>? = null

    private val pageCallback = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            showMedal(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // The pixel offset is above 0 while the pager is between two pages and 0 when it rests
            // on one.
            if (positionOffsetPixels > 0) {
                viewModel.getPageOffsetFlag().setValue(true)
            } else {
                viewModel.getPageOffsetFlag().setValue(false)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Forces the flag to false when the scroll settles, whatever the last onPageScrolled
            // reported.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                viewModel.getPageOffsetFlag().setValue(false)
            }
        }
    }

    override fun onPostInit() {
        // Missing extras are passed on as null.
        viewModel.loadMedalDetail(
            intent?.getStringExtra("data"),
            intent?.getStringExtra("data1")
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getDetailMedals().observe(this) { medalBoList ->
            if (!medalBoList.isNullOrEmpty()) {
                // Null or empty lists are skipped, so the pager is never built with no pages.
                updateMedalPager(NodeUtils.wrapNodes(medalBoList))
            }
        }
    }

    @JvmName("initialPositionValue")

    fun getInitialPosition(): Int = initialPosition

    @JvmName("pageHelperValue")

    fun getPageHelper() = pageHelper

    /**
     * The first call builds the pager; later calls only replace the adapter's list.
     */
    private fun updateMedalPager(medals: List<NodeBo<Any>>?) {
        adapter?.let {
            adapter?.setList(medals)
        }
        if (adapter == null) {
            val pageMargin = AppUtils.dp2pxInContext(applicationContext, 80f)
            val itemWidth = AppUtils.dp2pxInContext(applicationContext, 420f)
            // Splits what is left of ScreenUtils.getAppScreenWidth(), after one 420dp item and the 80dp margin, evenly
            // between both sides. For example, a value of 1080 at density 2 gives (1080 - 840 -
            // 160) / 2 = 40 px per side.
            val padding = (ScreenUtils.getAppScreenWidth() - itemWidth - pageMargin) / 2
            // setPagerPadding pads the inner RecyclerView and turns off clipToPadding, so
            // neighbouring pages show in the padding on each side.
            setPagerPadding(padding, padding)
            val compositePageTransformer = CompositePageTransformer().also {
                // The margin transformer is added before the scale transformer, so both apply to
                // each page in that order.
                it.addTransformer(MarginPageTransformer(pageMargin))
                it.addTransformer(ScalePageTransformer())
            }
            binding.viewPager.setPageTransformer(compositePageTransformer)
            adapter =
                SimpleNodeAdapter<NodeBo<Any>>(medals ?: ArrayList(), mutableListOf(MedalDetailProvider())).also {
                    binding.viewPager.adapter = it
                    // The page callback is registered only here, and this block runs only while
                    // adapter is null, so it is registered once.
                    binding.viewPager.registerOnPageChangeCallback(pageCallback)
                }
            // The current item is set after the adapter is attached, so the position maps to a
            // page; an unmatched level falls back to page 0.
            binding.viewPager.currentItem = viewModel.findPositionByLevel(getInitialPosition())
        }
    }

    private fun showMedal(position: Int) {
        viewModel.getDetailMedal(position)?.let {
            viewModel.getWinStatus().postValue(it.hasWinMedal())
            // Name and level are joined with no separator.
            binding.textView15.text = "${it.medalName}${it.medalLevel}"
            binding.textView17.text = it.achievedRes

            // obtainedCount is passed as the argument, and onArgSegment sets the theme colour on
            // each segment it is handed.
            val spannableStringBuilder =
                ResSpanUtils.buildSpan(
                    ResSpanUtils.getResString(R.string.medal_win_people_desc),
                    object : SpanSegmentCallback() {
                        override fun onArgSegment(str: String, index: Int, spanUtils: SpanUtils) {
                            spanUtils.setForegroundColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.color_fe926d
                                )
                            )
                        }
                    },
                    it.obtainedCount.toString()
                )
            binding.textView18.text = spannableStringBuilder.create()
            // Requirement text and progress are set only for medals not yet won.
            if (!it.hasWinMedal()) {
                binding.textView16.text = it.notObtainedRes
                val progress =
                    if (it.requiredCount > 0) it.awardedCount.toDouble() / it.requiredCount * 100 else 0.0
                binding.seekBar.progress = progress.toInt()
            }
        }
    }

    private fun setPagerPadding(leftPadding: Int, rightPadding: Int) {
        // The cast relies on the pager's first child being its internal RecyclerView.
        val recyclerView: RecyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        // In vertical orientation the same two values go to the top and bottom instead of left and
        // right.
        if (binding.viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            recyclerView.setPadding(
                leftPadding,
                binding.viewPager.paddingTop,
                rightPadding,
                binding.viewPager.paddingBottom
            )
        } else {
            recyclerView.setPadding(
                binding.viewPager.paddingLeft,
                leftPadding,
                binding.viewPager.paddingRight,
                rightPadding
            )
        }
        recyclerView.clipToPadding = false
    }

    override fun initView2() {
        // Disabled so the bar only shows progress and ignores touches.
        binding.seekBar.isEnabled = false
        binding.textView17.background = ShapeDrawables.solidRounded(0x66000000, 24, 0.0f, 0)
        binding.levelText.setOnClickListener {
            // Shares the medal on the current page, which is null if that index is out of range.
            getPageHelper().bindMedal(viewModel.getDetailMedal(binding.viewPager.currentItem))
        }
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_medal_detail_layout
    }

    override fun getViewModelClass(): Class<MedalViewModel> {
        return MedalViewModel::class.java
    }

    override fun isStatusBarHidden(): Boolean {
        return true
    }

}
