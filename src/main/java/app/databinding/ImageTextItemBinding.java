/*
 * Holds final references to a rounded image view and a label text view; the constructor passes the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    public final TextView tvLabel;
    public final RoundRectImageView roundImage;



    /**
     * Views come in image-then-label order.
     */
    public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RoundRectImageView roundImage, TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImage = roundImage;
        this.tvLabel = tvLabel;

    }


}
