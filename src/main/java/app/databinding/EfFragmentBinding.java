/*
 * Binds a fragment layout whose back image, linear container, text view and frame container fill
 * the four slots of BaseLayoutBinding, and keeps its own root. It observes no data: the
 * constructor maps the views and requests one bind, and executeBindings only clears the pending
 * flag, so no view is written by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.business_main.R;

public class EfFragmentBinding extends BaseLayoutBinding {
    /**
     * Starts at -1, then invalidateAll sets 0x1; any non-zero value means a bind is pending.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the five-element bindings array; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_ef_container, 2);
        sViewsWithIds.put(R.id.tv_ef_num, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public EfFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EfFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots are reordered to match the base constructor: 4 frame, 1
        // image, 2 linear, 3 text.
        super(bindingComponent, root,  0, (android.widget.FrameLayout) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
