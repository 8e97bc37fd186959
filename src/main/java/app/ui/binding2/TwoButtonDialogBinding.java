/*
 * Binds the two-button dialog layout, which can have more than one root view. The constructor maps
 * eight slots across the roots, gives roots[0] to the base class as the binding root and tags the
 * roots with this binding. After that it marks the binding dirty. No data reaches the views:
 * executeBindings only clears the flags that invalidateAll set.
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

public class TwoButtonDialogBinding extends TwoButtonDialogBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 7 hold the seven named views; slot 0 is the ConstraintLayout root, which the 8
    // passed to mapBindings accounts for.
    sViewsWithIds.put(R.id.iv_top_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.tv_time, 4);
    sViewsWithIds.put(R.id.ll_btn_container, 5);
    sViewsWithIds.put(R.id.tv_left_btn, 6);
    sViewsWithIds.put(R.id.tv_right_btn, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public TwoButtonDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // This overload searches every root in the array when it fills the slots.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }
  public TwoButtonDialogBinding(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] becomes the binding's root view, so the array needs at least one element.
    super(bindingComponent, roots[0], 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Uses the array form, so every root is tagged, not just the first.
    setRootTag(roots);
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
      // Accepts any variable id and stores nothing, because this binding has no variable fields.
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
