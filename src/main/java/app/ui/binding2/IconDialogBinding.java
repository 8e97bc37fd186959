/*
 * Binds the icon dialog layout as a plain view holder. The constructor maps ten slots, the root
 * plus nine named views, passes them to the base class and marks the binding dirty. invalidateAll
 * sets bit 0x1 and requests a rebind, and executeBindings only clears the flags. So
 * hasPendingBindings is true from invalidateAll until the next executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.R;

public class IconDialogBinding extends IconDialogBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 9 are all listed, so mapBindings finds every named view by id. The casts in the
    // constructor must match these slot numbers.
    sViewsWithIds.put(R.id.ivTopIcon, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_btn_container, 3);
    sViewsWithIds.put(R.id.fl_left_btn, 4);
    sViewsWithIds.put(R.id.ivLeftBtnBg, 5);
    sViewsWithIds.put(R.id.tv_left_btn, 6);
    sViewsWithIds.put(R.id.tv_right_btn, 7);
    sViewsWithIds.put(R.id.tv_single_btn, 8);
    sViewsWithIds.put(R.id.iv_close, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public IconDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public IconDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, slot 4
    // (fl_left_btn) comes first and slot 9 (iv_close) second.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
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
      // Reports any variable id as handled, yet stores nothing, because this binding has no
      // variable fields.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
