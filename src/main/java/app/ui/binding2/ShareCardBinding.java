/*
 * Binds the share card layout to ShareCardBindingBase: fourteen id-bearing views under a
 * ConstraintLayout root. The constructor has mapBindings build a fifteen-slot array from
 * sViewsWithIds and casts each slot to the type the parent expects. It passes slots 1 to 14 in the
 * parent's alphabetical parameter order, keeps slot 0 as rootLayout and calls invalidateAll. After
 * that, only mDirtyFlags changes, under the instance lock; executeBindings clears it without
 * updating any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.R;

public class ShareCardBinding extends ShareCardBindingBase    {
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Fourteen ids fill slots 1 to 14 and slot 0 holds the root, so the size handed to mapBindings
     * is 14 + 1 = 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.card_share_content, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.iv_medal_pic_bg, 3);
        sViewsWithIds.put(R.id.iv_medal_pic, 4);
        sViewsWithIds.put(R.id.view_bottom_bg, 5);
        sViewsWithIds.put(R.id.iv_user_img, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_mission_num, 8);
        sViewsWithIds.put(R.id.iv_app_icon, 9);
        sViewsWithIds.put(R.id.iv_qr_code, 10);
        sViewsWithIds.put(R.id.ll_share_container, 11);
        sViewsWithIds.put(R.id.fl_share_wx, 12);
        sViewsWithIds.put(R.id.fl_share_wx_mo, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
    }

    public ShareCardBinding(
        DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds
        ));
    }

    public ShareCardBinding(DataBindingComponent bindingComponent, View root,
                    Object[] bindings) {
        // Arguments go in the parent's parameter order: slot 4 (iv_medal_pic) precedes slot 3
        // (iv_medal_pic_bg) because ivMedalPic sorts first. Slot 9 must be a RoundRectImageView,
        // or the cast throws.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to exactly 1, not all bits, and then asks the library to schedule a rebind; in
     * the constructor, this call is what first marks the binding as pending.
     */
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
