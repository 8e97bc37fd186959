/*
 * Abstract binding for a potential image screen: it holds final references to the content layout,
 * a custom frame, an image frame, an image view and three text views, all supplied by a subclass.
 * No data variable is declared, so the class is purely a typed view holder; its constructor
 * forwards binding setup to ViewDataBinding and then stores each reference.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.potential.PotentialImageFrameLayout;

public abstract class PotentialImageBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final PotentialImageFrameLayout potentialFrame;
    public final FrameLayout imageFrame;
    public final ImageView potentialImage;
    public final TextView confirmButton;
    public final TextView descText;
    public final TextView imageNameText;

    public PotentialImageBinding(Object bindingComponent, View root, int localFieldCount,
                                    ConstraintLayout rootLayout, PotentialImageFrameLayout potentialFrame, FrameLayout imageFrame,
                                    ImageView potentialImage, TextView confirmButton, TextView descText, TextView imageNameText) {

        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.potentialFrame = potentialFrame;
        this.imageFrame = imageFrame;
        this.potentialImage = potentialImage;
        this.confirmButton = confirmButton;
        this.descText = descText;
        this.imageNameText = imageNameText;
    }

}
