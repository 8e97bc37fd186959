/*
 * Binds the medal detail layout's seven views through MedalDetailBindingBase, with no variables or
 * observable fields behind them. Construction runs mapBindings over the root with sViewsWithIds,
 * passes the resulting slots up in the parent's parameter order, keeps slot 0 as rootLayout and
 * then calls invalidateAll. The dirty flag under the instance lock links invalidateAll,
 * hasPendingBindings and executeBindings; executeBindings only clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.R;

public class MedalDetailBinding extends MedalDetailBindingBase    {
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Seven ids take slots 1 to 7, and slot 0 holds the root, so mapBindings is asked for 7 + 1 =
     * 8 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.iv_medal_bg, 1);
        sViewsWithIds.put(R.id.iv_medal_pic, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.btn_show_to_other, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
    }

    public MedalDetailBinding(
        DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds
        ));
    }

    public MedalDetailBinding(DataBindingComponent bindingComponent, View root,
                    Object[] bindings) {
        // The arguments follow MedalDetailBindingBase's alphabetical parameter list, so btn_accept
        // in slot 6 is passed before btn_show_to_other in slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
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

    /**
     * Returns true for any variable id and ignores the value, so callers see every variable as
     * set.
     */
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
