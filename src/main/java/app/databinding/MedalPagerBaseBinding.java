/*
 * Holds references to the views of a medal pager layout: a ViewPager2, a SeekBar, two icons and
 * several texts, plus a MedalViewModel slot. A subclass constructor sets the views once, in
 * parameter order. viewModel is not final and is not assigned in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welranex.cognition.business_main.medal.MedalViewModel;

public abstract class MedalPagerBaseBinding extends ViewDataBinding {
    public final TextView levelText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final SeekBar seekBar;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final ViewPager2 viewPager;
    /**
     * Left null by this constructor; nothing in this class sets it.
     */
    public MedalViewModel viewModel;

    public MedalPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView levelText, ImageView leftIcon, ImageView rightIcon
        , SeekBar seekBar, TextView textView15, TextView textView16
        , TextView textView17, TextView textView18, ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelText = levelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.seekBar = seekBar;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.viewPager = viewPager;
    }
}
