/*
 * Connects the item code layout, a LinearLayout root with two TextViews, to ItemCodeBindingBase.
 * mapBindings fills a three-slot array: the root plus the two ids in sViewsWithIds. The
 * constructor hands slots 1 and 2 up, keeps slot 0, and then calls invalidateAll, which sets the
 * dirty flag to 1 and requests a rebind. executeBindings only resets mDirtyFlags to 0, after which
 * hasPendingBindings reports false.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.R;

public class ItemCodeBinding extends ItemCodeBindingBase    {
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    public final android.widget.LinearLayout rootLayout;
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.tvItem, 1);
        sViewsWithIds.put(R.id.tvItemCode, 2);
    }

    public ItemCodeBinding(
        DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds
        ));
    }

    /**
     * Expects bindings[0] to be a LinearLayout; if that slot is null, setTag(null) on it throws.
     * setRootTag then records this binding on the root view.
     */
    public ItemCodeBinding(DataBindingComponent bindingComponent, View root,
                    Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
