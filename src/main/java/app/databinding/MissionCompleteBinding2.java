/*
 * Abstract binding with fifteen view references and one MissionCompleteViewModel variable. The
 * views are two audio widgets, three FrameLayouts, an AudioPlayImageView, five ImageViews, a
 * LinearLayout, a RecyclerView and two TextViews. The constructor only stores each view. viewModel
 * starts null, and MissionCompleteBindingImpl2.setViewModel writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel;
import com.welranex.cognition.business_main.mission.widget.AudioPlayImageView;
import com.welranex.cognition.business_main.mission.widget.AudioRecordControlView;
import com.welranex.cognition.common.audio.AudioPlayContainerView;

public abstract class MissionCompleteBinding2 extends ViewDataBinding {
    public final AudioPlayContainerView audioPlayContainer;
    public final AudioRecordControlView audioRecordView;
    public final FrameLayout completeTipLayout;
    public final FrameLayout picGuideLayout;
    public final FrameLayout voiceGuideLayout;
    public final AudioPlayImageView audioPlayImage;
    public final ImageView homeImage;
    public final ImageView picFingerImage;
    public final ImageView pictureSelectImage;
    public final ImageView publishImage;
    public final ImageView voiceFingerImage;
    public final LinearLayout audioPicLayout;
    public final RecyclerView picListView;
    public final TextView completeTipText;
    public final TextView missionNameText;
    /**
     * This field is not final and the constructor does not set it, so it stays null until
     * setViewModel, or setVariable with BR.viewModel, supplies a value.
     */
    public MissionCompleteViewModel viewModel;

    /**
     * Arguments arrive in a fixed order that the subclass must match: the two audio views, the
     * three FrameLayouts, the AudioPlayImageView, five ImageViews, then the LinearLayout, the
     * RecyclerView and two TextViews. Swapping two arguments of the same type still compiles but
     * assigns the wrong view to each of those fields.
     */
    public MissionCompleteBinding2(Object component, View view, int i2,
                                   AudioPlayContainerView audioPlayContainerView,
                                   AudioRecordControlView audioRecordControlView,
                                   FrameLayout frameLayout,
                                   FrameLayout frameLayout2,
                                   FrameLayout frameLayout3, AudioPlayImageView audioPlayImageView,
                                   ImageView imageView, ImageView imageView2, ImageView imageView3,
                                   ImageView imageView4, ImageView imageView5,
                                   LinearLayout linearLayout, RecyclerView recyclerView,
                                   TextView textView, TextView textView2) {
        super(component, view, i2);
        this.audioPlayContainer = audioPlayContainerView;
        this.audioRecordView = audioRecordControlView;
        this.completeTipLayout = frameLayout;
        this.picGuideLayout = frameLayout2;
        this.voiceGuideLayout = frameLayout3;
        this.audioPlayImage = audioPlayImageView;
        this.homeImage = imageView;
        this.picFingerImage = imageView2;
        this.pictureSelectImage = imageView3;
        this.publishImage = imageView4;
        this.voiceFingerImage = imageView5;
        this.audioPicLayout = linearLayout;
        this.picListView = recyclerView;
        this.completeTipText = textView;
        this.missionNameText = textView2;
    }

}
