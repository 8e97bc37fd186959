/*
 * Draws a pill-shaped track with a white thumb placed by position, a fraction from 0 (left) to 1
 * (right). A click flips checked and animates position over 200 ms through
 * setCheckedWithAnimation. That method calls the listener only when notify is set and the state
 * really changed. setChecked jumps straight to the end and calls no listener.
 */
package com.welranex.cognition.common.widget.switcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb that slides across when it is tapped. The
 * listener hears every change made by a tap, and changes made in code when asked to.
 */
public class WelranexSwitcher extends View {

    public interface OnSwitchListener {
        void onSwitch(boolean isChecked);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    /**
     * Kept separate from checked so the thumb can be drawn mid-slide.
     */
    private float position;
    private ValueAnimator animator;
    private OnSwitchListener onSwitchListener;

    public WelranexSwitcher(Context context) {
        this(context, null);
    }

    public WelranexSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(0xFFFFFFFF);
        setClickable(true);
        setOnClickListener(v -> setCheckedWithAnimation(!checked, true));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (animator != null) {
            animator.cancel();
        }
        position = checked ? 1f : 0f;
        invalidate();
    }

    /** Slides to the new state; notify tells the listener. */
    public void setCheckedWithAnimation(boolean checked, boolean notify) {
        // Compared before the assignment, so asking for the current state triggers no listener
        // call.
        boolean changed = this.checked != checked;
        this.checked = checked;
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current position, so reversing during a slide continues
        // from where the thumb is instead of jumping.
        animator = ValueAnimator.ofFloat(position, checked ? 1f : 0f).setDuration(200);
        animator.addUpdateListener(a -> {
            position = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        if (notify && changed && onSwitchListener != null) {
            onSwitchListener.onSwitch(checked);
        }
    }

    public OnSwitchListener getOnSwitchListener() {
        return onSwitchListener;
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52×30 dp. resolveSize uses the parent's size instead when it is
        // exact, or the smaller of the two under an at-most limit.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        int off = isEnabled() ? 0xFFE0E0E0 : 0xFFEEEEEE;
        int on = isEnabled() ? 0xFF80D6C1 : 0xFFC8EBE2;
        // The track colour switches in a single step when the thumb passes halfway.
        trackPaint.setColor(position > 0.5f ? on : off);
        canvas.drawRoundRect(track, h / 2, h / 2, trackPaint);
        // The thumb radius is 0.4 of the height. In a 52×30 view the radius is 12 and the centre
        // moves from 15 to 37.
        float radius = h / 2 - h / 10;
        float cx = h / 2 + (getWidth() - h) * position;
        canvas.drawCircle(cx, h / 2, radius, thumbPaint);
    }
}
