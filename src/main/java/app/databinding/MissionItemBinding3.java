/*
 * Binds a mission list item, handing its check image, rounded image, inner LinearLayout and two
 * text views to RoundImageBinding3 and keeping the outer LinearLayout root itself. Nothing is
 * observed, so after the initial invalidateAll the single executeBindings pass only resets the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.business_main.R;

public class MissionItemBinding3 extends RoundImageBinding3 {
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public static final IncludedLayouts sIncludes = null;
    /**
     * Five id entries fill slots 1 to 5 of the six-element array made by mapBindings; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_mission_item, 1);
        sViewsWithIds.put(R.id.iv_mission_image, 2);
        sViewsWithIds.put(R.id.tv_mission_name, 3);
        sViewsWithIds.put(R.id.tv_mission_time, 4);
        sViewsWithIds.put(R.id.iv_checked, 5);
    }

    public MissionItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MissionItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot numbers: 5 check image, 2 rounded image, 1
        // container, 3 and 4 text.
        super(bindingComponent, root,  0, (android.widget.ImageView) bindings[5], (com.welranex.cognition.common.widget.RoundRectImageView) bindings[2], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Zeroing the flag under the lock is the whole bind; hasPendingBindings then returns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
