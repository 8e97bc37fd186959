/*
 * Two-way binds the password login screen to a LoginPwdFragmentViewModel. executeBindings copies
 * the mobile number and password from the loginRequest LiveData into the two edit fields, the area
 * code of selectedCountry into tvCountryCode, and submitEnabled into whether btnQuickLogin is
 * enabled. The two InverseBindingListener fields carry edits the other way, back into the request
 * bean. LiveData changes come in through onFieldChange, each setting one bit in dirtyFlags and
 * requesting a rebind. executeBindings takes and clears the bits under the lock and refreshes only
 * the views those bits reach.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welranex.cognition.BR;

import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.login.pwd.LoginPwdFragmentViewModel;
import com.welranex.cognition.common.http.bean.login.LoginRequestBean;
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo;

public class LoginPwdFragmentBinding extends LoginPwdBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 5 to 15 of the mapped array. Slots 0 to 4 are the root,
    // tvCountryCode, the two edit fields and btnQuickLogin, which come from tagged views.
    sViewsWithIds.put(R.id.llTab, 5);
    sViewsWithIds.put(R.id.tvQrCodeLogin, 6);
    sViewsWithIds.put(R.id.tvPwdLogin, 7);
    sViewsWithIds.put(R.id.tvTip, 8);
    sViewsWithIds.put(R.id.llPhone, 9);
    sViewsWithIds.put(R.id.llCountryCode, 10);
    sViewsWithIds.put(R.id.llPwd, 11);
    sViewsWithIds.put(R.id.tvSwitchSms, 12);
    sViewsWithIds.put(R.id.llPrivacy, 13);
    sViewsWithIds.put(R.id.ctPrivacy, 14);
    sViewsWithIds.put(R.id.tvRule, 15);
  }

  /**
   * Runs on each text change in edtMobile once the watcher is installed. If the view model, its
   * loginRequest or the request value is null, the edit is dropped. Otherwise the bean is changed
   * in place and no new value is set on the LiveData, so this binding gets no callback and does
   * not write the text back into the field.
   */
  public InverseBindingListener edtMobileandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited mobile number back into the login request
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtMobile);
      LoginPwdFragmentViewModel loginViewModel = viewModel;
      if (loginViewModel != null) {
        LiveData<LoginRequestBean> loginViewModelLoginRequest = loginViewModel.loginRequest;
        if (loginViewModelLoginRequest != null) {
            LoginRequestBean loginViewModelLoginRequestGet = loginViewModelLoginRequest.getValue();
            if (loginViewModelLoginRequestGet != null) {
              loginViewModelLoginRequestGet.setMobile(callbackArg_0);
            }
        }
      }
    }
  };
  /**
   * Follows the same path as the mobile listener, storing the text as the password.
   */
  public InverseBindingListener edtPwdandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited password back into the login request
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPwd);
      LoginPwdFragmentViewModel loginViewModel = viewModel;
      if (loginViewModel != null) {
        LiveData<LoginRequestBean> loginViewModelLoginRequest = loginViewModel.loginRequest;
        if (loginViewModelLoginRequest != null) {
            LoginRequestBean loginViewModelLoginRequestGet = loginViewModelLoginRequest.getValue();
            if (loginViewModelLoginRequestGet != null) {
              loginViewModelLoginRequestGet.setPassword(callbackArg_0);
            }
        }
      }
    }
  };
  /**
   * Bits: 0x1 loginRequest, 0x2 selectedCountry, 0x4 submitEnabled, 0x8 new view model, 0x10 full
   * invalidation. The -1 start value is replaced with 0x10 by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public final RelativeLayout rootLayout;

  public final TextView tvCountryCode;

  public LoginPwdFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // 16 is one past the highest slot index 15.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
  }

  public LoginPwdFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // 3 observer slots: 0 for loginRequest, 1 for selectedCountry and 2 for submitEnabled, as
    // registered in executeBindings.
    super(bindingComponent, view, 3
        , (TextView) objects[4]
        , (CheckedTextView) objects[14]
        , (EditText) objects[2]
        , (EditText) objects[3]
        , (LinearLayout) objects[10]
        , (LinearLayout) objects[9]
        , (LinearLayout) objects[13]
        , (LinearLayout) objects[11]
        , (LinearLayout) objects[5]
        , (TextView) objects[7]
        , (TextView) objects[6]
        , (TextView) objects[15]
        , (TextView) objects[12]
        , (TextView) objects[8]
        );
    this.btnQuickLogin.setTag(null);
    this.edtMobile.setTag(null);
    this.edtPwd.setTag(null);
    this.rootLayout = (RelativeLayout) objects[0];
    this.rootLayout.setTag(null);
    this.tvCountryCode = (TextView) objects[1];
    this.tvCountryCode.setTag(null);
    setRootTag(view);
    // The first pass, driven by bit 0x10, fills all views and installs the text watchers.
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
    // Taking and clearing the bits in one locked step means a change arriving mid-pass leaves new
    // bits for another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String loginViewModelSelectedCountryGetAreaCodeWithPlus = null;
    boolean nBooleanLoginViewModelCanQuickLogin = false;
    LoginRequestBean loginViewModelLoginRequestGet = null;
    java.lang.Boolean loginViewModelCanQuickLogin = null;
    CountryBo loginViewModelSelectedCountryGet = null;
    LiveData<java.lang.Boolean> loginViewModelCanQuickLogin1 = null;
    LiveData<LoginRequestBean> loginViewModelLoginRequest = null;
    LiveData<CountryBo> loginViewModelSelectedCountry = null;
    java.lang.String loginViewModelLoginRequestMobile = null;
    java.lang.String loginViewModelLoginRequestPassword = null;
    LoginPwdFragmentViewModel loginViewModel = viewModel;

    // 0x1f is the union of the three branch masks, each being one LiveData bit plus 0x8 and 0x10:
    // 0x19 for loginRequest, 0x1a for selectedCountry and 0x1c for submitEnabled. Example: a new
    // country posts 0x2, which only 0x1a matches, so only tvCountryCode changes and the edit
    // fields keep what the user typed.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.loginRequest
                    loginViewModelLoginRequest = loginViewModel.loginRequest;
                }
                // Slot 0 now follows the current model's loginRequest. A null model passes null,
                // and the slot stops observing the old LiveData.
                updateLiveDataRegistration(0, loginViewModelLoginRequest);

                if (loginViewModelLoginRequest != null) {
                    // read loginViewModel.loginRequest.getValue()
                    loginViewModelLoginRequestGet = loginViewModelLoginRequest.getValue();
                }

                // A null request leaves both strings null, and those nulls are what the edit
                // fields receive below.
                if (loginViewModelLoginRequestGet != null) {
                    // read loginViewModel.loginRequest.getValue().password
                    loginViewModelLoginRequestPassword = loginViewModelLoginRequestGet.getPassword();
                    // read loginViewModel.loginRequest.getValue().mobile
                    loginViewModelLoginRequestMobile = loginViewModelLoginRequestGet.getMobile();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.selectedCountry
                    loginViewModelSelectedCountry = loginViewModel.selectedCountry;
                }
                updateLiveDataRegistration(1, loginViewModelSelectedCountry);

                if (loginViewModelSelectedCountry != null) {
                    // read loginViewModel.selectedCountry.getValue()
                    loginViewModelSelectedCountryGet = loginViewModelSelectedCountry.getValue();
                }

                if (loginViewModelSelectedCountryGet != null) {
                    // read loginViewModel.selectedCountry.getValue().getAreaCodeWithPlus()
                    loginViewModelSelectedCountryGetAreaCodeWithPlus = loginViewModelSelectedCountryGet.getAreaCodeWithPlus();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.canQuickLogin
                    loginViewModelCanQuickLogin1 = loginViewModel.submitEnabled;
                }
                // Slot 2 observes submitEnabled. A null value unboxes to false, leaving
                // btnQuickLogin disabled until true is posted.
                updateLiveDataRegistration(2, loginViewModelCanQuickLogin1);

                if (loginViewModelCanQuickLogin1 != null) {
                    // read loginViewModel.canQuickLogin.getValue()
                    loginViewModelCanQuickLogin = loginViewModelCanQuickLogin1.getValue();
                }

                // read ViewDataBinding.safeUnbox(loginViewModel.canQuickLogin.getValue())
                nBooleanLoginViewModelCanQuickLogin = ViewDataBinding.safeUnbox(loginViewModelCanQuickLogin);
        }
    }

    if ((dirtyFlags & 0x1cL) != 0) {
        this.btnQuickLogin.setEnabled(nBooleanLoginViewModelCanQuickLogin);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.edtMobile, loginViewModelLoginRequestMobile);
        TextViewBindingAdapter.setText(this.edtPwd, loginViewModelLoginRequestPassword);
    }
    // Only 0x10 reaches this, so the watchers are installed once per invalidateAll. setViewModel
    // does not reinstall them, and they need no reinstall because they read the viewModel field at
    // each edit.
    if ((dirtyFlags & 0x10L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.edtMobile, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtMobileandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.edtPwd, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtPwdandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.tvCountryCode, loginViewModelSelectedCountryGetAreaCodeWithPlus);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 0x10 passes every mask, so dropping pending bits loses nothing.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration. Unknown slots cause no
    // rebind.
    switch (localFieldId) {
    case 0 :
      return onChangeLoginViewModelLoginRequest((androidx.lifecycle.MutableLiveData<LoginRequestBean>) object, fieldId);
    case 1 :
      return onChangeLoginViewModelSelectedCountry((androidx.lifecycle.MutableLiveData<CountryBo>) object, fieldId);
    case 2 :
      return onChangeLoginViewModelCanQuickLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Sets 0x1, which is read only by the 0x19 mask, so the next pass rewrites both edit fields from
   * the request.
   */
  public final boolean onChangeLoginViewModelLoginRequest(androidx.lifecycle.MutableLiveData<LoginRequestBean> LoginViewModelLoginRequest, int fieldId) {
      if (fieldId == BR.all) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
  }

  /**
   * Sets 0x2, so only tvCountryCode is refreshed.
   */
  public final boolean onChangeLoginViewModelSelectedCountry(androidx.lifecycle.MutableLiveData<CountryBo> LoginViewModelSelectedCountry, int fieldId) {
      if (fieldId == BR.all) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
  }

  /**
   * Sets 0x4, so only the enabled state of btnQuickLogin is refreshed.
   */
  public final boolean onChangeLoginViewModelCanQuickLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelCanQuickLogin, int fieldId) {
      if (fieldId == BR.all) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
  }

  /**
   * 0x8 is in all three branch masks but differs from the watcher bit 0x10. The next pass moves
   * every observer slot to the new model's LiveData and refreshes all views, while the installed
   * watchers stay.
   */
  public void setViewModel(LoginPwdFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.loginPwdViewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than BR.loginPwdViewModel returns false and leaves the binding unchanged.
    if (BR.loginPwdViewModel == variableId) {
      setViewModel((LoginPwdFragmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
