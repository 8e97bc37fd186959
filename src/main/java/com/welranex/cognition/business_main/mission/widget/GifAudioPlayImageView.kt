/*
 * Animated version of the audio play icon: a GifImageView whose GIF runs while audio plays and
 * halts otherwise, driven by the same VideoAllCallBack events. Start-icon and thumbnail clicks
 * start the GifDrawable, while start errors, play errors and both completion callbacks stop it on
 * the frame it has reached. onDraw halts the GIF the first time a GifDrawable is drawn, so it
 * stays still until a start event, and onDetachedFromWindow recycles the drawable.
 */
package com.welranex.cognition.business_main.mission.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

import pl.droidsonroids.gif.GifDrawable

import pl.droidsonroids.gif.GifImageView

class GifAudioPlayImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr:Int=0) : GifImageView(context,attrs,defStyleAttr), VideoAllCallBack {

    private var playing : Boolean=false

    /**
     * Stays true until a draw finds a GifDrawable drawable, so that drawable gets the stop and i(d())
     * treatment once on first display.
     */
    private var pendingStart= true

    init {
        initView(context,attrs)
    }

    /**
     * When the drawable is not a GifDrawable only the flag changes, and nothing reapplies it when
     * a GIF is set later.
     */
    fun setPlaying(playing: Boolean){
        this.playing=playing
        val drawable=this.drawable
        if(drawable!=null && drawable is GifDrawable){
            if(playing){
                drawable.start()
            }else{
                rewindDrawable(drawable)
            }
        }
    }

    /**
     * Stops the animation and seeks to the frame it is already on, so the GIF holds its current
     * image rather than jumping back to the first frame.
     */
    private fun rewindDrawable(drawable: GifDrawable){
        drawable.stop()
        drawable.seekToFrame(drawable.getCurrentFrameIndex())
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        setPlaying(false)
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        setPlaying(true)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        setPlaying(false)
    }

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

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        setPlaying(false)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Recycling frees the GifDrawable's resources; the isRecycled check skips a second
        // recycle, and any exception raised here is caught and ignored.
        try {
            drawable?.takeIf { it is GifDrawable && !(it as GifDrawable).isRecycled() }?.let {
                (it as GifDrawable).recycle()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Checked on every draw until a GifDrawable drawable appears, so a drawable set after the first
        // draw is still handled once.
        if(pendingStart){
            val drawable=this.drawable
            if(drawable!=null && drawable is GifDrawable) {
                // Cleared only once a GifDrawable is found, so the halt runs once per view even if
                // the drawable is replaced later.
                pendingStart = false
                rewindDrawable(drawable)
            }
        }
    }

}
