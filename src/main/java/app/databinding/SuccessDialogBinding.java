/*
 * Abstract binding for a success dialog with an SVGA animation view, a tip text and a confirm
 * button, exposed as final fields that the subclass sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SuccessDialogBinding extends ViewDataBinding {
  public final TextView btnKnow;

  public final SVGAImageView imageSuccess;

  public final TextView tvTip;

  public SuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnKnow, SVGAImageView imageSuccess, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnow = btnKnow;
    this.imageSuccess = imageSuccess;
    this.tvTip = tvTip;
  }
}
