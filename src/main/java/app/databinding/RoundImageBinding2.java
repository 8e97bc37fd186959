/*
 * Abstract holder for a RoundRectImageView, a plain ImageView and a generic View, stored in final
 * fields by the constructor. It keeps no flags, variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class RoundImageBinding2 extends ViewDataBinding {

    public final RoundRectImageView roundImageView;
    public final ImageView imageView;
    public final View divider;

    public RoundImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectImageView roundImageView
        , ImageView imageView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImageView = roundImageView;
        this.imageView = imageView;
        this.divider = divider;
    }

}
