/*
 * Abstract binding that holds a RoundRectImageView and a TextView. The constructor stores both as
 * given, after the component, the root and the observed-field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class TemplateItemBinding extends ViewDataBinding {
    public final RoundRectImageView templateImage;
    public final TextView templateNameText;

    public TemplateItemBinding(Object component, View view, int i2, RoundRectImageView roundRectImageView, TextView textView) {
        super(component, view, i2);
        this.templateImage = roundRectImageView;
        this.templateNameText = textView;
    }

}
