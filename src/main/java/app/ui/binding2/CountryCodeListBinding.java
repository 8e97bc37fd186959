/*
 * Binds the country-code list layout and turns its two clickable views into view-model calls. The
 * constructor maps the inflated views into slots, hands them to the base class, builds two click
 * listeners and marks everything dirty. The pending rebind runs executeBindings, which attaches
 * the listeners only when the full-refresh bit 0x2 is set. Bit 0x1 records a new view model, and
 * the flags are read and written under the object's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.BR;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;
import com.welranex.cognition.common.R;
import com.welranex.cognition.common.country_code.CountryCodeListViewModel;

/**
 * Both clickable views route through onItemClick, which tells them apart by
 * source id.
 */
public class CountryCodeListBinding extends CountryCodeListBaseBinding implements app.client.core.common.adapter.listener.ClickListener.OnItemClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.letterIndexedView, 5);
  }
  // views
  @NonNull
  public final FrameLayout rootLayout;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public CountryCodeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 given to mapBindings is the array length, one more than the highest slot (5).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CountryCodeListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.welranex.cognition.common.widget.LetterIndexedView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root and the two clickable views have their tags cleared after mapping; the views listed
    // in sViewsWithIds are left alone.
    this.ivBack.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvSideAction.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new app.client.core.common.adapter.listener.ClickListener(this, 2);
    mCallback2 = new app.client.core.common.adapter.listener.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags, including the all-ones start value, so after construction only 0x2
        // is set.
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
    if (BR.countryCodeViewModel == variableId) {
      setViewModel((com.welranex.cognition.common.country_code.CountryCodeListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.welranex.cognition.common.country_code.CountryCodeListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only bit 0x1, which executeBindings ignores, so a new view model changes no view.
      // Clicks read mViewModel at the moment they happen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.countryCodeViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared in one locked step, so a change made during this pass
      // waits for the next one. For example, after construction dirtyFlags is 0x2 and the
      // listeners are attached; after setViewModel alone it is 0x1 and nothing is rebound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivBack.setOnClickListener(mCallback2);
      this.tvSideAction.setOnClickListener(mCallback3);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Back icon, source 1: calls showLoading through the BaseViewModel type, or does nothing
        // while no view model is set.
        BaseViewModel viewModel = mViewModel;
        boolean viewModelNonNull1 = viewModel != null;
        if (viewModelNonNull1) {

          viewModel.showLoading();
        }
        break;
      }
      case 2: {
        // Side action text, source 2: calls refresh, or does nothing while no view model is set.
        CountryCodeListViewModel viewModel = mViewModel;
        boolean viewModelNonNull1 = viewModel != null;
        if (viewModelNonNull1) {

          viewModel.refresh();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
