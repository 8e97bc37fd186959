/*
 * Concrete plan calendar binding that builds one click listener, with this binding as its
 * ClickHandler, and attaches it to btnBack. setViewModel stores the model under dirty bit 0x1;
 * invalidateAll sets 0x2. executeBindings attaches the listener only when 0x2 is set. Model
 * changes need no reattaching, because onItemClick reads mViewModel on each click and calls
 * showLoading on it when it is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.calendar.PlanCalendarViewModel;

import com.welranex.cognition.BR;
import app.core.lib.common.event.click.PositionClickListener;

public class PlanCalendarBindingImpl extends PlanCalendarBinding implements PositionClickListener.ClickHandler{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // btnBack at slot 1 and the root at slot 0 are not listed; mapBindings fills them from their
    // layout tags.
    sViewsWithIds.put(R.id.flLeft, 2);
    sViewsWithIds.put(R.id.flRight, 3);
    sViewsWithIds.put(R.id.guidelinePercent, 4);
  }

  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1;

  // 监听
  public final View.OnClickListener mCallback;

  public PlanCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public PlanCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[3], (Guideline) bindings[4],
            (AppCompatImageButton) bindings[1]);

    this.btnBack.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll requests the first rebind, which is the pass that attaches
    // this listener to btnBack.
    mCallback = new PositionClickListener(this, 1); // this.onItemClick()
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
      // Bit 0x2 is the full-rebind bit and the only one that executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.viewModel == variableId){
      setViewModel((PlanCalendarViewModel)variable);
      return true;
    } else {
      return false;
    }
  }
  // 更新Binder的变量并绑定
  public void setViewModel(PlanCalendarViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps a pending 0x2, but a value of 1 on its own does not reattach the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // 脏数据
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only a full invalidate attaches the listener: flags of 1 from setViewModel give 2 & 1 = 0
    // and skip this step, which is fine because the listener does not depend on the model.
    if ((2L & dirtyFlags) != 0) {

      this.btnBack.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Read at click time, so a click before setViewModel does nothing and later clicks use the
    // latest model; position and view are ignored.
    BaseViewModel viewModel = mViewModel;
    boolean vmIsNotNull = viewModel != null;
    if (vmIsNotNull) {
      viewModel.showLoading();
    }
  }
}
