/*
 * Holds final references to a placeholder ImageView, a RoundRectImageView avatar, a LinearLayout
 * and two text views. The constructor passes obj, view and i unchanged to ViewDataBinding and then
 * stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class RoundImageBinding3 extends ViewDataBinding {

    public final ImageView avatarPlaceholder;

    /**
     * Typed as RoundRectImageView rather than ImageView, so callers can use that widget's own
     * methods without a cast.
     */
    public final RoundRectImageView avatar;

    public final LinearLayout container;

    public final TextView nameText;

    public final TextView infoText;

    public RoundImageBinding3(Object obj, View view, int i,
                              ImageView avatarPlaceholder,
                              RoundRectImageView avatar,
                              LinearLayout container,
                              TextView nameText,
                              TextView infoText) {
        super(obj, view, i);
        this.avatarPlaceholder = avatarPlaceholder;
        this.avatar = avatar;
        this.container = container;
        this.nameText = nameText;
        this.infoText = infoText;
    }
}
