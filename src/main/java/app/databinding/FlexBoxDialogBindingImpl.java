/*
 * Binding for a dialog layout with four views that have ids: an ImageView, two TextViews and a
 * FlexboxLayout. mapBindings returns a five-slot array, and the constructor passes slots 4, 1, 3
 * and 2 to MissionItemBinding in that order. It keeps slot 0 as the root FrameLayout and requests
 * a rebind. No variable is kept as state, so each rebind only zeroes the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welranex.cognition.business_main.R;

public class FlexBoxDialogBindingImpl
extends MissionItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.flex_box, 4);
    }

    public FlexBoxDialogBindingImpl(DataBindingComponent component, View view) {
        // Five slots: index 0 for the root and indexes 1 to 4 from sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public FlexBoxDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (FlexboxLayout) objects[4], (ImageView) objects[1], (TextView) objects[3], (TextView) objects[2]);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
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

    /**
     * Returns true for every variable id but keeps nothing, so setting any variable leaves the
     * views unchanged.
     */
    @Override
    public boolean setVariable(int n2, Object object) {
        return true;
    }
}
