/*
 * Glide RequestManager subclass whose as method builds ImageRequestBuilder instances, so asBitmap,
 * asDrawable, asGifRequest and every load helper here return that type after a cast. Each load
 * helper goes through super.load, which starts from a Drawable builder, and ImageLoader continues
 * the chain from there. setRequestOptions wraps incoming options in ImageRequestOptions before
 * storing them.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义请求管理器，返回 ImageRequestBuilder
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // RequestManager's other as... calls route through this method, which is what makes the
        // downcasts below hold.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Named wrapper for super.asGif(), typed for GifDrawable.
     */
    public ImageRequestBuilder<GifDrawable> asGifRequest() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    public ImageRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
        // RequestManager.load returns a Drawable builder created through as, so the cast to
        // ImageRequestBuilder holds.
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    public ImageRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    /**
     * Takes any model object and goes through super.load(Object).
     */
    public ImageRequestBuilder<Drawable> loadAny(Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    public ImageRequestBuilder<Drawable> loadString(String url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(RequestOptions toSet) {
        return (ImageRequestManager) super.setDefaultRequestOptions(toSet);
    }

    @Override
    public void setRequestOptions(RequestOptions toSet) {
        // Options that are already ImageRequestOptions are stored as they are.
        if (toSet instanceof ImageRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Any other RequestOptions are copied onto a fresh ImageRequestOptions by apply, so
            // this method always stores the subtype.
            super.setRequestOptions(new ImageRequestOptions().apply(toSet));
        }
    }
}
