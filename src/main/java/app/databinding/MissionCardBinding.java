/*
 * Binds a layout whose only mapped view is a CardView root and which declares no binding
 * expressions, so its rebind cycle only raises and clears a dirty flag. The two-argument
 * constructor maps the view tree into a one-slot array and passes it to the three-argument one.
 * That constructor takes the card from slot 0, tags the root with this binding and schedules a
 * first rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MissionCardBinding extends AbstractItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Set to 0x1 by invalidateAll and reset to 0 by executeBindings; any nonzero value counts as
     * pending in hasPendingBindings.
     */
    public long mDirtyFlags = -1L;

    // views
    public final CardView mRootCard;

    public MissionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public MissionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mRootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.mRootCard.setTag(null);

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
        // No observed fields are declared (the super call passes 0), so there is never a change to
        // report and no rebind is triggered here.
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
        // Every variable id is reported as accepted, although nothing is stored and no rebind is
        // requested.
        boolean variableSet = true;
        return variableSet;
    }

}
