package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import b.m.e_2;

public class HomeBinding extends BaseLayoutBinding {

  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Nonzero means pending. The value starts at -1, markDirty sets it to 1 and q clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public HomeBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, H(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public HomeBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
    this.container.setTag(null);
    Z(root);
    markDirty();
  }

  /**
   * Reads the flags under the same lock as the writers. Returns true while any flag is set.
   */
  @Override
  public boolean E() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean c0(int localFieldId, Object data) {

    // Returns true whatever the field or data.
    return true;
  }

  @Override
  public void q() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  public void markDirty() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    Q();
  }

  @Override
  public boolean L(int localFieldId, Object object, int fieldId) {

    // Returns false for every field.
    return false;
  }
}
