/*
 * Abstract binding for a medal item layout that gives callers its one image view, ivMedalPic, once
 * a concrete subclass has resolved it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MedalItemBinding extends ViewDataBinding {
  public final ImageView ivMedalPic;

  public MedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMedalPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedalPic = ivMedalPic;
  }
}
