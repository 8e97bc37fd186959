/*
 * Wires the alert dialog layout to view fields but binds no data to them. The constructor has
 * mapBindings fill a ten-slot array from the root view using sViewsWithIds. It passes slots 1 to 9
 * to ExtendedDialogBaseBinding, keeps slot 0 as rootLayout, and then marks the binding dirty.
 * mDirtyFlags is the only mutable state and is read and written under the instance lock:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it without
 * touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.R;

public class AlertDialogBinding extends ExtendedDialogBaseBinding    {
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll then replaces it with 1, and
     * any nonzero value counts as a pending binding.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slot numbers index the array from mapBindings, and slot 0 is kept for the root, so nine ids
     * need a size of 9 + 1 = 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.tv_alert_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.ll_btn_container, 5);
        sViewsWithIds.put(R.id.tv_left_btn, 6);
        sViewsWithIds.put(R.id.tv_right_btn, 7);
        sViewsWithIds.put(R.id.tv_single_btn, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public AlertDialogBinding(
        DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds
        ));
    }

    public AlertDialogBinding(DataBindingComponent bindingComponent, View root,
                    Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot 9
        // comes first; if the layout holds a view of another type at a slot, that cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
