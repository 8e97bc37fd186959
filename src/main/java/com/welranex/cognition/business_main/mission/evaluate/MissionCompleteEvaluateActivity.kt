/*
 * Shows the evaluation screen for a finished mission. It fills in the parent's instructions, award
 * and evaluation from the loaded mission detail, and lets the child attach pictures, videos and
 * recorded audio and rate difficulty and quality with two sliders. onPostInit reads the intent
 * extras and asks the view model to load the detail. observeViewModel routes each detail emission
 * to onMissionDetailLoaded, which fills the views, seeds the child's saved media once, and then
 * attaches the node-list and audio observers. User changes set hasNewMedia before calling the view
 * model, and the next node-list or audio update clears the flag and submits the evaluation.
 */
package com.welranex.cognition.business_main.mission.evaluate

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.CollectionUtils
import app.common.util.ParseUtils
import app.router.RouterNavigator
import app.dialog.CommonDialog
import app.client.core.common.event.general.TextHolder
import app.upload.UploadTask.MediaTypes
import app.picture.engine.PictureImageEngine
import app.picture.engine.openPreview
import app.picture.engine.toLocalMedia
import app.util.DateUtils
import app.util.NodeUtils
import app.util.SettingsNavigator
import app.text.span.ResSpanUtils
import com.welranex.cognition.BR
import app.databinding.MissionCompleteBinding
import app.mission.calendar.MissionEvaluatePicAdapter
import app.mission.calendar.MissionEvaluatePicProvider
import app.mission.calendar.MissionEvaluatePicVideoProvider
import app.mission.calendar.MissionEvaluateVideoProvider
import app.mission.checklist.MissionListCheckDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel
import com.welranex.cognition.business_main.mission.widget.MissionProgressView
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * onPostInit reads the string extras "data", "id" and "extras" from the intent that opened this
 * route.
 */
@Route(
    path = "/mission/mission_complete/evaluate",
    extras = 4369
)
class MissionCompleteEvaluateActivity :
    BaseActivity<MissionCompleteBinding, MissionCompleteViewModel>() {
    private val mBinding get() = binding

    /**
     * Adapter for the child's own attachments in picList; its contents are replaced from
     * viewModel.nodesLiveData, not edited here.
     */
    private var evaluateAdapter: MissionEvaluatePicAdapter<NodeBo<Any>>? = null
    /**
     * Adapter for the mission's own non-audio media in injunctionPicList; it starts empty and is
     * filled in onMissionDetailLoaded.
     */
    private var mediaAdapter: MissionEvaluatePicVideoProvider<NodeBo<Any>>? = null
    /**
     * Serialized detail from the "data" extra; when it is null the mission detail is never
     * requested.
     */
    private var dataExtra: String? = null
    private var missionId: String? = null

    private val permissionHelper = com.tbruyelle.rxpermissions3.RxPermissions(this)

    /**
     * Result of the previous audio-permission request. An action runs only when this and the
     * current result are both granted, so the first request in initView2 only primes the flag.
     */
    private var permissionGranted = false
    /**
     * Marks that the user changed the media, so the next media update submits the evaluation.
     * Whichever update arrives first clears it, so one change leads to one submit.
     */
    private var hasNewMedia = false
    /**
     * Guards observeEvaluateModel, which onMissionDetailLoaded calls on every detail emission, so
     * the LiveData observers are attached only once.
     */
    private var evaluateModelObserved = false
    /**
     * Ensures the child's saved media from the detail are pushed into the view model only once, so
     * later detail emissions don't append duplicates.
     */
    private var childMediaLoaded = false

    private fun requestPermissions(exeFun: () -> Unit) {
        // requestEach emits one Permission per name, and the filter keeps only the RECORD_AUDIO
        // result, so the storage result never triggers the action or the dialog.
        permissionHelper.requestEach(
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).filter { it.name == "android.permission.RECORD_AUDIO" }
            .subscribe { permission: com.tbruyelle.rxpermissions3.Permission ->
            onPermissionResult(exeFun, permission)
        }
    }

    private fun onPermissionResult(exeFun: () -> Unit, permission: com.tbruyelle.rxpermissions3.Permission) {

        // 上次请求已授权时才执行
        val executeFun = permissionGranted && permission.granted
        if (executeFun) {
            exeFun.invoke()
        } else if (!permission.granted) {
            // Whenever permission.granted is false, the settings dialog is shown instead of running the action.
            getPermissionDialog()?.showWithData(Any())
        }
        // Stored after the check, so the next call compares against this result. Example: a denial
        // shows the dialog and stores false, and the next grant still skips the action but stores
        // true.
        permissionGranted = permission.granted

    }

    /**
     * Built on first use and reused after that; only the right button has a handler, which opens
     * the app's system settings.
     */
    private val permissionDialog by lazy {
        CommonDialog.Builder().setContext(this@MissionCompleteEvaluateActivity)
            .setIconRes(R.mipmap.common_success_bear_bg).setMessage(
                ResSpanUtils.getResString(CommonR.string.common_deny_permission_open_text)
            )
            .setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
            .setRightButtonText(
                ResSpanUtils.getResString(CommonR.string.common_go_to_set)
            ).setListener(object : CommonDialog.ButtonListener() {

                override fun onRightClick(view: View, data: Any?) {
                    SettingsNavigator.openAppSettings()
                }

            }).build()
    }

    /**
     * Gives the helper its own JVM name so it doesn't collide with the accessor generated for the
     * delegated permissionDialog property.
     */
    @JvmName("permissionDialogValue")

    private fun getPermissionDialog(): CommonDialog? {
        return permissionDialog
    }

    override fun getViewModelClass(): Class<MissionCompleteViewModel> {
        return MissionCompleteViewModel::class.java
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mission_complete_evaluate_layout
    }

    /**
     * Called last in onMissionDetailLoaded, after the saved child media have been seeded, or at
     * once when the detail is null.
     */
    private fun observeEvaluateModel() {
        if (evaluateModelObserved) return
        evaluateModelObserved = true
        // The list is copied into a mutable list because the adapter's setList takes one; a null
        // value is ignored in onMediaListChanged.
        viewModel.nodesLiveData.observe(this) {
            onMediaListChanged(it?.toMutableList())
        }

        // Holds the child's audio item. Both seeding from the detail and uploadAudio write to it,
        // and each new value drives onAudioChanged.
        viewModel.getServerMedia().observe(this) {
            onAudioChanged(it)
        }

    }

    /**
     * Delivered on the main thread. hasNewMedia is set before uploadAudio so the resulting audio
     * update triggers a submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TextHolder) {
        hasNewMedia = true
        viewModel.uploadAudio(event.text, viewModel.getServerMedia())
    }

    override fun onPostInit() {
        super.onPostInit()
        // The same count of 4 caps the total attachments in pickMedia.
        viewModel.setMaxVideoCount(4)
        dataExtra = intent.getStringExtra("data")
        missionId = intent.getStringExtra("id")
        val extra = intent.getStringExtra("extras")
        // The "extras" string becomes the view model's currentDay and may be null.
        viewModel.currentDay = extra

        viewModel.editable = false
        // Nothing is loaded without the "data" extra, so missionDetail never emits and the
        // evaluate observers are never attached.
        dataExtra?.let {
            viewModel.loadMissionDetail(it, missionId, false)
        }

    }

    /**
     * A null list changes nothing and leaves hasNewMedia set for a later update.
     */
    private fun onMediaListChanged(nodes: MutableList<NodeBo<Any>>?) {
        nodes?.let {
            evaluateAdapter?.setList(nodes)
            if (hasNewMedia) {
                hasNewMedia = false
                val recordId =
                    viewModel.missionDetail.value?.recordId
                // Passes false here and true from the audio path, so the view model can tell which
                // kind of change triggered the submit.
                viewModel.submitEvaluation(recordId, false)
            }
        }
    }

    private fun onAudioChanged(bo: ServerMediaBo?) {
        // The child audio player is made visible even when bo is null, in which case it gets a
        // null URL.
        mBinding.evaluateAudioPlayView.visibility = View.VISIBLE
        mBinding.evaluateAudioPlayView.setAudioUrl(bo?.fileUrl)
        if (hasNewMedia) {
            hasNewMedia = false
            val recordId =
                viewModel.missionDetail.value?.recordId
            viewModel.submitEvaluation(recordId, true)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Every screen update depends on this observer; the evaluate observers are attached from
        // inside onMissionDetailLoaded.
        viewModel.missionDetail
            .observe(this) { onMissionDetailLoaded(it) }

    }

    /**
     * A null detail still attaches the evaluate observers, so picking and recording keep working
     * without mission data.
     */
    private fun onMissionDetailLoaded(bo: MissionDetailBo?) {
        if (bo == null) {
            observeEvaluateModel()
        }
        bo?.let {
            // The date line uses the "any time" string for whole-day missions; otherwise it shows
            // the creation date and the planned start and end times as yyyy.MM.dd HH:mm - HH:mm.
            mBinding.tvMissionName.text = it.taskName
            (if (it.isWholeDay) ResSpanUtils.getResString(CommonR.string.mission_any_time) else DateUtils.convertPattern(
                it.createTime,
                "yyyy.MM.dd"
            )
                    + " " + DateUtils.convertPattern(
                it.planExecuteStartTime,
                "HH:mm"
            ) +
                    " - " + DateUtils.convertPattern(it.planExecuteEndTime, "HH:mm"))
                .also { mBinding.tvMissionDate.text = it }
            // A null memo falls back to the "strive for rewards" string.
            mBinding.tvParentInjunction.text = it.memo
                ?: ResSpanUtils.getResString(R.string.mission_evaluate_strive_to_rewards)
            // The instruction audio player is shown only when the first media item is audio; a
            // null or empty list hides it.
            if (it.mediaUrls == null) {
                mBinding.parentInjunctionAudioPlayView.visibility = View.GONE
            }
            it.mediaUrls?.let { media ->
                if (media.isNotEmpty() && MediaTypes.isAudioType(media[0].uploadType)) {
                    mBinding.parentInjunctionAudioPlayView.visibility = View.VISIBLE
                    mBinding.parentInjunctionAudioPlayView.setAudioUrl(media[0].fileUrl)
                } else {
                    mBinding.parentInjunctionAudioPlayView.visibility = View.GONE
                }
            }
            // The picture strip is shown only for a non-empty media list when hasAudioAttachment()
            // is false; otherwise its visibility stays as the layout sets it.
            if (it.mediaUrls != null && it.mediaUrls.isNotEmpty() && !it.hasAudioAttachment()) {
                mBinding.injunctionPicList.visibility = View.VISIBLE
                mediaAdapter?.setList(NodeUtils.wrapNodes(it.mediaUrls))
            }
            // An award that parses to 0 hides the icon, tag and number with INVISIBLE, which keeps
            // their space. These visibilities are set only when awardScore is non-null.
            val awardInVisible = ParseUtils.parseInt(it.awardScore) == 0
            val awardScore = it.awardScore
            awardScore?.let { score ->
                mBinding.tvAwardEfNum.text = score
                mBinding.ivStatus.visibility = if(awardInVisible) View.INVISIBLE else View.VISIBLE
                mBinding.tvParentAwardTag.visibility = if(awardInVisible) View.INVISIBLE else View.VISIBLE
                mBinding.tvAwardEfNum.visibility = if (awardInVisible) View.INVISIBLE else View.VISIBLE
            }
            val parentEvaluationText = it.parentEvaluationText
            parentEvaluationText?.let {text ->
                mBinding.tvParentEvaluate.text = text
            }
            // The empty-award hint appears only when there is no award and no written parent
            // evaluation.
            if (awardInVisible && TextUtils.isEmpty(it.parentEvaluationText)) {
                mBinding.tvParentEvaluate.hint =
                    getString(R.string.mission_evaluate_award_empty_hint)
            }

            // Only the first URL in parentEvaluationUrls is played.
            if (CollectionUtils.isListEmpty(it.parentEvaluationUrls)) {
                mBinding.parentEvaluateAudioPlayView.visibility = View.GONE
                mBinding.tvParentEvaluateVoice.visibility = View.GONE
            } else {
                mBinding.parentEvaluateAudioPlayView.setAudioUrl(it.parentEvaluationUrls[0].fileUrl)
                mBinding.parentEvaluateAudioPlayView.visibility = View.VISIBLE
                mBinding.tvParentEvaluateVoice.visibility = View.VISIBLE
            }

            // Audio items go to the audio holder and the rest are split into pictures and videos.
            // An item that is neither is dropped, and an item that is both lands in both lists.
            if (!childMediaLoaded) it.childEvaluationUrls?.let { mediaFileList ->
                if (mediaFileList.isNotEmpty()) {
                    val mediaList = mutableListOf<ServerMediaBo>()

                    mediaFileList.map { mediaBo ->
                        if (MediaTypes.isAudioType(
                                mediaBo.uploadType
                            )
                        ) {
                            // Each audio item overwrites the holder, so the last one in the list
                            // wins. hasNewMedia is still false here, so no submit follows.
                            viewModel.getServerMedia().setValue(mediaBo)
                        } else {
                            mediaList.add(mediaBo)
                        }
                    }

                    if (!CollectionUtils.isListEmpty(mediaList)) {
                        val pics = mutableListOf<String>()
                        val videos = mutableListOf<String>()
                        mediaList.map { mediaBo ->
                            if (MediaTypes.isVideoBo(mediaBo)) {
                                videos.add(mediaBo.fileUrl)
                            }
                            if (MediaTypes.isPictureBo(mediaBo)) {
                                pics.add(mediaBo.fileUrl)
                            }
                        }
                        if (!CollectionUtils.isListEmpty(pics)) {
                            // Pictures are appended with false and then videos with true, so all
                            // pictures precede the videos in the view model's list.
                            viewModel.appendMediaItems(false, pics)
                        }
                        if (!CollectionUtils.isListEmpty(videos)) {
                            viewModel.appendMediaItems(true, videos)
                        }
                    }
                }
            }
            // Set even when the list was null or empty, so a later detail emission never seeds
            // media again.
            childMediaLoaded = true

            // A saved rating is shown, its slider is locked, and the matching label is
            // highlighted.
            if (!TextUtils.isEmpty(it.childEvaluationRateLevel)) {
                val value = ParseUtils.parseFloat(it.childEvaluationRateLevel)
                mBinding.difficultyProgress.setProgress(value)
                mBinding.difficultyProgress.isEnabled = false
                MissionCompleteViewModel.selectRating(value, mBinding.difficultyFlexBox)
            }
            if (!TextUtils.isEmpty(it.childSelfEvaluationScore)) {
                val value = ParseUtils.parseFloat(it.childSelfEvaluationScore)
                mBinding.qualityProgress.setProgress(value)
                mBinding.qualityProgress.isEnabled = false
                MissionCompleteViewModel.selectRating(value, mBinding.qualityFlexBox)
            }
            // Observers are attached after seeding; LiveData still delivers the latest value set
            // above when the observers attach.
            observeEvaluateModel()
        }
    }

    override fun initView2() {

        mBinding.ivBack.setOnClickListener {
            // The click view is asserted non-null; the back button only finishes the activity.
            onBackClick(it!!)
        }

        // Empty at first; filled once a detail with non-audio media arrives.
        mediaAdapter = MissionEvaluatePicVideoProvider<NodeBo<Any>>(viewModel, ArrayList())
        mBinding.injunctionPicList.layoutManager =
            LinearLayoutManager(this.applicationContext, LinearLayoutManager.HORIZONTAL, false)

        mBinding.injunctionPicList.adapter = mediaAdapter
        mediaAdapter?.setOnItemClickListener { adapter, view, position ->
            onMediaItemClick(adapter, view, position)
        }
        mBinding.ivParentInjunctionAudioPlayIcon.setOnClickListener { view: View? ->
            onMediaAudioClick(view!!)
        }
        mBinding.ivParentEvaluateAudioPlayIcon.setOnClickListener {
            onParentAudioClick(it)
        }
        mBinding.ivEvaluateAudioPlay.setOnClickListener { view ->
            onChildAudioClick(view)
        }

        mBinding.audioRecordView.setOnClickListener { view: View? ->
            onResetRecordClick(view!!)
        }
        mBinding.ivAddPic.setOnClickListener { view ->
            onAddMediaClick(view)
        }
        // A click on the title opens the checklist dialog rather than recording.
        mBinding.tvTitle.setOnClickListener { view ->
            onRecordClick(view)

        }

        // Starts from a copy of displayNodes; later changes arrive through nodesLiveData in
        // onMediaListChanged.
        val nodeList = viewModel.displayNodes
        evaluateAdapter =
            MissionEvaluatePicAdapter<NodeBo<Any>>(
                nodeList.toMutableList(), arrayListOf(
                    MissionEvaluatePicProvider(),
                    MissionEvaluateVideoProvider()
                )
            )
        mBinding.picList.layoutManager =
            LinearLayoutManager(this.applicationContext, LinearLayoutManager.HORIZONTAL, false)

        mBinding.picList.adapter = evaluateAdapter
        // Only the remove icon triggers the child-click listener, which deletes the item at that
        // position.
        evaluateAdapter?.addChildClickViewIds(R.id.iv_remove_icon)
        evaluateAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onRemoveMediaClick(adapter, view, position)
        }

        evaluateAdapter?.setOnItemClickListener { adapter, view, position ->
            onChildMediaClick(adapter, view, position)
        }

        initDifficultyProgress()
        initGoodProgress()

        // The action is empty: this call asks for the permissions up front and primes
        // permissionGranted, so a later reset runs at once if both results are granted.
        requestPermissions {
        }
    }

    private fun initDifficultyProgress() {
        val difficult =
            SpanUtils().append(ResSpanUtils.getResString(R.string.mission_title))
                .append(ResSpanUtils.getResString(R.string.mission_evaluate_is_difficult))
                .setForegroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.color_f18059
                    )
                )
                .create()
        mBinding.tvDifficultyTip.text = difficult

        MissionCompleteViewModel.addTextViews(
            MissionCompleteViewModel.getDifficultyNames(),
            mBinding.difficultyFlexBox
        )

        // The label highlight follows the drag, and a submit happens only when tracking stops, so
        // one gesture leads to one request.
        mBinding.difficultyProgress.setProgressCallback(object :
            MissionProgressView.ProgressCallback {
            override fun onProgressChanged(
                progress: Float,
                duration: Int,
                isTracking: Boolean
            ) {
                MissionCompleteViewModel.selectRating(progress, mBinding.difficultyFlexBox)
                if (!isTracking) {
                    submitEvaluation()
                }
            }
        })
    }

    private fun initGoodProgress() {
        val diff =
            SpanUtils().append(ResSpanUtils.getResString(R.string.mission_evaluate_do_text))
                .append(ResSpanUtils.getResString(R.string.mission_evaluate_is_good))
                .setForegroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.color_f18059
                    )
                )
                .create()
        mBinding.tvQualityTip.text = diff

        MissionCompleteViewModel.addTextViews(
            MissionCompleteViewModel.getQualityNames(),
            mBinding.qualityFlexBox
        )

        // Mirrors the difficulty slider: the highlight updates while dragging, and a submit
        // happens when the drag is released.
        mBinding.qualityProgress.setProgressCallback(object :
            MissionProgressView.ProgressCallback {
            override fun onProgressChanged(
                progress: Float,
                duration: Int,
                isTracking: Boolean
            ) {
                MissionCompleteViewModel.selectRating(progress, mBinding.qualityFlexBox)
                if (!isTracking) {
                    submitEvaluation()
                }
            }
        })
    }

    /**
     * 提交评估结果
     */
    private fun submitEvaluation() {
        // Both sliders are read every time, so moving one still resends the other's current value.
        val difficultyScore = mBinding.difficultyProgress.getProgress()
        val goodScore = mBinding.qualityProgress.getProgress()
        val recordId =
            viewModel.missionDetail.value?.recordId
        // recordId is null until the detail has loaded.
        viewModel.submitSelfEvaluation(
            recordId, difficultyScore, goodScore
        )
    }

    /**
     * Resetting the recorder needs the audio permission and runs only under the two-results rule
     * in onPermissionResult.
     */
    private fun onResetRecordClick(it: View) {
        requestPermissions {
            clearRecorder()
        }

    }

    private fun clearRecorder() {
        val evaluateFragment =
            mBinding.audioRecordView
        evaluateFragment.reset()
    }

    private fun onMediaAudioClick(it: View) {
        mBinding.parentInjunctionAudioPlayView.togglePlay()
    }

    private fun onParentAudioClick(it: View) {
        mBinding.parentEvaluateAudioPlayView.togglePlay()
    }

    private fun onChildAudioClick(it: View) {
        mBinding.evaluateAudioPlayView.togglePlay()
    }

    private fun onAddMediaClick(it: View) {
        pickMedia()
    }

    /**
     * The dialog is created, read back at once through the reference and shown with false.
     */
    private fun onRecordClick(it: View) {
        WeakReference<MissionListCheckDialog<MissionCompleteViewModel>>(
            MissionListCheckDialog(
                MissionCompleteViewModel::class.java
            )
        )
            .get()?.showDialog(supportFragmentManager, false)
    }

    private fun pickMedia() {
        // The free slots are 4 minus the current count. Example: 3 items give maxSelectNum 1, and
        // 4 or more return without opening the picker.
        val mediaListSize = CollectionUtils.sizeOfList(viewModel.mediaList)
        if (4 - mediaListSize <= 0) {
            return
        }
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .imageEngine(PictureImageEngine.getInstance())
            .isCompress(true) // 是否压缩
            .maxSelectNum(4 - mediaListSize) // 最大图片选择数量
            .filterMaxFileSize((500 * 1024L * 1024L)) // 设置500M
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result != null) {
                        val mediaList = mutableListOf<String>()
                        result.map {
                            // The compressed file is preferred, and the real path is used when no
                            // compressed path exists.
                            val path = it.compressPath ?: it.realPath
                            mediaList.add(path)
                        }
                        // The flag is set before the upload so the node update that follows
                        // submits the evaluation; a null result changes nothing.
                        hasNewMedia = true
                        viewModel.uploadMedia(mediaList)
                    }

                }

                // Cancelling leaves the list and the flag as they were.
                override fun onCancel() {
                }
            })
    }


    private fun onRemoveMediaClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View?, position: Int) {
        hasNewMedia = true
        // The item is removed by its adapter position, and the flag makes the resulting list
        // update submit the change.
        viewModel.removeNode(position)
    }

    private fun onBackClick(it: View) {
        finish()
    }

    /**
     * A video item opens the player with its URL. Any other item opens the preview over the
     * detail's full mediaUrls at the clicked position, the same list the adapter was built from.
     */
    private fun onMediaItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (mediaAdapter == null) {
            return
        }
        val item = mediaAdapter?.getItem(position) as? NodeBo<*>
        val localMedia: Any? = item?.bean
        if (localMedia == null) {
            return
        }
        // Matches only the exact uploadType string "Video".
        if (localMedia is ServerMediaBo && TextUtils.equals("Video", localMedia.uploadType)) {
            RouterNavigator.navigateWithExtra(
                "/common/video/video_player",
                applicationContext, "data", localMedia.fileUrl
            )
            return
        }
        val mediaUrls = viewModel.missionDetail.value?.mediaUrls
        val localMediaList = mediaUrls.toLocalMedia()
        openPreview(this, position, localMediaList)
    }

    /**
     * A picture opens the preview over viewModel.mediaList at the adapter position, and a video
     * opens the player; items that are not ServerMediaBo are ignored.
     */
    private fun onChildMediaClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (evaluateAdapter == null) {
            return
        }
        val item = evaluateAdapter?.getItem(position) as? NodeBo<*>
        val localMedia: Any? = item?.bean

        (localMedia as? ServerMediaBo)?.let { serverMediaBo ->
            if (MediaTypes.isPictureBo(serverMediaBo)) {
                val localMediaList = viewModel.mediaList.toLocalMedia()
                openPreview(this, position, localMediaList)
            }

            if (MediaTypes.isVideoBo(serverMediaBo)) {
                RouterNavigator.navigateWithExtra(
                    "/common/video/video_player",
                    applicationContext, "data", serverMediaBo.fileUrl
                )
            }
        }

    }
}
