/*
 * Holds typed references to an item layout's rounded image, its linear container and two text
 * views. A generated subclass passes them in once through the constructor, after the base class
 * takes the root view and the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class MissionImageItemBinding extends ViewDataBinding {
  public final RoundRectImageView imageView;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView descText;

  public MissionImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundRectImageView imageView, LinearLayout container, TextView titleText,
        TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.descText = descText;
  }
}
