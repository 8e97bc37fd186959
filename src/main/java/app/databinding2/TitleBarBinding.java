/*
 * Holds references to a title bar's card container, back icon and title text for a subclass to
 * fill; it declares no view model, and the constructor only stores the three views and forwards
 * the observable count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView ivBack
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
}
