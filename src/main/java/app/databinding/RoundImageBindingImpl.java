/*
 * Concrete binding for the rounded image item. iv_picture and iv_remove_icon are mapped to slots 1
 * and 2, and the root FrameLayout fills slot 0. The constructor passes the image and the icon to
 * the base class, clears the root tag and marks the binding dirty. With no values to write,
 * executeBindings only resets the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.widget.RoundRectImageView;

/**
 * 圆角图片项的绑定实现
 */
public class RoundImageBindingImpl extends RoundImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;
    public final FrameLayout frameLayoutRemove;

    static {
        // Slot 1 is cast to RoundRectImageView and slot 2 to ImageView in the constructor, so
        // these ids must name views of those types.
        sViewsWithIds.put(R.id.iv_picture, 1);
        sViewsWithIds.put(R.id.iv_remove_icon, 2);
    }

    public RoundImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RoundImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundRectImageView) bindings[1]
                , (ImageView) bindings[2]);
        // The root FrameLayout is kept in this class rather than in the base class.
        this.frameLayoutRemove = (FrameLayout) bindings[0];
        this.frameLayoutRemove.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Single dirty bit; any nonzero value reads as pending in hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
