/*
 * Binds the mission completion layout to MissionCompleteViewModel. It maps 42 view slots, watches
 * the view model's mission detail and node list LiveData, and turns their values into visibility
 * for five views. Setting the view model, or a change in a watched LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the sources whose bits are set, re-registers the LiveData observers and
 * applies the results. Bits 0x20 to 0x4000 only mark the branches chosen within one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel;
import com.welranex.cognition.common.http.bean.base.NodeBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import com.welranex.cognition.BR;

import java.util.List;

public class MissionCompleteBindingImpl extends MissionCompleteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 41. Slots 1 to 5 hold the views that carry expressions and are
     * found by tag, and slot 0 is the root, giving the 42 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.card_left, 7);
        sViewsWithIds.put(R.id.tv_mission_name, 8);
        sViewsWithIds.put(R.id.tv_mission_date, 9);
        sViewsWithIds.put(R.id.tv_parent_injunction, 10);
        sViewsWithIds.put(R.id.parent_injunction_audio_play_view, 11);
        sViewsWithIds.put(R.id.iv_parent_injunction_audio_play_icon, 12);
        sViewsWithIds.put(R.id.tv_parent_injunction_voice, 13);
        sViewsWithIds.put(R.id.rv_injunction_pics, 14);
        sViewsWithIds.put(R.id.tv_parent_award_tag, 15);
        sViewsWithIds.put(R.id.tv_parent_evaluate, 16);
        sViewsWithIds.put(R.id.space_anchor_left, 17);
        sViewsWithIds.put(R.id.parent_evaluate_audio_play_view, 18);
        sViewsWithIds.put(R.id.iv_parent_evaluate_audio_play_icon, 19);
        sViewsWithIds.put(R.id.tv_parent_evaluate_voice, 20);
        sViewsWithIds.put(R.id.space_anchor, 21);
        sViewsWithIds.put(R.id.tv_award_ef_num, 22);
        sViewsWithIds.put(R.id.card_right_bottom, 23);
        sViewsWithIds.put(R.id.tv_result_display_title, 24);
        sViewsWithIds.put(R.id.ll_pic_container, 25);
        sViewsWithIds.put(R.id.rv_pic_list, 26);
        sViewsWithIds.put(R.id.card_right_top, 27);
        sViewsWithIds.put(R.id.tv_self_evaluate_title, 28);
        sViewsWithIds.put(R.id.constraint_record, 29);
        sViewsWithIds.put(R.id.tv_think_tip, 30);
        sViewsWithIds.put(R.id.audio_record_view, 31);
        sViewsWithIds.put(R.id.evaluate_audio_play_view, 32);
        sViewsWithIds.put(R.id.iv_evaluate_audio_play, 33);
        sViewsWithIds.put(R.id.tv_difficulty_tip, 34);
        sViewsWithIds.put(R.id.mission_difficulty_progress, 35);
        sViewsWithIds.put(R.id.difficulty_flex_box, 36);
        sViewsWithIds.put(R.id.tv_quality_tip, 37);
        sViewsWithIds.put(R.id.mission_quality_progress, 38);
        sViewsWithIds.put(R.id.quality_flex_box, 39);
        sViewsWithIds.put(R.id.iv_top_link_icon, 40);
        sViewsWithIds.put(R.id.iv_bottom_link_icon, 41);
    }
    // views
    public final ConstraintLayout mboundView0;

    public MissionCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 42-slot array that the second
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public MissionCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed slots: slot 0 for the mission detail LiveData and slot 1 for
        // the node list, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.welranex.cognition.business_main.mission.widget.AudioRecordControlView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.flexbox.FlexboxLayout) bindings[36]
            , (com.welranex.cognition.common.audio.AudioPlayContainerView) bindings[32]
            , (android.widget.FrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[41]
            , (ImageView) bindings[2]
            , (com.welranex.cognition.business_main.mission.widget.AudioPlayImageView) bindings[33]
            , (com.welranex.cognition.business_main.mission.widget.GifAudioPlayImageView) bindings[19]
            , (com.welranex.cognition.business_main.mission.widget.GifAudioPlayImageView) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[25]
            , (com.welranex.cognition.business_main.mission.widget.MissionProgressView) bindings[35]
            , (com.welranex.cognition.business_main.mission.widget.MissionProgressView) bindings[38]
            , (com.welranex.cognition.common.audio.AudioPlayContainerView) bindings[18]
            , (com.welranex.cognition.common.audio.AudioPlayContainerView) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.legacy.widget.Space) bindings[21]
            , (androidx.legacy.widget.Space) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[34]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[37]
            , (TextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[3]
            , (TextView) bindings[30]
            );
        // Clears the tags on the expression-bearing views in slots 0 to 5, dropping the markers
        // mapBindings used to find them.
        this.missionContainer.setTag(null);
        this.ivStatus.setTag(null);
        this.ivAddPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAwardHint.setTag(null);
        // setRootTag links the root back to this binding; invalidateAll then sets bit 0x10 so the
        // first pass computes every visibility.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen; any
        // nonzero value means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the two handled here.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MissionCompleteViewModel) variable);
        }
        else if (BR.rootView == variableId) {
            setRootView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned outside the lock, then bit 0x4 is set inside it. Because 0x4 lies in
     * both 0x15 and 0x16, the next pass re-reads both LiveData sources from the new view model.
     */
    public void setViewModel(MissionCompleteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setRootView(View rootView) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind.
        this.mRootView = rootView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMissionDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeMissionList((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the base class to rebind. Only the one field id checked here sets bit
     * 0x1, so the next pass recomputes missionContainer, ivStatus and tvAwardHint; any other id
     * returns false.
     */
    public final boolean onChangeMissionDetail(androidx.lifecycle.MutableLiveData<MissionDetailBo> MissionDetail, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for the node list: bit 0x2 makes the next pass recompute ivAddPic
     * and tvTitle.
     */
    public final boolean onChangeMissionList(androidx.lifecycle.MutableLiveData<List<NodeBo<Object>>> MissionList, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags instead of OR-ing them. 0x10 lies in both 0x15 and 0x16, so every
     * expression is recomputed on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMissionListSize = 0;
        List<NodeBo<Object>> viewModelMissionListValue = null;
        boolean viewModelMissionDetailHasAwardScore = false;
        int ivAddPicVisibility = 0;
        MissionDetailBo viewModelMissionDetailValue = null;
        boolean viewModelMissionListSizeGt0 = false;
        boolean viewModelMissionDetailIsNull = false;
        int missionContainerViewVisibility = 0;
        int ivStatusVisibility = 0;
        int tvTitleVisibility = 0;
        int viewModelMissionDetailHasMissionListMissionContainerViewVisibility = 0;
        MissionCompleteViewModel viewModel = mViewModel;
        boolean viewModelMissionDetailHasMissionList = false;
        LiveData<List<NodeBo<Object>>> viewModelMissionList = null;
        LiveData<MissionDetailBo> viewModelMissionDetail = null;
        boolean viewModelMissionListSizeGte4 = false;

        // 0x1: missionDetail, 0x2: missionList, 0x4: viewModel, 0x10: all
        if ((dirtyFlags & 0x17L) != 0) {
            // Entered for bit 0x1, 0x4 or 0x10. A null view model leaves the LiveData null, and
            // registering null in slot 0 drops any observer on a previous view model's LiveData.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.missionDetail
                    viewModelMissionDetail = viewModel.getMissionDetail();
                }
                updateLiveDataRegistration(0, viewModelMissionDetail);

                if (viewModelMissionDetail != null) {
                    // read viewModel.missionDetail.value
                    viewModelMissionDetailValue = viewModelMissionDetail.getValue();
                }

                // A null detail value leaves hasAwardScore false, so ivStatus and tvAwardHint
                // become INVISIBLE.
                if (viewModelMissionDetailValue != null) {
                    // read viewModel.missionDetail.value.hasAwardScore
                    viewModelMissionDetailHasAwardScore = viewModelMissionDetailValue.hasAwardScore();
                }
                // These branch bits go only into the local copy, since mDirtyFlags has already
                // been cleared.
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelMissionDetailHasAwardScore) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // A null view model, a null LiveData or a null value all make this true.
                viewModelMissionDetailIsNull = (viewModelMissionDetailValue) == (null);
                if((dirtyFlags & 0x15L) != 0) {
                    // Setting 0x800 here is what lets the hasMissionList block below run in this
                    // same pass.
                    if(viewModelMissionDetailIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.missionDetail.value.hasAwardScore ? View.VISIBLE : View.INVISIBLE
                ivStatusVisibility = ((viewModelMissionDetailHasAwardScore) ? (0x0) : (0x4));
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.missionList
                    viewModelMissionList = viewModel.getNodesLiveData();
                }
                // Slot 1 follows the same rule as slot 0: a null LiveData drops the earlier
                // registration.
                updateLiveDataRegistration(1, viewModelMissionList);

                if (viewModelMissionList != null) {
                    // read viewModel.missionList.value
                    viewModelMissionListValue = viewModelMissionList.getValue();
                }

                if (viewModelMissionListValue != null) {
                    // read viewModel.missionList.value.size()
                    viewModelMissionListSize = viewModelMissionListValue.size();
                }

                // read viewModel.missionList.value.size() > 0
                viewModelMissionListSizeGt0 = (viewModelMissionListSize) > (0);
                // read viewModel.missionList.value.size() >= 4
                viewModelMissionListSizeGte4 = (viewModelMissionListSize) >= (4);
                // Example: size 3 gives 0x100 and 0x20, so tvTitle is GONE and ivAddPic is
                // VISIBLE; size 4 gives 0x100 and 0x40, hiding both.
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelMissionListSizeGt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelMissionListSizeGte4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.missionList.value.size() > 0 ? View.GONE : View.VISIBLE
                tvTitleVisibility = ((viewModelMissionListSizeGt0) ? (0x8) : (0x0));
                // read viewModel.missionList.value.size() >= 4 ? View.GONE : View.VISIBLE
                ivAddPicVisibility = ((viewModelMissionListSizeGte4) ? (0x8) : (0x0));
            }
        }
        // 0x800: missionDetail value is not null
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelMissionDetailValue != null) {
                    // read viewModel.missionDetail.value.hasMissionList()
                    viewModelMissionDetailHasMissionList = viewModelMissionDetailValue.hasMissionList();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(viewModelMissionDetailHasMissionList) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read !viewModel.missionDetail.value.hasMissionList() ? View.GONE : View.VISIBLE
                viewModelMissionDetailHasMissionListMissionContainerViewVisibility = ((!viewModelMissionDetailHasMissionList) ? (0x8) : (0x0));
        }
        // Trace: a null detail gives GONE, and a non-null detail with hasMissionList false gives
        // GONE through the 0x800 block. Only a non-null detail that has a mission list gives
        // VISIBLE. When the value is null, the 0x800 block is skipped and its default of 0 is
        // never used here.
        if ((dirtyFlags & 0x15L) != 0) {
                // GONE when missionDetail value is null, else depends on hasMissionList()
                missionContainerViewVisibility = ((viewModelMissionDetailIsNull) ? (0x8) : (viewModelMissionDetailHasMissionListMissionContainerViewVisibility));
        }
        // Views are touched only when their source may have changed, so a list-only change leaves
        // these three views as they were.
        if ((dirtyFlags & 0x15L) != 0) {
            this.missionContainer.setVisibility(missionContainerViewVisibility);
            this.ivStatus.setVisibility(ivStatusVisibility);
            this.tvAwardHint.setVisibility(ivStatusVisibility);
        }
        // A detail-only change (bit 0x1) skips this block, leaving ivAddPic and tvTitle unchanged.
        if ((dirtyFlags & 0x16L) != 0) {
            this.ivAddPic.setVisibility(ivAddPicVisibility);
            this.tvTitle.setVisibility(tvTitleVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
