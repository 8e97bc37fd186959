/*
 * Holds the views of the password login layout as final fields, along with the view model that the
 * concrete binding reads on each refresh and in its text-change listeners. A subclass takes each
 * view from the array the data binding library fills and passes them in. The views are stored once
 * and never reassigned, while viewModel is replaced through the subclass setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.login.pwd.LoginPwdFragmentViewModel;

public abstract class LoginPwdBaseBinding extends ViewDataBinding {
  public final TextView btnQuickLogin;

  public final CheckedTextView ctPrivacy;

  public final EditText edtMobile;

  public final EditText edtPwd;

  public final LinearLayout llCountryCode;

  public final LinearLayout llPhone;

  public final LinearLayout llPrivacy;

  public final LinearLayout llPwd;

  public final LinearLayout llTab;

  public final TextView tvPwdLogin;

  public final TextView tvQrCodeLogin;

  public final TextView tvRule;

  public final TextView tvSwitchSms;

  public final TextView tvTip;

  /**
   * Read at each binding pass and at each text edit, so a model set through the subclass setter is
   * used from then on. A direct write skips the dirty bit and the refresh.
   */
  public LoginPwdFragmentViewModel viewModel;

  public LoginPwdBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView btnQuickLogin, CheckedTextView ctPrivacy, EditText edtMobile, EditText edtPwd,
      LinearLayout llCountryCode, LinearLayout llPhone, LinearLayout llPrivacy, LinearLayout llPwd,
      LinearLayout llTab, TextView tvPwdLogin, TextView tvQrCodeLogin, TextView tvRule,
      TextView tvSwitchSms, TextView tvTip) {
    super(bindingComponent, root, localFieldCount);
    this.btnQuickLogin = btnQuickLogin;
    this.ctPrivacy = ctPrivacy;
    this.edtMobile = edtMobile;
    this.edtPwd = edtPwd;
    this.llCountryCode = llCountryCode;
    this.llPhone = llPhone;
    this.llPrivacy = llPrivacy;
    this.llPwd = llPwd;
    this.llTab = llTab;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQrCodeLogin = tvQrCodeLogin;
    this.tvRule = tvRule;
    this.tvSwitchSms = tvSwitchSms;
    this.tvTip = tvTip;
  }
}
