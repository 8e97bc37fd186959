/*
 * Holds typed references to the views of one layout plus a bindable view-model field, so code can
 * reach each view without looking it up by id. A concrete subclass locates the views and calls the
 * constructor once, and because every view field is final the set of views stays fixed for the
 * life of the binding. The class has no binding logic of its own: dirty tracking, variable setting
 * and rebinding are left to ViewDataBinding and the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welranex.cognition.business_main.mission.detail.MissionViewModel;
import com.welranex.cognition.common.audio.AudioPlayContainerView;
import com.welranex.cognition.common.widget.RoundRectImageView;
import com.welranex.cognition.common.widget.progress.OutOfRangeProgress;

public abstract class MissionDetailBinding3 extends ViewDataBinding {
  @Bindable
  public MissionViewModel mViewModel;

  @NonNull
  public final AudioPlayContainerView audioPlayContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundRectImageView roundRectImageView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView guideFingerImageView;

  @NonNull
  public final ImageView listGuideFingerImageView;

  @NonNull
  public final ConstraintLayout constraintBottomCostTime;

  @NonNull
  public final LinearLayout linearLayoutLeft;

  @NonNull
  public final LinearLayout linearLayoutTabs;

  @NonNull
  public final LinearLayout linearLayoutPauseComplete;

  @NonNull
  public final LinearLayout linearLayoutCostTime;

  @NonNull
  public final CardView cardViewCantStart;

  @NonNull
  public final OutOfRangeProgress outOfRangeProgress;

  @NonNull
  public final Space spaceAnchor;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewParentInjunction;

  @NonNull
  public final TextView textViewVoice;

  @NonNull
  public final TextView textViewVoiceNoPic;

  @NonNull
  public final TextView textViewActiveTab;

  @NonNull
  public final TextView textViewSingleList;

  @NonNull
  public final TextView textViewCostTime;

  @NonNull
  public final TextView textViewMarkStart;

  @NonNull
  public final TextView textViewPauseBtn;

  @NonNull
  public final TextView textViewCompleteBtn;

  @NonNull
  public final TextView textViewStartBtn;

  @NonNull
  public final TextView textViewCantStart;

  @NonNull
  public final TextView textViewGuideKnow;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass must pass the views in exactly this order; many parameters share a type (TextView,
   * ImageView, LinearLayout), so a swapped argument still compiles but stores the wrong view in a
   * field.
   */
  public MissionDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayContainerView audioPlayContainer, CardView cardView,
      ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView,
      RoundRectImageView roundRectImageView, ImageView leftImageView, ImageView guideFingerImageView,
      ImageView listGuideFingerImageView, ConstraintLayout constraintBottomCostTime,
      LinearLayout linearLayoutLeft, LinearLayout linearLayoutTabs,
      LinearLayout linearLayoutPauseComplete, LinearLayout linearLayoutCostTime,
      CardView cardViewCantStart, OutOfRangeProgress outOfRangeProgress, Space spaceAnchor,
      TextView textViewDate, TextView textViewParentInjunction, TextView textViewVoice,
      TextView textViewVoiceNoPic, TextView textViewActiveTab, TextView textViewSingleList,
      TextView textViewCostTime, TextView textViewMarkStart, TextView textViewPauseBtn,
      TextView textViewCompleteBtn, TextView textViewStartBtn, TextView textViewCantStart,
      TextView textViewGuideKnow, ViewPager2 viewPager) {
    // The base constructor runs first and receives _localFieldCount, which sizes ViewDataBinding's
    // table of observed fields; the field slots a subclass observes must stay below this count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores the given reference as is; because the fields are final, the constructor is
    // the only place they can be set, and using a different view means building a new binding.
    this.audioPlayContainer = audioPlayContainer;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.roundRectImageView = roundRectImageView;
    this.leftImageView = leftImageView;
    this.guideFingerImageView = guideFingerImageView;
    this.listGuideFingerImageView = listGuideFingerImageView;
    this.constraintBottomCostTime = constraintBottomCostTime;
    this.linearLayoutLeft = linearLayoutLeft;
    this.linearLayoutTabs = linearLayoutTabs;
    this.linearLayoutPauseComplete = linearLayoutPauseComplete;
    this.linearLayoutCostTime = linearLayoutCostTime;
    this.cardViewCantStart = cardViewCantStart;
    this.outOfRangeProgress = outOfRangeProgress;
    this.spaceAnchor = spaceAnchor;
    this.textViewDate = textViewDate;
    this.textViewParentInjunction = textViewParentInjunction;
    this.textViewVoice = textViewVoice;
    this.textViewVoiceNoPic = textViewVoiceNoPic;
    this.textViewActiveTab = textViewActiveTab;
    this.textViewSingleList = textViewSingleList;
    this.textViewCostTime = textViewCostTime;
    this.textViewMarkStart = textViewMarkStart;
    this.textViewPauseBtn = textViewPauseBtn;
    this.textViewCompleteBtn = textViewCompleteBtn;
    this.textViewStartBtn = textViewStartBtn;
    this.textViewCantStart = textViewCantStart;
    this.textViewGuideKnow = textViewGuideKnow;
    this.viewPager = viewPager;
  }
}
