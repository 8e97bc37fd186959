/*
 * Holds final references to four views of one layout. The constructor passes the component, root
 * and observed-field count to ViewDataBinding and stores each view once, so subclasses decide
 * which inflated view fills each slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView textView;

    /**
     * A subclass must supply the views in this order: frame, image, linear, text.
     */
    public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
