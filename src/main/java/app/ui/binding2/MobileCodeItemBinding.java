/*
 * Binds a one-text list item. Slot 0 is the root LinearLayout and slot 1 is the item text. The
 * item object arrives through setVariable or setMobileCode and is only stored. executeBindings
 * writes nothing to the views and just clears the dirty flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.BR;

import com.welranex.cognition.common.R;

public class MobileCodeItemBinding extends MobileCodeItemBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the item text is found by id. With a count of 2, the bindings array holds slots 0 and
    // 1.
    sViewsWithIds.put(R.id.tvItem, 1);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public MobileCodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public MobileCodeItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit 0x2. executeBindings clears it without touching any view.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this binding does not hold that variable.
    if (BR.mobileCode == variableId) {
      setMobileCode((com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMobileCode(@Nullable com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo MobileCode) {
    // Stores the item without setting flags or asking for a rebind, so the text view is not
    // updated from here.
    this.mMobileCode = MobileCode;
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
