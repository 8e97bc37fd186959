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

    /**
     * Every builder created here is an ImageRequestBuilder. The casts in the other methods succeed
     * only when the superclass obtains its builders through this method.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(d_4, this, resourceClass, e);
    }

    @Override
    public ImageRequestBuilder<Bitmap> j() {
        return (ImageRequestBuilder<Bitmap>) super.j();
    }

    @Override
    public ImageRequestBuilder<Drawable> k() {
        return (ImageRequestBuilder<Drawable>) super.k();
    }

    /**
     * Named wrapper for super.l(), typed for GifDrawable.
     */
    public ImageRequestBuilder<GifDrawable> asGifRequest() {
        return (ImageRequestBuilder<GifDrawable>) super.l();
    }

    public ImageRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    public ImageRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    /**
     * Takes any model object and goes through super.s rather than load.
     */
    public ImageRequestBuilder<Drawable> loadAny(Object model) {
        return (ImageRequestBuilder<Drawable>) super.s(model);
    }

    public ImageRequestBuilder<Drawable> loadString(String url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    /**
     * Returns this manager typed as ImageRequestManager, so a load call can follow directly.
     */
    public synchronized ImageRequestManager setRequestOptions(RequestOptions toSet) {
        return (ImageRequestManager) super.y(toSet);
    }

    /**
     * Stored options are always an ImageRequestOptions. Any other RequestOptions is first merged
     * into a fresh instance through apply.
     */
    @Override
    public void z(RequestOptions toSet) {
        if (toSet instanceof ImageRequestOptions) {
            super.z(toSet);
        } else {
            super.z(new ImageRequestOptions().apply(toSet));
        }
    }
}
