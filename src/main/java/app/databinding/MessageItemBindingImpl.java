/*
 * Concrete message item binding that locates the root FrameLayout and four child views, then hands
 * the children to the parent in its parameter order. It binds no variables or observable fields.
 * Its dirty flag only records whether a binding pass is still owed, and each pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

public class MessageItemBindingImpl extends MessageItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow this table, and the constructor must cast the same indices: for example,
    // slot 3 is tv_msg_content and becomes the first TextView argument.
    sViewsWithIds.put(R.id.tv_msg_title, 1);
    sViewsWithIds.put(R.id.tv_msg_time, 2);
    sViewsWithIds.put(R.id.tv_msg_content, 3);
    sViewsWithIds.put(R.id.view_unread_dot, 4);
  }

  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1;

  public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array size: the root at slot 0 plus the four ID-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1],
            (View) bindings[4]);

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
      // Flags change under this binding's lock, so a setter and a binding pass cannot interleave
      // their updates.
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
    // Clearing under the lock means any invalidate that arrives after this point sets the flag
    // again and is caught by the next pass.
    synchronized (this) {
      mDirtyFlags = 0L;
    }

  }
}
