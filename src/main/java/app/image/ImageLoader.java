package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Static helpers that get the manager for context and load straight into imageView.
 */
public class ImageLoader {

    /**
     * 依赖 id
     */
    public static void loadResource(Context context, ImageView imageView, int resourceId, int placeId) {
        ImageLoaderProvider.getRequestManager(context)
                .loadResourceId(resourceId)
                .placeholder(placeId)
                .into(imageView);
    }

    /**
     * 依赖 bitmap
     */
    public static void loadBitmap(Context context, ImageView imageView, Bitmap bitmap, int placeId) {
        ImageLoaderProvider.getRequestManager(context).loadBitmap(bitmap).placeholder(placeId).into(imageView);
    }

    /**
     * 依赖 model
     */
    public static void loadObject(Context context, ImageView imageView, Object model, int placeId) {
        ImageLoaderProvider.getRequestManager(context).loadAny(model).placeholder(placeId).into(imageView);
    }

    /**
     * 依赖 string
     */
    public static void loadStringCentered(Context context, ImageView imageView, String url, int placeId) {
        // The options from RequestOptions.bitmapTransform are applied after placeholder is called on the builder.
        ImageLoaderProvider.getRequestManager(context).loadString(url).placeholder(placeId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * 依赖 string
     */
    public static void loadStringCenteredWithError(Context context, ImageView imageView, String url, int placeId, int errorId) {
        ImageLoaderProvider.getRequestManager(context).loadString(url).placeholder(placeId).error(errorId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }


    /**
     * 依赖 model
     */
    public static void loadObjectRounded(Context context, ImageView imageView, Object model, int placeId, int cornerRadis) {
        // The two transformations are passed in order: CenterCrop first, then RoundedCorners with cornerRadis.
        ImageLoaderProvider.getRequestManager(context).loadAny(model).placeholder(placeId)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(cornerRadis)))
                .into(imageView);
    }

    /**
     * 依赖 string，为本次请求设置帧时间为 1000000 微秒的选项
     */
    public static void loadStringCached(Context context, ImageView imageView, String url, int placeId) {
        // The options are applied to this request only, so other loads from the same manager
        // keep their own options.
        ImageLoaderProvider.getRequestManager(context).loadString(url).apply(
                new RequestOptions().frame(1000000L).centerCrop()
        ).into(imageView);
    }
}
