/*
 * Maps a horizontal touch position to a value from 0 to 5 and draws it. The thumb's travel starts
 * one radius (half the height) in from each side, so x = r gives 0 and x = width - r gives 5.
 * onTouchEvent converts the finger's x with that map and clamps it through setProgress. It then
 * passes the value, its ceiling and whether the finger is still down to the callback.
 */
package com.welranex.cognition.business_main.mission.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rating slider from 0 to 5: a rounded track filled up to the progress, with a round thumb. A
 * drag reports each move (tracking) and the release; setProgress in code reports nothing.
 */
public class MissionProgressView extends View {

    public interface ProgressCallback {
        /**
         * @param progress   0 to 5
         * @param level      the progress rounded up, 0 to 5
         * @param isTracking true while the finger is still down
         */
        void onProgressChanged(float progress, int level, boolean isTracking);
    }

    public static final float MAX = 5f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private ProgressCallback progressCallback;

    public MissionProgressView(Context context) {
        this(context, null);
    }

    public MissionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFEAF6F3);
        fillPaint.setColor(0xFFF18059);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(4, 0, 2, 0x33000000);
        // Software rendering lets the thumb paint's shadow layer show. Before API 28, hardware
        // acceleration draws shadow layers only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to 0..5, so a drag past either end pins the value at that end.
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    private float radius() {
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // The track is half the view height tall and centred vertically. Its rounded ends reach
        // half a track beyond the thumb's travel.
        float track = r / 2;
        rect.set(r - track, r - track, getWidth() - r + track, r + track);
        canvas.drawRoundRect(rect, track, track, trackPaint);
        // Example: width 300 and height 40 give r = 20 and a travel of 260. Progress 2.5 then puts
        // the thumb centre at 20 + 130 = 150.
        float x = r + (getWidth() - 2 * r) * progress / MAX;
        rect.set(r - track, r - track, x + track, r + track);
        canvas.drawRoundRect(rect, track, track, fillPaint);
        canvas.drawCircle(x, r, r * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the width is at most the height there is no travel, and the divisor below would be
        // zero or negative. Such a view ignores touch.
        if (!isEnabled() || getWidth() <= 2 * radius()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking over the drag once it has started here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float r = radius();
            setProgress((event.getX() - r) / (getWidth() - 2 * r) * MAX);
            if (progressCallback != null) {
                // level is the ceiling: 2.1 gives 3, exactly 2 gives 2, and 0 gives 0. isTracking
                // is false only on ACTION_UP. ACTION_CANCEL updates nothing and reports nothing.
                progressCallback.onProgressChanged(progress, (int) Math.ceil(progress), action != MotionEvent.ACTION_UP);
            }
        }
        return true;
    }
}
