/*
 * Hooks the back button of the user switch screen to a UserSwitchViewModel through one
 * PositionClickListener, whose clicks come back to onItemClick. The listener is attached on a full
 * invalidation. No LiveData is observed, so a new view model only schedules an empty pass and is
 * read at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.BR;
import app.ui.listener.PositionClickListener;

import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.profiles.user_switch.UserSwitchViewModel;

public class UserSwitchFragmentBinding extends UserSwitchBaseBinding implements PositionClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 hold the title and the list found by id; slots 0 and 1 are the root and
    // backButton.
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  public final RelativeLayout rootLayout;

  public final View.OnClickListener clickListener;

  /**
   * 0x1 marks a new view model and 0x2 a full invalidation; only 0x2 does any work.
   */
  public long dirtyFlags = -1L;

  public UserSwitchFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // 4 is one past the highest slot index 3.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  public UserSwitchFragmentBinding(DataBindingComponent bindingComponent, View view,
      Object[] objects) {
    super(bindingComponent, view, 0
        , (AppCompatImageButton) objects[1]
        , (RecyclerView) objects[3]
        , (TextView) objects[2]
        );
    this.backButton.setTag(null);
    this.rootLayout = (RelativeLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Made before invalidateAll, so it is ready when the first pass attaches it to backButton.
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setViewModel(UserSwitchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userSwitchViewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.userSwitchViewModel == variableId) {
      setViewModel((UserSwitchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The position is not checked, so any click delivered here calls showLoading. With no view
    // model set, nothing happens.
    UserSwitchViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.showLoading();
    }
  }
}
