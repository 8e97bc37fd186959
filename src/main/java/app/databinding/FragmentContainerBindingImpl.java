/*
 * Concrete binding for a layout whose root FrameLayout contains one FrameLayout with an id.
 * mapBindings builds a two-slot array. Slot 1 goes to the base class and slot 0 is kept as
 * rootLayout, after which the binding is attached to the root and marked dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class FragmentContainerBindingImpl
extends FragmentContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        // The single id maps to slot 1, so mapBindings below is asked for 2 slots.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public FragmentContainerBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public FragmentContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (FrameLayout) objects[1]);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1 and requests a rebind. executeBindings later resets the flags to 0
        // without touching any view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean setVariable(int n2, Object object) {
        return true;
    }
}
