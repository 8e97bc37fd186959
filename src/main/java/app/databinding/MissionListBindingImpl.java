/*
 * Concrete binding for the mission list page. A static table assigns nine view ids to slots 1 to
 * 9, and mapBindings fills a ten-slot array with slot 0 as the root ConstraintLayout. The
 * constructor hands slots 1 to 9 to the base class in the base constructor's parameter order, then
 * clears the root tag and marks the binding dirty. No view values are written, so executeBindings
 * only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welranex.cognition.business_main.R;

public class MissionListBindingImpl extends MissionListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;
    public final ConstraintLayout rootConstraint;

    static {
        // The constructor indexes the array by these slot numbers. For example, slot 4
        // (tv_active_tab) becomes tabTextOne and slot 9 (tv_know_btn) becomes tabTextTwo, so a
        // change here needs the matching change there.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.fl_list_tab, 2);
        sViewsWithIds.put(R.id.ll_tab_container, 3);
        sViewsWithIds.put(R.id.tv_active_tab, 4);
        sViewsWithIds.put(R.id.constraint_single_list, 5);
        sViewsWithIds.put(R.id.list_view_bg_rect, 6);
        sViewsWithIds.put(R.id.tv_single_list, 7);
        sViewsWithIds.put(R.id.view_pager_mission_list, 8);
        sViewsWithIds.put(R.id.tv_know_btn, 9);
    }

    public MissionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is one root slot plus the nine id slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MissionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 5 goes first as
        // constraintRoot, then slots 2, 6, 1, 3, 4, 9, 7 and 8.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (FrameLayout) bindings[2]
                , (View) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (ViewPager2) bindings[8]);

        // Slot 0 is the root view and is kept apart from constraintRoot, which is slot 5.
        this.rootConstraint = (ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's only dirty bit.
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
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
