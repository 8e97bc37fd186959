/*
 * Binds an item layout rooted in a LinearLayout, with a view on each side of a time text and an
 * add icon, to AbstractSettingsItemBinding. The layout has no variables or observed fields. The
 * dirty flag only marks the first binding pass, which sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class MissionTimeItemBindingImpl extends AbstractSettingsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 come from these ids and slot 0 is the root, five in all. The super call
        // passes slots 1, 3, 4, then 2 to match the base class's parameter order.
        sViewsWithIds.put(R.id.dot_line_left, 1);
        sViewsWithIds.put(R.id.tv_mission_time, 2);
        sViewsWithIds.put(R.id.dot_line_right, 3);
        sViewsWithIds.put(R.id.iv_add_icon, 4);
    }
    // views
    public final LinearLayout mboundView0;

    public MissionTimeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MissionTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones initial flag with 0x1 and requests a rebind.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock hasPendingBindings reads, so that method reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
