/*
 * Holds four view references for a rounded-image layout: a RoundRectImageView, two ImageViews and
 * a plain View. A subclass constructor passes them in parameter order, and they are final
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class RoundImageBaseBinding extends ViewDataBinding {
    public final RoundRectImageView roundImage;
    public final ImageView ivMissionImage;
    public final ImageView ivVideoIcon;
    public final View videoMask;

    public RoundImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectImageView roundImage, ImageView ivMissionImage, ImageView ivVideoIcon
        , View videoMask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImage = roundImage;
        this.ivMissionImage = ivMissionImage;
        this.ivVideoIcon = ivVideoIcon;
        this.videoMask = videoMask;
    }
}
