/*
 * Binds a mission-detail screen to a MissionViewModel: it observes four of the model's LiveData
 * values and maps them onto view visibility, text, an image and two margins, and it sends clicks
 * on one image back to the model. setViewModel or invalidateAll marks the binding dirty and
 * requests a rebind, while LiveData changes arrive through onFieldChange, which sets one dirty bit
 * per observed slot. executeBindings then snapshots and clears mDirtyFlags under the lock,
 * recomputes only the expressions whose inputs are dirty, re-registers the LiveData it reads, and
 * writes only the affected views. The mDirtyFlags bit field is the state these methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.lib.common.event.click.PositionClickListener;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.detail.MissionViewModel;
import com.welranex.cognition.common.http.bean.child.FigureBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

public class MissionDetailBinding4 extends MissionDetailBinding3 implements PositionClickListener.ClickHandler{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id rather than by binding tag get slots 9 to 31 of the array
        // built by mapBindings; each index must stay below the count of 32 passed there, and the
        // three-argument constructor reads them back by the same numbers.
        sViewsWithIds.put(R.id.space_anchor, 9);
        sViewsWithIds.put(R.id.tv_mission_date, 10);
        sViewsWithIds.put(R.id.tv_parent_injunction_voice, 11);
        sViewsWithIds.put(R.id.card, 12);
        sViewsWithIds.put(R.id.ll_mission_pics, 13);
        sViewsWithIds.put(R.id.iv_mission_pic_previous, 14);
        sViewsWithIds.put(R.id.fl_mission_pic_container, 15);
        sViewsWithIds.put(R.id.view_pager_mission_pics, 16);
        sViewsWithIds.put(R.id.iv_mission_default_image, 17);
        sViewsWithIds.put(R.id.iv_mission_pic_next, 18);
        sViewsWithIds.put(R.id.ll_pause_complete, 19);
        sViewsWithIds.put(R.id.tv_pause_btn, 20);
        sViewsWithIds.put(R.id.tv_complete_btn, 21);
        sViewsWithIds.put(R.id.tv_start_btn, 22);
        sViewsWithIds.put(R.id.mission_cant_start, 23);
        sViewsWithIds.put(R.id.tv_cant_start, 24);
        sViewsWithIds.put(R.id.constraint_bottom_cost_time, 25);
        sViewsWithIds.put(R.id.ll_cost_time, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.tv_mission_cost_time, 28);
        sViewsWithIds.put(R.id.tv_mark_start, 29);
        sViewsWithIds.put(R.id.tv_middle_cost_time, 30);
        sViewsWithIds.put(R.id.tv_end_cost_time, 31);
    }
    
    /**
     * Bit layout: 0x1 createdByCurUser LiveData, 0x2 missionDetail, 0x4 recording, 0x8 figure
     * (observed slots 0 to 3), 0x10 a new view model, 0x20 a full invalidation. Each view update
     * checks the bits of its inputs, so 0x31, for example, covers the first LiveData, the view
     * model and invalidation.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mRootLayout;

    // OnClickListeners
    public final View.OnClickListener mCallback;

    public MissionDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // 32 is the length of the bindings array and must cover every index the three-argument
        // constructor reads, 0 to 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public MissionDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-field slots, matching the four cases in onFieldChange
        // and the four updateLiveDataRegistration slots used in executeBindings.
        super(bindingComponent, root, 4
            , (com.welranex.cognition.common.audio.AudioPlayContainerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.welranex.cognition.common.widget.progress.OutOfRangeProgress) bindings[27]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // Views that carry binding expressions have their layout tags cleared once mapBindings has
        // located them; setRootTag then tags the root with this binding.
        this.audioPlayContainer.setTag(null);
        this.imageView.setTag(null);
        this.listGuideFingerImageView.setTag(null);
        this.constraintBottomCostTime.setTag(null);
        this.linearLayoutTabs.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textViewPauseBtn.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewCompleteBtn.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // mCallback is created first because the rebind scheduled here runs with flag 0x20, which
        // attaches mCallback to imageView; invalidateAll also replaces the -1 initial value of
        // mDirtyFlags.
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone satisfies every mask checked in executeBindings (0x31, 0x32, 0x34, 0x38
            // and 0x20), so a full invalidation recomputes and rewrites every bound view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * @return true if bindings are pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param localFieldId index of the observed field that changed
     * @param object the observed object
     * @param fieldId id of the changed property in the BR class
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets the
        // matching dirty bit 0x1, 0x2, 0x4 or 0x8. An unknown slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelMissionDetail((androidx.lifecycle.MutableLiveData<MissionDetailBo>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelFigure((androidx.lifecycle.MutableLiveData<FigureBo>) object, fieldId);
            }
        }
        return false;
    }
    
    /**
     * Ignores position and view and only asks the current view model to show loading; with no view
     * model set, the click is dropped.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        MissionViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.showLoading();
        }
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Only BR._all marks slot 0 (bit 0x1) dirty and returns true; any other fieldId returns
        // false, so no rebind follows. The three handlers below follow the same rule for bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == com.welranex.cognition.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMissionDetail(androidx.lifecycle.MutableLiveData<MissionDetailBo> ViewModelMissionDetail, int fieldId) {
        if (fieldId == com.welranex.cognition.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == com.welranex.cognition.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFigure(androidx.lifecycle.MutableLiveData<FigureBo> ViewModelFigure, int fieldId) {
        if (fieldId == com.welranex.cognition.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving during the
        // rest of this pass sets fresh bits that the next pass handles, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelIsLoading = null;
        LiveData<MissionDetailBo> viewModelMissionDetail = null;
        MissionDetailBo viewModelMissionDetailValue = null;
        LiveData<Boolean> viewModelIsPlaying = null;
        LiveData<FigureBo> viewModelFigure = null;
        FigureBo viewModelFigureValue = null;
        MissionViewModel viewModel = this.mViewModel;
        // Defaults used when a view model or value is missing: false for booleans, null for text
        // and image, 0 for ints, and a visibility of 0 equals View.VISIBLE.
        boolean viewModelFigureValueDefaultPotential = false;
        boolean viewModelMissionDetailValueNull = false;
        boolean viewModelMissionDetailValueHasAudioAttachment = false;
        String viewModelMissionDetailValueTaskName = null;
        Object viewModelFigureValueFullPotentialImage = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsPlayingViewVISIBLEViewGONE = 0;
        int viewModelFigureValueDefaultPotentialInt44Int24 = 0;
        int viewModelFigureValueDefaultPotentialInt30Int18 = 0;
        int viewModelMissionDetailValueHasAudioAttachmentViewVISIBLEViewINVISIBLE = 0;
        int audioPlayContainerVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


                // Any of 0x1, 0x10 or 0x20 means the first LiveData or its owner changed, so it is
                // read again and re-registered in slot 0; with no view model, null is registered
                // and that slot observes nothing.
                if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.createdByCurUser
                        viewModelIsLoading = (viewModel != null) ? viewModel.getCreatedByCurUser() : null;
                    updateLiveDataRegistration(0, viewModelIsLoading);

                        // read viewModel.createdByCurUser.value
                        boolean viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);

                    // Bits 0x100 and above are set only in the local copy and record which branch
                    // was taken; of them, only 0x10000 is read later in this method.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelIsLoadingValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // safeUnbox turns a null value into false, so a missing view model or an unset
                    // value hides linearLayoutTabs with GONE.
                    viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // Mission detail is re-read on 0x2, 0x10 or 0x20; its task name stays null when
                // the value is null, and the null test decides the audio container's visibility
                // further down.
                if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.missionDetail
                        viewModelMissionDetail = (viewModel != null) ? viewModel.getMissionDetail() : null;
                    updateLiveDataRegistration(1, viewModelMissionDetail);

                        // read viewModel.missionDetail.value
                        viewModelMissionDetailValue = viewModelMissionDetail != null ? viewModelMissionDetail.getValue() : null;
                    if (viewModelMissionDetailValue != null) {
                        // read missionDetail.taskName
                        viewModelMissionDetailValueTaskName = viewModelMissionDetailValue.getTaskName();
                    }
                        viewModelMissionDetailValueNull = (viewModelMissionDetailValue) == (null);

                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelMissionDetailValueNull) {
                                // 0x20000 marks a missing detail and 0x10000 a present one; only
                                // 0x10000 leads to reading hasAudioAttachment.
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // The recording LiveData is observed in slot 2; its value alone drives
                // textViewPauseBtn, shown while true and GONE while false or null.
                if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.recording
                        viewModelIsPlaying = (viewModel != null) ? viewModel.getRecordingLiveData() : null;
                    updateLiveDataRegistration(2, viewModelIsPlaying);

                        // read viewModel.recording.value
                        boolean viewModelIsPlayingValue = ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? viewModelIsPlaying.getValue() : null);

                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelIsPlayingValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    viewModelIsPlayingViewVISIBLEViewGONE = (viewModelIsPlayingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // The figure LiveData is observed in slot 3. A null figure leaves the image null
                // and defaultPotential false, so the margins take the non-default values.
                if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.figure
                        viewModelFigure = (viewModel != null) ? viewModel.getFigureLiveData() : null;
                    updateLiveDataRegistration(3, viewModelFigure);

                        // read viewModel.figure.value
                        viewModelFigureValue = viewModelFigure != null ? viewModelFigure.getValue() : null;
                    if (viewModelFigureValue != null) {
                        // read figure.fullPotentialImage
                        viewModelFigureValueFullPotentialImage = viewModelFigureValue.getFullPotentialImage();
                        // read figure.defaultPotential
                        viewModelFigureValueDefaultPotential = viewModelFigureValue.isDefaultPotential();
                    }

                    // Example: defaultPotential true gives -30 for constraintBottomCostTime and
                    // -44 for textViewCompleteBtn; false or a null figure gives -18 and -24. The
                    // 0x100 to 0x800 bits set here are not read again.
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelFigureValueDefaultPotential) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // defaultPotential ? -44 : -24
                    viewModelFigureValueDefaultPotentialInt44Int24 = ((viewModelFigureValueDefaultPotential) ? (-44) : (-24));
                    // defaultPotential ? -30 : -18
                    viewModelFigureValueDefaultPotentialInt30Int18 = ((viewModelFigureValueDefaultPotential) ? (-30) : (-18));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {


                // Reached only when the detail block above found a non-null value in this pass;
                // hasAudioAttachment then picks VISIBLE or INVISIBLE, and INVISIBLE keeps the
                // container's space in the layout.
                if (viewModelMissionDetailValue != null) {
                    // read missionDetail.hasAudioAttachment
                    viewModelMissionDetailValueHasAudioAttachment = viewModelMissionDetailValue.hasAudioAttachment();
                }

                if((dirtyFlags & 0x10000L) != 0) {
                    if(viewModelMissionDetailValueHasAudioAttachment) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                viewModelMissionDetailValueHasAudioAttachmentViewVISIBLEViewINVISIBLE = (viewModelMissionDetailValueHasAudioAttachment) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }

        // A present detail yields VISIBLE with an audio attachment and INVISIBLE without one.
        if ((dirtyFlags & 0x32L) != 0) {
                // without mission detail the audio player is gone
                audioPlayContainerVisibility = (viewModelMissionDetailValueNull) ? (android.view.View.GONE) : (viewModelMissionDetailValueHasAudioAttachmentViewVISIBLEViewINVISIBLE);
        }
        // The container visibility and textViewDate share the mission-detail mask; textViewDate
        // shows the task name, or null when the detail is missing.
        if ((dirtyFlags & 0x32L) != 0) {

            this.audioPlayContainer.setVisibility(audioPlayContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, viewModelMissionDetailValueTaskName);
        }
        // Only a full invalidation (0x20) attaches the click listener; a later setViewModel need
        // not, because onItemClick reads the view model at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageView.setOnClickListener(mCallback);
        }
        // The image and both margins go through the project's BindingAdapters whenever the figure,
        // view model or invalidation bits are set.
        if ((dirtyFlags & 0x38L) != 0) {

            app.base.adapter.BindingAdapters.loadImage(this.listGuideFingerImageView, viewModelFigureValueFullPotentialImage);
            app.base.adapter.BindingAdapters.setMargin(this.constraintBottomCostTime, viewModelFigureValueDefaultPotentialInt30Int18);
            app.base.adapter.BindingAdapters.setMargin(this.textViewCompleteBtn, viewModelFigureValueDefaultPotentialInt44Int24);
        }
        // linearLayoutTabs follows the createdByCurUser value read from slot 0.
        if ((dirtyFlags & 0x31L) != 0) {

            this.linearLayoutTabs.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.textViewPauseBtn.setVisibility(viewModelIsPlayingViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted and any other id returns false; a value of
        // another type would fail the cast.
        if (com.welranex.cognition.BR.viewModel == variableId) {
            setViewModel((MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every LiveData mask, so the next pass re-reads and re-registers all
            // four LiveData from the new model, replacing observation of the old one.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's viewModel property, then schedules a rebind that
        // runs executeBindings.
        notifyPropertyChanged(com.welranex.cognition.BR.viewModel);
        super.requestRebind();
    }
}
