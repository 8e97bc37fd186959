/*
 * Drives a screen that either creates a mission or edits an existing one, while the view model
 * holds all form state and this activity mirrors it into views. onPostInit reads the intent extras
 * and picks a mode; in edit mode it asks the view model to load the mission, and otherwise it
 * seeds defaults or applies a mission detail passed in. initView2 wires the buttons, popups,
 * difficulty slider and media list. observeViewModel then turns each LiveData change into view
 * text and re-checks whether the save or update button may be enabled. The popups and dialogs
 * share the view model, so selections come back through its LiveData rather than through callbacks
 * here.
 */
package com.welranex.cognition.business_main.mission.create

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log2.LogUtil
import app.manager.ActivityStack
import app.manager.AppInitializer
import app.router.RouterNavigator
import app.common.util.AppUtils
import app.common.util.CollectionUtils.isListEmpty
import app.common.util.CollectionUtils.sizeOfList
import app.base.adapter.SimpleNodeAdapter
import app.dialog.CommonDialog
import app.dialog.CommonDialog2
import app.picture.engine.PictureImageEngine
import app.picture.engine.openPreview
import app.picture.engine.toLocalMedia
import app.upload.UploadTask
import app.util.DateUtils
import app.util.ShapeDrawables
import app.text.span.ResSpanUtils.getFormattedResString
import app.text.span.ResSpanUtils.getResString
import com.welranex.cognition.BR
import app.databinding.CreateMissionBinding
import app.mission.calendar.item.AddImageProvider
import app.mission.calendar.item.ImageItemProvider
import app.grid.CycleUtils
import app.mission.cycle.dialog.CycleDialog
import app.mission.create.popup.CostTimePopup
import app.mission.create.popup.DatePopup
import app.mission.create.popup.MissionTypePopup
import app.mission.create.popup.StartTimePopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.home.MainActivity
import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel
import com.welranex.cognition.business_main.mission.widget.MissionProgressView
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.common.ConstantItemBean
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import java.lang.ref.WeakReference
import java.util.Date

@Route(path = "/mission/mission_create", extras = 4369)
class CreateMissionActivity : BaseActivity<CreateMissionBinding, CreateMissionViewModel>() {
    /**
     * Alias for the base class binding, used by every view access below.
     */
    private val dataBinding get() = binding
    private val editMissionTitle: String by lazy { getResString(R.string.mission_detail_edit_mission) }
    private val createMissionTitle: String by lazy { getResString(CommonR.string.mission_create_mission) }
    private val todayText: String by lazy { getResString(R.string.mission_today) }
    private val anyTimeText: String by lazy { getResString(R.string.mission_any_time_start) }
    private val cycleText: String? by lazy { getResString(R.string.mission_cycle_text) }
    private val notCycleText: String? by lazy { getResString(R.string.mission_not_cycle_text) }
    /**
     * Opened from frameLayoutTwo and anchored on locationText, which onStartTimeSelected later
     * fills from taskTypeData.
     */
    private val startTimePopup: MissionTypePopup by lazy { MissionTypePopup(this, viewModel) }
    private val datePopup: DatePopup by lazy { DatePopup(this, viewModel) }
    private val timePopup: StartTimePopup by lazy { StartTimePopup(this, viewModel) }
    /**
     * Anchored on frameLayoutOne, and it highlights titleText, which onReminderMinutesChanged
     * writes from estimatedTimeData.
     */
    private val reminderPopup: CostTimePopup by lazy {
        CostTimePopup(
            this,
            viewModel
        )
    }

    /**
     * Holds only the most recent cycle dialog; showPicker replaces it with a fresh instance on
     * every call.
     */
    private var pickerReference: WeakReference<CycleDialog>? = null

    /**
     * Left button only finishes this activity through continueCreating, while the right button
     * pops the activity stack down to MainActivity. The title is formatted with an empty argument.
     */
    private val successDialog: CommonDialog by lazy {
        CommonDialog.Builder()
            .setContext(this)
            .setTitle(getFormattedResString(R.string.mission_create_success, ""))
            .setMessage(getResString(R.string.mission_create_success_dialog_content))
            .setCenterStyle(true)
            .setShowIcon(true)
            .setLeftButtonText(getResString(R.string.mission_continue_create))
            .setRightButtonText(getResString(R.string.mission_back_home))
            .setListener(object : CommonDialog.ButtonListener() {
                override fun onLeftClick(view: View, data: Any?) {
                    continueCreating()
                }

                override fun onRightClick(view: View, data: Any?) {
                    ActivityStack.getInstance().finishAboveClass(MainActivity::class.java)
                }
            })
            .build()
    }
    /**
     * Used for one-off missions and whenever no mission detail has been loaded. Only the left
     * button is overridden, and it deletes with the view model's default scope.
     */
    private val deleteDialog: CommonDialog by lazy {
        CommonDialog.Builder()
            .setContext(this)
            .setTitle(getResString(R.string.mission_delete_confirm_title))
            .setCenterStyle(true)
            .setShowIcon(true)
            .setLeftButtonText(getResString(R.string.mission_confirm_delete))
            .setRightButtonText(getResString(R.string.mission_continue_edit))
            .setListener(object : CommonDialog.ButtonListener() {
                override fun onLeftClick(view: View, data: Any?) {
                    viewModel.deleteMission()
                }
            })
            .build()
    }
    /**
     * Shown for missions whose cycle config is anything other than "task_once". The two callbacks
     * differ only in the scope string they pass to deleteMission.
     */
    private val cycleDeletePopup: CommonDialog2 by lazy {
        CommonDialog2.Builder()
            .setContext(this)
            .setCentered(true)
            .setShowCloseIcon(true)
            .setMessage(getResString(R.string.mission_cycle_tip_text))
            .setTitle(getResString(R.string.mission_cycle_delete_all_text))
            .setSubtitle(getResString(R.string.mission_cycle_delete_current_text))
            .setListener(object :
                CommonDialog2.OnButtonClickListener() {
                override fun onClick(view: View, data: Any?) {
                    // 删除后续生成的
                    viewModel.deleteMission("ALLLATER")
                }

                override fun onAction(view: View, data: Any?) {
                    viewModel.deleteMission()
                }
            })
            .create()
    }
    /**
     * Shown instead of a direct update when the loaded mission is cyclic; its action updates with
     * the "allLater" scope.
     */
    private val cycleModifyPopup: CommonDialog2 by lazy {
        CommonDialog2.Builder()
            .setContext(this)
            .setCentered(true)
            .setShowCloseIcon(true)
            .setMessage(getResString(R.string.mission_cycle_tip_text))
            .setFooter(getResString(R.string.mission_cycle_modify_text))
            .setListener(object :
                CommonDialog2.OnButtonClickListener() {
                override fun onAction(view: View, data: Any?) {
                    viewModel.updateMission("allLater")
                }
            })
            .create()
    }

    /**
     * The text view that onHighlightChanged recolours while popupShowing changes. Each popup
     * opener sets it before showing, and it stays null until the first popup opens, so the first
     * highlight events can be no-ops.
     */
    private var activeAnchorView: TextView? = null
    /**
     * Created in initView2 and refreshed from nodesLiveData; it stays null until then, hence the
     * safe calls.
     */
    private var mediaAdapter: SimpleNodeAdapter<NodeBo<Any>>? = null

    private var missionId: String? = null
    private var parentMissionId: String? = null
    private var missionDetail: MissionDetailBo? = null
    private var initialDateString: String? = null
    /**
     * Set once from the intent in onPostInit and read by updateHeader, updateSaveButton and the
     * rest of the screen to choose between the create and edit controls.
     */
    private var isEditMode = false

    override fun getLayoutId(): Int {
        return R.layout.activity_create_mission_layout
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getViewModelClass(): Class<CreateMissionViewModel> {
        return CreateMissionViewModel::class.java
    }

    /**
     * Extras "id" and "id1" are the mission and parent ids, "data" is an optional serialized
     * detail, "data1" a start date string and "data2" the edit flag. The order matters: edit mode
     * must be known before updateHeader and before the early return.
     */
    override fun onPostInit() {
        super.onPostInit()
        missionId = intent.getStringExtra("id")
        parentMissionId = intent.getStringExtra("id1")
        (intent.getSerializableExtra("data") as? MissionDetailBo)?.let {
            missionDetail = it
        }
        initialDateString = intent.getStringExtra("data1")
        // The start time is the rounded "data1" value, or the current time rounded by
        // roundToHalfHour when parsing gives null, and it is stored as a formatted string.
        viewModel.planStartTimeOverrideData.value = DateUtils.formatDate(
            DateUtils.parseRoundedHalfHour(initialDateString)
                ?: DateUtils.roundToHalfHour(System.currentTimeMillis()),
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
        )
        isEditMode = intent.getBooleanExtra("data2", false)
        viewModel.setEditMode(isEditMode)
        updateHeader()
        // In edit mode the detail arrives later through missionDetailData, whose observer binds
        // the cycle switch, so no defaults are seeded here.
        if (isEditMode) {
            missionId?.let { viewModel.loadMissionDetail(it, parentMissionId) }
            return
        }

        // Without a passed detail, the start date is parsed back from the same override string so
        // both values agree. Passing null to applyCycleConf leaves the repeat switch unchecked.
        if (missionDetail == null) {
            viewModel.estimatedTimeData.postValue(viewModel.defaultEstimatedTime)
            viewModel.startDateData.value = DateUtils.parseDateWithPattern(
                viewModel.planStartTimeOverrideData.value,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
            )
            applyCycleConf(null)
        }
        // A passed-in detail (for example one being copied) sets the model key and the switch
        // state before the view model copies its fields.
        missionDetail?.let { detail ->
            LogUtil.logDebug("missionDetail ==> ${AppInitializer.gson.toJson(detail)}")
            viewModel.setTaskModelKey(detail.taskModelKey)
            applyCycleConf(detail.taskCycleConf)
            viewModel.applyMissionDetail(detail)
        }
    }

    override fun initView2() {
        // Both action buttons switch their background with the enabled state and start disabled;
        // only updateSaveButton turns them on.
        dataBinding.priorityText.background =
            ShapeDrawables.selectorDrawable(
                R.drawable.common_start_btn_icon,
                R.drawable.common_gray_btn_icon,
                android.R.attr.state_enabled
            )
        dataBinding.priorityText.isEnabled = false

        // Single debouncing drops rapid repeat taps, so one press cannot create or delete twice.
        ClickUtils.applySingleDebouncing(dataBinding.priorityText) { saveMission() }
        ClickUtils.applySingleDebouncing(dataBinding.actionText) { showDeleteDialog() }
        dataBinding.countText.background =
            ShapeDrawables.selectorDrawable(
                R.drawable.common_start_btn_icon,
                R.drawable.common_gray_btn_icon,
                android.R.attr.state_enabled
            )
        dataBinding.countText.isEnabled = false

        ClickUtils.applySingleDebouncing(dataBinding.countText) { updateMission() }
        dataBinding.frameLayoutTwo.setOnClickListener { showStartTimePopup(it) }
        dataBinding.frameLayoutThree.setOnClickListener { showDatePopup(it) }
        dataBinding.frameLayoutFour.setOnClickListener { showTimePopup(it) }
        dataBinding.frameLayoutOne.setOnClickListener { showReminderPopup(it) }
        dataBinding.constraintFooter.setOnClickListener { onRepeatClicked(it) }

        // Fills flexTagLayout with one tag per difficulty name; onProgressChanged later marks the
        // tag that matches the slider value.
        with(MissionCompleteViewModel.Companion) {
            addTextViews(getDifficultyNames(), dataBinding.flexTagLayout)
        }
        dataBinding.progressView.setProgressCallback(object : MissionProgressView.ProgressCallback {
            override fun onProgressChanged(progress: Float, index: Int, isTracking: Boolean) {
                // While the finger is down, the scroll view may not intercept touches, so the drag
                // is not taken over by scrolling. Only the value where the finger is lifted is
                // posted back to difficultyProgress.
                dataBinding.scrollView.requestDisallowInterceptTouchEvent(isTracking)
                if (!isTracking) {
                    viewModel.ratingLevelData.postValue(progress)
                }
            }
        })
        // Seeds the slider; the posted value comes back through the ratingLevelData observer,
        // which positions both the slider and the tags.
        viewModel.ratingLevelData.postValue(viewModel.defaultRating)

        // A horizontal list of attached media inside the page's scroll view.
        dataBinding.recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // 设置布局管理器
            layoutManager = LinearLayoutManager(
                applicationContext,
                RecyclerView.HORIZONTAL,
                false
            )
        }

        // Allows audio items and caps pictures at 3, the same limit openImagePicker applies on its
        // own.
        viewModel.audioEnabled = true
        viewModel.maxPictureCount = 3
        mediaAdapter =
            SimpleNodeAdapter(
                viewModel.nodesWithAudio,
                arrayListOf(ImageItemProvider(viewModel), AddImageProvider(viewModel))
            )
        dataBinding.recyclerView.adapter = mediaAdapter
        // Only items whose bean is a ServerMediaBo respond. Videos open the player route with
        // their file URL, and anything else opens the preview over the whole mediaList at the
        // clicked position.
        mediaAdapter?.setOnItemClickListener { adapter, view, position ->
            mediaAdapter?.getItem(position)?.let { node ->
                node.bean?.let { bean ->
                    if (bean is ServerMediaBo) {
                        val bo = bean
                        if (UploadTask.MediaTypes.isVideoBo(bo)) {
                            RouterNavigator.navigateWithExtra(
                                "/common/video/video_player",
                                this@CreateMissionActivity,
                                "data",
                                bo.fileUrl
                            )
                        } else {
                            val previewItems = viewModel.mediaList
                            openPreview(
                                this@CreateMissionActivity,
                                position,
                                previewItems.toLocalMedia()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.missionDetailData.observe(this) { detail ->
            onMissionDetailChanged(detail)
        }
        viewModel.taskNameData.observe(this) { hint ->
            onSaveStateChanged(hint)
        }
        viewModel.taskTypeData.observe(this) { taskType ->
            onStartTimeSelected(taskType)
        }
        viewModel.startDateData.observe(this) { date ->
            onDateTimeChanged(date)
        }
        viewModel.nodesLiveData.observe(this) {
            onMediaListChanged(it)
        }
        viewModel.ratingLevelData.observe(this) { progress ->
            onProgressChanged(progress)
        }
        viewModel.estimatedTimeData.observe(this) { minutes ->
            onReminderMinutesChanged(minutes)
        }
        viewModel.cycleData.observe(this) { repeatDays ->
            onRepeatDaysChanged(repeatDays)
        }
        viewModel.endDateData.observe(this) {
            onEndDateChanged()
        }
        viewModel.popupShowing.observe(this) { highlighted ->
            onHighlightChanged(highlighted)
        }
        viewModel.countLiveData.observe(this) {
            onGalleryRequested(it)
        }
        viewModel.createSuccessData.observe(this) { message ->
            onMissionCreated(message)
        }
    }

    /**
     * Only the button visible in the current mode is touched, and it is enabled exactly when
     * isInvalidInput returns false. Every observer that changes a required field calls this.
     */
    private fun updateSaveButton() {
        (if (isEditMode) dataBinding.countText else dataBinding.priorityText).isEnabled =
            !viewModel.isInvalidInput()
    }

    /**
     * With a detail whose config equals "task_once" the simple dialog opens; any other config,
     * including null, opens the cycle dialog. With no detail at all the simple dialog opens.
     */
    private fun showDeleteDialog() {
        val mission = viewModel.missionDetailData.value
        if (mission != null) {
            if (TextUtils.equals(mission.taskCycleConf, "task_once")) {
                deleteDialog.showWithData(null)
            } else {
                cycleDeletePopup.show()
            }
        }
        if (viewModel.missionDetailData.value == null) {
            deleteDialog.showWithData(null)
        }
    }

    /**
     * Edit mode shows the edit title, hides the create button and reveals the list with the update
     * and delete controls; create mode does the opposite.
     */
    private fun updateHeader() {
        dataBinding.footerText.text = if (isEditMode) editMissionTitle else createMissionTitle
        dataBinding.priorityText.visibility = if (isEditMode) View.GONE else View.VISIBLE
        dataBinding.linearLayoutList.visibility = if (isEditMode) View.VISIBLE else View.GONE
    }

    /**
     * Uses frameLayoutOne as its anchor, not the clicked view, shifted 226dp to the left with
     * right gravity.
     */
    private fun showReminderPopup(anchor: View) {
        dismissKeyboard()
        activeAnchorView = dataBinding.titleText
        reminderPopup.showAsDropDown(
            dataBinding.frameLayoutOne,
            -AppUtils.dp2pxInt(226),
            0,
            Gravity.RIGHT
        )
    }

    private fun showDatePopup(anchor: View) {
        dismissKeyboard()
        activeAnchorView = dataBinding.noteText
        datePopup.showAsDropDown(anchor, -AppUtils.dp2pxInt(10), 0)
    }

    private fun showTimePopup(anchor: View) {
        dismissKeyboard()
        activeAnchorView = dataBinding.remarkText
        timePopup.showAsDropDown(anchor, -AppUtils.dp2pxInt(10), 0)
    }

    private fun showStartTimePopup(anchor: View) {
        dismissKeyboard()
        activeAnchorView = dataBinding.locationText
        startTimePopup.showAsDropDown(anchor, -AppUtils.dp2pxInt(10), 0)
    }

    /**
     * A new CycleDialog is built each time, so no picker state survives between openings except
     * what it writes into the view model.
     */
    private fun showPicker() {
        pickerReference = WeakReference(CycleDialog(this, viewModel))
        pickerReference?.get()?.showDialog()
    }

    /**
     * Binds the switch only while it has no listener, so once bound, later calls (such as a
     * reloaded detail) are ignored. The bind is posted to the view's queue; two calls made before
     * the first posted run both bind, and the last config wins.
     */
    private fun applyCycleConf(conf: String?) {
        if (dataBinding.switcher.onSwitchListener == null) {
            dataBinding.switcher.post { bindCycleSwitch(conf) }
        }
    }

    /**
     * The switch starts checked only for a non-empty config other than "task_once". Turning it off
     * clears the repeat days, the end date and the end-date text, while turning it on opens the
     * picker.
     */
    private fun bindCycleSwitch(conf: String?) {
        dataBinding.switcher.setCheckedWithAnimation(
            !TextUtils.isEmpty(conf) && !TextUtils.equals("task_once", conf),
            false
        )
        dataBinding.switcher.setOnSwitchListener { isChecked ->
            if (!isChecked) {
                viewModel.cycleData.value = null
                viewModel.endDateData.value = null
                dataBinding.statusText.text = null
            } else {
                showPicker()
            }
        }
    }

    /**
     * Tapping the repeat row does nothing while the switch is off; otherwise it highlights
     * deadlineText and reopens the picker.
     */
    private fun onRepeatClicked(view: View) {
        val switchEnabled = dataBinding.switcher.isChecked
        if (switchEnabled) {
            dismissKeyboard()
            activeAnchorView = dataBinding.deadlineText
            showPicker()
        }
    }

    /**
     * Re-syncs the repeat switch once an edited mission's detail has loaded.
     */
    private fun onMissionDetailChanged(bo: MissionDetailBo) {
        applyCycleConf(bo.taskCycleConf)
    }

    /**
     * The hint value itself is unused; any change to the task name only re-checks the save button.
     */
    private fun onSaveStateChanged(hint: String?) {
        updateSaveButton()
    }

    /**
     * A null selection leaves the previous text in place but still re-checks the button.
     */
    private fun onStartTimeSelected(bean: ConstantItemBean?) {
        bean?.let { dataBinding.locationText.setText(it.confValue) }
        updateSaveButton()
    }

    /**
     * A date on the same calendar day as now shows todayText, and other days show the full date.
     * The time line shows anyTimeText when wholeDayData is true, otherwise hours and minutes. A
     * null date changes no text.
     */
    private fun onDateTimeChanged(date: Date?) {
        date?.let {
            val today = Date()
            val sameDay = CycleUtils.isSameDay(today, it)
            dataBinding.noteText.text =
                if (sameDay) todayText else DateUtils.formatDate(it, "yyyy年MM月dd日")
            dataBinding.remarkText.text =
                if (viewModel.wholeDayData.value == true) anyTimeText else DateUtils.formatDate(it, "HH:mm")
        }
        updateSaveButton()
    }

    private fun onMediaListChanged(items: List<NodeBo<Any>>?) {
        mediaAdapter?.setList(items)
    }

    /**
     * Keeps the tag highlight and the slider in step for both the seeded default and a value
     * posted after a drag.
     */
    private fun onProgressChanged(progress: Float) {
        MissionCompleteViewModel.selectRating(progress, dataBinding.flexTagLayout)
        dataBinding.progressView.progress = progress
    }

    /**
     * The end time is derived from the start date at this moment plus the minutes. A later
     * start-date change alone does not recompute it, because onDateTimeChanged leaves endTimeData
     * alone.
     */
    private fun onReminderMinutesChanged(minutes: Int) {
        dataBinding.titleText.text = CycleUtils.formatMinutes(minutes)
        viewModel.endTimeData.value =
            CycleUtils.addMinutes(viewModel.startDateData.value, minutes)
        updateSaveButton()
    }

    /**
     * An empty list turns the switch off and clears the text. A null list clears the text but
     * leaves the switch as it is.
     */
    private fun onRepeatDaysChanged(repeatDays: ArrayList<ConstantItemBean>?) {
        val text = repeatDays?.let { items ->
            if (items.isNotEmpty()) {
                getFormattedResString(
                    R.string.mission_cycle_repeat_text,
                    CycleUtils.describeWeekly(items)
                )
            } else {
                dataBinding.switcher.isChecked = false
                null
            }
        }
        dataBinding.deadlineText.text = text
    }

    /**
     * The end date is shown only when repeating is on (switch checked or repeat days present) and
     * an end date exists; otherwise the text is cleared.
     */
    private fun onEndDateChanged() {
        val hasRepeatDays = dataBinding.switcher.isChecked || !isListEmpty(viewModel.cycleData.value)
        val endDate = viewModel.endDateData.value
        val text = if (hasRepeatDays && endDate != null) {
            getFormattedResString(
                R.string.mission_end_date_text,
                DateUtils.formatMillis(endDate.time, "yyyy年MM月dd日")
            )
        } else {
            null
        }
        dataBinding.statusText.text = text
    }

    /**
     * Colours the current anchor text with the highlight colour while a popup shows and restores
     * the default colour when it closes.
     */
    private fun onHighlightChanged(isHighlighted: Boolean) {
        activeAnchorView?.setTextColor(if (isHighlighted) 0xfff18059.toInt() else 0xff333333.toInt())
    }

    /**
     * Only this one request code opens the gallery; other values are ignored.
     */
    private fun onGalleryRequested(requestId: Int?) {
        if (requestId == 1005) {
            openImagePicker()
        }
    }

    /**
     * Shows the message, then returns to MainActivity after 500 ms so the toast is seen first.
     */
    private fun onMissionCreated(message: String) {
        showToast(message)
        dataBinding.root.postDelayed({ navigateToHome() }, 500L)
    }

    private fun continueCreating() {
        finishActivity()
    }

    private fun navigateToHome() {
        ActivityStack.getInstance().finishAboveClass(MainActivity::class.java)
    }

    private fun saveMission() {
        viewModel.createMission()
    }

    /**
     * Mirrors showDeleteDialog: a one-off mission, or no detail at all, updates directly, while
     * any other config first asks for a scope in cycleModifyPopup.
     */
    private fun updateMission() {
        val mission = viewModel.missionDetailData.value
        if (mission != null) {
            if (TextUtils.equals("task_once", mission.taskCycleConf)) {
                viewModel.updateMission()
            } else {
                cycleModifyPopup.show()
            }
        }
        if (viewModel.missionDetailData.value == null) {
            viewModel.updateMission()
        }
    }

    /**
     * Lets the user choose only the missing images; for example, with 1 already attached,
     * remaining is 2, and at 3 or more nothing opens.
     */
    private fun openImagePicker() {
        val remaining = 3 - sizeOfList(viewModel.mediaList)
        if (remaining <= 0) return
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine.getInstance())
            .isCompress(true)
            .maxSelectNum(remaining)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Compression is on, so the compressed path of each chosen item is collected, and
                // the whole batch goes to uploadFiles in one call. A null result uploads nothing.
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let { selectedMedia ->
                        val filePaths = ArrayList<String>()
                        for (media in selectedMedia) {
                            filePaths.add(media.compressPath)
                        }

                        viewModel.uploadFiles(false, filePaths)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Every popup opener calls this first, so the keyboard from inputEditText is gone before a
     * popup appears.
     */
    private fun dismissKeyboard() {
        KeyboardUtils.hideSoftInput(dataBinding.inputEditText)
    }
}
