/*
 * Subclass of Glide's RequestBuilder whose overrides each call the superclass method and cast the
 * result back to ImageRequestBuilder, so chained calls keep this type. ImageRequestManager.as
 * creates these builders, which is what makes the casts succeed: the superclass returns the same
 * builder or a clone, and a clone keeps the runtime class. Callers such as ImageLoader chain load,
 * placeholder, error and apply, and then finish with into.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the resource type the request delivers, such as Drawable or Bitmap.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> transitionOptions) {
        // Adds the listener to any already on the request rather than replacing them.
        return (ImageRequestBuilder<TranscodeType>) super.addListener(transitionOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> o) {
        // Options set in o are merged over the builder's current ones. For example, placeholder
        // followed by apply(bitmapTransform(...)) keeps the placeholder and adds the transform.
        return (ImageRequestBuilder<TranscodeType>) super.apply(o);
    }

    /**
     * Named entry to super.centerCrop(), cast to this builder type. It does not go through clone() below.
     */
    public ImageRequestBuilder<TranscodeType> cloneRequest() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // Returns a copy whose later changes do not affect this builder, so one configured builder
        // can start several requests.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // Controls which data, source or transformed, is written to and read from the disk cache.
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(int errorId) {
        // errorId is a drawable resource that is shown when the load fails.
        return (ImageRequestBuilder<TranscodeType>) super.error(errorId);
    }

    /**
     * The load overloads take a Bitmap, an Integer resource id or a String. load(Object) takes any Object.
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
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        // Used for models that are not a Bitmap, an Integer or a String. Glide picks a loader by
        // the model's runtime class.
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types Glide can
        // transform, and skip other types instead of failing.
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Width and height are in pixels and replace the target's measured size.
        return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int placeholderId) {
        // placeholderId is a drawable resource that is shown while the load runs.
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Stores a typed value under option for this request only.
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key key) {
        // key becomes part of the cache key, so changing it loads fresh data for the same model.
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size by this factor; Glide expects a value between 0 and 1.
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true makes the load bypass the memory cache, while disk caching still follows
        // diskCacheStrategy.
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Sets one bitmap transformation for the request; ImageLoader passes its transforms
        // through apply with RequestOptions instead.
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        // true makes the load run on Glide's animation executor.
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
    }
}
