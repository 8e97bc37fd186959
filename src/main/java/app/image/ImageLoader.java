package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import d.d.a.p.r.d.i_2;
import d.d.a.p.r.d.k_2;
import d.d.a.p.r.d.z;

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
                .Z(placeId)
                .into(imageView);
    }

    /**
     * 依赖 bitmap
     */
    public static void loadBitmap(Context context, ImageView imageView, Bitmap bitmap, int placeId) {
        ImageLoaderProvider.getRequestManager(context).loadBitmap(bitmap).Z(placeId).into(imageView);
    }

    /**
     * 依赖 model
     */
    public static void loadObject(Context context, ImageView imageView, Object model, int placeId) {
        ImageLoaderProvider.getRequestManager(context).loadAny(model).Z(placeId).into(imageView);
    }

    /**
     * 依赖 string
     */
    public static void loadStringCentered(Context context, ImageView imageView, String url, int placeId) {
        // The options from RequestOptions.o0 are applied after Z is called on the builder.
        ImageLoaderProvider.getRequestManager(context).loadString(url).Z(placeId)
                .apply(RequestOptions.o0(new k_2()))
                .into(imageView);
    }

    /**
     * 依赖 string
     */
    public static void loadStringCenteredWithError(Context context, ImageView imageView, String url, int placeId, int errorId) {
        ImageLoaderProvider.getRequestManager(context).loadString(url).Z(placeId).h(errorId)
                .apply(RequestOptions.o0(new k_2()))
                .into(imageView);
    }


    /**
     * 依赖 model
     */
    public static void loadObjectRounded(Context context, ImageView imageView, Object model, int placeId, int cornerRadis) {
        // The two transformations are passed in order: i_2 first, then z with cornerRadis.
        ImageLoaderProvider.getRequestManager(context).loadAny(model).Z(placeId)
                .apply(new RequestOptions().m0(new i_2(), new z(cornerRadis)))
                .into(imageView);
    }

    /**
     * 依赖 string，先为请求管理器设置帧时间为 1000000 微秒的选项
     */
    public static void loadStringCached(Context context, ImageView imageView, String url, int placeId) {
        // The options are set on the manager before loadString, so this load is built after they
        // take effect.
        ImageLoaderProvider.getRequestManager(context).setRequestOptions(
                new RequestOptions().frame(1000000L).c()
        ).loadString(url).into(imageView);
    }
}
