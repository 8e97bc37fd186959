// Stand-in for android-gif-drawable (pl.droidsonroids.gif 1.2.28), whose native GIF decoder can't load here.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * An image view that plays a GIF resource set as its image (android:src or setImageResource);
 * any other image is shown as an ImageView shows it.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        if (resId != 0 && isGif(resId)) {
            try {
                setImageDrawable(new GifDrawable(getResources(), resId));
                return;
            } catch (IOException ignored) {
                // Not decodable as an animation: shown as a still image below.
            }
        }
        super.setImageResource(resId);
    }

    private boolean isGif(int resId) {
        try (java.io.InputStream in = getResources().openRawResource(resId)) {
            byte[] head = new byte[4];
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException | android.content.res.Resources.NotFoundException e) {
            return false;
        }
    }
}
