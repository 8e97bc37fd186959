/*
 * Press-and-hold audio recorder: pressing starts an AudioRecorder writing a new .m4a file in the
 * "record" directory, and a Handler tick every 100 ms turns the elapsed time into a clockwise
 * progress ring. Releasing, reaching maxDuration seconds or leaving the window all end in
 * stopRecording, which stops the recorder, clears the ring and posts the file's path on the
 * default EventBus as a TextHolder. Drawing reads the recording and progress fields that the touch
 * and tick paths update.
 */
package com.welranex.cognition.business_main.mission.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.welranex.cognition.business_main.R



import app.common.util.AppUtils
import app.audio.AudioRecorder
import app.client.core.common.event.general.TextHolder
import app.util.FileUtils

import org.greenrobot.eventbus.EventBus

import java.io.File

import kotlin.math.min

class AudioRecordProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
        Handler.Callback {

    // 定时任务
    private val delayTaskCode = 0x1101
    //圆颜色，录音状态
    private var circleColor: Int = 0
    //进度条颜色
    private var progressColor: Int = 0
    //进度条底色
    private var ringColor: Int = 0
    //进度条宽度
    private var ringWidth: Int = 0
    //录音时，外圈padding
    private var outerRingWidth: Int = 0

    //进度
    private var progress: Float = 0f
    /**
     * elapsedRealtime at press time; the ticks measure from it, so wall-clock changes do not
     * affect the progress.
     */
    private var startTime: Long = 0
    private var recording: Boolean = false

    private var recorder: AudioRecorder?=null
    private var recordDir: File? = null
    private var recordFile: File?=null

    /**
     * Lazy so the paint reads circleColor on first draw; an eager initializer would run before the
     * init block sets the colors and would get 0. Color changes after the first draw are not
     * picked up.
     */
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = circleColor
            style = Paint.Style.FILL
        }
    }
    private val progressPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = ringWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val ringPaintBg by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ringColor
            style = Paint.Style.STROKE
            strokeWidth = ringWidth.toFloat()
        }
    }

    //最大录制时间
    private val maxDuration = 60
    private var ringBounds = RectF()
    private var handler = Handler(this)

    init {
        // 获得我们所定义的自定义样式属性
        initAttributes(context, attrs)
    }

    private fun setProgress(progress: Float) {
        this.progress = progress
        postInvalidate()
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)

        recordDir = FileUtils.getExternalDir(context, "record")
        // Every construction of this view empties the record directory, so files left by earlier
        // instances are removed.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(recordDir)

        recorder= AudioRecorder()


        val m = context.obtainStyledAttributes(attrs, R.styleable.audio_record_progress)

        circleColor = m.getColor(R.styleable.audio_record_progress_circleColor, 0xFFC5EDE5.toInt())
        progressColor = m.getColor(R.styleable.audio_record_progress_progressColor, 0xFFF18059.toInt())
        ringColor = m.getColor(R.styleable.audio_record_progress_ringColor, 0xFFB5E0D7.toInt())
        ringWidth = m.getDimensionPixelSize(R.styleable.audio_record_progress_ringWidth,
                AppUtils.dp2pxIntInContext(context, 6))
        outerRingWidth = m.getDimensionPixelSize(R.styleable.audio_record_progress_outerRingWidth,
                AppUtils.dp2pxIntInContext(context, 16))

        m.recycle()
    }

    /**
     * Nothing is posted before the first press, while recordFile is null, or when the file does
     * not exist; recordFile is not cleared here, so a later call posts that same path again while
     * the file exists.
     */
    fun stopRecording(){
        recording=false
        handler.removeCallbacksAndMessages(null)
        setProgress(0f)
        recorder?.stop()
        recordFile?.takeIf { it.exists() }?.let {
            EventBus.getDefault().post(TextHolder(Uri.fromFile(it).path))
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        val cur = SystemClock.elapsedRealtime()
        // Seconds since the press, e.g. 12,300 ms elapsed gives t = 12.3 and a 73.8-degree arc in
        // onDraw.
        val t = (cur - startTime).toFloat() / 1000f
        // Because ticks come every 100 ms, recording stops on the first tick at or past 60
        // seconds.
        if (t>= maxDuration) {
            stopRecording()
        }else {
            setProgress(t)
            handler.sendEmptyMessageDelayed(delayTaskCode, 100)
        }
        return true
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopRecording()
        handler.removeCallbacksAndMessages(null)
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = width / 2f
        val height = height / 2f
        val radius = min(width, height)//取小值
        if (recording)
            canvas?.drawCircle(width, height, radius, circlePaint)

        ringBounds.let {
            // Insets each edge by half the stroke plus the outer padding so the stroke stays
            // inside, measured from the top-left corner within a square of side 2 × radius; e.g.
            // radius 100, ringWidth 18 and outerRingWidth 48 give bounds from 57 to 143.
            it.left = ringWidth / 2f + outerRingWidth
            it.top = ringWidth / 2f + outerRingWidth
            it.right = radius * 2 - ringWidth / 2 - outerRingWidth
            it.bottom = radius * 2 - ringWidth / 2 - outerRingWidth

            if (recording) {
                canvas?.drawArc(it, 0f, 360f, false, ringPaintBg)
            }
            if (progress > 0) {
                // Starts at 12 o'clock (-90 degrees) and sweeps clockwise in proportion to
                // progress over maxDuration.
                canvas?.drawArc(ringBounds, -90f, progress / maxDuration * 360, false, progressPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Pressing starts a recording into a new file and the ticks; the press is kept, so the
        // lift arrives here too.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            recordFile = File(recordDir, "${System.currentTimeMillis()}.m4a")
            recorder?.start(recordFile)
            recording = true
            startTime = SystemClock.elapsedRealtime()
            handler.sendEmptyMessage(delayTaskCode)
            return true
        }
        // Only ACTION_UP stops the recording here; other actions fall through to FrameLayout's
        // handling.
        if (event?.action == MotionEvent.ACTION_UP) {
            stopRecording()
        }
        return super.onTouchEvent(event)
    }

}
