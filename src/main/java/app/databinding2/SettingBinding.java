/*
 * Holds typed references to a settings screen's views: an arrow image, four row containers, two
 * switch widgets and three value texts, plus the current settings view model. The constructor
 * stores each passed view in the field of the same name and forwards the local observable count to
 * ViewDataBinding; all binding work belongs to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingBinding extends ViewDataBinding {
    public final android.widget.ImageView ivArrow;
    public final android.widget.LinearLayout llFirstRow;
    public final android.widget.LinearLayout llSecondRow;
    public final android.widget.LinearLayout llThirdRow;
    public final android.widget.LinearLayout llFourthRow;
    public final com.welranex.cognition.common.widget.switcher.WelranexSwitcher switchPush;
    public final com.welranex.cognition.common.widget.switcher.WelranexSwitcher switchSound;
    public final android.widget.TextView tvValue1;
    public final android.widget.TextView tvValue2;
    public final android.widget.TextView tvValue3;
    /**
     * Stays null until a subclass assigns it.
     */
    public com.welranex.cognition.business_user.profiles.settings.SettingViewModel viewModel;

    /**
     * Parameters are positional: swapping two of the same type, such as switchPush and switchSound
     * or two of the value texts, would compile but put views in the wrong fields.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.LinearLayout llFirstRow
        , android.widget.LinearLayout llSecondRow
        , android.widget.LinearLayout llThirdRow
        , android.widget.LinearLayout llFourthRow
        , com.welranex.cognition.common.widget.switcher.WelranexSwitcher switchPush
        , com.welranex.cognition.common.widget.switcher.WelranexSwitcher switchSound
        , android.widget.TextView tvValue1
        , android.widget.TextView tvValue2
        , android.widget.TextView tvValue3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.llFirstRow = llFirstRow;
        this.llSecondRow = llSecondRow;
        this.llThirdRow = llThirdRow;
        this.llFourthRow = llFourthRow;
        this.switchPush = switchPush;
        this.switchSound = switchSound;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
    }
}
