// Stand-in for the JShare SDK (not served by any registry here).
package cn.jiguang.share.android.api;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.util.HashMap;

/**
 * The WeChat client can't be had, so a share hands the image to the Android share sheet (an
 * ACTION_SEND intent).
 */
public class JShareInterface {

    /** JShare's action code of a share. */
    private static final int ACTION_SHARE = 9;

    private static PlatformConfig config;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, PlatformConfig platformConfig) {
        appContext = context.getApplicationContext();
        config = platformConfig;
    }

    /** The share sheet stands in for every platform's client, and it is always there. */
    public static boolean isClientValid(String platformName) {
        return appContext != null;
    }

    /**
     * Saves the image to the media store and opens the share sheet with it; the listener hears
     * onComplete once the sheet is started, onError when that fails.
     */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = appContext.getContentResolver().openOutputStream(uri)) {
                params.getImageData().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            appContext.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (listener != null) listener.onComplete(platform, ACTION_SHARE, new HashMap<>());
        } catch (Exception e) {
            if (listener != null) listener.onError(platform, ACTION_SHARE, 0, e);
        }
    }
}
