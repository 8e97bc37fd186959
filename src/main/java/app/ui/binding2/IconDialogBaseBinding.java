/*
 * Holds final references to the nine views of an icon dialog layout: a frame around the left
 * button, three images, a button container and four text views. They are set once in the
 * constructor, and no data variable is kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLeftBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftBtnBg;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvSingleBtn;

  @NonNull
  public final TextView tvTitle;

  public IconDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLeftBtn, ImageView ivClose, ImageView ivLeftBtnBg, ImageView ivTopIcon,
      LinearLayout llBtnContainer, TextView tvLeftBtn, TextView tvRightBtn, TextView tvSingleBtn,
      TextView tvTitle) {
    // The arguments come in field order. The same-type ImageView and TextView parameters are easy
    // to swap without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLeftBtn = flLeftBtn;
    this.ivClose = ivClose;
    this.ivLeftBtnBg = ivLeftBtnBg;
    this.ivTopIcon = ivTopIcon;
    this.llBtnContainer = llBtnContainer;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvSingleBtn = tvSingleBtn;
    this.tvTitle = tvTitle;
  }
}
