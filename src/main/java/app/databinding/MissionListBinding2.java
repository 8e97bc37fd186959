/*
 * Abstract binding that holds four views: an ImageView, a RecyclerView and two TextViews. The
 * constructor stores each argument in the field at the matching position, so the first TextView
 * becomes knowButton and the second becomes titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MissionListBinding2 extends ViewDataBinding {
    public final ImageView topBgImage;
    public final RecyclerView missionListView;
    public final TextView knowButton;
    public final TextView titleText;

    public MissionListBinding2(Object component, View view, int i2, ImageView imageView,
                               RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(component, view, i2);
        this.topBgImage = imageView;
        this.missionListView = recyclerView;
        this.knowButton = textView;
        this.titleText = textView2;
    }

}
