/*
 * Holds typed references to an avatar layout's rounded image and name text, so callers reach them
 * without lookups; a generated subclass passes both in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class MissionAvatarBinding extends ViewDataBinding {
  public final RoundRectImageView avatarImage;

  public final TextView nameText;

  public MissionAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundRectImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
