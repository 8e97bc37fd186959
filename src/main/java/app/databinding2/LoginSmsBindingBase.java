/*
 * Holds the views of the SMS login layout and the view model it is bound to. Every view reference
 * is final and is set once in the constructor. viewModel is public, nullable and is assigned by
 * the subclass's setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.login.sms.LoginSmsFragmentViewModel;
import com.welranex.cognition.business_user.widget.VerifyCodeSendView;

public abstract class LoginSmsBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CheckedTextView cbPrivacy;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llVCode;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvQrCodeLogin;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSwitchPwd;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final VerifyCodeSendView vCodeFetch;

  /**
   * Stays null until a model is set; the binding code checks it for null before each use.
   */
  @Nullable
  public LoginSmsFragmentViewModel viewModel;

  /**
   * The subclass passes the view arguments from its mapped bindings array in this order.
   * _localFieldCount is the number of LiveData slots the subclass observes and is handed unchanged
   * to ViewDataBinding.
   */
  public LoginSmsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLogin, CheckedTextView cbPrivacy, EditText etPhone, EditText etSmsCode,
      LinearLayout llCountryCode, LinearLayout llPhone, LinearLayout llPrivacy, LinearLayout llTab,
      LinearLayout llVCode, TextView tvPwdLogin, TextView tvQrCodeLogin, TextView tvRule,
      TextView tvSwitchPwd, TextView tvTip, VerifyCodeSendView vCodeFetch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogin = tvLogin;
    this.cbPrivacy = cbPrivacy;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.llCountryCode = llCountryCode;
    this.llPhone = llPhone;
    this.llPrivacy = llPrivacy;
    this.llTab = llTab;
    this.llVCode = llVCode;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQrCodeLogin = tvQrCodeLogin;
    this.tvRule = tvRule;
    this.tvSwitchPwd = tvSwitchPwd;
    this.tvTip = tvTip;
    this.vCodeFetch = vCodeFetch;
  }
}
