/*
 * Declares the views of the wish creation form and a slot for its WishCreateViewModel. The
 * constructor stores each view once in a final field after obj, view and i go unchanged to
 * ViewDataBinding. WishCreateBindingImpl supplies the views from its bindings array and assigns
 * viewModel. The form has three card sections (coin, medal, potential), each built from a
 * ShadowLayout, a ConstraintLayout, a white background View and a name label. Around them sit edit
 * fields, add and reduce buttons, a switcher, a picture list and a save button.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.wish.create.WishCreateViewModel;
import com.welranex.cognition.common.widget.ShadowLayout;
import com.welranex.cognition.common.widget.switcher.WelranexSwitcher;

public abstract class WishCreateBinding extends ViewDataBinding {

    /**
     * The constructor does not set this; WishCreateBindingImpl.setViewModel assigns it and marks
     * the binding dirty, and every read of it in that class checks for null.
     */
    public WishCreateViewModel viewModel;

    public final ConstraintLayout coinBg;

    /**
     * Two-way bound in WishCreateBindingImpl: its text comes from the view model's efbAmount
     * LiveData, and each edit is written back by a text watcher.
     */
    public final EditText coinInput;

    /**
     * Uses the same two-way scheme, paired with the relCondition LiveData.
     */
    public final EditText medalInput;

    /**
     * Uses the same two-way scheme, paired with the desireName LiveData.
     */
    public final EditText potentialInput;

    public final FrameLayout efAddFrame;

    public final FrameLayout efReduceFrame;

    public final FrameLayout levelAddFrame;

    /**
     * Shown only when the selected type is 1 and hidden for any other type.
     */
    public final FrameLayout coinFrame;

    /**
     * Shown only when the selected type is 3.
     */
    public final FrameLayout levelFrame;

    public final FrameLayout levelReduceFrame;

    /**
     * Shown only when the selected type is 1 and the loading flag is true.
     */
    public final FrameLayout medalFrame;

    public final ConstraintLayout medalBg;

    /**
     * Shown only when the selected type is 2.
     */
    public final FrameLayout potentialFrame;

    /**
     * Its click listener is attached on the first full binding pass.
     */
    public final ImageView backIcon;

    public final ImageView efAddIcon;

    public final ImageView efReduceIcon;

    public final ImageView levelAddIcon;

    public final ImageView levelReduceIcon;

    public final LinearLayout conditionLayout;

    public final LinearLayout efInputLayout;

    /**
     * Shows the medal name followed directly by its level, or nothing when the medal item or its
     * name is null.
     */
    public final TextView medalDescription;

    public final TextView potentialName;

    public final RecyclerView picListView;

    public final ConstraintLayout potentialBg;

    public final ShadowLayout shadowEfCoin;

    public final ShadowLayout shadowMedal;

    public final ShadowLayout shadowPotential;

    public final WelranexSwitcher relativeMissionSwitch;

    public final TextView coinName;

    /**
     * Shown only when the selected type is 3.
     */
    public final TextView efLabel;

    public final TextView medalName;

    public final TextView relativeMissionLabel;

    public final TextView saveButton;

    public final TextView targetPotentialLabel;

    public final TextView titleLabel;

    public final View coinWhiteBg;

    public final View medalWhiteBg;

    public final View potentialWhiteBg;

    /**
     * Parameters are grouped by widget type, not in field order: coinFrame sits between efAddFrame
     * and efReduceFrame, and medalDescription comes after saveButton. Swapping two arguments of
     * the same type still compiles but wires the wrong view, so callers must keep this exact
     * order.
     */
    public WishCreateBinding(Object obj, View view, int i,
                             ConstraintLayout coinBg,
                             ConstraintLayout medalBg,
                             ConstraintLayout potentialBg,
                             EditText coinInput,
                             EditText medalInput,
                             EditText potentialInput,
                             FrameLayout efAddFrame,
                             FrameLayout coinFrame,
                             FrameLayout efReduceFrame,
                             FrameLayout levelAddFrame,
                             FrameLayout levelReduceFrame,
                             FrameLayout medalFrame,
                             FrameLayout levelFrame,
                             FrameLayout potentialFrame,
                             ImageView backIcon,
                             ImageView efAddIcon,
                             ImageView efReduceIcon,
                             ImageView levelAddIcon,
                             ImageView levelReduceIcon,
                             LinearLayout conditionLayout,
                             LinearLayout efInputLayout,
                             RecyclerView picListView,
                             ShadowLayout shadowEfCoin,
                             ShadowLayout shadowMedal,
                             ShadowLayout shadowPotential,
                             WelranexSwitcher relativeMissionSwitch,
                             TextView coinName,
                             TextView efLabel,
                             TextView medalName,
                             TextView potentialName,
                             TextView relativeMissionLabel,
                             TextView saveButton,
                             TextView medalDescription,
                             TextView targetPotentialLabel,
                             TextView titleLabel,
                             View coinWhiteBg,
                             View medalWhiteBg,
                             View potentialWhiteBg) {
        super(obj, view, i);
        this.coinBg = coinBg;
        this.medalBg = medalBg;
        this.potentialBg = potentialBg;
        this.coinInput = coinInput;
        this.medalInput = medalInput;
        this.potentialInput = potentialInput;
        this.efAddFrame = efAddFrame;
        this.coinFrame = coinFrame;
        this.efReduceFrame = efReduceFrame;
        this.levelAddFrame = levelAddFrame;
        this.levelReduceFrame = levelReduceFrame;
        this.medalFrame = medalFrame;
        this.levelFrame = levelFrame;
        this.potentialFrame = potentialFrame;
        this.backIcon = backIcon;
        this.efAddIcon = efAddIcon;
        this.efReduceIcon = efReduceIcon;
        this.levelAddIcon = levelAddIcon;
        this.levelReduceIcon = levelReduceIcon;
        this.conditionLayout = conditionLayout;
        this.efInputLayout = efInputLayout;
        this.picListView = picListView;
        this.shadowEfCoin = shadowEfCoin;
        this.shadowMedal = shadowMedal;
        this.shadowPotential = shadowPotential;
        this.relativeMissionSwitch = relativeMissionSwitch;
        this.coinName = coinName;
        this.efLabel = efLabel;
        this.medalName = medalName;
        this.potentialName = potentialName;
        this.relativeMissionLabel = relativeMissionLabel;
        this.saveButton = saveButton;
        this.medalDescription = medalDescription;
        this.targetPotentialLabel = targetPotentialLabel;
        this.titleLabel = titleLabel;
        this.coinWhiteBg = coinWhiteBg;
        this.medalWhiteBg = medalWhiteBg;
        this.potentialWhiteBg = potentialWhiteBg;
    }
}
