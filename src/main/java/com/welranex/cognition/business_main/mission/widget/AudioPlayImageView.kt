/*
 * Shows a play or pause icon for audio by acting as a VideoAllCallBack listener: a click on the
 * start icon or the thumbnail switches to the pause icon, and a start error, a play error or
 * either completion callback switches back to play. Every icon change goes through setPlaying,
 * which callers can also use directly. All other callbacks, including stop, resume and seek, leave
 * the icon unchanged.
 */
package com.welranex.cognition.business_main.mission.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.welranex.cognition.business_main.R
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

class AudioPlayImageView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null,
                                                   defStyleAttr:Int=0) : AppCompatImageView(context,attrs,defStyleAttr),VideoAllCallBack {

    private var playing: Boolean= false

    init {
        initView(context,attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Runs after the superclass constructor has applied the XML attributes, so the view always
        // starts on the play icon whatever src the layout gives.
        setImageResource(R.mipmap.audio_play_icon)
    }

    /**
     * Flag and icon are set together; repeating the current value only sets the same image again.
     */
    fun setPlaying(playing: Boolean){
        this.playing=playing
        setImageResource(if(playing) R.mipmap.audio_pause_icon else R.mipmap.audio_play_icon)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        setPlaying(true)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        setPlaying(false)
    }

    /**
     * A stop click does not reset the icon; only the error and completion callbacks return it to
     * play.
     */
    override fun onClickStop(url: String?, vararg objects: Any?) {
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    /**
     * onAutoComplete and onComplete both reset the icon, so it returns to play whichever
     * completion event the player reports.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        setPlaying(false)
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        setPlaying(false)
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        setPlaying(true)
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        setPlaying(false)
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }
}
