/*
 * Abstract data-binding base for the card layout; it only forwards its constructor arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 卡片布局的绑定
 */
public abstract class CardBinding extends ViewDataBinding {

    public CardBinding(Object component, View view, int i) {
        super(component, view, i);
    }
}
