/*
 * Holds the four views of the QR code login layout as final fields, along with the view model a
 * concrete binding reads. The views are set once through the constructor, and viewModel is the
 * only field that can be reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.login.qrcode.LoginQrCodeFragmentViewModel;

public abstract class LoginQrCodeBaseBinding extends ViewDataBinding {
  public final ImageView ivQRCode;

  public final LinearLayout llRefresh;

  public final TextView tvTip;

  public final TextView tvTitle;

  public LoginQrCodeFragmentViewModel viewModel;

  public LoginQrCodeBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivQRCode, LinearLayout llRefresh, TextView tvTip, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivQRCode = ivQRCode;
    this.llRefresh = llRefresh;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }
}
