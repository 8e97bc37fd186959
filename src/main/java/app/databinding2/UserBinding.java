/*
 * Abstract binding for a user layout: it keeps final references to a root frame, a shaped avatar
 * image, a badge image and an info layout, plus a nullable UserBean slot for a subclass to fill.
 * The constructor forwards binding setup to ViewDataBinding and stores the four views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welranex.cognition.base.http.bean.UserBean;

public abstract class UserBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;
    public final ShapeableImageView avatarImage;
    public final ImageView badgeImage;
    public final RelativeLayout infoLayout;

    @Nullable
    public UserBean user;

    public UserBinding(Object bindingComponent, View root, int localFieldCount,
                          FrameLayout rootFrame, ShapeableImageView avatarImage,
                          ImageView badgeImage, RelativeLayout infoLayout) {

        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
    }

}
