/*
 * Abstract holder for one image view and one text view, stored in final fields after the
 * ViewDataBinding constructor runs. AwardItemBindingImpl supplies them from binding slots 1 and 2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
