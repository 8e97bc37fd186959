/*
 * Binding for a list-item layout with four views that have ids, under a root FrameLayout, handed
 * to MissionImageItemBinding. mapBindings returns a five-slot array. Slots 2, 1, 3 and 4 go to the
 * superclass as a RoundRectImageView, a LinearLayout and two TextViews, and slot 0 stays as
 * rootLayout. The binding carries no variables, so rebinding only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.widget.RoundRectImageView;

public class MissionItemBindingImpl
extends MissionImageItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial -1 means all bits are set. The constructor's invalidateAll then narrows it to 1,
     * which still counts as pending.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ll_mission_item, 1);
        sViewsWithIds.put(R.id.iv_mission_image, 2);
        sViewsWithIds.put(R.id.tv_mission_name, 3);
        sViewsWithIds.put(R.id.tv_mission_time, 4);
    }

    public MissionItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public MissionItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (RoundRectImageView) objects[2], (LinearLayout) objects[1], (TextView) objects[3], (TextView) objects[4]);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the new binding as pending and schedules executeBindings. Until that runs,
        // hasPendingBindings returns true.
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
        // Locks the same monitor as the flag write in invalidateAll, so the reset and an
        // invalidate cannot interleave on mDirtyFlags.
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
