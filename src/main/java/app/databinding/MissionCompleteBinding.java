/*
 * Declares the view handles and two layout variables for a mission completion screen, covering
 * parent injunction and evaluation audio, picture lists, self-evaluation recording, difficulty and
 * quality progress, and link icons. MissionCompleteBindingImpl fills every field from its bindings
 * array in the constructor. It drives the visibility of five of these views from the view model;
 * the other views are only references for other code to configure. mViewModel is the variable the
 * Impl watches, while mRootView is only stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel;
import com.welranex.cognition.business_main.mission.widget.AudioPlayImageView;
import com.welranex.cognition.business_main.mission.widget.AudioRecordControlView;
import com.welranex.cognition.business_main.mission.widget.GifAudioPlayImageView;
import com.welranex.cognition.business_main.mission.widget.MissionProgressView;
import com.welranex.cognition.common.audio.AudioPlayContainerView;

public abstract class MissionCompleteBinding extends ViewDataBinding {
  public final AudioRecordControlView audioRecordView;

  public final CardView cardLeft;

  public final CardView cardRightBottom;

  public final CardView cardRightTop;

  public final ConstraintLayout constraintRecord;

  public final FlexboxLayout difficultyFlexBox;

  public final AudioPlayContainerView evaluateAudioPlayView;

  /**
   * The Impl shows this frame only when the mission detail value is non-null and reports a mission
   * list; in every other case it is GONE and takes no space.
   */
  public final FrameLayout missionContainer;

  public final ImageView ivBack;

  public final ImageView ivBottomLink;

  /**
   * Visible only while the mission detail reports an award score, otherwise INVISIBLE so it keeps
   * its space; tvAwardHint gets the same value in the same pass.
   */
  public final ImageView ivStatus;

  public final AudioPlayImageView ivEvaluateAudioPlay;

  public final GifAudioPlayImageView ivParentEvaluateAudioPlayIcon;

  public final GifAudioPlayImageView ivParentInjunctionAudioPlayIcon;

  /**
   * The Impl sets this GONE once the node list holds four or more entries: size 3 shows it, size 4
   * hides it, and a missing list counts as size 0.
   */
  public final ImageView ivAddPic;

  public final ImageView ivTopLink;

  public final LinearLayout picContainer;

  public final MissionProgressView difficultyProgress;

  public final MissionProgressView qualityProgress;

  public final AudioPlayContainerView parentEvaluateAudioPlayView;

  public final AudioPlayContainerView parentInjunctionAudioPlayView;

  public final FlexboxLayout qualityFlexBox;

  public final RecyclerView injunctionPicList;

  public final RecyclerView picList;

  public final Space anchorSpace;

  public final Space anchorLeftSpace;

  public final TextView tvAwardEfNum;

  public final TextView tvDifficultyTip;

  public final TextView tvMissionDate;

  public final TextView tvMissionName;

  /**
   * GONE whenever the node list has at least one entry, VISIBLE when the list is empty or absent.
   */
  public final TextView tvTitle;

  public final TextView tvParentAwardTag;

  public final TextView tvParentEvaluate;

  public final TextView tvParentEvaluateVoice;

  public final TextView tvParentInjunction;

  public final TextView tvParentInjunctionVoice;

  public final TextView tvQualityTip;

  public final TextView tvResultDisplayTitle;

  public final TextView tvSelfEvaluateTitle;

  /**
   * Always takes the exact visibility computed for ivStatus.
   */
  public final TextView tvAwardHint;

  public final TextView tvThinkTip;

  /**
   * Written by setViewModel in the Impl, which also marks the view-model bit dirty and schedules a
   * rebind; executeBindings reads both of its LiveData sources from here. Assigning this field
   * directly marks nothing dirty, so no rebind follows.
   */
  public MissionCompleteViewModel mViewModel;

  /**
   * Only stored by setRootView; no expression in the Impl reads it, and setting it triggers no
   * rebind.
   */
  public View mRootView;

  /**
   * Each view arrives already cast from its slot in the Impl's bindings array, in exactly this
   * parameter order, so adding, removing or reordering a parameter must be mirrored in the Impl's
   * super call. _localFieldCount tells the base class how many observed values to track; the Impl
   * passes 2.
   */
  public MissionCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AudioRecordControlView audioRecordView, CardView cardLeft, CardView cardRightBottom,
        CardView cardRightTop, ConstraintLayout constraintRecord, FlexboxLayout difficultyFlexBox,
        AudioPlayContainerView evaluateAudioPlayView, FrameLayout missionContainer,
        ImageView ivBack, ImageView ivBottomLink, ImageView ivStatus,
        AudioPlayImageView ivEvaluateAudioPlay, GifAudioPlayImageView ivParentEvaluateAudioPlayIcon,
        GifAudioPlayImageView ivParentInjunctionAudioPlayIcon, ImageView ivAddPic,
        ImageView ivTopLink, LinearLayout picContainer, MissionProgressView difficultyProgress,
        MissionProgressView qualityProgress, AudioPlayContainerView parentEvaluateAudioPlayView,
        AudioPlayContainerView parentInjunctionAudioPlayView, FlexboxLayout qualityFlexBox,
        RecyclerView injunctionPicList, RecyclerView picList, Space anchorSpace, Space anchorLeftSpace,
        TextView tvAwardEfNum, TextView tvDifficultyTip, TextView tvMissionDate,
        TextView tvMissionName, TextView tvTitle, TextView tvParentAwardTag, TextView tvParentEvaluate,
        TextView tvParentEvaluateVoice, TextView tvParentInjunction, TextView tvParentInjunctionVoice,
        TextView tvQualityTip, TextView tvResultDisplayTitle, TextView tvSelfEvaluateTitle,
        TextView tvAwardHint, TextView tvThinkTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRecordView = audioRecordView;
    this.cardLeft = cardLeft;
    this.cardRightBottom = cardRightBottom;
    this.cardRightTop = cardRightTop;
    this.constraintRecord = constraintRecord;
    this.difficultyFlexBox = difficultyFlexBox;
    this.evaluateAudioPlayView = evaluateAudioPlayView;
    this.missionContainer = missionContainer;
    this.ivBack = ivBack;
    this.ivBottomLink = ivBottomLink;
    this.ivStatus = ivStatus;
    this.ivEvaluateAudioPlay = ivEvaluateAudioPlay;
    this.ivParentEvaluateAudioPlayIcon = ivParentEvaluateAudioPlayIcon;
    this.ivParentInjunctionAudioPlayIcon = ivParentInjunctionAudioPlayIcon;
    this.ivAddPic = ivAddPic;
    this.ivTopLink = ivTopLink;
    this.picContainer = picContainer;
    this.difficultyProgress = difficultyProgress;
    this.qualityProgress = qualityProgress;
    this.parentEvaluateAudioPlayView = parentEvaluateAudioPlayView;
    this.parentInjunctionAudioPlayView = parentInjunctionAudioPlayView;
    this.qualityFlexBox = qualityFlexBox;
    this.injunctionPicList = injunctionPicList;
    this.picList = picList;
    this.anchorSpace = anchorSpace;
    this.anchorLeftSpace = anchorLeftSpace;
    this.tvAwardEfNum = tvAwardEfNum;
    this.tvDifficultyTip = tvDifficultyTip;
    this.tvMissionDate = tvMissionDate;
    this.tvMissionName = tvMissionName;
    this.tvTitle = tvTitle;
    this.tvParentAwardTag = tvParentAwardTag;
    this.tvParentEvaluate = tvParentEvaluate;
    this.tvParentEvaluateVoice = tvParentEvaluateVoice;
    this.tvParentInjunction = tvParentInjunction;
    this.tvParentInjunctionVoice = tvParentInjunctionVoice;
    this.tvQualityTip = tvQualityTip;
    this.tvResultDisplayTitle = tvResultDisplayTitle;
    this.tvSelfEvaluateTitle = tvSelfEvaluateTitle;
    this.tvAwardHint = tvAwardHint;
    this.tvThinkTip = tvThinkTip;
  }
}
