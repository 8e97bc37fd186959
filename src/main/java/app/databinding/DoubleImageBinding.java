/*
 * Abstract holder for two image views that a subclass such as PictureItemBindingImpl passes to the
 * constructor, which stores them in final fields once the ViewDataBinding setup has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DoubleImageBinding extends ViewDataBinding {

    public final ImageView pictureView;
    public final ImageView removeView;

    public DoubleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView pictureView
        , ImageView removeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.removeView = removeView;
    }

}
