/*
 * Abstract binding for a list screen of potential images: it keeps final references to back and
 * add icons, a bottom bar, a RecyclerView and two text views, plus a nullable
 * PotentialImageViewModel slot. A subclass supplies the views to the constructor, which forwards
 * the binding component, root and local field count to ViewDataBinding first.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_user.potential.PotentialImageViewModel;

public abstract class PotentialImageListBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final ImageView addIcon;
    public final LinearLayout bottomBar;
    public final RecyclerView imageList;
    public final TextView titleText;
    public final TextView actionText;

    @Nullable
    public PotentialImageViewModel viewModel;

    public PotentialImageListBinding(Object bindingComponent, View root,
                                        int localFieldCount, ImageView backIcon, ImageView addIcon,
                                        LinearLayout bottomBar, RecyclerView imageList, TextView titleText,
                                        TextView actionText) {

        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.addIcon = addIcon;
        this.bottomBar = bottomBar;
        this.imageList = imageList;
        this.titleText = titleText;
        this.actionText = actionText;
    }

}
