/*
 * Concrete binding for MissionListBinding2. mapBindings collects the four views that have ids into
 * a five-slot array. The constructor passes slots 1, 3, 4 and 2 to the base class, keeps slot 0 as
 * the root ConstraintLayout, attaches itself to the root and schedules a rebind. With no variables
 * or observables, executeBindings only sets mDirtyFlags back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.R;

public class MissionListBindingImpl3
extends MissionListBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_mission_list, 3);
        sViewsWithIds.put(R.id.tv_know_btn, 4);
    }

    public MissionListBindingImpl3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public MissionListBindingImpl3(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // tv_know_btn sits in slot 4 but is the first TextView argument, so it becomes knowButton;
        // tv_title in slot 2 becomes titleText.
        super(dataBindingComponent, view, 0, (ImageView) objects[1], (RecyclerView) objects[3], (TextView) objects[4], (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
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
        // Always returns false, because the superclass was given 0 observed fields and so no field
        // changes are ever reported here.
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
