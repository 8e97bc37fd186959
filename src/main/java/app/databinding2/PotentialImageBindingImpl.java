/*
 * Concrete binding for the potential image layout with no bound data: it maps the view tree into
 * seven slots, casts them into the parent's typed fields and keeps a single dirty bit.
 * invalidateAll sets that bit and requests a rebind; executeBindings just clears it, so a binding
 * pass changes no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.potential.PotentialImageFrameLayout;

public class PotentialImageBindingImpl extends PotentialImageBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.constraint_content, 1);
        viewIdsMap.put(R.id.tv_image_name, 2);
        viewIdsMap.put(R.id.fl_image, 3);
        viewIdsMap.put(R.id.iv_potential_image, 4);
        viewIdsMap.put(R.id.tv_desc, 5);
        viewIdsMap.put(R.id.tv_confirm_btn, 6);
    }

    public PotentialImageBindingImpl(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {

        // 7 slots cover indices 0 through 6.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7,
                        includedLayouts, viewIdsMap));
    }

    public PotentialImageBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {

        // Slots are reordered to fit the parent's parameters: slot 1 is the content
        // ConstraintLayout, slot 0 the custom frame, slot 6 the confirm button.
        super(bindings, root, 0, (ConstraintLayout) objects[1],
                (PotentialImageFrameLayout) objects[0], (FrameLayout) objects[3], (ImageView) objects[4],
                (TextView) objects[6], (TextView) objects[5], (TextView) objects[2]);

        this.potentialFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Sets the only bit used, so hasPendingBindings reports true until executeBindings
            // runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, since the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localSource, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
