/*
 * Base class for data-binding popups. The constructor inflates the subclass layout, sets
 * wrap-content size, focus and a transparent background, then calls setupListeners. getLayoutId
 * and setupListeners run from the superclass constructor, before the subclass's fields are
 * initialised.
 */
package app.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class BasePopupWindow<DATA_BINDING extends ViewDataBinding> extends PopupWindow {

    public DATA_BINDING binding;

    public BasePopupWindow(Context context) {
        super(context);
        initView(context);
    }

    public abstract void setupListeners();

    public abstract int getLayoutId();

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the popup is focusable, it takes key input and a back press dismisses it.
        setOutsideTouchable(false);
        setupListeners();
    }
}
