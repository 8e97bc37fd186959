package app.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.util.AppUtils;
import app.image.ImageLoader;

/**
 * The binding adapters the layouts' bindings call: an image from a URL or a resource id, and a top
 * margin in dp.
 */
public class BindingAdapters {

    public static void loadImage(ImageView view, Object model) {
        ImageLoader.loadObject(view.getContext(), view, model, 0);
    }

    public static void setTopMargin(View view, int marginDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = AppUtils.dp2pxIntInContext(view.getContext(), marginDp);
            view.setLayoutParams(params);
        }
    }

    public static void setMargin(View view, int marginDp) {
        setTopMargin(view, marginDp);
    }
}
