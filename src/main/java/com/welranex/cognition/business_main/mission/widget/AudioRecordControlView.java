/*
 * ACTION_DOWN calls start(), which opens a timestamped .m4a in the app's external "record"
 * directory and schedules onTick every 100 ms. onTick turns the time since start into seconds,
 * redraws, and calls stop() once 60 seconds have passed. stop() also runs on release, cancel and
 * detach, and it posts the file's path on the default EventBus. reset() deletes the file instead
 * of posting it. The recording flag, recordFile and seconds are shared by these paths, and each
 * path clears them in its own way.
 */
package com.welranex.cognition.business_main.mission.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import app.audio.AudioRecorder;
import app.client.core.common.event.general.TextHolder;

/**
 * Hold to record a voice note of up to 60 seconds: the ring fills while the finger is down, and on
 * release (or at the limit) the file's path is posted as a TextHolder. reset() drops a recording
 * in progress and clears the ring.
 */
public class AudioRecordControlView extends FrameLayout {

    private static final int MAX_SECONDS = 60;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final AudioRecorder recorder = new AudioRecorder();
    /**
     * One Runnable is kept so that removeCallbacks cancels exactly the callback that postDelayed
     * queued.
     */
    private final Runnable tick = this::onTick;
    private File recordFile;
    private long startTime;
    private boolean recording;
    /**
     * Elapsed seconds, from 0 to 60. onDraw uses it for the progress arc, and it is zeroed when a
     * recording ends.
     */
    private float seconds;

    public AudioRecordControlView(Context context) {
        this(context, null);
    }

    public AudioRecordControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(0xFFC5EDE5);
        ringPaint.setColor(0xFFB5E0D7);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        progressPaint.setColor(0xFFF18059);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Stops a recording without posting it and clears the ring. */
    public void reset() {
        // The tick is cancelled first, so a pending onTick cannot call stop() and post the file
        // that is about to be deleted.
        removeCallbacks(tick);
        if (recording) {
            recorder.stop();
        }
        recording = false;
        seconds = 0;
        if (recordFile != null) {
            FileUtils.delete(recordFile);
            recordFile = null;
        }
        invalidate();
    }

    private void start() {
        File dir = new File(getContext().getExternalFilesDir(null), "record");
        FileUtils.createOrExistsDir(dir);
        recordFile = new File(dir, System.currentTimeMillis() + ".m4a");
        recorder.start(recordFile);
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        // The first tick comes after 100 ms. onTick then reschedules itself until the limit is
        // reached or stop() runs.
        postDelayed(tick, 100);
    }

    private void stop() {
        removeCallbacks(tick);
        // Guards against a second stop, for example ACTION_UP after the 60-second limit has
        // already stopped the recording, or a detach after release. This way the recorder is
        // stopped and the path posted at most once per recording.
        if (!recording) {
            return;
        }
        recording = false;
        seconds = 0;
        recorder.stop();
        invalidate();
        if (recordFile != null && recordFile.exists()) {
            EventBus.getDefault().post(new TextHolder(recordFile.getPath()));
        }
        // The posted recording is the receiver's now: a later reset() leaves it alone.
        recordFile = null;
    }

    private void onTick() {
        // Example: 30,500 ms after start gives 30.5, which fills half the ring.
        seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        // At 60 seconds stop() ends the recording and posts the file even though the finger is
        // still down. The later ACTION_UP then finds recording false and does nothing.
        if (seconds >= MAX_SECONDS) {
            stop();
        } else {
            invalidate();
            postDelayed(tick, 100);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            stop();
        }
        // super.onTouchEvent still runs for its side effects, but the result is always true. The
        // view therefore keeps receiving the move, up and cancel events of any gesture that
        // reaches it.
        return super.onTouchEvent(event) || true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window ends a recording the same way a release does: the file is posted, not
        // deleted.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side, and the arcs are inset by the stroke width. On a
        // 120 px square with 6 px strokes (density 1), the arc box spans 6 to 114.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float inset = ringPaint.getStrokeWidth();
        // When not recording, nothing is drawn at all.
        if (recording) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, circlePaint);
            ring.set(getWidth() / 2f - r + inset, getHeight() / 2f - r + inset,
                    getWidth() / 2f + r - inset, getHeight() / 2f + r - inset);
            canvas.drawArc(ring, 0, 360, false, ringPaint);
            // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise. Example: 15 seconds
            // gives 15 / 60 * 360 = 90 degrees.
            canvas.drawArc(ring, -90, seconds / MAX_SECONDS * 360, false, progressPaint);
        }
    }
}
