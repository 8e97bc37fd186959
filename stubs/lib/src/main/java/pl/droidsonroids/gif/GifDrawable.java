// Stand-in for android-gif-drawable (pl.droidsonroids.gif 1.2.28), whose native GIF decoder can't load here.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * An animated GIF, decoded by the platform's ImageDecoder. Frames are counted as one: the
 * platform animation exposes no frame index, so seeking to a frame restarts the animation.
 */
public class GifDrawable extends Drawable implements Animatable {

    private final AnimatedImageDrawable frames;
    private boolean recycled;

    public GifDrawable(Resources res, int id) throws IOException {
        Drawable decoded = ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id));
        if (!(decoded instanceof AnimatedImageDrawable)) {
            throw new IOException("not an animated GIF: " + res.getResourceName(id));
        }
        frames = (AnimatedImageDrawable) decoded;
        frames.setCallback(new Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidateSelf();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                scheduleSelf(what, when);
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                unscheduleSelf(what);
            }
        });
    }

    @Override
    public void start() {
        if (!recycled) {
            frames.start();
        }
    }

    @Override
    public void stop() {
        frames.stop();
    }

    @Override
    public boolean isRunning() {
        return frames.isRunning();
    }

    public boolean isRecycled() {
        return recycled;
    }

    /**
     * Only stops and sets the flag that start and draw check, keeping the decoded animation in
     * memory, unlike the library, whose recycle frees its native frame buffer for good.
     */
    public void recycle() {
        stop();
        recycled = true;
    }

    public int getNumberOfFrames() {
        return 1;
    }

    /**
     * Fixed at 0, unlike the library, which reports the index of the frame now shown.
     */
    public int getCurrentFrameIndex() {
        return 0;
    }

    public void seekToFrame(int frameIndex) {
        if (frameIndex < 0) {
            throw new IndexOutOfBoundsException("frame index is negative");
        }
        boolean running = isRunning();
        frames.stop();
        if (running) {
            frames.start();
        }
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        frames.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            frames.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        frames.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frames.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
