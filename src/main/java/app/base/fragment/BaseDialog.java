/*
 * Base class for data-binding dialogs. The constructor inflates the subclass layout, sets it as
 * the content, and sizes and places the window from width, height, gravity and the overridable
 * flags, then calls setupViews. getLayoutId, setupViews and the flag methods are called from this
 * constructor, so they run before the subclass's own fields are initialised. showWithData stores a
 * payload and then shows the dialog. getBaseActivity finds the host activity on first use and
 * caches it in a weak reference.
 */
package app.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.welranex.cognition.common.base.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseDialog<DATA_BINDING extends ViewDataBinding> extends Dialog {

    public DATA_BINDING binding;
    public DATA_BINDING getDataBinding() { return binding; }
    public Object data;
    public int gravity = Gravity.BOTTOM;
    public int width = WindowManager.LayoutParams.MATCH_PARENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    public WeakReference<BaseActivity> activityRef;

    public BaseDialog(Context context, int themeResId, int gravity) {
        super(context, themeResId);
        this.gravity = gravity;
        initView(context);
    }

    public BaseDialog(Context context, int themeResId, int gravity, int width, int height) {
        super(context, themeResId);
        this.gravity = gravity;
        // A zero width or height keeps the default: MATCH_PARENT for width and WRAP_CONTENT for
        // height.
        if (width != 0)
            this.width = width;
        if (height != 0)
            this.height = height;
        initView(context);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public abstract void setupViews();

    public abstract int getLayoutId();

    /**
     * The first call resolves the activity from the context, unwrapping one ContextThemeWrapper
     * layer if needed, and caches it. Later calls return whatever the weak reference still holds,
     * which may be null.
     */
    public BaseActivity getBaseActivity() {
        if (activityRef != null) {
            return activityRef.get();
        } else {
            Context context = getContext();

            if (context != null && context instanceof BaseActivity) {
                activityRef = new WeakReference<>((BaseActivity) context);
                return activityRef.get();
            } else if (context != null && context instanceof ContextThemeWrapper) {
                ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) context;

                if ((contextThemeWrapper.getBaseContext() != null) && contextThemeWrapper.getBaseContext() instanceof BaseActivity) {
                    activityRef = new WeakReference<>((BaseActivity) contextThemeWrapper.getBaseContext());
                    return activityRef.get();
                }
            }
            // If the context is neither the activity nor a wrapper around it, no reference is
            // cached, so the lookup runs again on the next call.
            return null;
        }
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and no attachment, because setContentView attaches
        // the root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getWidth();
        // isFullScreen overrides the configured height with MATCH_PARENT.
        layoutParams.height = isFullScreen() ? WindowManager.LayoutParams.MATCH_PARENT : getHeight();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
        // A transparent decor with no padding lets the layout's own background and edges decide
        // how the dialog looks.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // setupViews runs last, after the binding and window are ready. It runs before
        // showWithData can supply any data.
        setupViews();
    }

    public void showWithData(Object data) {
        // Storing the data before show lets code that runs while the dialog is showing read it.
        this.data = data;
        show();
    }

    public void showToast(String message) {
        // If no host activity can be found, the toast is silently dropped.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null)
            baseActivity.showToast(message);
    }


}
