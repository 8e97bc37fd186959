/*
 * Drives the screen where a user finishes a mission by attaching up to four pictures or videos and
 * recording a voice note, with the view model doing the uploads and submission. Clicks and picker
 * results go to the view model, and three LiveData observers send the results back: the node list
 * fills the horizontal adapter, server audio shows the player, and the complete signal opens the
 * rating dialog. Each upload result calls submitEvaluation, with true for audio and false for the
 * media list. Two guide overlays with looping finger animations are shown and hidden as the user
 * acts, and the rating dialog's dismissal brings up the second guide.
 */
package com.welranex.cognition.business_main.mission.complete

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.welranex.cognition.BR
import app.databinding.MissionCompleteBinding2
import app.mission.calendar.MissionCompletePicProvider
import app.mission.calendar.MissionCompleteVideoProvider
import app.mission.calendar.MissionEvaluatePicAdapter
import app.mission.complete.MissionRatingDialog
import app.dialog.CommonDialog
import app.dialog.DialogManager
import app.common.util.CollectionUtils
import app.router.RouterNavigator
import app.text.span.ResSpanUtils
import app.upload.UploadTask
import app.util.DateUtils
import app.util.SettingsNavigator
import app.picture.engine.PictureImageEngine
import app.picture.engine.openPreview
import app.picture.engine.toLocalMedia
import app.client.core.common.event.general.TextHolder
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tbruyelle.rxpermissions3.Permission
import com.blankj.utilcode.util.CacheDiskUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MissionCompleteActivity : BaseActivity<MissionCompleteBinding2,MissionCompleteViewModel>() {
    /**
     * Stays null until initView2 builds it, so the observers that run before then only reach it
     * through safe calls.
     */
    private var mediaAdapter: MissionEvaluatePicAdapter<NodeBo<Any>>? = null
    /**
     * Written only by showVoiceGuide; the visibility checks elsewhere read the layout itself, not
     * this flag.
     */
    private var voiceGuideShown : Boolean = false
    /**
     * Set just before the gallery opens, so that the next onResume knows the user is coming back
     * from the picker, whether they picked or cancelled.
     */
    private var awaitingPicker: Boolean = false
    /**
     * Built once on first use and reused; it moves voiceFingerImage, which belongs to
     * voiceGuideLayout.
     */
    private var picAnimatorSet : AnimatorSet? = null
    /**
     * Built once on first use and reused; it moves picFingerImage, which belongs to
     * picGuideLayout.
     */
    private var micAnimatorSet : AnimatorSet? = null
    /**
     * Read from the "id" extra in onPostInit and passed to every submitEvaluation call and to the
     * rating dialog.
     */
    private var missionId : String? = null


    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mission_complete_layout
    }
    /**
     * Built on first denial and then reused; the right button sends the user to this app's system
     * settings so they can grant the microphone by hand.
     */
    val permissionDialog : CommonDialog? by lazy{
        CommonDialog.Builder().setContext(this)
            .setIconRes(R.mipmap.common_success_bear_bg)
            .setMessage(ResSpanUtils.getResString(CommonR.string.common_deny_permission_open_text))
            .setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
            .setRightButtonText(ResSpanUtils.getResString(CommonR.string.common_go_to_set))
            .setListener(object : CommonDialog.ButtonListener(){
                override fun onRightClick(view: View, data: Any?) {
                    SettingsNavigator.openAppSettings()
                }
            }).build()
    }
    /**
     * Created in a field initializer, so it is bound to this activity before any permission
     * request runs.
     */
    private val permissionHelper = RxPermissions(this)

    // Runs exeFun when the microphone permission is granted; on its denial shows the settings dialog
    private fun onPermissionResult(exeFun: () -> Unit, it : Permission) {
        // Only the microphone result decides; the storage result is not needed for recording.
        if (it.name != Manifest.permission.RECORD_AUDIO) return
        if (it.granted) {
            exeFun()
        } else if (!it.granted) {
            permissionDialog?.showWithData(Any())
        }
    }

    /**
     * A non-null ServerMediaBo means the recording is on the server, so the voice guide is
     * dismissed and remembered, the player is shown with its URL, and the evaluation is submitted
     * with the audio flag true.
     */
    private fun onAudioUpdated(bo: ServerMediaBo?) {
        dismissVoiceGuide()
        binding.audioPlayContainer.visibility = View.VISIBLE
        binding.audioPlayContainer.setAudioUrl(bo?.fileUrl)
        viewModel.submitEvaluation(missionId,true)
    }

    private fun onDownloadRequested(value: Any?) {
        downloadHelper.showForTask(missionId)
    }
    /**
     * The rating dialog is created once, so the UTC timestamp passed to it is the time of the
     * first completion signal, not of each later showing.
     */
    private val downloadHelper by lazy{
        MissionRatingDialog(this,DateUtils.formatUtc(System.currentTimeMillis()),viewModel, object : DialogInterface.OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                // Closing the rating dialog is what can bring up the picture guide, and only when
                // no media has been added yet.
                showMicGuide()
            }
        })
    }

    /**
     * Even a null list re-checks the voice guide; only a non-null list refreshes the adapter and
     * submits with the audio flag false.
     */
    private fun onMediaListLoaded(
        list: List<NodeBo<Any>>?
    ) {
        showVoiceGuideIfNeeded()
        if (list != null) {
            mediaAdapter?.setList(list)
            viewModel.submitEvaluation(missionId,false)
        }
    }


    fun onBackClick(it : View){
        finish()
    }

    /**
     * Both guides are hidden here, but the skip flag is not stored, so showVoiceGuideIfNeeded may
     * bring the voice guide back after the picker.
     */
    fun onAddMediaClick(it : View){
        hideGuides()
        openImagePicker()
    }

    fun onRecordClick(it: View){
        dismissVoiceGuide()
        // The lambda runs only once the RECORD_AUDIO result says granted, not once per requested
        // permission.
        requestRecordPermission{
            resetRecordViewOnUi()
        }
    }

    fun onPlayClick(it : View){
        binding.audioPlayContainer.togglePlay()
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter position is handed straight to the view model; the list on screen changes
        // only when nodesLiveData emits the new list.
        viewModel.removeNode(position)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Items whose bean is not a ServerMediaBo, or that match neither a picture nor a video
        // type, do nothing when clicked.
        mediaAdapter?.getItem(position)?.bean?.let{
            if(it is ServerMediaBo){
                if(UploadTask.MediaTypes.isPictureBo(it)){
                   // The preview opens at the clicked adapter position within the view model's
                   // whole media list.
                   openPreview(this, position, viewModel.mediaList.toLocalMedia())
                }
                if(UploadTask.MediaTypes.isVideoBo(it)){
                    RouterNavigator.navigateWithExtra("/common/video/video_player",this,"data",it.fileUrl)
                }
            }
        }
    }

    private fun startPicAnimation(){
        if(picAnimatorSet == null){
            // Keyframes 0, -30, 0 on both axes together make the finger bob diagonally up-left and
            // back, repeating without end until cancelled.
            val animatorX = ObjectAnimator.ofFloat(binding.voiceFingerImage,"translationX",0f,-30f,0f).apply {
                repeatCount = ObjectAnimator.INFINITE
            }
            val animatorY = ObjectAnimator.ofFloat(binding.voiceFingerImage,"translationY",0f,-30f,0f).apply {
                repeatCount = ObjectAnimator.INFINITE
            }
            picAnimatorSet = AnimatorSet().apply {
                play(animatorX).with(animatorY)
                // Set on the AnimatorSet, this duration overrides each child's, so one bob takes
                // two seconds.
                duration = 2000L
            }
        }
        picAnimatorSet?.start()
    }
    private fun startMicAnimation(){
        if(micAnimatorSet == null){
            val animatorX = ObjectAnimator.ofFloat(binding.picFingerImage,"translationX",0f,-30f,0f).apply {
                repeatCount = ObjectAnimator.INFINITE
            }
            val animatorY = ObjectAnimator.ofFloat(binding.picFingerImage,"translationY",0f,-30f,0f).apply {
                repeatCount = ObjectAnimator.INFINITE
            }
            micAnimatorSet = AnimatorSet().apply {
                play(animatorX).with(animatorY)
                duration = 2000L
            }
        }
        micAnimatorSet?.start()
    }

    private fun resetRecordViewOnUi(){
        binding.audioRecordView.reset()
    }
    override fun onPostInit() {
        super.onPostInit()
        // A limit of 4 matches the 4 used to size the picker in openImagePicker.
        viewModel.setMaxVideoCount(4)
        missionId = intent.getStringExtra("id")
        val title = intent.getStringExtra("extras")
        // Without an "extras" title the mission name text keeps its layout default.
        title?.let{
            binding.missionNameText.text = ResSpanUtils.getFormattedResString(R.string.mission_complete_tip, it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        //list 的数据源变化
        viewModel.nodesLiveData.observe(this,this::onMediaListLoaded)
        //录音的数据源变化
        viewModel.getServerMedia().observe(this,this::onAudioUpdated)
        viewModel.getCompleteSignal().observe(this,this::onDownloadRequested)
    }

    private fun showVoiceGuide(){
        voiceGuideShown = true
        // The flag was just set to true, so this branch always makes the layout VISIBLE, even if
        // audio already exists, unlike showVoiceGuideIfNeeded.
        binding.voiceGuideLayout.visibility = if(true == voiceGuideShown ) View.VISIBLE else View.GONE
        if(voiceGuideShown){
            startPicAnimation()
        }
    }


    fun requestRecordPermission(exeFun : () -> Unit){
        // requestEach emits one Permission per entry, so onPermissionResult is called twice and
        // filters down to the microphone result.
        permissionHelper.requestEach(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                this.onPermissionResult(exeFun,it)
            }
    }
    private fun openImagePicker(){
        // The number left is 4 minus the items already added, for example 1 item gives a limit of
        // 3, and 4 or more returns without opening the gallery.
        val maxNum = 4 - CollectionUtils.sizeOfList(viewModel.mediaList)
        if(maxNum <= 0) return
        awaitingPicker = true
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(PictureImageEngine.getInstance())// 外部传入图片加载引擎，必传项
            .isCompress(true)
            .maxSelectNum(maxNum)
            .filterMaxFileSize(524288000L)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let {
                        var result = arrayListOf<String>()
                        it.map {
                            // A compressed copy is used when there is one; otherwise the original
                            // path is sent.
                            val path = it.compressPath ?: it.realPath
                            result.add(path)
                        }
                        // The picker result only starts the upload; the list is refreshed later
                        // through nodesLiveData.
                        viewModel.uploadMedia(result)
                    }

                }
                override fun onCancel() {
                    //取消
                }
            })
    }

    /**
     * Each layout's animation is cancelled only if that layout was visible, and the paired
     * animator may still be null if it never ran.
     */
    private fun hideGuides(){
        if(binding.picGuideLayout.visibility == View.VISIBLE){
            binding.picGuideLayout.visibility = View.GONE
            micAnimatorSet?.cancel()
        }
        if(binding.voiceGuideLayout.visibility == View.VISIBLE){
            binding.voiceGuideLayout.visibility = View.GONE
            picAnimatorSet?.cancel()
        }
    }
    override fun initView2() {
        binding.homeImage.setOnClickListener(this::onBackClick)
        binding.pictureSelectImage.setOnClickListener(this::onAddMediaClick)
        binding.audioRecordView.setOnClickListener(this::onRecordClick)
        binding.audioPlayImage.setOnClickListener(this::onPlayClick)

        // The adapter starts from a mutable copy of nodesWithAudio; later updates come through
        // setList in onMediaListLoaded.
        mediaAdapter = MissionEvaluatePicAdapter<NodeBo<Any>>(viewModel.nodesWithAudio.toMutableList(),
            mutableListOf(MissionCompletePicProvider(),MissionCompleteVideoProvider())).apply {
            addChildClickViewIds(R.id.iv_remove_icon)
            setOnItemChildClickListener(this@MissionCompleteActivity::onItemChildClick)
            setOnItemClickListener(this@MissionCompleteActivity::onItemClick)
        }

        val layoutManager = LinearLayoutManager(applicationContext,LinearLayoutManager.HORIZONTAL,false)
        binding.picListView.layoutManager = layoutManager
        binding.picListView.adapter = mediaAdapter

        // The voice guide is shown on every launch; the cache entry written by dismissVoiceGuide
        // is not checked here.
        showVoiceGuide()
        // An empty callback that only asks for the permissions up front.
        requestRecordPermission{}
        // Lets the shared dialog queue show its next pending dialog once this screen is set up.
        DialogManager.getInstance().showNext()
    }

    override fun isEventBusEnabled(): Boolean {
        // Must stay true for the onEvent subscriber below to be registered and get TextHolder
        // events.
        return true
    }
    private fun dismissVoiceGuide(){
        if(binding.voiceGuideLayout.visibility == View.VISIBLE) {
            binding.voiceGuideLayout.visibility = View.GONE
            picAnimatorSet?.cancel()
            // Only the voice guide stores this flag, and only when it was visible at the moment it
            // was dismissed.
            CacheDiskUtils.getInstance().put("mission_voice_pic_guide", "1");
        }
    }

    override fun getViewModelClass(): Class<MissionCompleteViewModel> {
        return MissionCompleteViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animators repeat forever, so they are cancelled here and do not keep running on
        // views of a destroyed activity.
        picAnimatorSet?.cancel()
        micAnimatorSet?.cancel()
        binding.voiceFingerImage.clearAnimation()
        binding.picFingerImage.clearAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : TextHolder){
        // The event text and the server-media LiveData go to uploadAudio, and its result comes
        // back to onAudioUpdated through that LiveData.
        viewModel.uploadAudio(event.text,viewModel.getServerMedia())
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume after the picker, whether the user picked or cancelled,
        // and never on other resumes.
        if (awaitingPicker) {
            awaitingPicker = false
            showVoiceGuideIfNeeded()
        }
    }

    private fun showMicGuide() {
        // The picture guide appears only while no media is attached and it is not already showing,
        // so its animation is never started twice.
        if (CollectionUtils.isListEmpty(viewModel.mediaList) && View.GONE == binding.picGuideLayout.visibility) {
            binding.picGuideLayout.visibility = View.VISIBLE
            startMicAnimation()
            DialogManager.getInstance().showNext()
        }
    }

    private fun showVoiceGuideIfNeeded() {
        // Shown only while no server audio exists and the layout is hidden, so repeated list
        // updates never restart the animation.
        if (viewModel.getServerMedia().value == null && View.GONE == binding.voiceGuideLayout.visibility) {
            binding.voiceGuideLayout.visibility = View.VISIBLE
            startPicAnimation()
        }
    }
}
