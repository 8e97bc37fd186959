/*
 * Shows a horizontal list of figures that the view model loads, and reacts to the view model's
 * events. onPostInit starts the load. observeViewModel connects six LiveData streams to private
 * handlers. These handlers fill the list, submit a selected index, show a detail popup, clear one
 * of two item adapters' selections, or show the lock dialog. initView2 builds the list and gives
 * the same view model instance to both item adapters.
 */
package com.welranex.cognition.business_user.potential

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.child.FigureBo
import app.common.H5Urls
import app.common.util.CollectionUtils
import app.base.adapter.SimpleNodeAdapter
import app.dialog.CommonDialog
import app.client.core.common.dialog.popup.SharePopup
import app.util.NodeUtils
import app.util.ShapeDrawables
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import app.callback.WebViewConfig
import com.welranex.cognition.BR
import potential.image.PotentialImageAdapter
import potential.image.PotentialSkillAdapter
import app.databinding2.PotentialImageListBinding

@Route(path = "/user/potential/potential_image_select", extras = 4369)
class PotentialImageActivity : BaseActivity<PotentialImageListBinding, PotentialImageViewModel>() {
    /**
     * Outer list adapter. It stays null until initView2 runs, so any list update that arrives
     * before then is skipped by the safe call.
     */
    private var adapter: SimpleNodeAdapter<NodeBo<Any>>? = null
    /**
     * Both item adapters are kept so the refresh streams can clear their selections. initView2
     * creates them before the outer adapter, which dereferences them with !!.
     */
    private var imageItemSource: PotentialSkillAdapter<NodeBo<Any>>? = null
    private var imageTagSource: PotentialImageAdapter<NodeBo<Any>>? = null

    /**
     * Created on first use, when a selected figure arrives.
     */
    val figureDetailPopup: SharePopup by lazy {
        SharePopup(this@PotentialImageActivity)
    }
    /**
     * Built lazily on the first lock event. The title joins two string resources and colors each
     * argument segment the callback receives. The right-button handler has an empty body.
     */
    val lockDialog: CommonDialog by lazy {
        CommonDialog
                .Builder()
                .setContext(this)
                .setIconRes(CommonR.mipmap.common_success_bear_bg)
                .setTitle(ResSpanUtils.buildSpan(
                        ResSpanUtils.getResString(R.string.potential_test_lock_dialog_tip),
                        object : SpanSegmentCallback() {
                            override fun onArgSegment(str: String, position: Int, spanUtils: SpanUtils) {
                                spanUtils.setForegroundColor(ContextCompat.getColor(this@PotentialImageActivity.applicationContext, R.color.color_f18059))
                            }
                        },
                        ResSpanUtils.getResString(R.string.potential_test_lock_dialog_tip_second)
                ).create())
                .setShowIcon(true)
                .setCenterStyle(false)
                .setTipText(ResSpanUtils.getResString(CommonR.string.common_i_know))
                .setListener(object : CommonDialog.ButtonListener() {
                    override fun onRightClick(view: View, dialog: Any?) {
                    }
                })
                .build()
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onConfirmClick(view: View?) {
        openImagePicker()
    }

    /**
     * Marks one figure as the default and passes the wrapped nodes to the outer adapter. The scan
     * keeps the last flagged index: for flags false, true, true the position ends at 2. If no
     * figure is flagged, the position stays -1 and no item type changes. An empty or null list
     * leaves the adapter's current items untouched.
     */
    private fun onFigureListLoaded(list: List<FigureBo>?) {
        if (!CollectionUtils.isListEmpty(list)) {
            var defaultPosition = -1
            var index = 0;
            list?.forEach {figureBo ->
                if (figureBo.isDefaultPotential){
                    defaultPosition = index
                }
                index ++
            }
            // The index found on the raw list is reused on the wrapped list, so wrapping must keep
            // the order and size.
            val typeBo1s = NodeUtils.wrapNodes(list)
            if (-1 != defaultPosition&& null != typeBo1s) {
                val nodeBo = typeBo1s.get(defaultPosition)
                // The default figure gets its own item type
                nodeBo?.setItemType(1002)
            }
            adapter?.setList(typeBo1s)
        }
    }

    /**
     * Forwards each new index to the view model's submit. A null value throws at !! before the
     * call is made.
     */
    private fun onSelectedIndexChanged(selectedIndex: Int?) {
        viewModel.submitPotentialImage(selectedIndex!!)
    }

    private fun onFigureSelected(figureBo: FigureBo?) {
        figureDetailPopup.showAsDropDown(figureBo)
    }

    /**
     * Both refresh handlers ignore the emitted value; any emission clears the matching adapter's
     * selection.
     */
    private fun onRefreshFirstChanged(v: Any?) {
        imageItemSource?.clearSelection()
    }
    private fun onRefreshSecondChanged(v: Any?) {
        imageTagSource?.clearSelection()
    }

    private fun onShowLockDialog(v: Any?) {
        lockDialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_potential_image_layout
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getViewModelClass(): Class<PotentialImageViewModel> {
        return PotentialImageViewModel::class.java
    }

    /**
     * Loading starts once init completes, and the result comes back through the figure list stream
     * observed in observeViewModel.
     */
    override fun onPostInit() {
        super.onPostInit()
        viewModel.loadFigures()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each observer is bound to this activity's lifecycle, so its handler runs only while the
        // activity is at least started.
        viewModel.getFigureListLiveData().observe(this) { figureBos: List<FigureBo>? -> onFigureListLoaded(figureBos) }
        viewModel.getSelectedIndexLiveData().observe(this) { selectedIndex: Int? -> onSelectedIndexChanged(selectedIndex) }
        viewModel.getSelectedFigureLiveData().observe(this) { figureBo: FigureBo? -> onFigureSelected(figureBo) }
        viewModel.getRefreshFirstLiveData().observe(this) { v: Any? -> onRefreshFirstChanged(v) }
        viewModel.getRefreshSecondLiveData().observe(this) { v: Any? -> onRefreshSecondChanged(v) }
        viewModel.getShowDialogLiveData().observe(this) { v: Any? -> onShowLockDialog(v) }
    }

    /**
     * Builds a WebViewConfig for H5Urls.aboutLevelUrl, with progress, title bar and title turned
     * on and page padding turned off, then navigates to it. The application context is passed, not
     * the activity.
     */
    fun openImagePicker() {
        val builder = WebViewConfig.Builder()
                .setContext(applicationContext)
                .setProgressEnabledIfNotNull(true)
                .setUrlIfNotNull(H5Urls.aboutLevelUrl)
                .setShowPagePaddingIfNotNull(false)
                .setShowTitleBarIfNotNull(true)
                .setShowTitleIfNotNull(true)
        val config = builder.build()
        config.navigate()
    }

    override fun initView2() {
        binding.run {
            // 返回
            backIcon.setOnClickListener(this@PotentialImageActivity::onBackClick)
            bottomBar.setOnClickListener(this@PotentialImageActivity::onConfirmClick)
            actionText.background = ShapeDrawables.solidRounded(0x4D000000, 25, 0f, 0)
            actionText.text = ResSpanUtils.buildSpan(
                    ResSpanUtils.getResString(R.string.potential_test_lock_guide_tip),
                    object : SpanSegmentCallback() {
                        override fun onArgSegment(str: String, position: Int, spanUtils: SpanUtils) {
                            spanUtils.setForegroundColor(ContextCompat.getColor(this@PotentialImageActivity.applicationContext, R.color.color_f5c561))
                        }
                    },
                    ResSpanUtils.getResString(R.string.potential_test_lock_guide_tip_second)
            ).create()
            // Item animations are turned off and the list scrolls horizontally. The outer adapter
            // starts with an empty list and receives the two item adapters in this order.
            imageList.run {
                itemAnimator = null
                layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
                imageItemSource = PotentialSkillAdapter(this@PotentialImageActivity.viewModel)
                imageTagSource = PotentialImageAdapter(this@PotentialImageActivity.viewModel)
                this@PotentialImageActivity.adapter = SimpleNodeAdapter(ArrayList(), listOf(imageItemSource!!, imageTagSource!!))
                imageList.adapter = this@PotentialImageActivity.adapter
            }
        }
    }
}
