/*
 * Concrete notification tabs binding that maps the root ConstraintLayout and five views by ID and
 * passes them to the parent in its parameter order. Nothing is data-bound, so the dirty flag only
 * marks whether a pass is owed. invalidateAll sets the flag, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welranex.cognition.business_main.R;

public class NotificationTabsBindingImpl extends NotificationTabsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    // The ID fl_tab_container feeds the tabContainer field; the names differ, so match this by
    // slot 2 and not by name.
    sViewsWithIds.put(R.id.fl_tab_container, 2);
    sViewsWithIds.put(R.id.tv_right_tab, 3);
    sViewsWithIds.put(R.id.tv_left_tab, 4);
    sViewsWithIds.put(R.id.vp_notification, 5);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public NotificationTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public NotificationTabsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 4 is the left tab and
    // slot 3 is the right tab.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[1], (TextView) bindings[4],
            (TextView) bindings[3], (ViewPager2) bindings[5]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every id as handled without storing anything, and onFieldChange reports no change,
    // because this binding has no variables or observed fields.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }

  }
}
