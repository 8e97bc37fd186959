/*
 * Holds final references to the nine views of an extended dialog layout: two images, one content
 * container and six text views. All are assigned once in the constructor, and the class keeps no
 * data variables of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExtendedDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvSingleBtn;

  @NonNull
  public final TextView tvExtra;

  public ExtendedDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBg, ImageView ivClose, LinearLayout llContent, TextView tvTitle,
      TextView tvContent, TextView tvCancel, TextView tvUpgrade, TextView tvSingleBtn,
      TextView tvExtra) {
    // The views are taken by position. If two TextView arguments are swapped, the code still
    // compiles but each field points at the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBg = ivTopBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvUpgrade = tvUpgrade;
    this.tvSingleBtn = tvSingleBtn;
    this.tvExtra = tvExtra;
  }
}
