/*
 * Concrete ImageTextItemBinding for a layout with a CardView root, a RoundRectImageView and a
 * TextView, and no variables or observed fields. The constructor maps three slots, passes slots 1
 * and 2 to the base class and keeps slot 0 as rootCard, then requests one rebind pass that only
 * clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welranex.cognition.business_main.R;

public class TemplateItemBindingImpl2 extends ImageTextItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_template_image, 1);
        sViewsWithIds.put(R.id.tv_template_name, 2);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;

    public TemplateItemBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-entry array: slot 0 is the root card, slots 1 and 2 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TemplateItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so no observers are ever registered.
        super(bindingComponent, root, 0
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with one bit and requests the rebind that clears
        // them.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and value and stores nothing.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Has no expressions to evaluate; zeroing the flags is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
