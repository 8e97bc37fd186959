/*
 * Holds final references to the eight views of a web page screen, including a title bar, a back
 * and share icon, a progress bar and a plain View used as a guide line. It also keeps a web view
 * model field that the subclass's setViewModel fills. Each view is set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welranex.cognition.common.webview.view.CommonWebViewModel;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGuildLine;

  /**
   * Null until setViewModel or setVariable assigns it. Nothing in the binding reads it back.
   */
  public CommonWebViewModel mViewModel;

  public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivBack, ImageView ivBg, ImageView ivShare,
      RelativeLayout llTitle, LinearProgressIndicator progressIndicator, TextView tvTitle,
      View vGuildLine) {
    // Parameters are stored by position; the three ImageView arguments in particular must stay in
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivShare = ivShare;
    this.llTitle = llTitle;
    this.progressIndicator = progressIndicator;
    this.tvTitle = tvTitle;
    this.vGuildLine = vGuildLine;
  }
}
