/*
 * Holds eight view references for a card layout with a medal image, a SeekBar, an edit icon, a
 * divider line and four texts. A subclass passes them in parameter order after the binding
 * component, root and observed-field count, which go straight to ViewDataBinding. The fields are
 * final after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class SeekBarCardBaseBinding extends ViewDataBinding {
    public final ImageView editIcon;
    public final View line;
    public final RoundRectImageView rrIvMedal;
    public final SeekBar seekBar;
    public final TextView textView28;
    public final TextView textView29;
    public final TextView textView30;
    public final TextView textView31;

    public SeekBarCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView editIcon, View line, RoundRectImageView rrIvMedal
        , SeekBar seekBar, TextView textView28, TextView textView29
        , TextView textView30, TextView textView31
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editIcon = editIcon;
        this.line = line;
        this.rrIvMedal = rrIvMedal;
        this.seekBar = seekBar;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
    }
}
