/*
 * Binds the card layout whose root is a CardView. The constructor maps the root into a one-slot
 * array, clears the root's tag and marks the binding dirty. executeBindings then only clears the
 * dirty mask, because no view values are written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 以 CardView 为根的布局绑定实现
 */
public class CardBindingImpl extends CardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit mask of pending work. It starts as -1 (all bits set) until invalidateAll in the
     * constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1;
    public final CardView cardView;

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a one-slot array whose index 0 holds the root CardView.
        // sIncludes and sViewsWithIds are null, so no included layouts or id-only views are looked
        // up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag that marked this view for mapBindings, once the view has been
        // mapped.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // return true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the mask to 0 makes hasPendingBindings false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
