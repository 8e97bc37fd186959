/*
 * Concrete binding for a layout whose root is a CardView. mapBindings returns a three-slot array.
 * Slots 1 and 2 go to the base class as the image and name views, slot 0 is kept as rootCard, and
 * the binding then attaches to the root and requests a rebind. No variables are bound, so
 * executeBindings only zeroes the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.widget.RoundRectImageView;

public class TemplateItemBindingImpl
extends TemplateItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final CardView rootCard;

    static {
        sViewsWithIds.put(R.id.iv_template_image, 1);
        sViewsWithIds.put(R.id.tv_template_name, 2);
    }

    public TemplateItemBindingImpl(DataBindingComponent component, View view) {
        // Three slots: the root at 0, iv_template_image at 1 and tv_template_name at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public TemplateItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (RoundRectImageView) objects[1], (TextView) objects[2]);
        this.rootCard = (CardView) objects[0];
        this.rootCard.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Returns true for any id while storing nothing, so callers see every variable as accepted.
     */
    @Override
    public boolean setVariable(int n2, Object object) {
        return true;
    }
}
