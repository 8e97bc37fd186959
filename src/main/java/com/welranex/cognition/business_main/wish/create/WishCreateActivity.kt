/*
 * Runs the screen for creating or editing a wish: intent extras choose the mode, and the view
 * model loads the wish detail and medal figure data, whose LiveData observers fill the form. Three
 * reward tabs (coin, medal, potential) are driven by viewModel.selectedType, and two numeric
 * steppers keep the coin amount in 0..99999999 and the level in getNextLevel()..99. A long press
 * schedules repeated steps on a single-thread executor, and touch up, touch cancel, reaching a
 * bound or onDestroy cancels them. Potential clicks that find medal data missing store a Runnable
 * in pendingAction, which runs once medalFigureResultLive emits. Any emission of submitResultLive
 * opens an image picker whose result is uploaded.
 */
package com.welranex.cognition.business_main.wish.create

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.wish.WishDetailBo

import app.router.RouterNavigator
import app.common.util.CollectionUtils
import app.common.util.ParseUtils
import app.base.adapter.SimpleNodeAdapter
import app.base.adapter.binding.DataBindingItemProvider
import app.upload.UploadTask.MediaTypes
import app.picture.engine.PictureImageEngine
import app.picture.engine.openPreview
import app.picture.engine.toLocalMedia
import app.text.span.ResSpanUtils
import com.welranex.cognition.BR
import app.databinding.WishCreateBinding
import app.wish.dialog.MissionSelectDialog
import app.wish.dialog.PotentialSelectDialog
import app.wish.dialog.SelectMedalDialog
import app.mission.list2.WishAddImageAdapter
import app.mission.list2.WishImageAdapter

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@Route(path = "/wish/wish_create", extras = 4369)
class WishCreateActivity : BaseActivity<WishCreateBinding, WishCreateViewModel>(), View.OnClickListener {
    private val dataBinding get() = binding

    /**
     * The dialogs are built on first use and share this activity's view model, so choices made in
     * them reach the observers below.
     */
    private val missionDialog by lazy { MissionSelectDialog(this, viewModel) }

    private val potentialDialog by lazy { PotentialSelectDialog(this, viewModel) }

    private val medalDialog by lazy { SelectMedalDialog(this, viewModel) }
    /**
     * Stays null until initView2, and the nodes observer uses safe calls, so node lists emitted
     * before then are not shown.
     */
    private var nodeAdapter: SimpleNodeAdapter<NodeBo<Any>>? = null

    /**
     * There is one worker thread, so repeated steps run one at a time; onDestroy shuts it down.
     */
    private val executor by lazy { Executors.newSingleThreadScheduledExecutor() }

    private val createTitle by lazy { ResSpanUtils.getResString(R.string.wish_create_title) }
    private val editTitle by lazy { ResSpanUtils.getResString(R.string.wish_edit_title) }
    private val lockPotentialTip by lazy { ResSpanUtils.getResString(R.string.wish_lock_potential_tip) }

    /**
     * The running long-press task; stopRepeat, updateStepperStates and onDestroy cancel it.
     */
    private var repeatFuture: ScheduledFuture<*>? = null
    /**
     * Set when a potential click has to wait for medal data; the medalFigureResultLive observer
     * runs it and does not clear it.
     */
    private var pendingAction: Runnable? = null
    /**
     * With a 200 ms period, a held button steps about five times per second.
     */
    private val repeatDelayMs = 200L

    private var wishDetail: WishDetailBo? = null

    private var isRevert = false

    private var pendingStatus: String? = null

    // Shows the lock tip when questions are not executed yet, otherwise selects the potential tab
    private val medalCheckAction by lazy {
        Runnable {
            val result = viewModel.medalFigureResultLive.value
            // A null result is not equal to false, so missing data falls through to selecting the
            // tab.
            if (result?.isExecuteQuestion == false) {
                showToast(lockPotentialTip)
            } else {
                // Type 3 is the potential tab in updateSelectedType.
                viewModel.selectedType.value = 3
            }
        }
    }

    private val potentialCheckAction by lazy {
        Runnable {
            // The figure list and current figure id may both be null here when no data has loaded.
            potentialDialog.open(
                viewModel.medalFigureResultLive.getValue()?.figureList,
                viewModel.figureLive.getValue()?.id
            )
        }
    }

    private fun startRepeat(zs: Boolean, max: Int, min: Int, editText: EditText) {
        // The initial delay is 0, so the first step happens at once; later steps run on the
        // executor thread, which is why applyStep posts its UI change.
        repeatFuture = executor.scheduleAtFixedRate({
            applyStep(zs, max, min, editText)
        }, 0L, repeatDelayMs, TimeUnit.MILLISECONDS)
    }

    private fun stopRepeat(event: MotionEvent?) {
        // Only these two actions stop the repeat; moves, downs and a null event leave it running.
        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            repeatFuture?.cancel(true)
        }
    }

    // Steps the number in editText by one, kept within [min, max]
    private fun applyStep(zs: Boolean, max: Int, min: Int, editText: EditText) {
        val current = ParseUtils.parseInt(editText.text.toString())
        when {
            // && binds tighter than ||, so this reads (adding and below max) or (subtracting and
            // above min); for example, adding at 99 with max 99 changes nothing.
            zs && max > current || !zs && min < current -> {
                // When adding, only max clamps: current 5 gives 6. When subtracting, only min
                // clamps.
                val next = if (zs) Math.min(max, current + 1) else Math.max(min, current - 1)
                // Needed for the repeating path off the main thread; from onClick it is already on
                // the UI thread and runs at once. setText fires the field's TextWatcher, which
                // re-checks the bounds.
                runOnUiThread {
                    editText.setText("$next")
                    editText.setSelection("$next".length)
                }
            }
        }
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wish_create_layout
    }

    override fun getViewModelClass(): Class<WishCreateViewModel> {
        return WishCreateViewModel::class.java
    }

    override fun onPostInit() {
        super.onPostInit()
        // "data" is the revert flag, "data1" the status to send and "extras" the serialized detail.
        isRevert = intent.getBooleanExtra("data", false)
        pendingStatus = intent.getStringExtra("data1")
        // A missing extra gives null, so the form stays in plain create mode.
        wishDetail = intent.getSerializableExtra("extras") as WishDetailBo?
        dataBinding.titleLabel.text = if (isRevert) editTitle else createTitle
        // The detail is reloaded by id whenever one was passed. isEditing is set only outside
        // revert mode.
        wishDetail?.run {
            if (!isRevert) {
                viewModel.isEditing = (true)
            }
            // id comes from the passed detail; the reload result arrives through wishDetailLive.
            viewModel.loadWishDetail(id)
        }
        // Always requested; its result triggers any pendingAction set before it arrived.
        viewModel.loadMedalFigure()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.wishDetailLive.observe(this) {
            it?.let { entity ->
                dataBinding.relativeMissionSwitch.isChecked = !TextUtils.isEmpty(entity.taskIds)
            }
        }

        viewModel.selectedType.observe(this) { it ->
            updateSelectedType(it)
        }

        viewModel.submitResultLive.observe(this) {
            // Each emission opens the picker, so a successful submit leads straight to choosing an
            // image.
            openGalleryPicker()
        }

        viewModel.taskIdsLive.observe(this) {
            val size = CollectionUtils.sizeOfList(it)
            // Zero ids clear the label; for example, 3 ids give the formatted string with 3.
            dataBinding.relativeMissionLabel.text =
                if (0 == size) "" else ResSpanUtils.getFormattedResString(
                    R.string.wish_mission_select,
                    size
                )
        }

        viewModel.figureLive.observe(this) { it ->
            it?.let { figureBo ->
                dataBinding.targetPotentialLabel.text = figureBo.title
                // The level field starts at viewModel.getNextLevel() for the chosen figure.
                dataBinding.medalInput.isEnabled = (true)
                dataBinding.medalInput.setText(viewModel.getNextLevel().toString())
            }
        }

        viewModel.medalFigureResultLive.observe(this) {
            // Runs the deferred action on every emission, including later ones, because
            // pendingAction is never reset.
            pendingAction?.run()
        }

        viewModel.nodesLiveData.observe(this) { nodes ->
            val list = nodes?.toMutableList() ?: mutableListOf()
            if (CollectionUtils.isListEmpty(list)) {
                // An empty list gets one node of type 1005 with a bare Any bean, so the adapter
                // always has at least one item.
                list.add(NodeBo(1005, Any()))
            }
            nodeAdapter?.setList(list)
            nodeAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateSelectedType(type: Int) {
        // Each tab is selected only when type matches its number; a value outside 1..3 deselects
        // all three.
        val coinSelected = 1 == type
        // A zero colour removes the shadow of an unselected tab.
        dataBinding.shadowEfCoin.setmShadowColor(if (coinSelected) 0x6E80D6C1 else 0)
        dataBinding.coinBg.isSelected = coinSelected
        // INVISIBLE rather than GONE keeps the tab's layout size the same in both states.
        dataBinding.coinWhiteBg.visibility = if (coinSelected) View.VISIBLE else View.INVISIBLE
        dataBinding.coinName.isSelected = coinSelected

        val medalSelected = 2 == type
        dataBinding.shadowMedal.setmShadowColor(if (medalSelected) 0x6E80D6C1 else 0)
        dataBinding.medalBg.isSelected = medalSelected
        dataBinding.medalWhiteBg.visibility = if (medalSelected) View.VISIBLE else View.INVISIBLE
        dataBinding.medalName.isSelected = medalSelected

        val potentialSelected = 3 == type
        dataBinding.shadowPotential.setmShadowColor(if (potentialSelected) 0x6E80D6C1 else 0)
        dataBinding.potentialBg.isSelected = potentialSelected
        dataBinding.potentialWhiteBg.visibility = if (potentialSelected) View.VISIBLE else View.INVISIBLE
        dataBinding.potentialName.isSelected = potentialSelected
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> {
                // True from validateInput stops the submit; submitWish runs only when it returns
                // false.
                if (viewModel.validateInput()) {
                    return
                }
                viewModel.submitWish(isRevert, pendingStatus)
            }

            R.id.shadow_ef_coin ->
                viewModel.selectedType.setValue(1)

            R.id.shadow_medal ->
                viewModel.selectedType.setValue(2)

            R.id.shadow_potential -> {
                // True means the medal data is still being fetched, so the check is deferred until
                // medalFigureResultLive emits.
                if (viewModel.fetchMedalIfMissing()) {
                    pendingAction = medalCheckAction
                    return
                }
                medalCheckAction.run()
            }

            R.id.fl_relative_mission -> {
                // toMutableList hands the dialog a copy, so edits there do not change the
                // LiveData's list in place.
                missionDialog.openWithIds(viewModel.taskIdsLive.value?.toMutableList())
            }

            R.id.fl_target_medal -> {
                medalDialog.showWithMedal(
                    viewModel.medalItemLive.getValue()?.medalId,
                    viewModel.medalItemLive.getValue()?.medalName
                )
            }

            R.id.fl_relative_potential -> {
                if (viewModel.fetchMedalIfMissing()) {
                    pendingAction = potentialCheckAction
                    return
                }
                potentialCheckAction.run()
            }

            R.id.fl_ef_add -> {
                // A single tap steps the coin amount by one within 0..99999999.
                applyStep(true, 99999999, 0, dataBinding.coinInput)
            }

            R.id.fl_ef_reduce -> {
                applyStep(false, 99999999, 0, dataBinding.coinInput)
            }

            R.id.fl_level_add -> {
                // The level floor is the figure's next level, read at tap time.
                applyStep(true, 99, viewModel.getNextLevel(), dataBinding.medalInput)
            }

            R.id.fl_level_reduce -> {
                applyStep(false, 99, viewModel.getNextLevel(), dataBinding.medalInput)
            }
        }
    }

    override fun initView2() {
        bindClick(dataBinding.saveButton, this)
        bindClick(dataBinding.potentialFrame, this)
        bindClick(dataBinding.levelFrame, this)
        bindClick(dataBinding.medalFrame, this)
        bindClick(dataBinding.coinFrame, this)
        bindClick(dataBinding.shadowEfCoin, this)
        bindClick(dataBinding.shadowMedal, this)
        bindClick(dataBinding.shadowPotential, this)

        dataBinding.relativeMissionSwitch.setOnSwitchListener { it ->
            viewModel.loadingLive.postValue(it)
            if (!it) {
                viewModel.taskIdsLive.setValue(null)
            }
        }

        setupEfInput()
        setupLevelInput()

        applyTabTint(dataBinding.coinBg, dataBinding.coinName)
        applyTabTint(dataBinding.medalBg, dataBinding.medalName)
        applyTabTint(dataBinding.potentialBg, dataBinding.potentialName)

        // Simulating a tap on the coin tab goes through onClick and sets type 1 as the starting
        // selection.
        dataBinding.shadowEfCoin.performClick()

        viewModel.maxPictureCount = 1

        dataBinding.picListView.setHasFixedSize(true)
        dataBinding.picListView.isNestedScrollingEnabled = false
        dataBinding.picListView.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        // Set before the adapter is built from nodesWithAudio.
        viewModel.audioEnabled = true
        nodeAdapter = SimpleNodeAdapter(
            viewModel.nodesWithAudio,
            arrayListOf<BaseItemProvider<NodeBo<Any>>>(
                WishImageAdapter(viewModel),
                WishAddImageAdapter(viewModel)
            )
        )

        dataBinding.picListView.adapter = nodeAdapter
        nodeAdapter?.run {
            setOnItemClickListener { _, _, position ->
                val bean = nodeAdapter?.getItem(position)?.bean
                // Beans that are not ServerMediaBo are ignored; videos open the player with their
                // URL, and other media open the preview at the tapped position.
                when (bean) {
                    is ServerMediaBo -> {
                        when {
                            MediaTypes.isVideoBo(bean) ->
                                RouterNavigator.navigateWithExtra(
                                    "/common/video/video_player",
                                    this@WishCreateActivity,
                                    "data",
                                    bean.fileUrl
                                )

                            else -> openPreview(this@WishCreateActivity, position, viewModel.mediaList.toLocalMedia())
                        }
                    }
                }
            }
        }
    }

    private fun setupEfInput() {
        dataBinding.coinInput.run {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Runs the bound check first, then normalizes the text. The setText calls
                        // in onCoinTextChanged re-enter this method until the text is stable.
                        updateStepperStates(
                            s?.toString(),
                            99999999,
                            0,
                            dataBinding.efAddFrame,
                            dataBinding.efReduceFrame
                        )
                        onCoinTextChanged(s?.toString())
                    }
                })

            // Eight digits match the 99999999 upper bound.
            filters = arrayOf(InputFilter.LengthFilter(8), ZeroInputFilter())
            bindClick(dataBinding.efAddFrame, this@WishCreateActivity)
            dataBinding.efAddFrame.setOnLongClickListener {
                startRepeat(true, 99999999, 0, dataBinding.coinInput)
                // Returning false leaves the long press unconsumed by this listener.
                false
            }
            dataBinding.efAddFrame.setOnTouchListener { _, event ->
                stopRepeat(event)
                false
            }
            bindClick(dataBinding.efReduceFrame, this@WishCreateActivity)
            dataBinding.efReduceFrame.setOnLongClickListener {
                startRepeat(false, 99999999, 0, dataBinding.coinInput)
                false
            }
            dataBinding.efReduceFrame.setOnTouchListener { _, event ->
                stopRepeat(event)
                false
            }
        }
    }

    class ZeroInputFilter : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            return try {
                when {
                    // A "0" typed at the start is kept only when the field is empty. Into "5" it
                    // is rejected, so "05" cannot appear.
                    TextUtils.equals("0", source) && 0 == dstart && 0 == dend -> if ((dest?.length ?: 0) > 0) "" else "0"
                    // Deleting the last remaining character is replaced by "0", so "7" with
                    // backspace becomes "0" and the field never empties.
                    TextUtils.isEmpty(source) && 0 == end && 1 == (dest?.length ?: 0) -> "0"
                    else -> source
                }
            } catch (e: Exception) {
                source
            }
        }
    }

    private fun setupLevelInput() {
        // Opaque white for the enabled hint, translucent white when disabled.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        val colors = intArrayOf(-0x1, 0x66ffffff)

        // All three level controls start disabled. The figure observer enables the input, and
        // updateStepperStates enables the buttons on the next text change.
        dataBinding.medalInput.isEnabled = (false)
        dataBinding.levelAddFrame.isEnabled = (false)
        dataBinding.levelReduceFrame.isEnabled = (false)

        val colorStateList = ColorStateList(states, colors)
        dataBinding.medalInput.setHintTextColor(colorStateList)

        dataBinding.medalInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A value below the next level is raised to it; with next level 3, typing 1
                    // becomes 3. The setText re-enters this method, and the condition is then
                    // false, so it stops there.
                    if (viewModel.getNextLevel() > ParseUtils.parseInt(s?.toString())) {
                        val level = "${viewModel.getNextLevel()}"
                        dataBinding.medalInput.setText(level)
                        dataBinding.medalInput.setSelection(level.length)
                    }
                    updateStepperStates(s?.toString(), 99, viewModel.getNextLevel(), dataBinding.levelAddFrame, dataBinding.levelReduceFrame)
                }
            })

        dataBinding.medalInput.filters = arrayOf(
            InputFilter.LengthFilter(2),
            object : InputFilter {
                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    var result: CharSequence?
                    try {
                        result = when {
                            // A leading "0" is always rejected, since levels need no leading zero.
                            TextUtils.equals("0", source) && 0 == dstart && 0 == dend -> ""
                            // A deletion while the value is at or below the next level returns the
                            // removed text, which cancels it; with next level 3, backspace on "3"
                            // keeps "3".
                            TextUtils.isEmpty(source) && 0 == end && viewModel.getNextLevel() >= ParseUtils.parseInt(dest?.toString()) -> dest?.subSequence(dstart, dend)
                            else -> source
                        }
                    } catch (e: Exception) {
                        result = source
                    }
                    return result
                }
            })

        bindClick(dataBinding.levelAddFrame, this)
        dataBinding.levelAddFrame.setOnLongClickListener {
            // The minimum is captured when the press starts, not re-read on each step.
            startRepeat(true, 99, viewModel.getNextLevel(), dataBinding.medalInput)
            false
        }
        dataBinding.levelAddFrame.setOnTouchListener { _, event ->
            stopRepeat(event)
            false
        }
        bindClick(dataBinding.levelReduceFrame, this)
        dataBinding.levelReduceFrame.setOnLongClickListener {
            startRepeat(false, 99, viewModel.getNextLevel(), dataBinding.medalInput)
            false
        }
        dataBinding.levelReduceFrame.setOnTouchListener { _, event ->
            stopRepeat(event)
            false
        }
    }

    private fun onCoinTextChanged(text: String?) {
        text?.run {
            when {
                TextUtils.isEmpty(this) -> {
                    dataBinding.coinInput.setText("0")
                    dataBinding.coinInput.setSelection(1)
                }

                // Only one leading zero goes per pass, but setText re-triggers the watcher, so
                // "007" becomes "07" and then "7".
                length > 1 && startsWith("0") ->
                    substring(1).run {
                        dataBinding.coinInput.setText(this)
                        dataBinding.coinInput.setSelection(length)
                    }
            }
        }
    }

    private fun updateStepperStates(s: String?, maxValue: Int, minValue: Int, addFrame: ViewGroup, reduceFrame: ViewGroup) {
        val value = ParseUtils.parseInt(s)
        // At or below the minimum disables reduce, and at or above the maximum disables add; for
        // example, a coin value of 0 disables only reduce.
        val minReach: Boolean = minValue >= value
        val maxReach: Boolean = maxValue <= value

        reduceFrame.isEnabled = !minReach
        (reduceFrame[0] as? ImageView)?.imageTintList = ColorStateList.valueOf(if (minReach) 0x66ffffff else -1)
        addFrame.isEnabled = !maxReach
        (addFrame[0] as? ImageView)?.imageTintList = ColorStateList.valueOf(if (maxReach) 0x66ffffff else -1)

        if (minReach || maxReach) {
            // Reaching either bound also cancels a running long-press repeat.
            repeatFuture?.cancel(true)
        }
    }

    private fun applyTabTint(bg: ViewGroup, label: TextView) {
        applicationContext.run {
            // Each tab gets its own StateListDrawable: filled when selected, outlined otherwise.
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), getDrawable(R.drawable.shape_fill_80d6c1_22_corner_bg))
                addState(intArrayOf(-android.R.attr.state_selected), getDrawable(R.drawable.shape_fill_f1f86_stroke_80d6c1_22_corner_bg))
                bg.background = this
            }
        }
        // Label text is white when selected and the dark green tint when not.
        label.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
                intArrayOf(-1, 0xff217f72.toInt())
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        repeatFuture?.cancel(true)
        // Reading the lazy executor here creates it if no long press ever did, then shuts it down.
        executor.shutdown()
    }

    private fun openGalleryPicker() {
        // Only images, compressed, one at a time.
        PictureSelector.create(this@WishCreateActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine.getInstance())
            .isCompress(true)
            .maxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.run {
                        // Collects each item's compressed path into one list, which is uploaded
                        // with the flag false.
                        result.fold(arrayListOf<String>()) { acc, localMedia ->
                            acc.apply {
                                add(localMedia.getCompressPath())
                            }
                        }.run {
                            viewModel.uploadFiles(false, this)
                        }
                    }
                }

                // Cancelling the picker does nothing; the wish has already been submitted.
                override fun onCancel() {
                }
            })
    }
}
