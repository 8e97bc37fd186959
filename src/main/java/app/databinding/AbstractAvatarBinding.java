/*
 * Holds final references to the three views of an avatar layout, a rounded image, a badge icon and
 * an overlay view, so that subclasses and callers can reach them without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class AbstractAvatarBinding extends ViewDataBinding {

    public final RoundRectImageView avatarImage;
    public final ImageView badgeIcon;
    public final View overlay;


    /**
     * Each view is stored exactly as passed, with no null check or lookup.
     */
    public AbstractAvatarBinding(Object bindingComponent, View root, int localFieldCount
        , RoundRectImageView avatarImage
        , ImageView badgeIcon
        , View overlay
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.overlay = overlay;
    }

}
