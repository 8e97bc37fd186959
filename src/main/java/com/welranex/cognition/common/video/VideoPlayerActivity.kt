/*
 * Plays one video whose path comes in the "data" intent extra, reached through the
 * /common/video/video_player route. initView2 sets up the GSY player: it hides the title and
 * fullscreen buttons, uses the same path for a cached thumbnail and starts playback. The lifecycle
 * overrides pause and resume the current player and release every video on destroy. Back clears
 * the player callbacks before leaving.
 */
package com.welranex.cognition.common.video

import android.view.View
import android.widget.ImageView
import app.image.ImageLoader
import app.ui.binding2.VideoDetailBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.R
import com.welranex.cognition.common.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 描述:视频播放
 */
@Route(path = "/common/video/video_player")
class VideoPlayerActivity : BaseActivity<VideoDetailBaseBinding, BaseViewModel<*>>() {

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun initView2() {
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        binding.detailPlayer.titleTextView.visibility = View.GONE
        binding.detailPlayer.backButton.visibility = View.VISIBLE
        binding.detailPlayer.fullscreenButton.visibility = View.GONE

        // If the extra is missing, path is null; the same string serves as both the thumbnail
        // source and the video source.
        val path = intent.getStringExtra("data")
        ImageLoader.loadStringCached(applicationContext, imageView, path, 0)
        binding.detailPlayer.setThumbImageView(imageView)
        binding.detailPlayer.setUp(path, true, "")
        binding.detailPlayer.setIsTouchWiget(true)
        // The back button goes through onBackPressed, so the callback removal there still runs.
        binding.detailPlayer.backButton.setOnClickListener { onBackClick(it) }

        //是否开启自动旋转
        binding.detailPlayer.setNeedOrientationUtils(false)
        binding.detailPlayer.startPlayLogic()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play_layout
    }

    override fun onBackPressed() {
        // Callbacks are removed before super, so none fire while the activity finishes.
        binding.detailPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases this screen's player first, then every video that GSYVideoManager tracks.
        binding.detailPlayer.currentPlayer.release()
        GSYVideoManager.releaseAllVideos()
    }

    public override fun onPause() {
        binding.detailPlayer.currentPlayer.onVideoPause()
        super.onPause()
    }

    public override fun onResume() {
        binding.detailPlayer.currentPlayer.onVideoResume(false)
        super.onResume()
    }
}
