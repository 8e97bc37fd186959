/*
 * Holds typed references to an item layout's FlexboxLayout, image and two text views. A generated
 * subclass passes them in once through the constructor, after the base class takes the root view
 * and the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class MissionItemBinding extends ViewDataBinding {
  public final FlexboxLayout flexboxLayout;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public MissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FlexboxLayout flexboxLayout, ImageView imageView, TextView titleText,
        TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
