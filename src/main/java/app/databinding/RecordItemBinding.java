/*
 * Binds a record row layout with no data variables. mapBindings locates the row layout, a cover
 * image and three text views by id, plus the root frame at slot 0, and passes them to
 * AbstractRecordItemBinding. invalidateAll marks one pending pass and schedules it, and
 * executeBindings only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class RecordItemBinding extends AbstractRecordItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 5, and the mapBindings count of 6 adds the root slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_record_item, 1);
        sViewsWithIds.put(R.id.iv_wish_image, 2);
        sViewsWithIds.put(R.id.tv_wish_name, 3);
        sViewsWithIds.put(R.id.tv_wish_time, 4);
        sViewsWithIds.put(R.id.tv_record_ef_num, 5);
    }
    public final android.widget.FrameLayout container;

    public RecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (cover image, row, number, name, time),
        // so the slots run 2, 1, 5, 3, 4.
        super(bindingComponent, root, 0
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1L;
    /**
     * Returns true while invalidateAll's 0x1 has not yet been cleared by executeBindings. The read
     * takes the same lock as the writes.
     */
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
