/*
 * Binds a medal layout whose image and two text views fill the three slots of ImageTextBinding2,
 * and keeps its own FrameLayout root. No data is observed: the constructor maps the views and
 * requests one bind, and executeBindings just clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.business_main.R;

public class MedalWinBinding extends ImageTextBinding2 {
    public long dirtyFlags = -1;

    public final FrameLayout rootLayout;

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3 of a four-element bindings array; slot 0 holds the root found
     * by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_medal_pic, 1);
        sViewsWithIds.put(R.id.tv_win_desc, 2);
        sViewsWithIds.put(R.id.tv_win_people_num, 3);
    }

    public MedalWinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MedalWinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots in id order, 1 image then 2 and 3 text, with no observed fields.
        super(bindingComponent, root,  0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        // Set to 0x1 so hasPendingBindings reports true until executeBindings clears it.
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
