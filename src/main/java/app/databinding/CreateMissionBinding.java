/*
 * Declares the typed view fields for the mission-creation screen and holds its view model. A
 * concrete subclass looks the views up and passes them in through the single constructor. Every
 * view reference is final and set once there, while viewModel is a mutable public field. The
 * constructor's parameter order differs from the order the fields are declared in, so callers must
 * match arguments by position, not by how the fields are listed.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel;
import com.welranex.cognition.business_main.mission.widget.MissionProgressView;
import com.welranex.cognition.common.widget.switcher.WelranexSwitcher;

/**
 * 创建任务的页面
 */
public abstract class CreateMissionBinding extends ViewDataBinding {

    /**
     * Public and not final. Nothing in this class sets it, so it stays null until other code
     * assigns it.
     */
    public CreateMissionViewModel viewModel;

    /**
     * Each view field holds exactly what the subclass passed, including null; nothing here checks
     * the values.
     */
    public final ConstraintLayout constraintContainer;
    public final ConstraintLayout constraintFooter;
    public final EditText inputEditText;
    public final FlexboxLayout flexTagLayout;
    public final FrameLayout frameLayoutFour;
    public final FrameLayout frameLayoutOne;
    public final FrameLayout frameLayoutThree;
    public final FrameLayout frameLayoutTwo;
    public final ImageView imageViewIcon;
    public final LinearLayout linearLayoutList;
    public final MissionProgressView progressView;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final WelranexSwitcher switcher;
    public final TextView actionText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView deadlineText;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView locationText;
    public final TextView memberText;
    public final TextView noteText;
    public final TextView priorityText;
    public final TextView remarkText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView tagText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Parameters are positional. The first three go to ViewDataBinding. Then come the two
     * constraint layouts, the flex layout, the progress view, the input field, the four frames,
     * the icon, the list containers, the switcher, and finally the sixteen text views in
     * title-to-footer order. Swapping two parameters of the same type still compiles but wires the
     * wrong view.
     */
    public CreateMissionBinding(Object component, View view, int i, ConstraintLayout constraintContainer, ConstraintLayout constraintFooter, FlexboxLayout flexTagLayout,
                                MissionProgressView progressView, EditText inputEditText, FrameLayout frameLayoutOne, FrameLayout frameLayoutTwo,
                                FrameLayout frameLayoutThree, FrameLayout frameLayoutFour, ImageView imageViewIcon, LinearLayout linearLayoutList,
                                RecyclerView recyclerView, ScrollView scrollView, WelranexSwitcher switcher, TextView titleText, TextView subtitleText,
                                TextView hintText, TextView actionText, TextView countText, TextView statusText, TextView timeText, TextView dateText,
                                TextView locationText, TextView memberText, TextView priorityText, TextView deadlineText, TextView tagText,
                                TextView noteText, TextView remarkText, TextView footerText) {
        // component and view go straight to ViewDataBinding. The int is the number of observable
        // local fields the subclass tracks.
        super(component, view, i);

        this.constraintContainer = constraintContainer;
        this.constraintFooter = constraintFooter;

        this.flexTagLayout = flexTagLayout;
        this.progressView = progressView;
        this.inputEditText = inputEditText;

        this.frameLayoutOne = frameLayoutOne;
        this.frameLayoutTwo = frameLayoutTwo;
        this.frameLayoutThree = frameLayoutThree;
        this.frameLayoutFour = frameLayoutFour;

        this.imageViewIcon = imageViewIcon;

        this.linearLayoutList = linearLayoutList;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;

        this.switcher = switcher;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;

        this.actionText = actionText;

        this.countText = countText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.memberText = memberText;
        this.priorityText = priorityText;
        this.deadlineText = deadlineText;
        this.tagText = tagText;
        this.noteText = noteText;

        this.remarkText = remarkText;
        this.footerText = footerText;
    }
}
