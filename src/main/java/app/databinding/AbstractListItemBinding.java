/*
 * Holds final references to a list row's check box and content text, which a subclass constructor
 * supplies after it finds them in the inflated row.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractListItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView contentText;


    public AbstractListItemBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , TextView contentText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.contentText = contentText;
    }

}
