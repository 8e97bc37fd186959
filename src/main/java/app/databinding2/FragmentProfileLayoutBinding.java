/*
 * Shows the profile fragment's user in its views and turns a tap on the root into navigateToEdit.
 * setViewModel and changes of the user LiveData set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and moves its LiveData
 * registration to the current model's user. It writes the avatar, name, gender, formatted birthday
 * and class name, passing null to each setter when there is no user. The click listener is
 * attached only on the full-rebind pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.listener.PositionClickListener;
import app.user.image.ImageLoadExtKt;
import app.util.DateUtils;
import app.util.ProfileCache;
import com.welranex.cognition.BR;
import com.welranex.cognition.base.http.bean.UserBean;
import com.welranex.cognition.business_user.profiles.profile.ProfileFragmentViewModel;
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo;
import com.welranex.cognition.common.http.bean.common.ConstantItemBean;

/**
 * Binds fragment_profile_layout to ProfileFragmentViewModel.user: avatar, name, gender, birthday
 * and class; a tap on the card opens the edit screen. Bits: 0x1 user, 0x2 view model, 0x4 full
 * rebind.
 */
public class FragmentProfileLayoutBinding extends ProfileBindingBase implements PositionClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public final View rootLayout;

  public final View.OnClickListener editListener;

  public long dirtyFlags = -1L;

  public FragmentProfileLayoutBinding(DataBindingComponent bindingComponent, View view) {
    // Eight slots: the root at index 0 and seven views at 1 to 7, passed to the base in its
    // constructor order.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }

  public FragmentProfileLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // One local field: slot 0 is viewModel.user.
    super(bindingComponent, view, 1
        , (android.widget.EditText) objects[1]
        , (android.widget.EditText) objects[2]
        , (com.google.android.material.imageview.ShapeableImageView) objects[3]
        , (android.widget.TextView) objects[4]
        , (android.widget.TextView) objects[5]
        , (android.widget.TextView) objects[6]
        , (android.widget.TextView) objects[7]
        );
    this.rootLayout = (View) objects[0];
    this.rootLayout.setTag(null);
    this.etName.setTag(null);
    this.etSign.setTag(null);
    this.ivAvatar.setTag(null);
    this.tvArea.setTag(null);
    this.tvBirthday.setTag(null);
    this.tvGender.setTag(null);
    this.tvIntro.setTag(null);
    setRootTag(view);
    // Calls back onItemClick on this binding with id 1; it is made once here so every full rebind
    // attaches the same listener.
    editListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 marks a full rebind. It alone re-attaches the click listener, and because 0x7 includes
      // it, it also runs the data pass.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The model is registered under BR.profile, not BR.viewModel, so only that id reaches
    // setViewModel.
    if (BR.profile == variableId) {
      setViewModel((ProfileFragmentViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(ProfileFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 makes the next pass read user from the new model and move the slot-0 registration
      // away from the old model's LiveData.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.profile);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the user LiveData, whose changes arrive as BR._all; bit 0x1 makes the next pass
    // re-read its value.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing the bits under the lock means a change made during the pass sets
      // fresh bits and gets another rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProfileFragmentViewModel profileViewModel = viewModel;
    // Any of the three bits refreshes every field together. For example, after a user change the
    // flags are 0x1: 0x1 & 0x7 is nonzero, so the data pass runs, but 0x1 & 0x4 is zero, so the
    // listener is left alone.
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<UserBean> user = profileViewModel != null ? profileViewModel.getUser() : null;
      // With no view model this registers null, which drops the old LiveData; slot 0 always
      // follows the current model's user.
      updateLiveDataRegistration(0, user);
      UserBean userGet = user != null ? user.getValue() : null;
      String iconPath = null;
      String userName = null;
      String gender = null;
      String birth = null;
      String className = null;
      if (userGet != null) {
        iconPath = userGet.getIconPath();
        userName = userGet.getUserName();
        gender = userGet.getGenderCn();
        birth = DateUtils.convertPattern(userGet.getBirth(), "yyyy年MM月dd日");
        // The class name is the confValue of the cached constant matching the user's classNo; with
        // no cached constants or no match it stays null.
        CommonConstantsBo constants = ProfileCache.loadCommonConstants();
        ConstantItemBean classConstant = constants != null ? constants.findMainClassConstant(userGet.getClassNo()) : null;
        className = classConstant != null ? classConstant.getConfValue() : null;
      }
      ImageLoadExtKt.loadChildImage(this.ivAvatar, iconPath);
      TextViewBindingAdapter.setText(this.etName, userName);
      TextViewBindingAdapter.setText(this.etSign, gender);
      TextViewBindingAdapter.setText(this.tvGender, gender);
      TextViewBindingAdapter.setText(this.tvBirthday, birth);
      TextViewBindingAdapter.setText(this.tvArea, className);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // editListener never changes, so it is set only on a full rebind.
      this.rootLayout.setOnClickListener(editListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Reads the field once so the null check and the call use the same model; a tap before any
    // model is set does nothing.
    ProfileFragmentViewModel profileViewModel = viewModel;
    if (profileViewModel != null) {
      profileViewModel.navigateToEdit();
    }
  }
}
