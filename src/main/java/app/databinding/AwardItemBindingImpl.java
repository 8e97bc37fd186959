/*
 * Binds an item layout that holds an image and a text view and has no data variables or observed
 * fields. The constructor maps the view tree once, hands both views to ImageTextBinding, and marks
 * one dirty bit so that a pass is scheduled. Because nothing is bound, executeBindings only clears
 * that bit.
 */
package app.databinding;

import android.view.View;

public class AwardItemBindingImpl extends ImageTextBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts each view it finds by id at the index given here. The root takes slot
        // 0, so slots 1 and 2 become the image and the text passed to ImageTextBinding, and the
        // array size 3 is the highest index plus one.
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.iv_award_bg, 1);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_ef_num, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones start value of mDirtyFlags. Field initializers have
                // already run when the constructor body calls this, so the first pass sees only
                // bit 0.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
