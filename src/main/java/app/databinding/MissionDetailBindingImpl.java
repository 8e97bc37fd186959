/*
 * Binds a layout's views to a MissionViewModel: four LiveData values of the view model drive
 * visibility, text, an image and two top margins, and one view's click is forwarded to the view
 * model. Changes are recorded as bits in mDirtyFlags: setViewModel, the LiveData callbacks and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the bits
 * under the lock, re-reads only the affected values and updates only the matching views. Each pass
 * also re-registers the LiveData observers, so replacing the view model moves observation to the
 * new one's data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.detail.MissionViewModel;
import com.welranex.cognition.common.http.bean.child.FigureBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import com.welranex.cognition.BR;
import app.base.adapter.BindingAdapters;
import app.core.lib.common.event.click.PositionClickListener;

/**
 * Serves as the PositionClickListener.ClickHandler given to the listener built in the constructor;
 * onItemClick is the callback it implements.
 */
public class MissionDetailBindingImpl extends MissionDetailBinding2  implements PositionClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps view ids to their slots in the 60-entry bindings array that mapBindings fills; slots 13
     * to 59 come from this table and slots 0 to 12 have no id entry, so any change to the
     * numbering must keep this table, the array size of 60 and the constructor's indices in step.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_anchor, 13);
        sViewsWithIds.put(R.id.tv_mission_date, 14);
        sViewsWithIds.put(R.id.view_bg_rect, 15);
        sViewsWithIds.put(R.id.tv_parent_injunction, 16);
        sViewsWithIds.put(R.id.iv_parent_injunction_audio_play_icon, 17);
        sViewsWithIds.put(R.id.tv_parent_injunction_voice, 18);
        sViewsWithIds.put(R.id.recycler_image_video, 19);
        sViewsWithIds.put(R.id.fl_single_pic_video, 20);
        sViewsWithIds.put(R.id.iv_mission_image, 21);
        sViewsWithIds.put(R.id.video_mask, 22);
        sViewsWithIds.put(R.id.iv_video_icon, 23);
        sViewsWithIds.put(R.id.tv_parent_injunction_voice_no_pic, 24);
        sViewsWithIds.put(R.id.right_space, 25);
        sViewsWithIds.put(R.id.ll_right, 26);
        sViewsWithIds.put(R.id.fl_list_tab, 27);
        sViewsWithIds.put(R.id.ll_tab_container, 28);
        sViewsWithIds.put(R.id.tv_active_tab, 29);
        sViewsWithIds.put(R.id.constraint_single_list, 30);
        sViewsWithIds.put(R.id.list_view_bg_rect, 31);
        sViewsWithIds.put(R.id.tv_single_list, 32);
        sViewsWithIds.put(R.id.view_pager_mission_list, 33);
        sViewsWithIds.put(R.id.constraint_bottom_cost_time, 34);
        sViewsWithIds.put(R.id.ll_cost_time, 35);
        sViewsWithIds.put(R.id.progress, 36);
        sViewsWithIds.put(R.id.tv_mission_cost_time, 37);
        sViewsWithIds.put(R.id.tv_mark_start, 38);
        sViewsWithIds.put(R.id.tv_middle_cost_time, 39);
        sViewsWithIds.put(R.id.tv_end_cost_time, 40);
        sViewsWithIds.put(R.id.ll_pause_complete, 41);
        sViewsWithIds.put(R.id.tv_pause_btn, 42);
        sViewsWithIds.put(R.id.tv_complete_btn, 43);
        sViewsWithIds.put(R.id.tv_start_btn, 44);
        sViewsWithIds.put(R.id.mission_cant_start, 45);
        sViewsWithIds.put(R.id.tv_cant_start, 46);
        sViewsWithIds.put(R.id.constraint_injunction_guide, 47);
        sViewsWithIds.put(R.id.injunction_guide_right_space, 48);
        sViewsWithIds.put(R.id.card_left_location, 49);
        sViewsWithIds.put(R.id.card_right_location, 50);
        sViewsWithIds.put(R.id.iv_guide_finger, 51);
        sViewsWithIds.put(R.id.fl_guide_tips, 52);
        sViewsWithIds.put(R.id.tv_guide_know_btn, 53);
        sViewsWithIds.put(R.id.constraint_list_guide, 54);
        sViewsWithIds.put(R.id.list_guide_right_space, 55);
        sViewsWithIds.put(R.id.list_hollow_location, 56);
        sViewsWithIds.put(R.id.iv_list_guide_finger, 57);
        sViewsWithIds.put(R.id.fl_list_guide_tips, 58);
        sViewsWithIds.put(R.id.tv_list_guide_know_btn, 59);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Read from slots 11 and 12 in the constructor; executeBindings gives both image fields the
     * same visibility as cardView.
     */
    @NonNull
    public final android.widget.ImageView firstPicVideoImage;
    @NonNull
    public final android.widget.ImageView secondPicVideoImage;
    /**
     * Created once in the constructor with this binding as its handler and the value 1;
     * executeBindings attaches it to ivSecond only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener actionClickListener;

    /**
     * mapBindings walks the root view into a 60-slot array using sViewsWithIds, and the array
     * constructor then casts each slot to its view type.
     */
    public MissionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    public MissionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields and matches the LiveData slots 0 to 3 that
        // executeBindings registers and onFieldChange dispatches on; each cast throws
        // ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, 4
            , (com.welranex.cognition.common.audio.AudioPlayContainerView) bindings[6]
            , (com.welranex.cognition.common.audio.AudioPlayContainerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.Space) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[57]
            , (com.welranex.cognition.common.widget.RoundRectImageView) bindings[21]
            , (com.welranex.cognition.business_main.mission.widget.GifAudioPlayImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Space) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (com.welranex.cognition.common.widget.progress.OutOfRangeProgress) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.Space) bindings[25]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[33]
            );
        // Resets each bound view's tag to null, so no layout tag stays on views the binding now
        // holds directly.
        this.audioPlayFirst.setTag(null);
        this.audioPlaySecond.setTag(null);
        this.cardView.setTag(null);
        this.ivSecond.setTag(null);
        this.ivFourth.setTag(null);
        this.layoutExtra.setTag(null);
        this.llSecond.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstPicVideoImage = (android.widget.ImageView) bindings[11];
        this.firstPicVideoImage.setTag(null);
        this.secondPicVideoImage = (android.widget.ImageView) bindings[12];
        this.secondPicVideoImage.setTag(null);
        this.tvTag2.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPrize.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it from the view later.
        setRootTag(root);
        // listeners
        actionClickListener = new PositionClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll overwrites that with the full-rebind bit so the first executeBindings
        // reads every view-model value and attaches the click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped; 0x20 alone is enough because every
     * view-model mask in executeBindings contains it (for example 0x31 is 0x1 | 0x10 | 0x20), and
     * the derived groups follow from those.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change sets a bit until executeBindings zeroes the flags; the read
     * happens under the same lock as the writers.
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
     * Accepts only the viewModel id; any other id returns false and changes nothing. A value that
     * is not a MissionViewModel throws ClassCastException from the cast, while null passes through
     * to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every view-model mask, so a new view model re-reads all four LiveData values
     * and moves the observers to them. Null is allowed and gives the defaults: both flag views
     * GONE, every attachment view GONE, null subtitle and image, and margins of -18 and -24.
     */
    public void setViewModel(@Nullable MissionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
     * createdByCurUser, 1 recording, 2 detail, 3 figure. An unknown slot returns false, so no
     * rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreatedByCurUser((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRecording((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<MissionDetailBo>) object, fieldId);
            case 3 :
                return onChangeViewModelFigure((androidx.lifecycle.MutableLiveData<FigureBo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object id BR._all marks bit 0x1 and returns true, which makes the base class
     * request a rebind; the LiveData argument is not read, because executeBindings fetches the
     * current value itself.
     */
    public final boolean onChangeViewModelCreatedByCurUser(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCreatedByCurUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecording(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRecording, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8; detail owns slot 2 and bit 0x4 even though its handler is
     * declared after this one.
     */
    public final boolean onChangeViewModelFigure(androidx.lifecycle.MutableLiveData<FigureBo> ViewModelFigure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<MissionDetailBo> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock and then works only on the local copy, so a
     * change arriving during the pass sets fresh bits and gets its own rebind instead of being
     * lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionViewModel viewModel = this.viewModel;
        MissionDetailBo viewModelDetailGet = null;
        Object viewModelFigureFullPotentialImage = null;
        String viewModelDetailTaskName = null;
        boolean viewModelDetailNull = false;
        // These defaults are 0, which equals View.VISIBLE; when detail is null the 0x140 and
        // 0x10001000 groups are skipped, so these stay 0 until the missing-detail step below
        // replaces them with GONE.
        int createdByCurUserVisibility = 0;
        int recordingVisibility = 0;
        int noPicLayoutTopMargin = 0;
        int potentialOffsetTextTopMargin = 0;
        int picVideoVisibility = 0;
        int noPicVisibility = 0;
        int noAudioInvisibility = 0;
        int audioVisibility = 0;
        int noPicLayoutVisibility = 0;
        int audioPlayContainerVisibility = 0;
        int picVideoCardVisibility = 0;
        int noPicAudioPlayContainerVisibility = 0;

        // 0x3f covers the six base bits: 0x1 to 0x8 for the four LiveData slots, 0x10 for
        // setViewModel and 0x20 for invalidateAll.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelCreatedByCurUser = null;
                if (viewModel != null) {
                    // read ViewModel.createdByCurUser
                    viewModelCreatedByCurUser = viewModel.getCreatedByCurUser();
                }
                // Registration runs on every pass of this group; a null LiveData drops the
                // previous observer for slot 0, and a different LiveData replaces it.
                updateLiveDataRegistration(0, viewModelCreatedByCurUser);
                // safeUnbox turns a missing or null value into false, so an unset LiveData leaves
                // llSecond GONE.
                boolean createdByCurUser = ViewDataBinding.safeUnbox(viewModelCreatedByCurUser != null ? viewModelCreatedByCurUser.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= createdByCurUser ? 0x2000000L : 0x1000000L;
                }
                createdByCurUserVisibility = createdByCurUser ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelRecording = null;
                if (viewModel != null) {
                    // read ViewModel.recording
                    viewModelRecording = viewModel.getRecordingLiveData();
                }
                updateLiveDataRegistration(1, viewModelRecording);
                boolean recording = ViewDataBinding.safeUnbox(viewModelRecording != null ? viewModelRecording.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= recording ? 0x800000L : 0x400000L;
                }
                recordingVisibility = recording ? View.VISIBLE : View.GONE;
            }

            // The detail is read only here; viewModelDetailGet and viewModelDetailNull are kept
            // for the later attachment groups, which reuse them instead of reading the LiveData
            // again.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<MissionDetailBo> viewModelDetail = null;
                if (viewModel != null) {
                    // read ViewModel.detail
                    viewModelDetail = viewModel.getMissionDetail();
                }
                updateLiveDataRegistration(2, viewModelDetail);
                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.getValue();
                }
                if (viewModelDetailGet != null) {
                    viewModelDetailTaskName = viewModelDetailGet.getTaskName();
                }
                viewModelDetailNull = viewModelDetailGet == null;
                // Chooses which derived bits the later groups see. Example: a non-null detail sets
                // 0x40, 0x100, 0x1000 and 0x10000000, so both attachment groups run; a null detail
                // sets only 0x80, 0x200, 0x2000 and 0x20000000, neither group runs, and the
                // missing-detail step supplies GONE.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelDetailNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<FigureBo> viewModelFigure = null;
                if (viewModel != null) {
                    // read ViewModel.figure
                    viewModelFigure = viewModel.getFigureLiveData();
                }
                updateLiveDataRegistration(3, viewModelFigure);
                FigureBo viewModelFigureGet = null;
                if (viewModelFigure != null) {
                    viewModelFigureGet = viewModelFigure.getValue();
                }
                // A null figure, or no figure LiveData at all, counts as not default potential and
                // leaves the image null.
                boolean viewModelFigureDefaultPotential = false;
                if (viewModelFigureGet != null) {
                    viewModelFigureDefaultPotential = viewModelFigureGet.isDefaultPotential();
                    viewModelFigureFullPotentialImage = viewModelFigureGet.getFullPotentialImage();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelFigureDefaultPotential) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Example: a default-potential figure gives layoutExtra a top margin of -30 and
                // tvPrize one of -44; otherwise, including a null figure, they get -18 and -24.
                noPicLayoutTopMargin = viewModelFigureDefaultPotential ? -30 : -18;
                potentialOffsetTextTopMargin = viewModelFigureDefaultPotential ? -44 : -24;
            }
        }
        // Runs only when detail was non-null in this pass, because 0x40 and 0x100 come only from
        // that branch. Example: with a picture or video attachment picVideoVisibility is VISIBLE
        // and noPicVisibility GONE; without one the two values swap.
        if ((dirtyFlags & 0x140L) != 0) {
            boolean viewModelDetailGetHasPicVideoAttachment = false;
            if (viewModelDetailGet != null) {
                viewModelDetailGetHasPicVideoAttachment = viewModelDetailGet.hasPicVideoAttachment();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= viewModelDetailGetHasPicVideoAttachment ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= viewModelDetailGetHasPicVideoAttachment ? 0x8000000L : 0x4000000L;
            }
            picVideoVisibility = (dirtyFlags & 0x100L) != 0 && !viewModelDetailGetHasPicVideoAttachment ? View.GONE : View.VISIBLE;
            noPicVisibility = (dirtyFlags & 0x40L) != 0 && viewModelDetailGetHasPicVideoAttachment ? View.GONE : View.VISIBLE;
        }
        // Also runs only for a non-null detail. Without an audio attachment audioVisibility is
        // GONE but noAudioInvisibility is INVISIBLE, so audioPlaySecond keeps its layout space
        // while audioPlayFirst gives its space up.
        if ((dirtyFlags & 0x10001000L) != 0) {
            boolean viewModelDetailGetHasAudioAttachment = false;
            if (viewModelDetailGet != null) {
                viewModelDetailGetHasAudioAttachment = viewModelDetailGet.hasAudioAttachment();
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= viewModelDetailGetHasAudioAttachment ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= viewModelDetailGetHasAudioAttachment ? 0x80000L : 0x40000L;
            }
            noAudioInvisibility = (dirtyFlags & 0x10000000L) != 0 && !viewModelDetailGetHasAudioAttachment ? View.INVISIBLE : View.VISIBLE;
            audioVisibility = (dirtyFlags & 0x1000L) != 0 && !viewModelDetailGetHasAudioAttachment ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // a missing detail hides every attachment view
            noPicLayoutVisibility = viewModelDetailNull ? View.GONE : noPicVisibility;
            audioPlayContainerVisibility = viewModelDetailNull ? View.GONE : audioVisibility;
            picVideoCardVisibility = viewModelDetailNull ? View.GONE : picVideoVisibility;
            noPicAudioPlayContainerVisibility = viewModelDetailNull ? View.GONE : noAudioInvisibility;
        }
        // All detail-driven views update together; firstPicVideoImage and secondPicVideoImage
        // follow cardView, and tvSubtitle gets the task name, or null text when there is no
        // detail.
        if ((dirtyFlags & 0x34L) != 0) {
            this.audioPlayFirst.setVisibility(audioPlayContainerVisibility);
            this.audioPlaySecond.setVisibility(noPicAudioPlayContainerVisibility);
            this.cardView.setVisibility(picVideoCardVisibility);
            this.layoutExtra.setVisibility(noPicLayoutVisibility);
            this.firstPicVideoImage.setVisibility(picVideoCardVisibility);
            this.secondPicVideoImage.setVisibility(picVideoCardVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelDetailTaskName);
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // each view-model change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivSecond.setOnClickListener(actionClickListener);
        }
        // ivFourth loads the figure's full-potential image, null when there is no figure, and the
        // two margins use the values chosen in the figure group.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.loadImage(this.ivFourth, viewModelFigureFullPotentialImage);
            BindingAdapters.setTopMargin(this.layoutExtra, noPicLayoutTopMargin);
            BindingAdapters.setTopMargin(this.tvPrize, potentialOffsetTextTopMargin);
        }
        // llSecond shows only while createdByCurUser is true, and tvTag2 below shows only while
        // recording is true; each is GONE otherwise.
        if ((dirtyFlags & 0x31L) != 0) {
            this.llSecond.setVisibility(createdByCurUserVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.tvTag2.setVisibility(recordingVisibility);
        }
    }
    /**
     * Reads the view model once; with none set the click is ignored, so a click before
     * setViewModel does nothing. The position and view arguments are not used.
     */
    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        MissionViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModel.onActionClick();
        }
    }
    // dirty flags: bits 0-3 the view model's live data, bit 4 the view model, bit 5 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
