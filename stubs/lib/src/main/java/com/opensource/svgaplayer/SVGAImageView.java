// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android), not served by any registry here.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * An image view that plays a fixed run of frames once per start and reports each step and the end
 * to its callback; it draws whatever image it is given (no SVGA file is parsed here).
 */
public class SVGAImageView extends ImageView {

    /**
     * The run is always a fixed 40 frames at 20 fps in this stub, unlike SVGAPlayer, where the
     * frame count and rate come from the loaded SVGA video.
     */
    private static final int FRAMES = 40;
    private static final int FPS = 20;

    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void startAnimation() {
        play(0);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        stop();
        if (andPlay) {
            play(frame);
        } else if (callback != null) {
            callback.onStep(frame, frame / (double) FRAMES);
        }
    }

    public void stopAnimation() {
        stop();
    }

    private void play(int from) {
        int start = Math.max(0, Math.min(from, FRAMES - 1));
        // Each start plays once and onRepeat is never called in this stub, whereas SVGAPlayer
        // repeats by its loops setting (0 meaning endlessly) and reports each repeat through
        // onRepeat.
        ValueAnimator run = ValueAnimator.ofInt(start, FRAMES - 1);
        run.setInterpolator(new LinearInterpolator());
        run.setDuration((FRAMES - start) * 1000L / FPS);
        run.addUpdateListener(a -> {
            if (callback != null) {
                int frame = (Integer) a.getAnimatedValue();
                callback.onStep(frame, (frame + 1) / (double) FRAMES);
            }
        });
        run.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && animator == animation && callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = run;
        run.start();
    }

    private void stop() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
