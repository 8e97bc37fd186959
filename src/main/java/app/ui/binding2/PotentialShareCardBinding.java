/*
 * Binds the potential share card layout, a ConstraintLayout root with sixteen id-bearing views, to
 * PotentialShareCardBindingBase. The constructor asks mapBindings for a seventeen-slot array built
 * from sViewsWithIds. It casts each slot to the type the parent expects, passes slots 1 to 16 in
 * the parent's parameter order and keeps slot 0 as rootLayout. It then calls invalidateAll. The
 * dirty flag, guarded by the instance lock, is the only state that changes later, and
 * executeBindings just resets it to 0.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.R;

public class PotentialShareCardBinding extends PotentialShareCardBindingBase    {
    /**
     * Holds all 64 bits until the constructor's invalidateAll sets it to 1; hasPendingBindings
     * treats any nonzero value as pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Sixteen ids occupy slots 1 to 16; with slot 0 for the root, mapBindings needs 16 + 1 = 17
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.card_share_content, 1);
        sViewsWithIds.put(R.id.tv_potential_name, 2);
        sViewsWithIds.put(R.id.iv_potential_bottom_pan_bg, 3);
        sViewsWithIds.put(R.id.iv_potential_pic, 4);
        sViewsWithIds.put(R.id.iv_image_mask, 5);
        sViewsWithIds.put(R.id.view_bottom_bg, 6);
        sViewsWithIds.put(R.id.iv_user_img, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.tv_mission_num, 9);
        sViewsWithIds.put(R.id.iv_app_icon, 10);
        sViewsWithIds.put(R.id.iv_qr_code, 11);
        sViewsWithIds.put(R.id.tv_level, 12);
        sViewsWithIds.put(R.id.ll_share_container, 13);
        sViewsWithIds.put(R.id.fl_share_wx, 14);
        sViewsWithIds.put(R.id.fl_share_wx_mo, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
    }

    public PotentialShareCardBinding(
        DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds
        ));
    }

    public PotentialShareCardBinding(DataBindingComponent bindingComponent, View root,
                    Object[] bindings) {
        // The argument order follows the parent's alphabetical parameters rather than slot
        // numbers. Slot 10 (iv_app_icon) must hold a RoundRectImageView, while slot 6
        // (view_bottom_bg) is only cast to View; a mismatched view type throws at the cast.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // bindings[0] must be a ConstraintLayout. Its tag is cleared, and setRootTag then records
        // this binding on the root view.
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
