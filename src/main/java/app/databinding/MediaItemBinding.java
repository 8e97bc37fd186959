/*
 * Binds a media grid cell with no data variables. mapBindings locates a picture, a video mask, a
 * video icon and a remove icon by id, plus the root frame at slot 0, and passes them to
 * RoundImageBaseBinding. A dirty flag set by invalidateAll and cleared by executeBindings marks
 * whether a scheduled empty pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class MediaItemBinding extends RoundImageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_picture, 1);
        sViewsWithIds.put(R.id.video_mask, 2);
        sViewsWithIds.put(R.id.iv_video_icon, 3);
        sViewsWithIds.put(R.id.iv_remove_icon, 4);
    }
    public final android.widget.FrameLayout container;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 slots are the root plus ids 1 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 4, 3, 2 rather than id order. Slots 4 and 3 are both
        // cast to ImageView, so swapping them compiles and shows up only as the wrong icon bound.
        super(bindingComponent, root, 0
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This initializer runs after super returns, and the constructor's invalidateAll then replaces
     * -1 with 0x1.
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
