/*
 * Keeps final references to one icon and two text views; the constructor stores each one after
 * passing obj, view and i unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public ImageTextBinding2(Object obj, View view, int i, ImageView icon, TextView titleText, TextView subtitleText) {
        super(obj, view, i);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
