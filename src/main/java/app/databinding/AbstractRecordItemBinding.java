/*
 * Holds final references to a record row: a rounded cover image, the row layout, and three text
 * views for a number, a name and a time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class AbstractRecordItemBinding extends ViewDataBinding {

    public final RoundRectImageView coverImage;
    public final LinearLayout itemLayout;
    public final TextView efNumText;
    public final TextView wishNameText;
    public final TextView wishTimeText;


    /**
     * The three trailing TextView parameters share a type, so a swapped argument still compiles.
     * RecordItemBinding passes slots 5, 3 and 4 for efNumText, wishNameText and wishTimeText.
     */
    public AbstractRecordItemBinding(Object bindingComponent, View root, int localFieldCount
        , RoundRectImageView coverImage
        , LinearLayout itemLayout
        , TextView efNumText
        , TextView wishNameText
        , TextView wishTimeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.itemLayout = itemLayout;
        this.efNumText = efNumText;
        this.wishNameText = wishNameText;
        this.wishTimeText = wishTimeText;
    }

}
