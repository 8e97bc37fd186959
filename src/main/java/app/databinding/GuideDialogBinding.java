/*
 * Binds a guide dialog layout that has no data variables. It locates fourteen views by id plus the
 * root frame, hands them to AbstractGuideDialogBinding, and keeps a one-bit dirty flag so a
 * pending rebind can be reported and then cleared. Construction runs mapBindings, then the typed
 * constructor, then invalidateAll, which schedules one empty executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class GuideDialogBinding extends AbstractGuideDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * highest slot, 14, sets the array size of 15 given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.flex_box_type, 4);
        sViewsWithIds.put(R.id.flex_box_medal, 5);
        sViewsWithIds.put(R.id.constraint_guide, 6);
        sViewsWithIds.put(R.id.top_space, 7);
        sViewsWithIds.put(R.id.left_space, 8);
        sViewsWithIds.put(R.id.right_space, 9);
        sViewsWithIds.put(R.id.guide_hollow, 10);
        sViewsWithIds.put(R.id.bottom_space, 11);
        sViewsWithIds.put(R.id.fl_guide_tips, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.tv_guide_know_btn, 14);
    }
    public final android.widget.FrameLayout container;

    public GuideDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills 15 slots from the binding tags and the
        // id map. An id mapped above 14 would need this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public GuideDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view class expected at a slot. If the layout's view for that id has
        // another type, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.welranex.cognition.common.widget.GuideHollowCornerView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field initializers run after the super constructor returns, so -1 is in place before
     * invalidateAll in the constructor body narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no bound expressions, a pass only clears the flag, after which hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
