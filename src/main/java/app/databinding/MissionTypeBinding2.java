/*
 * Binds a layout with a LinearLayout root and one TextView, which it hands to the superclass
 * constructor; it declares no binding expressions. Construction maps the tree into a two-slot
 * array in which the root occupies slot 0 and sViewsWithIds sends the type-name view to slot 1,
 * then tags the root and schedules a first rebind. After that, executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class MissionTypeBinding2 extends SingleTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index read in the three-argument constructor and stay below the
        // count of 2 given to mapBindings.
        sViewsWithIds.put(R.id.tv_type_name, 1);
    }
    
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout mRootLayout;

    public MissionTypeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MissionTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );

        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return true if bindings are pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param localFieldId index of the observed field that changed
     * @param object the observed object
     * @param fieldId id of the changed property in the BR class
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for any field, as the super call declares zero observed fields.
        return false;
    }
    

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing anything or requesting a rebind.
        boolean variableSet = true;
        return variableSet;
    }

}
