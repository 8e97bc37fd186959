package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import d.d.a.p.g_2;

/**
 * Keeps ImageRequestOptions as the return type of every chained option call, so a chain never
 * falls back to RequestOptions. Each override only delegates to super and casts.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each cast here throws ClassCastException if the superclass call returns an instance of
     * another class.
     */
    @Override
    public ImageRequestOptions frame(long frameTimeMicros) {
        return (ImageRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    public ImageRequestOptions S() {
        return (ImageRequestOptions) super.S();
    }

    @Override
    public ImageRequestOptions T() {
        return (ImageRequestOptions) super.T();
    }

    @Override
    public ImageRequestOptions U() {
        return (ImageRequestOptions) super.U();
    }

    @Override
    public ImageRequestOptions V() {
        return (ImageRequestOptions) super.V();
    }

    @Override
    public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestOptions Z(int placeholderId) {
        return (ImageRequestOptions) super.Z(placeholderId);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestOptions set(Option<Y> option, Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions f0(g_2 key) {
        return (ImageRequestOptions) super.f0(key);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions h0(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.h0(skipMemoryCache);
    }

    @Override
    public ImageRequestOptions i0(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.i0(transformation);
    }

    @Override
    @Deprecated
    public final @SafeVarargs ImageRequestOptions m0(Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.m0(transformations);
    }

    @Override
    public ImageRequestOptions n0(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.n0(isTransformationRequired);
    }

    /**
     * apply merges the options in o into these options. The result stays typed as
     * ImageRequestOptions.
     */
    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> o) {
        return (ImageRequestOptions) super.apply(o);
    }

    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    /**
     * The copy keeps the subclass type, so it can be chained further without a cast.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions h(int errorId) {
        return (ImageRequestOptions) super.h(errorId);
    }
}
