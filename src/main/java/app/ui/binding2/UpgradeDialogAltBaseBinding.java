/*
 * Holds final references to the eight views of an upgrade dialog layout: a close icon, a top
 * image, a content container and five text views. The fields have the same names, types and
 * constructor order as UpgradeDialogBaseBinding, and each is set once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeDialogAltBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSingleBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  public UpgradeDialogAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivTopBg, LinearLayout llContent, TextView tvCancel,
      TextView tvContent, TextView tvSingleBtn, TextView tvTitle, TextView tvUpgrade) {
    // Parameters are stored by position, so the five TextView arguments must come in this exact
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSingleBtn = tvSingleBtn;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }
}
