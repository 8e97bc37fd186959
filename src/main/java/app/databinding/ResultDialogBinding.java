/*
 * Abstract binding for a result dialog: a top background image, title and content texts, a close
 * icon, and a button container holding left, right and single buttons. It holds view references
 * only and binds no data. The subclass supplies every view in its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResultDialogBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final ImageView ivTopBg;

  public final LinearLayout llBtnContainer;

  public final TextView tvContent;

  public final TextView tvLeftBtn;

  public final TextView tvRightBtn;

  /**
   * The three button texts sit side by side in the subclass's slots 5 to 7.
   */
  public final TextView tvSingleBtn;

  public final TextView tvTitle;

  public ResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivTopBg, LinearLayout llBtnContainer, TextView tvContent,
      TextView tvLeftBtn, TextView tvRightBtn, TextView tvSingleBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.llBtnContainer = llBtnContainer;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvSingleBtn = tvSingleBtn;
    this.tvTitle = tvTitle;
  }
}
