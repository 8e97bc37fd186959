/*
 * Concrete result dialog binding that maps the root ConstraintLayout and eight views by ID and
 * passes them to the parent in its own parameter order. Nothing is data-bound. invalidateAll and
 * executeBindings only set and clear a one-bit dirty flag, which hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class ResultDialogBindingImpl extends ResultDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 follow this order, and the root takes slot 0, which is why mapBindings is sized
    // 9.
    sViewsWithIds.put(R.id.iv_top_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.ll_btn_container, 4);
    sViewsWithIds.put(R.id.tv_left_btn, 5);
    sViewsWithIds.put(R.id.tv_right_btn, 6);
    sViewsWithIds.put(R.id.tv_single_btn, 7);
    sViewsWithIds.put(R.id.iv_close, 8);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public ResultDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ResultDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameters, not slot order: for example, slot 8 (iv_close)
    // comes first and slot 2 (tv_title) comes last.
    super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[1],
            (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6],
            (TextView) bindings[7], (TextView) bindings[2]);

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
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no bindings, so a pass only clears the flag, and hasPendingBindings then returns
    // false.
    synchronized (this) {
      mDirtyFlags = 0L;
    }

  }
}
