package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import d.d.a.p.g_2;

/**
 * Builder that keeps ImageRequestBuilder as the return type of every chained call. Instances are
 * created by ImageRequestManager.as, and every cast below depends on the superclass returning this
 * type.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Arguments pass to the superclass unchanged; ImageRequestManager.as supplies them.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This override only narrows the return type. The parameter, despite its name, is a
     * RequestListener.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> o0(RequestListener<TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.o0(transitionOptions);
    }

    /**
     * apply merges the options in o into this request and keeps the builder type.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> o) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(o);
    }

    /**
     * Named entry to super.c(), cast to this builder type. It does not go through clone() below.
     */
    public ImageRequestBuilder<TranscodeType> cloneRequest() {
        return (ImageRequestBuilder<TranscodeType>) super.c();
    }

    /**
     * The copy keeps the subclass type, so it can be chained without a cast.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> h(int errorId) {
        return (ImageRequestBuilder<TranscodeType>) super.h(errorId);
    }

    /**
     * The load overloads take a Bitmap, an Integer resource id or a String. D0 takes any Object.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> D0(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.D0(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * These and the remaining overrides only delegate and cast. Each throws ClassCastException if
     * the superclass returns another class.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> S() {
        return (ImageRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> T() {
        return (ImageRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> U() {
        return (ImageRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> V() {
        return (ImageRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Z(int placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.Z(placeholderId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> f0(g_2 key) {
        return (ImageRequestBuilder<TranscodeType>) super.f0(key);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> h0(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.h0(skipMemoryCache);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> i0(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.i0(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> n0(boolean isTransformationRequired) {
        return (ImageRequestBuilder<TranscodeType>) super.n0(isTransformationRequired);
    }
}
