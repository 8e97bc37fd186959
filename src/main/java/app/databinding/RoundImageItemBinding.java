/*
 * Holds final references to a rounded avatar, left and right image views and an overlay view, all
 * assigned once in the constructor after ViewDataBinding receives the component, root and
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class RoundImageItemBinding extends ViewDataBinding {

    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final RoundRectImageView roundAvatar;
    public final View viewOverlay;


    /**
     * Views are positional: avatar, left, right, overlay.
     */
    public RoundImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundRectImageView roundAvatar,ImageView ivLeft,ImageView ivRight, View viewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundAvatar = roundAvatar;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.viewOverlay = viewOverlay;
    }


}
