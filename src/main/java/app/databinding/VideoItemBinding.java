/*
 * Abstract binding for a video grid item with a rounded picture, a mask view drawn over it and a
 * play icon, kept as final fields for callers to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class VideoItemBinding extends ViewDataBinding {
  public final RoundRectImageView ivPicture;

  public final ImageView ivVideoIcon;

  public final View videoMask;

  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView ivPicture, ImageView ivVideoIcon, View videoMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.ivVideoIcon = ivVideoIcon;
    this.videoMask = videoMask;
  }
}
