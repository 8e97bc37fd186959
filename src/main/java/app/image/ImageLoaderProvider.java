package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoaderProvider {

    /**
     * Throws ClassCastException unless Glide.with returns an ImageRequestManager for this context.
     */
    public static ImageRequestManager getRequestManager(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
