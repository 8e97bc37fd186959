/*
 * RequestOptions subclass whose overrides call the superclass and cast the result back, so option
 * chains keep the ImageRequestOptions type. The casts hold because Glide's option methods return
 * the same object or a clone of it. ImageRequestManager.setRequestOptions wraps plain
 * RequestOptions in this type before storing them.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public ImageRequestOptions frame(long frameTimeMicros) {
        // frameTimeMicros picks the video frame to decode; for example, 1000000 selects the frame
        // at one second.
        return (ImageRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    public ImageRequestOptions optionalCenterCrop() {
        // The optional variants transform only the resource types Glide can transform, and leave
        // other types as they are.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
        // Sizes are in pixels and override the target's measured size.
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestOptions placeholder(int placeholderId) {
        return (ImageRequestOptions) super.placeholder(placeholderId);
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
    public ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // true skips only the memory cache; disk caching follows diskCacheStrategy.
        return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        // Sets a single bitmap transformation; a second call replaces the first.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    public final @SafeVarargs ImageRequestOptions transforms(Transformation<Bitmap>... transformations) {
        // Each transformation runs on the output of the one before it, in argument order. For
        // example, (CenterCrop, RoundedCorners(8)) crops first and then rounds the cropped corners
        // by 8 pixels.
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> o) {
        // Fields that o sets override the ones here; fields it leaves unset keep their current
        // values.
        return (ImageRequestOptions) super.apply(o);
    }

    @Override
    public ImageRequestOptions autoClone() {
        // After this call, each later option method works on a clone and leaves this instance
        // unchanged, which suits shared defaults.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions centerCrop() {
        // Scales the image to fill the target, keeping the aspect ratio, and crops the overflow.
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public ImageRequestOptions clone() {
        // Returns an independent copy whose changes do not reach this instance.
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
    public ImageRequestOptions error(int errorId) {
        // errorId is the drawable resource that is shown when the load fails.
        return (ImageRequestOptions) super.error(errorId);
    }
}
