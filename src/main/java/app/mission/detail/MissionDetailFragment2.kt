/*
 * Shows one mission's detail and drives its start, pause, continue and complete actions through
 * MissionViewModel. Values posted to `missionDetail` fill the views in refreshAll, including the
 * time window, tip text, carousel or icon, audio and stored duration. `taskStatus` switches
 * buttons, recording and the timer in handleStatusChanged, and `progressLiveData` moves the
 * elapsed-time label along the progress bar. The start and continue buttons set `isLoaded` before
 * reloading with the "data" and "id" arguments; refreshAll consumes that flag 500 ms later to ask
 * for `checkTodayMission`, whose answer arrives on `checkTaskLiveData` and opens the remind
 * dialog. Card sizing waits for the first layout pass.
 */
package app.mission.detail

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionActivity
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.home.PlanStatus
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.util.CollectionUtils
import app.util.DateUtils
import app.common.util.AppUtils
import app.util.NodeUtils
import app.common.util.StringUtils
import app.databinding.MissionDetailBinding3
import app.client.core.common.event.general.SettingsBean
import app.image.ImageLoader
import app.upload.UploadTask.MediaTypes
import app.mission.calendar.MissionPicVideoAdapter
import app.mission.checklist.CompleteAwardDialog
import app.mission.icon.MissionIconUtils
import app.model.MediaItemInfo
import app.base.fragment.BaseFragment
import com.welranex.cognition.BR
import app.dialog.CommonDialog
import app.picture.engine.openPreview
import app.picture.engine.toLocalMedia
import app.router.RouterNavigator
import app.text.span.ResSpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import app.util.SettingsNavigator
import app.util.ShapeDrawables
import app.util.UserSession
import app.util.ViewHelper
import app.PermissionRequester

class MissionDetailFragment2 : BaseFragment<MissionDetailBinding3, MissionViewModel>() {
    private val mBinding get() = binding
    private val mViewModel get() = viewModel
    override fun getViewModelClass(): Class<MissionViewModel> {
        return MissionViewModel::class.java
    }

    override fun getBindingVariable(): Int {
        return BR.VIEW_MODEL_VARIABLE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_without_list_layout
    }

    /**
     * Holds the wrapped picture and video nodes for the ViewPager2. It is created empty in
     * initViews and filled only by refreshAll.
     */
    private var adapter: MissionPicVideoAdapter<NodeBo<Any>>? = null

    override fun initData() {
        super.initData()
    }

    override fun initViews() {
        ViewHelper.fitHeightToFragment(mBinding.spaceAnchor, this)
        mBinding.imageView.setOnClickListener {
            goToCreate()
        }
        // Starts with an empty list, so switchPager and the page callback see a count of 0 until
        // refreshAll calls setList.
        adapter= MissionPicVideoAdapter(mViewModel, mutableListOf())
        mBinding.viewPager.adapter=adapter
        // A video opens the player route with its fileUrl as "data". A picture opens the preview
        // at the tapped adapter position over `mediaList2`, which refreshAll sets to the image
        // list only.
        adapter?.setOnItemClickListener { _, _, position ->
            val model=adapter?.getItem(position)?.bean
            (model as? ServerMediaBo)?.let {
                if (MediaTypes.isVideoBo(model)) {
                    RouterNavigator.navigateWithExtra("/common/video/video_player",requireContext(),"data",model.fileUrl)
                }else if (MediaTypes.isPictureBo(model)) { //预览
                    openPreview(this,position,mViewModel.mediaList2.toLocalMedia())
                }
            }

        }

        // The finger icon steps one page back and the left icon steps one page forward.
        // switchPager ignores steps that would leave the list.
        mBinding.guideFingerImageView.setOnClickListener {
            switchPager(false)
        }
        mBinding.leftImageView.setOnClickListener {
            switchPager(true)
        }
        mBinding.textViewStartBtn.setOnClickListener {
            mBinding.audioPlayContainer.togglePlay()
        }
        mBinding.textViewGuideKnow.let {
            // Debounced so repeated taps do not queue several reloads. Setting `isLoaded` first
            // lets refreshAll run the today-mission check once after this reload.
            ClickUtils.applySingleDebouncing(it) {
                mViewModel.isLoaded = true
                mViewModel.loadMissionDetail(
                    arguments?.getString(
                        "data"
                    ), arguments?.getString("id")
                    , true)
            }
        }
        mBinding.textViewCantStart.setOnClickListener {
            // The label reads `pauseStr` only after handleStatusChanged saw PROGRESSING, so a tap
            // then suspends the mission; any other label reloads the detail the same way the guide
            // button does.
            if (mBinding.textViewCantStart.text == pauseStr) {
                mViewModel.suspendMission()

            } else {

                mViewModel.isLoaded = true
                mViewModel.loadMissionDetail(
                    arguments?.getString(
                        "data"
                    ), arguments?.getString("id")
                    , true)
            }
        }
        mBinding.textViewVoice.setOnClickListener {
            completeConfirmDialog.showWithData(null)
        }
        // Sizing needs measured heights, so it runs after the first layout pass.
        postLayoutAdjust()
    }


    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.missionDetail.observe(this) {
            refreshAll(it)
        }
        // Every status change re-runs the button and recording logic in handleStatusChanged.
        mViewModel.taskStatus.observe(this) { status ->
            handleStatusChanged(status)
        }

        mViewModel.progressLiveData.observe(this) {
            updateProgress(it)
        }
        // A non-null value names another task; its quoted name fills the ongoing-task message
        // before the remind dialog opens. A null value shows nothing.
        mViewModel.checkTaskLiveData.observe(this) {
            if (it != null) {
                remindDialog.setMessage(
                    ResSpanUtils.getFormattedResString(
                        R.string.mission_detail_mission_is_ongoing_tip,
                        "\"${it.taskName}\""
                    )
                )
                remindDialog.showWithData(null)
            }
        }

    }

    private fun refreshAll(missionDetail: MissionDetailBo?) {
        missionDetail?.let {
            // Prefers the execute times reformatted to "HH:mm" and falls back to the plan times
            // when conversion yields null. For example, "08:00" and "09:00" give "08:00 - 09:00",
            // and a whole-day mission shows `anyTimeStr` instead.
            val startS =
                DateUtils.convertPattern(missionDetail.planExecuteStartTime, "HH:mm")
                    ?: missionDetail.planStartTime
            val endS =
                DateUtils.convertPattern(missionDetail.planExecuteEndTime, "HH:mm")
                    ?: missionDetail.planEndTime
            mBinding.textViewMarkStart.text =
                if (missionDetail.isWholeDay) anyTimeStr else "${startS ?: ""} - ${endS ?: ""}"
            var audioMedia: ServerMediaBo? = null

            // Default tip built with the logged-in user's name, or `replaceNameStr` when no user
            // is logged in. A non-blank memo replaces it.
            val remind1 = getString(
                R.string.mission_detail_complete_tip,
                UserSession.getLoginUser()?.userName ?: replaceNameStr
            )
            val tip = StringUtils.trimToEmpty(missionDetail.memo)
            val completeStr: String = if (TextUtils.isEmpty(tip)) remind1 else tip
            mBinding.textViewCompleteBtn.text = completeStr
            var imgList: MutableList<ServerMediaBo>? = null
            var videoList: MutableList<ServerMediaBo>? = null
            // Sorts the media into audio, pictures and videos. The checks are separate ifs, so one
            // item could fall in more than one group, and the last audio item wins.
            missionDetail.mediaUrls?.let {
                if (it.isNotEmpty()) {
                    for (bo in it) {
                        if (MediaTypes.isAudioBo(bo)) {
                            audioMedia = bo
                        }
                        if (MediaTypes.isPictureBo(bo)) {
                            if (imgList == null) {
                                imgList = mutableListOf()
                            }
                            imgList?.add(bo)
                        }
                        if (MediaTypes.isVideoBo(bo)) {
                            if (videoList == null) {
                                videoList = mutableListOf()
                            }
                            videoList?.add(bo)
                        }
                    }

                    audioMedia?.let {
                        mBinding.audioPlayContainer.setAudioUrl(audioMedia?.fileUrl)
                    }
                    // With no pictures and no videos, the mission icon shows instead of the
                    // carousel.
                    if (CollectionUtils.isListEmpty(imgList) && CollectionUtils.isListEmpty(
                            videoList
                        )
                    ) {
                        refreshPics(missionDetail)
                    } else { //刷新列表

                        // Pictures come before videos, so adapter positions 0..n-1 are the
                        // pictures. Position-based preview into `mediaList2` depends on this
                        // order.
                        var list:MutableList<ServerMediaBo> = mutableListOf()
                        if (!CollectionUtils.isListEmpty(imgList)){
                            list.addAll(imgList!!)
                        }
                        if (!CollectionUtils.isListEmpty(videoList)){
                            list.addAll(videoList!!)
                        }
                        adapter?.setList(NodeUtils.wrapNodes(list))
                        mViewModel.mediaList2 = imgList
                        initDots(list?.size?:0)
                        // With a single item, both arrows are made invisible but still take their
                        // space.
                        mBinding.guideFingerImageView.visibility=if (1== list?.size) View.INVISIBLE else View.VISIBLE
                        mBinding.leftImageView.visibility=if (1== list?.size) View.INVISIBLE else View.VISIBLE

                    }
                } else {
                    refreshPics(missionDetail)
                }
            }
            // An empty list is handled in the else branch above; a null list is handled here, so
            // every mission without pictures or videos gets the icon.
            if (missionDetail.mediaUrls == null) {
                refreshPics(missionDetail)
            }

            // `estimatedTimeLong` is divided by 1000 for the bar maximum, so 1,800,000 gives 1800.
            // The label shows `estimatedTime` followed by the minute word.
            if (missionDetail.estimatedTimeLong> 0){
                mBinding.outOfRangeProgress.setNormalProgressMax(missionDetail.estimatedTimeLong/1000)
                mBinding.textViewVoiceNoPic.text = "${missionDetail.estimatedTime}${minuteStr}"
            }
            val missionExecuteStatus = missionDetail.taskStatus
            when {
                // A mission already progressing resumes recording on load. A suspended or finished
                // one shows its stored duration: 90 seconds is passed to getDurationText as
                // 90,000.
                missionExecuteStatus == PlanStatus.PROGRESSING.value -> {
                    mViewModel.startRecord()
                }
                missionExecuteStatus == PlanStatus.SUSPEND.value || missionExecuteStatus == PlanStatus.FINISHED.value -> {
                    if (missionDetail.durationSec > 0) {
                        val time = missionDetail.durationSec * 1000
                        val text = mViewModel.getDurationText(time)
                        updateProgress(text)
                    }
                }
            }
            // Runs after the 500 ms delay and only when a button click set `isLoaded`. The flag is
            // cleared first, so later refreshes skip the check. Only UNSTART, SUSPEND or EXPIRED
            // missions trigger checkTodayMission.
            mBinding.root.postDelayed({
                if (mViewModel.isLoaded) {
                    mViewModel.isLoaded = false
                    if (TextUtils.equals(PlanStatus.UNSTART.value,missionDetail.taskStatus)||
                        TextUtils.equals(PlanStatus.SUSPEND.value,missionDetail.taskStatus)|| TextUtils.equals(PlanStatus.EXPIRED.value,missionDetail.taskStatus)) {
                        mViewModel.checkTodayMission()
                    }
                }
            }, 500)
        }

    }


    private val completeConfirmDialog: CommonDialog by lazy { missionCompleteDialog(mViewModel) }


    /**
     * EXPIRED is treated like UNSTART. Any unknown status hides the guide and cost-time rows and
     * shows the can't-start card.
     */
    private fun handleStatusChanged(status: String?) {
        if (status == PlanStatus.UNSTART.value) {
            unstartedState()
        } else if (status == PlanStatus.PROGRESSING.value) {
            mBinding.textViewGuideKnow.visibility = View.GONE
            mBinding.linearLayoutCostTime.visibility = View.VISIBLE
            mBinding.textViewCantStart.text = pauseStr
            // Recording starts before the permission check, but the timer starts only once
            // RECORD_AUDIO is granted, or right away when isMissionRecordOpen is true.
            mViewModel.startRecord()
            requestRecordPermission {
                timerResume()
            }
        } else if (status == PlanStatus.SUSPEND.value) {
            mBinding.linearLayoutCostTime.visibility = View.VISIBLE
            mBinding.textViewCantStart.text = contiuneStr //继续
            mViewModel.stopRecord()
        } else if (status == PlanStatus.FINISHED.value) {
            // On finish, the award dialog shows whatever getAwardInfo returns at that moment, and
            // recording stops.
            completeAwardDialog.showAward(mViewModel.getAwardInfo())
            mViewModel.stopRecord()
        } else if (status == PlanStatus.EXPIRED.value) {
            unstartedState()
        } else {
            mBinding.textViewGuideKnow.visibility = View.GONE
            mBinding.linearLayoutCostTime.visibility = View.GONE
            mBinding.cardViewCantStart.visibility = View.VISIBLE
        }
    }


    private val completeAwardDialog: CompleteAwardDialog by lazy { missionAwardDialog(mViewModel) }
    private val remindDialog: CommonDialog by lazy { missionRemindDialog(mViewModel) }

    /**
     * Built once and reused. goToCreate overwrites its extras on each call, so each launch carries
     * the current values.
     */
    private val createIntent: Intent by lazy {
        Intent(requireActivity(), CreateMissionActivity::class.java)
    }

    companion object {
        /**
         * Stores `data` and `id` under the keys that the reload calls in initViews read back.
         */
        fun newInstance(data: String?,id:String?): MissionDetailFragment2 {
            val fragment = MissionDetailFragment2()
            val args = Bundle()
            args.putString("data", data)
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    private val permissionHelper: PermissionRequester by lazy {
        PermissionRequester(this)
    }

    private val anyTimeStr:String by lazy {
        ResSpanUtils.getResString(CommonR.string.mission_any_time)
    }
    private val minuteStr:String by lazy {
        ResSpanUtils.getResString(CommonR.string.common_minute)
    }
    private val contiuneStr:String by lazy {
        ResSpanUtils.getResString(CommonR.string.common_continue)
    }
    private val pauseStr:String by lazy {
        ResSpanUtils.getResString(CommonR.string.common_pause)
    }
    private val replaceNameStr:String by lazy {
        ResSpanUtils.getResString(CommonR.string.common_child_replace_name)
    }

    /**
     * Shown when RECORD_AUDIO is denied. The right button opens the app's system settings page,
     * and no other button action is overridden.
     */
    private val permissionDialog:CommonDialog by lazy {
        CommonDialog.Builder()
            .setContext(requireContext())
            .setIconRes(R.mipmap.common_success_bear_bg)
            .setMessage(ResSpanUtils.getResString(CommonR.string.common_deny_permission_open_text))
            .setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
            .setRightButtonText(ResSpanUtils.getResString(CommonR.string.common_go_to_set))
            .setListener(object : CommonDialog.ButtonListener() {
                override fun onRightClick(view: View, data: Any?) {
                    SettingsNavigator.openAppSettings()
                }
            }).build()
    }

    /**
     * When isMissionRecordOpen is true, the callback runs at once with no permission request.
     * Otherwise it runs only after the subscription reports a grant.
     */
    private fun requestRecordPermission(grantExeFun: () -> Unit) {
        if (mViewModel.isMissionRecordOpen()) {
            grantExeFun()
            return
        }
        permissionHelper?.request(Manifest.permission.RECORD_AUDIO)
            ?.subscribe {
                handlePermissionResult(grantExeFun, it) }
    }

    private fun handlePermissionResult(grantExeFun: () -> Unit, it: Boolean) {
        if (it) {
            grantExeFun()
        } else {
            permissionDialog.showWithData(Any())
        }
    }

    /**
     * Hands BaseFragment the host activity as the ViewModelStoreOwner.
     */
    override fun getLifecycleOwner(): androidx.lifecycle.ViewModelStoreOwner {
        return requireActivity()
    }

    override fun isLifecycleObserverEnabled(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun goToCreate() {
        // Reads the current `missionDetail` value, so each of these extras is null when nothing
        // has loaded yet.
        createIntent.putExtra("id", mViewModel.missionDetail.value?.taskId)
        createIntent.putExtra("id1", mViewModel.missionDetail.value?.recordId)
        createIntent.putExtra("data1", mViewModel.currentDay)
        createIntent.putExtra("data2", true)
        startActivity(createIntent)
    }

    fun adjustLayout() {
        // Size the media card from its height and place it in the remaining screen width
        val screenWidth = ScreenUtils.getScreenWidth()
        val cardWidth = mBinding.cardView.measuredHeight * 0.9f
        // Example at density 2: a screen width of 1080 px, cardWidth 360 and a left column of 200
        // give (1080 − 360 − 200 − 224) × 0.55 − 84 = 78.8, stored as 78.
        val rightMargin = (screenWidth - cardWidth - mBinding.linearLayoutLeft.measuredWidth -
                AppUtils.dp2pxInContext(requireContext(), 112f)) * 0.55f -
                AppUtils.dp2pxInContext(requireContext(), 42f)
        val params = mBinding.cardView.layoutParams as ConstraintLayout.LayoutParams
        params.width = cardWidth.toInt()
        params.rightMargin = rightMargin.toInt()
        // The picture area's height follows card width: (360 − 168) × 0.85 = 163.2, stored as 163
        // at density 2.
        mBinding.frameLayout.layoutParams?.height =
            ((cardWidth - AppUtils.dp2pxInContext(requireContext(), 84f)) * 0.85f).toInt()
        // Assigning the params back is what applies the new width and margin. The frame height
        // above was changed in place on its existing params.
        mBinding.cardView.layoutParams = params
    }

    fun unstartedState() {
        // When isStartDatePassed is true, only the guide button is revealed and the other rows
        // keep their state. Otherwise the mission can't start yet, so the can't-start card
        // replaces both rows.
        if (mViewModel.isStartDatePassed()) {
            mBinding.textViewGuideKnow.visibility = View.VISIBLE
        } else {
            mBinding.textViewGuideKnow.visibility = View.GONE
            mBinding.linearLayoutCostTime.visibility = View.GONE
            mBinding.cardViewCantStart.visibility = View.VISIBLE
        }
    }

    fun timerResume() {
        mViewModel.startTimer()
    }

    fun postLayoutAdjust() {
        mBinding.cardView.post {
            adjustLayout()
        }
    }

    /**
     * A null value is ignored, so an empty emission leaves the last shown progress in place.
     */
    fun updateProgress(progressLabel: MediaItemInfo?) {
        progressLabel?.let {
            startProgressUpdate(progressLabel)
        }
    }

    private fun startProgressUpdate(progressLabel: MediaItemInfo) {
        mBinding.textViewCostTime.text = progressLabel.label
        // With a count of 0, only the main label changes. Otherwise both side texts and the bar
        // position update, and the label is placed 50 ms later so the bar has set its position
        // first.
        if (progressLabel.count> 0) {
            mBinding.textViewSingleList.text = progressLabel.url
            mBinding.textViewVoiceNoPic.text = progressLabel.thumbnailUrl
            mBinding.outOfRangeProgress.setProgress(progressLabel.lastModified / 1000)
            mBinding.constraintBottomCostTime.postDelayed({ updateProgressPosition(progressLabel) }, 50)
        }
    }

    private fun updateProgressPosition(it: MediaItemInfo) {
        // Centres the text on the bar's normal position, offset by half the title width, but never
        // left of the title's right edge. With a title of 100, a position of 300 and text of 80:
        // 300 + 50 − 40 = 310. At position 20 the result 30 is raised to 100.
        val normalProgress = mBinding.outOfRangeProgress.mOutOfRangeNormalPos
        if (!TextUtils.isEmpty(it.url) && normalProgress > 0) {
            val textViewTitleWidth = mBinding.textViewActiveTab.measuredWidth
            val dateTextWidth = mBinding.textViewSingleList.paint.measureText(it.url)
            val tempX = Math.max(
                textViewTitleWidth.toFloat(),
                normalProgress + textViewTitleWidth / 2f - dateTextWidth / 2f
            )
            val lp = mBinding.textViewSingleList.layoutParams
            if (lp != null && lp is FrameLayout.LayoutParams) {
                val params = lp as FrameLayout.LayoutParams
                // requestLayout runs only when the margin actually changes, so repeated ticks at
                // the same spot cause no relayout.
                if (tempX.toInt() != params.leftMargin) {
                    params.leftMargin = tempX.toInt()
                    mBinding.textViewSingleList.requestLayout()
                }
            }
        }
    }


    /**
     * Shows the left column and loads the mission's icon model; the last argument passed to
     * loadObject is 0.
     */
    fun refreshPics(missionDetail: MissionDetailBo) {
        mBinding.linearLayoutLeft.visibility = View.VISIBLE
        ImageLoader.loadObject(requireContext(),mBinding.roundRectImageView,
            MissionIconUtils.getMissionIconModel(missionDetail),0)
    }

    fun switchPager(flag: Boolean) {
        // true steps forward, false steps back. From page 2 of 3, a forward step gives index 3,
        // which is not below the count, so nothing moves.
        val nextIndex:Int=if (flag){mBinding.viewPager.currentItem+1} else{mBinding.viewPager.currentItem-1}
        val count=adapter?.itemCount?:0
        if (nextIndex>=0 && nextIndex<count){
            mBinding.viewPager.setCurrentItem(nextIndex,true)
        }
    }

    var dotContainer:LinearLayout?=null

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The back arrow uses the normal icon on the first page and the forward arrow on the
            // last, with active icons elsewhere. The selected dot is tinted and the others lose
            // their tint.
            mBinding.guideFingerImageView.setImageResource(if (position==0)R.mipmap.mission_previous_normal_icon else R.mipmap.mission_previous_active_icon)
            val count=adapter?.itemCount?:0

            mBinding.leftImageView.setImageResource(if (count-1==position)R.mipmap.mission_next_normal_icon else R.mipmap.mission_next_active_icon)
            dotContainer?.let {
                for (i in 0 until it.childCount){
                    it.getChildAt(i).backgroundTintList=if (position==i)ColorStateList.valueOf(0xFF4DBEA7.toInt()) else null
                }
            }
        }
    }

    /**
     * One dot per page, and none when there are 0 or 1 pages. Dots are 8 × 4 dp with 6 dp gaps,
     * centred 10 dp above the bottom of the picture area.
     */
    fun initDots(count:Int){
        if (count<=1) return
        dotContainer?.let { mBinding.frameLayout.removeView(it) }
        dotContainer=LinearLayout(requireContext())
        var params=FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity=Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            bottomMargin=AppUtils.dp2px(10f).toInt()
        }
        dotContainer?.layoutParams=params
        var space=AppUtils.dp2px(6f).toInt()
        var dotWith=AppUtils.dp2px( 8f).toInt()
        var dotHeight=AppUtils.dp2px( 4f).toInt()
        for (i in 0 until count){
            val view=View(requireContext())
            view.background = ShapeDrawables.solidRounded(0x66000000, 2, 0f, 0)
            // With SRC mode, the tint replaces the dark background colour outright, so the
            // selected dot shows the solid accent.
            view.backgroundTintMode= PorterDuff.Mode.SRC
            view.backgroundTintList=if (i==0)ColorStateList.valueOf(0xFF4DBEA7.toInt()) else null
            val lp=LinearLayout.LayoutParams(dotWith, dotHeight).apply {
                leftMargin=if (i==0) 0 else space
            }
            view.layoutParams=lp
            dotContainer?.addView(view)
        }
        // Adds the dots only while the picture area has exactly two children; the old row was
        // taken out above, so a refresh puts its new row in its place.
        if (2==mBinding.frameLayout.childCount)
        mBinding.frameLayout.addView(dotContainer)
        // Called on every initDots run that gets past the early return, passing the same callback
        // object each time.
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the page callback registered in initDots.
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Delivered on the main thread. The SettingsBean is passed to takeEditedIds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettingsBean) {
        mViewModel.takeEditedIds(event)
    }
}
