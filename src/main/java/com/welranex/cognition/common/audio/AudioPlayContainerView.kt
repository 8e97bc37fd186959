/*
 * Wraps the GSY video player as an audio-only player with an empty control layout. Any added child
 * view that implements VideoAllCallBack becomes the listener. init installs a callback that
 * forwards the player's events to that child, and togglePlay reports its own actions to the same
 * child. setAudioUrl must load a URL before togglePlay does anything, and detaching from the
 * window stops playback and releases the shared manager.
 */
package com.welranex.cognition.common.audio

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.network.monitor.EmptyVideoCallback
import com.welranex.cognition.common.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlin.math.ceil

open class AudioPlayContainerView : StandardGSYVideoPlayer {

    /** 已加载了音频 URL */
    var audioReady = false
        private set

    /**
     * Whole seconds of the loaded media, set in onPrepared; for example, a 65400 ms duration
     * becomes 65.
     */
    private var durationSeconds = 0

    /**
     * Forward target for player events; the most recently added child that implements
     * VideoAllCallBack replaces any earlier one.
     */
    private var videoCallBack: VideoAllCallBack? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video_layout
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (child is VideoAllCallBack) {
            videoCallBack = child
        }
    }

    private fun getVideoCallBack(): VideoAllCallBack? {
        return videoCallBack
    }

    override fun init(context: Context) {
        super.init(context)
        // Every forwarding method does nothing while no such child has been added.
        setVideoAllCallBack(object : EmptyVideoCallback() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                getVideoCallBack()?.onAutoComplete(url, *objects)
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
                getVideoCallBack()?.onClickStartError(url, *objects)
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                getVideoCallBack()?.onClickStartIcon(url, *objects)
            }

            override fun onComplete(url: String?, vararg objects: Any?) {
                getVideoCallBack()?.onComplete(url, *objects)
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                getVideoCallBack()?.onPlayError(url, *objects)
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                getVideoCallBack()?.onPrepared(url, *objects)
                // The duration is read from the manager only when the second callback argument is
                // non-null.
                if (objects[1] != null) {
                    durationSeconds = (gsyVideoManager.duration / 1000).toInt()
                }
            }
        })
        setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            onProgressUpdate(progress, secProgress, currentPosition, duration)
        }
    }

    fun setAudioUrl(url: String?) {
        // A null or empty URL leaves audioReady and any earlier URL untouched.
        if (TextUtils.isEmpty(url)) return
        // Readiness comes from setUp's boolean result, and caching is off for this source.
        audioReady = setUp(url, false, "")
    }

    fun togglePlay() {
        if (!audioReady) return
        // A paused player resumes, a playing one pauses, and every other state starts playback
        // through startPlayLogic.
        when (currentState) {
            CURRENT_STATE_PAUSE -> {
                onVideoResume()
                getVideoCallBack()?.onClickStartIcon(null, null)
            }
            CURRENT_STATE_PLAYING -> {
                onVideoPause()
                getVideoCallBack()?.onPlayError(null, null)
            }
            else -> {
                startPlayLogic()
                getVideoCallBack()?.onClickStartIcon(null, null)
            }
        }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // The base gesture handling has just set these flags, and clearing them keeps a drag on
        // the surface from seeking or changing volume or brightness.
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        // 忽略双击
    }

    override fun onDetachedFromWindow() {
        // Because the callback is removed before release, events raised during teardown no longer
        // reach the child; releaseAllVideos also stops whatever the shared GSYVideoManager is
        // playing.
        onVideoPause()
        setVideoAllCallBack(null)
        release()
        GSYVideoManager.releaseAllVideos()
        super.onDetachedFromWindow()
    }

    companion object{
        private fun onProgressUpdate(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
            val totalSec = duration / 1000
            val remainSec = ceil(currentPosition / 1000f).toInt()
        }
    }

}
