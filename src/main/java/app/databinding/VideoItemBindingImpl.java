/*
 * Concrete video item binding that maps the root FrameLayout and three child views by ID and
 * passes them to the parent. It has no variables or observed fields, so its dirty flag only marks
 * an owed pass, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.widget.RoundRectImageView;

public class VideoItemBindingImpl extends VideoItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_picture, 1);
    sViewsWithIds.put(R.id.video_mask, 2);
    // The icon is slot 3 and the mask is slot 2, but the constructor passes the icon before the
    // mask to match the parent's parameters.
    sViewsWithIds.put(R.id.iv_video_icon, 3);
  }

  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1;

  public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the root at slot 0 plus the three mapped children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RoundRectImageView) bindings[1], (ImageView) bindings[3], (View) bindings[2]);

    this.rootLayout = (FrameLayout) bindings[0];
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
      // Any nonzero value marks a pass as owed; the flag starts at -1, so the binding is already
      // pending before this call.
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
