/*
 * Binds a wish card layout with no data variables. mapBindings locates eight views by id, among
 * them an image, a mark mask and icon, a name, a progress seek bar and three texts, plus the root
 * frame at slot 0, and hands them to SeekBarCardBaseBinding. The only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class WishItemBinding extends SeekBarCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_wish_image, 1);
        sViewsWithIds.put(R.id.iv_mark_mask, 2);
        sViewsWithIds.put(R.id.iv_mark_icon, 3);
        sViewsWithIds.put(R.id.tv_wish_name, 4);
        sViewsWithIds.put(R.id.seek_wish_progress, 5);
        sViewsWithIds.put(R.id.tv_wish_ef_require, 6);
        sViewsWithIds.put(R.id.tv_wish_status, 7);
        sViewsWithIds.put(R.id.tv_operate_btn, 8);
    }
    public final android.widget.FrameLayout container;

    public WishItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 slots are the root at 0 plus ids 1 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WishItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 2, 1, 5, 8, 6, 4, 7. The four TextView slots 8, 6, 4 and 7 share
        // a type, so misordering them compiles and shows up only as text set on the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[1]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The root frame comes from slot 0, and its tag is cleared before setRootTag links this
        // binding to the root.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
