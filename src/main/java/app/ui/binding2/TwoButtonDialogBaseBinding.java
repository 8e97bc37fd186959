/*
 * Holds final references to the seven views of a two-button dialog layout: a top image, a button
 * container and five text views, including a time line. They are set once by the constructor, and
 * no data variable is kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public TwoButtonDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBg, LinearLayout llBtnContainer, TextView tvContent, TextView tvLeftBtn,
      TextView tvRightBtn, TextView tvTime, TextView tvTitle) {
    // The views are stored by parameter position, and five of them share the TextView type, so
    // callers must keep this exact order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBg = ivTopBg;
    this.llBtnContainer = llBtnContainer;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
