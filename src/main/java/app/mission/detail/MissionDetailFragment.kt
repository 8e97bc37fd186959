/*
 * Drives the checklist mission detail screen from the activity-scoped MissionViewModel.
 * observeViewModel connects the detail, status, progress and running-mission LiveData to refresh,
 * showStatus, showProgress and the reminder dialog. refresh fills the time range, memo, voice
 * memo, media strip and checklist tabs. When startOrContinue has set isLoaded, refresh also checks
 * today's missions half a second later. showStatus switches the buttons and starts or stops
 * recording and the timer. The media strip and openMedia both put pictures before videos, so a
 * strip position means the same item in both.
 */
package app.mission.detail

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.PermissionRequester
import app.base.adapter.SimpleNodeAdapter
import app.base.fragment.BaseFragment
import app.client.core.common.event.general.SettingsBean
import app.databinding.MissionDetailBinding2
import app.dialog.CommonDialog
import app.image.ImageLoader
import app.mission.checklist.CompleteAwardDialog
import app.mission.icon.MissionIconUtils
import app.mission.tab.MediaGridAdapter
import app.mission.tab.MissionTabAdapter
import app.model.MediaItemInfo
import app.picture.engine.openPreview
import app.picture.engine.toLocalMedia
import app.router.RouterNavigator
import app.text.span.ResSpanUtils
import app.upload.UploadTask.MediaTypes
import app.util.DateUtils
import app.util.NodeUtils
import app.util.ViewHelper
import com.welranex.cognition.BR
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.home.PlanStatus
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Mission detail for a mission with checklists: its pictures, videos and voice memo, one tab per
 * checklist (before, during, after) and the start, pause, continue and complete buttons. It shares
 * the activity's MissionViewModel; the binding shows the name, the figure and the edit icon.
 */
class MissionDetailFragment : BaseFragment<MissionDetailBinding2, MissionViewModel>() {

    /**
     * Created in initViews and filled by refresh; null until the views exist.
     */
    private var mediaAdapter: SimpleNodeAdapter<NodeBo<Any>>? = null
    private var tabAdapter: MissionTabAdapter<MissionViewModel>? = null
    /**
     * Keys of the checklist tabs the pager was last built for; showTabs compares against them so
     * it rebuilds only when the set of checklists changes.
     */
    private var tabKeys: List<String> = emptyList()

    /**
     * Lazy, so each string is read only on first use, after the fragment is attached.
     */
    private val pauseText by lazy { ResSpanUtils.getResString(CommonR.string.common_pause) }
    private val continueText by lazy { ResSpanUtils.getResString(CommonR.string.common_continue) }
    private val anyTimeText by lazy { ResSpanUtils.getResString(CommonR.string.mission_any_time) }
    private val minuteText by lazy { ResSpanUtils.getResString(CommonR.string.common_minute) }

    private val permissionRequester by lazy { PermissionRequester(this) }

    /**
     * Each dialog is built on first show and then reused; laziness also puts off reading viewModel
     * until it is available.
     */
    private val completeDialog: CommonDialog by lazy { missionCompleteDialog(viewModel) }
    private val ongoingDialog: CommonDialog by lazy { missionRemindDialog(viewModel) }
    private val awardDialog: CompleteAwardDialog by lazy { missionAwardDialog(viewModel) }

    override fun getViewModelClass(): Class<MissionViewModel> = MissionViewModel::class.java

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_detail_with_list_layout

    /**
     * The view model comes from the activity's store, so this fragment shares one MissionViewModel
     * with the activity and with the tab pages, which MissionTabAdapter is given the same class
     * for.
     */
    override fun getLifecycleOwner(): ViewModelStoreOwner = requireActivity()

    override fun isLifecycleObserverEnabled(): Boolean = false

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Received on the main thread while the fragment is registered on the event bus; the view
     * model takes the edited ids from the settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettingsBean) {
        viewModel.takeEditedIds(event)
    }

    override fun initViews() {
        ViewHelper.fitHeightToFragment(binding.spaceEnd, this)
        // This variant of the layout shows neither the footer nor the mission block.
        binding.layoutFooter.visibility = View.GONE
        binding.layoutMission.visibility = View.GONE
        // One MediaGridAdapter renders every node; the list starts empty and refresh fills it.
        mediaAdapter = SimpleNodeAdapter(ArrayList(), listOf(MediaGridAdapter()))
        mediaAdapter?.setOnItemClickListener { _, _, position -> openMedia(position) }
        binding.recyclerList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerList.adapter = mediaAdapter
        binding.audioPlayFirst.setOnClickListener { binding.audioPlayFirst.togglePlay() }
        binding.audioPlaySecond.setOnClickListener { binding.audioPlaySecond.togglePlay() }
        binding.tvTag7.setOnClickListener { startOrContinue() }
        // One button both pauses and continues: it pauses while the status is PROGRESSING,
        // otherwise it reloads and starts like tvTag7. showStatus sets its label to match.
        binding.tvTag5.setOnClickListener {
            if (viewModel.taskStatus.value == PlanStatus.PROGRESSING.value) viewModel.suspendMission() else startOrContinue()
        }
        // Asks for confirmation; confirming calls finishMission on the view model.
        binding.tvTime.setOnClickListener { completeDialog.showWithData(null) }
        // Swiping the pager moves the title pill and recolours the tabs the same way a tap on a
        // tab does.
        binding.pagerMedia.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    override fun observeViewModel() {
        // Keeps the observers the base fragment sets up.
        super.observeViewModel()
        viewModel.missionDetail.observe(this) { refresh(it) }
        viewModel.taskStatus.observe(this) { showStatus(it) }
        viewModel.progressLiveData.observe(this) { showProgress(it) }
        viewModel.checkTaskLiveData.observe(this) {
            // A null value means no other mission is running, so no dialog is shown.
            it ?: return@observe
            // The message names the running mission in quotes; confirming pauses it through
            // sendSuspendStatus so this one can start.
            ongoingDialog.setMessage(
                ResSpanUtils.getFormattedResString(R.string.mission_detail_mission_is_ongoing_tip, "\"${it.taskName}\"")
            )
            ongoingDialog.showWithData(null)
        }
    }

    /** Reloads the detail; once it is back and still not running, today's missions are checked and this one started. */
    private fun startOrContinue() {
        // Marks that the next refresh comes from a user action; the delayed check in refresh uses
        // this flag and clears it.
        viewModel.isLoaded = true
        viewModel.loadMissionDetail(arguments?.getString("data"), arguments?.getString("id"), true)
    }

    private fun refresh(detail: MissionDetailBo?) {
        detail ?: return
        // Execution times are shown as hours and minutes, falling back to the planned time string
        // when the converted value is null. If both are null that side is empty, giving for
        // example " - 18:00".
        val start = DateUtils.convertPattern(detail.planExecuteStartTime, "HH:mm") ?: detail.planStartTime
        val end = DateUtils.convertPattern(detail.planExecuteEndTime, "HH:mm") ?: detail.planEndTime
        binding.tvRank.text = if (detail.isWholeDay) anyTimeText else "${start ?: ""} - ${end ?: ""}"
        binding.tvTag1.text = detail.memo
        val media = detail.mediaUrls ?: emptyList()
        // The last audio item is used, and both players get the same address, which is null when
        // there is no audio.
        val audio = media.lastOrNull { MediaTypes.isAudioBo(it) }
        binding.audioPlayFirst.setAudioUrl(audio?.fileUrl)
        binding.audioPlaySecond.setAudioUrl(audio?.fileUrl)
        val pictures = media.filter { MediaTypes.isPictureBo(it) }
        // Pictures come first, then videos; openMedia sorts in the same order, so a strip index
        // picks the same item there.
        val shown = pictures + media.filter { MediaTypes.isVideoBo(it) }
        // Only pictures go to the preview list. Because they lead the strip, a picture's strip
        // position is also its index here.
        viewModel.mediaList2 = pictures
        mediaAdapter?.setList(NodeUtils.wrapNodes(shown))
        // With one item or none, the strip hides and the single frame flFourth shows instead; from
        // two items on it is the other way round.
        binding.recyclerList.visibility = if (shown.size > 1) View.VISIBLE else View.GONE
        binding.flFourth.visibility = if (shown.size > 1) View.GONE else View.VISIBLE
        val single = shown.firstOrNull()
        // The frame shows the first item's address or, with no media, the mission's icon model.
        ImageLoader.loadObject(requireContext(), binding.roundImage, single?.fileUrl ?: MissionIconUtils.getMissionIconModel(detail), 0)
        val video = single != null && MediaTypes.isVideoBo(single)
        // The video markers show only when the first item is a video, which, with pictures first,
        // means the mission has no pictures.
        binding.viewFirstBottom.visibility = if (video) View.VISIBLE else View.GONE
        binding.ivFifth.visibility = if (video) View.VISIBLE else View.GONE
        // A tap opens item 0 only when there is media; with the icon alone it does nothing.
        binding.flFourth.setOnClickListener { if (single != null) openMedia(0) }
        showTabs(detail)
        // The bar's maximum is in seconds from the millisecond estimate, so 1,800,000 gives 1800.
        // An estimate of zero or less leaves the bar and label unchanged.
        if (detail.estimatedTimeLong > 0) {
            binding.progressRange.setNormalProgressMax(detail.estimatedTimeLong / 1000)
            binding.tvStatus.text = "${detail.estimatedTime}${minuteText}"
        }
        // A paused mission shows its elapsed time right away, durationSec converted to
        // milliseconds for getDurationText.
        if (detail.taskStatus == PlanStatus.SUSPEND.value && detail.durationSec > 0) {
            showProgress(viewModel.getDurationText(detail.durationSec * 1000))
        }
        // Half a second later, and only once per startOrContinue, a mission that is unstarted,
        // paused or expired triggers checkTodayMission. The flag is cleared first, so later
        // refreshes don't repeat the check.
        binding.root.postDelayed({
            if (viewModel.isLoaded) {
                viewModel.isLoaded = false
                if (detail.taskStatus == PlanStatus.UNSTART.value || detail.taskStatus == PlanStatus.SUSPEND.value
                    || detail.taskStatus == PlanStatus.EXPIRED.value) {
                    viewModel.checkTodayMission()
                }
            }
        }, 500)
    }

    private fun showTabs(detail: MissionDetailBo) {
        // One tab per key of listTabs, in the map's key order; a null map gives no tabs.
        val keys = detail.listTabs?.keys?.toList() ?: emptyList()
        // Rebuilt only on the first call or when the key list differs, so repeated refreshes keep
        // the pager and its current page.
        if (keys != tabKeys || tabAdapter == null) {
            tabKeys = keys
            // A new adapter replaces every page, so pages of the old key list don't remain.
            tabAdapter = MissionTabAdapter(this, keys, MissionViewModel::class.java)
            binding.pagerMedia.adapter = tabAdapter
            binding.llFifth.removeAllViews()
            // One equal-width title per key; tapping it moves the pager to that index.
            keys.forEachIndexed { index, key ->
                val tab = TextView(requireContext())
                tab.text = viewModel.getListTabTitle(key)
                tab.textSize = 16f
                tab.gravity = Gravity.CENTER
                tab.setOnClickListener { binding.pagerMedia.currentItem = index }
                binding.llFifth.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            }
            // The tab strip shows only with more than one checklist and the single-checklist block
            // only with exactly one, titled by tvTag6; with none, both are hidden.
            binding.flThird.visibility = if (keys.size > 1) View.VISIBLE else View.GONE
            binding.layoutDetail.visibility = if (keys.size == 1) View.VISIBLE else View.GONE
            binding.tvTag6.text = viewModel.getListTabTitle(keys.firstOrNull())
            // The opening page is the first key of the view model's tab map, or page 0 when that
            // map is empty.
            val opening = viewModel.buildTabMap().keys.firstOrNull() ?: 0
            binding.pagerMedia.setCurrentItem(opening, false)
            selectTab(opening)
        }
    }

    private fun selectTab(position: Int) {
        // A position past the key list passes a null key to getListTabTitle.
        binding.tvTitle.text = viewModel.getListTabTitle(tabKeys.getOrNull(position))
        // The pill with the selected title lies over that tab, once the tabs are laid out.
        binding.llFifth.post {
            binding.llFifth.getChildAt(position)?.let { tab ->
                binding.tvTitle.layoutParams = binding.tvTitle.layoutParams.apply { width = tab.width }
                binding.tvTitle.translationX = tab.left.toFloat()
            }
        }
        // The selected title gets the first colour and the others the second; all children are
        // TextViews because showTabs adds nothing else.
        for (i in 0 until binding.llFifth.childCount) {
            (binding.llFifth.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(requireContext(), if (i == position) R.color.color_f18059 else R.color.color_999999)
            )
        }
    }

    private fun showStatus(status: String?) {
        // Statuses fall into three groups: running, paused, and not started (unstarted or
        // expired).
        val running = status == PlanStatus.PROGRESSING.value
        val paused = status == PlanStatus.SUSPEND.value
        val notStarted = status == PlanStatus.UNSTART.value || status == PlanStatus.EXPIRED.value
        // Start is offered only when the mission has not started and its start date has passed;
        // before that date cardSecond shows instead.
        val canStart = notStarted && viewModel.isStartDatePassed()
        binding.tvTag7.visibility = if (canStart) View.VISIBLE else View.GONE
        binding.llThird.visibility = if (running || paused) View.VISIBLE else View.GONE
        binding.layoutHeader.visibility = if (running || paused) View.VISIBLE else View.GONE
        binding.cardSecond.visibility = if (notStarted && !canStart) View.VISIBLE else View.GONE
        // The shared button reads pause while running and continue otherwise.
        binding.tvTag5.text = if (running) pauseText else continueText
        when (status) {
            PlanStatus.PROGRESSING.value -> {
                // Recording starts at once, while the timer starts in the subscriber of the
                // RECORD_AUDIO permission request.
                viewModel.startRecord()
                permissionRequester.request(Manifest.permission.RECORD_AUDIO).subscribe { viewModel.startTimer() }
            }
            PlanStatus.SUSPEND.value -> viewModel.stopRecord()
            PlanStatus.FINISHED.value -> {
                viewModel.stopRecord()
                // Closing the award dialog opens the completion screen.
                awardDialog.showAward(viewModel.getAwardInfo())
            }
        }
    }

    private fun showProgress(info: MediaItemInfo?) {
        info ?: return
        binding.tvReward.text = info.key
        // Only a positive count updates the description and the bar; the bar takes lastModified
        // converted from milliseconds to seconds.
        if (info.count > 0) {
            binding.tvDesc.text = info.url
            binding.progressRange.setProgress(info.lastModified / 1000)
        }
    }

    private fun openMedia(position: Int) {
        // Rebuilds the strip's order, pictures then videos (sortedBy keeps order within each
        // group), so position picks the tapped item; an out-of-range position returns.
        val item = viewModel.missionDetail.value?.mediaUrls
            ?.filter { MediaTypes.isPictureBo(it) || MediaTypes.isVideoBo(it) }
            ?.sortedBy { if (MediaTypes.isPictureBo(it)) 0 else 1 }
            ?.getOrNull(position) ?: return
        if (MediaTypes.isVideoBo(item)) {
            // Videos play through the router by their address.
            RouterNavigator.navigateWithExtra("/common/video/video_player", requireContext(), "data", item.fileUrl)
        } else {
            // Pictures are previewed at the same position in mediaList2, since the pictures take
            // the first strip positions.
            openPreview(this, position, viewModel.mediaList2.toLocalMedia())
        }
    }

    companion object {
        /**
         * startOrContinue reads data and id back from these arguments when it reloads the detail.
         */
        fun newInstance(data: String?, id: String?): MissionDetailFragment {
            val fragment = MissionDetailFragment()
            fragment.arguments = Bundle().apply {
                putString("data", data)
                putString("id", id)
            }
            return fragment
        }
    }
}
