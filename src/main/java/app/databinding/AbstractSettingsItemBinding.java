/*
 * Holds final references to a settings row's top and bottom dividers, arrow icon and label text,
 * supplied once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsItemBinding extends ViewDataBinding {

    public final View topDivider;
    public final View bottomDivider;
    public final ImageView arrowIcon;
    public final TextView labelText;


    /**
     * topDivider and bottomDivider are both plain View parameters, so passing them in swapped
     * order compiles without error.
     */
    public AbstractSettingsItemBinding(Object bindingComponent, View root, int localFieldCount
        , View topDivider
        , View bottomDivider
        , ImageView arrowIcon
        , TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.arrowIcon = arrowIcon;
        this.labelText = labelText;
    }

}
