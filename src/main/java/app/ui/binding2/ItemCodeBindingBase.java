/*
 * Holds the item layout's two TextViews as final fields, set once by the constructor right after
 * the ViewDataBinding parent receives the component, root and local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCodeBindingBase extends ViewDataBinding    {
    public final android.widget.TextView tvItem;
    public final android.widget.TextView tvItemCode;

    public ItemCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvItem
        , android.widget.TextView tvItemCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
        this.tvItemCode = tvItemCode;
    }
}
