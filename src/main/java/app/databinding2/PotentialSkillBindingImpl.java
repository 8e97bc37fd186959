/*
 * Concrete binding for the potential skill layout with no bound data: it maps the view tree into
 * eleven slots, casts them into the parent's typed fields and tracks one dirty bit. invalidateAll
 * sets the bit and requests a rebind, while executeBindings only clears it, so binding never
 * touches the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.potential.PotentialImageFrameLayout;

public class PotentialSkillBindingImpl extends PotentialSkillBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Indices 1 to 10 come from this map; slot 0, the custom frame, is read from the array by the
     * constructor, which also clears its tag.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.constraint_content, 1);
        viewIdsMap.put(R.id.tv_image_name, 2);
        viewIdsMap.put(R.id.fl_image, 3);
        viewIdsMap.put(R.id.iv_potential_image, 4);
        viewIdsMap.put(R.id.view_clock_mask, 5);
        viewIdsMap.put(R.id.iv_clock, 6);
        viewIdsMap.put(R.id.ll_skill_container, 7);
        viewIdsMap.put(R.id.tv_confirm_btn, 8);
        viewIdsMap.put(R.id.tv_show_btn, 9);
        viewIdsMap.put(R.id.tv_level, 10);
    }

    public PotentialSkillBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {

        // 11 slots cover indices 0 through 10.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11,
                        includedLayouts, viewIdsMap));
    }

    public PotentialSkillBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {

        // Slots are reordered to fit the parent's parameters, e.g. slot 6 is the clock image, slot
        // 5 the clock mask view and slot 10 the level text.
        super(bindings, root, 0, (ConstraintLayout) objects[1],
                (PotentialImageFrameLayout) objects[0], (FrameLayout) objects[3],
                (ImageView) objects[6], (ImageView) objects[4], (LinearLayout) objects[7],
                (TextView) objects[8], (TextView) objects[2], (TextView) objects[10],
                (TextView) objects[9], (View) objects[5]);

        this.potentialFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Sets the single bit used, so hasPendingBindings stays true until the next
            // executeBindings.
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
        // Accepts any id without storing it, since the layout binds no variables.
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
