/*
 * Concrete time picker binding that maps a ShadowLayout root and four views by ID, then reorders
 * them into the parent's parameters. Nothing is data-bound: invalidateAll sets one dirty bit and
 * executeBindings clears it. The wheels and switcher must be configured by whoever holds this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.widget.ShadowLayout;
import com.welranex.cognition.common.widget.switcher.WelranexSwitcher;

public class TimePickerBindingImpl extends TimePickerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots are switcher 1, divider 2, hour wheel 3 and minute wheel 4; the constructor reorders
    // them to the parent's hour, minute, switcher, divider parameters.
    sViewsWithIds.put(R.id.switch_all_time, 1);
    sViewsWithIds.put(R.id.view_divider, 2);
    sViewsWithIds.put(R.id.hour_option, 3);
    sViewsWithIds.put(R.id.minute_option, 4);
  }

  public final ShadowLayout rootLayout;

  public long mDirtyFlags = -1;

  public TimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 covers the root at slot 0 plus the four ID-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public TimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (WheelView) bindings[3], (WheelView) bindings[4],
            (WelranexSwitcher) bindings[1], (View) bindings[2]);

    // The inflated root must be a ShadowLayout, or this cast throws.
    this.rootLayout = (ShadowLayout) bindings[0];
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
