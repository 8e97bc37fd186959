/*
 * Maps an end-date selection layout into FlexBoxBaseBinding and binds no data, so a pass only
 * clears the dirty flags. Its nine id-mapped views are handed to the base class by position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class SelectEndDateBinding extends app.databinding.FlexBoxBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 come from view ids; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.tv_cycle_text, 4);
        sViewsWithIds.put(R.id.flex_box, 5);
        sViewsWithIds.put(R.id.line_below_flex, 6);
        sViewsWithIds.put(R.id.ll_end_date, 7);
        sViewsWithIds.put(R.id.fl_select_end_date, 8);
        sViewsWithIds.put(R.id.tv_select_end_date, 9);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public SelectEndDateBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 10 covers slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SelectEndDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments fill the base fields in order. containerLayout gets fl_select_end_date (slot
        // 8), horizontalLine gets iv_close (1), textView4 gets tv_confirm (3), textView5 gets
        // tv_cycle_text (4), textView6 gets tv_select_end_date (9) and tvSelectEndDate gets
        // tv_title (2).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets 0x1 over the all-ones initial value, so hasPendingBindings stays true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there are no views to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
