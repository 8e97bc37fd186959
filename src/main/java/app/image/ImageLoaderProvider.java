package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoaderProvider {

    /**
     * Throws ClassCastException unless Glide.t returns an ImageRequestManager for this context.
     */
    public static ImageRequestManager getRequestManager(Context context) {
        return (ImageRequestManager) Glide.t(context);
    }
}
