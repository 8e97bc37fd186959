/*
 * Binds the web page layout. The constructor maps nine slots, the RelativeLayout root plus eight
 * named views, passes them to the base class and marks the full-refresh bit 0x2. The view model
 * arrives through setVariable or setViewModel and is only stored. executeBindings just clears the
 * flags, so no view is written from data.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.BR;
import com.welranex.cognition.common.R;

public class WebViewBinding extends WebViewBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The progress id maps to slot 8, the progress indicator, and vGuildLine maps to slot 1, a
    // plain View.
    sViewsWithIds.put(R.id.vGuildLine, 1);
    sViewsWithIds.put(R.id.frameLayout, 2);
    sViewsWithIds.put(R.id.ivBg, 3);
    sViewsWithIds.put(R.id.llTitle, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.ivShare, 7);
    sViewsWithIds.put(R.id.progress, 8);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the array length covering slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is frame (2), back (5), background (3), share (7), title bar (4), progress
    // (8), title text (6), guide line (1).
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit 0x2. The dirty flags never get bit 0x1 here.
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
    // Any other id returns false, which signals that this binding does not hold that variable.
    if (BR.viewModel == variableId) {
      setViewModel((com.welranex.cognition.common.webview.view.CommonWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.welranex.cognition.common.webview.view.CommonWebViewModel ViewModel) {
    // Stores the model without setting flags or requesting a rebind, so no view changes here.
    this.mViewModel = ViewModel;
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
