/*
 * Binds the QR code layout's three id-bearing views to QrCodeBindingBase, without any bound data.
 * mapBindings fills a four-slot array from the root using sViewsWithIds. The constructor passes
 * slots 1 to 3 up and keeps slot 0 as rootLayout. The dirty flag, set by invalidateAll in the
 * constructor and cleared by executeBindings under the instance lock, is all that
 * hasPendingBindings checks.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.R;

public class QrCodeBinding extends QrCodeBindingBase    {
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // clRoot at slot 1 is a ConstraintLayout separate from the root in slot 0, which is kept
        // as rootLayout.
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.ivQrCode, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    public QrCodeBinding(
        DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds
        ));
    }

    public QrCodeBinding(DataBindingComponent bindingComponent, View root,
                    Object[] bindings) {
        // Passes slot 1, then 3, then 2, matching clRoot, ivClose and ivQrCode in
        // QrCodeBindingBase; mapBindings was sized 3 + 1 = 4 to fit these slots.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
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
