/*
 * Wires the two click targets of the settings screen to a SettingViewModel. The constructor maps
 * the views, then creates two PositionClickListener objects with ids 1 and 2, whose clicks come
 * back to onItemClick. executeBindings attaches them to ivArrow and llFirstRow, but only on a full
 * invalidation. onItemClick reads the viewModel field at click time, so a model set later is used
 * without reattaching anything. No LiveData is observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.BR;
import app.ui.listener.PositionClickListener;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;
import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.profiles.settings.SettingViewModel;
import com.welranex.cognition.common.widget.switcher.WelranexSwitcher;

public class SettingFragmentBinding extends SettingBinding implements PositionClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 10 hold views found by id; slots 0 to 2 are the root, ivArrow and llFirstRow,
    // which come from tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titile, 3);
    sViewsWithIds.put(R.id.ll_switch_sound, 4);
    sViewsWithIds.put(R.id.switch_sound, 5);
    sViewsWithIds.put(R.id.ll_switch_record, 6);
    sViewsWithIds.put(R.id.switch_record, 7);
    sViewsWithIds.put(R.id.ll_check_version, 8);
    sViewsWithIds.put(R.id.tv_app_version, 9);
    sViewsWithIds.put(R.id.tv_log_out, 10);
  }

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener backClickListener;

  public final View.OnClickListener logoutClickListener;

  /**
   * 0x1 marks a new view model and 0x2 a full invalidation; only 0x2 changes any view.
   */
  public long dirtyFlags = -1L;

  public SettingFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // 11 is one past the highest slot index 10.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
  }

  public SettingFragmentBinding(DataBindingComponent bindingComponent, View view,
      Object[] objects) {
    // 0 observer slots, since this layout binds no LiveData and onFieldChange always declines.
    super(bindingComponent, view, 0
        , (ImageView) objects[1]
        , (LinearLayout) objects[2]
        , (LinearLayout) objects[8]
        , (LinearLayout) objects[6]
        , (LinearLayout) objects[4]
        , (WelranexSwitcher) objects[7]
        , (WelranexSwitcher) objects[5]
        , (TextView) objects[3]
        , (TextView) objects[9]
        , (TextView) objects[10]
        );
    this.ivArrow.setTag(null);
    this.llFirstRow.setTag(null);
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Both listeners exist before invalidateAll schedules the first pass that attaches them.
    backClickListener = new PositionClickListener(this, 1);
    logoutClickListener = new PositionClickListener(this, 2);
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
    // The 0x1 bit from setViewModel fails this test, so changing the model only triggers an empty
    // pass.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivArrow.setOnClickListener(backClickListener);
      this.llFirstRow.setOnClickListener(logoutClickListener);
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

  /**
   * Sets 0x1 and notifies BR.settingViewModel. The views need nothing from the model until a click
   * arrives.
   */
  public void setViewModel(SettingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.settingViewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.settingViewModel == variableId) {
      setViewModel((SettingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Id 1 belongs to the listener on ivArrow and calls showLoading. Id 2 belongs to the one on
    // llFirstRow and calls navigateToAbout. With no view model set, either click does nothing, and
    // other ids are ignored.
    switch (position) {
      case 1: {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.showLoading();
        }
        break;
      }
      case 2: {
        SettingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.navigateToAbout();
        }
        break;
      }
    }
  }
}
