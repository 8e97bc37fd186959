/*
 * Concrete binding for the completion layout, and the only binding here that accepts a variable.
 * mapBindings fills a sixteen-slot array from fifteen ids. The constructor casts slots 1 to 15
 * into the base class's fields in argument order and keeps slot 0 as the root ConstraintLayout.
 * setVariable routes BR.viewModel into setViewModel, which only stores the reference.
 * executeBindings reads nothing and just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel;
import com.welranex.cognition.business_main.mission.widget.AudioPlayImageView;
import com.welranex.cognition.business_main.mission.widget.AudioRecordControlView;
import com.welranex.cognition.common.audio.AudioPlayContainerView;

import com.welranex.cognition.BR;

public class MissionCompleteBindingImpl2
extends MissionCompleteBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_home, 1);
        sViewsWithIds.put(R.id.iv_publish, 2);
        sViewsWithIds.put(R.id.fl_complete_tip, 3);
        sViewsWithIds.put(R.id.tv_mission_name, 4);
        sViewsWithIds.put(R.id.tv_complete_tip, 5);
        sViewsWithIds.put(R.id.ll_audio_pic, 6);
        sViewsWithIds.put(R.id.audio_record_view, 7);
        sViewsWithIds.put(R.id.audio_play_view, 8);
        sViewsWithIds.put(R.id.iv_audio_play, 9);
        sViewsWithIds.put(R.id.iv_picture_select, 10);
        sViewsWithIds.put(R.id.fl_pic_guide, 11);
        sViewsWithIds.put(R.id.iv_pic_finger, 12);
        sViewsWithIds.put(R.id.rv_pic_list, 13);
        sViewsWithIds.put(R.id.fl_voice_guide, 14);
        sViewsWithIds.put(R.id.iv_voice_finger, 15);
    }

    public MissionCompleteBindingImpl2(DataBindingComponent component, View view) {
        // Sixteen slots: 0 for the root and 1 to 15 from sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    public MissionCompleteBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot numbers follow the order in which ids were registered, not the argument order. For
        // example, slot 8 (audio_play_view) is passed first as the AudioPlayContainerView, and
        // slot 4 (tv_mission_name) is passed last as missionNameText.
        super(dataBindingComponent, view, 0, (AudioPlayContainerView) objects[8], (AudioRecordControlView) objects[7], (FrameLayout) objects[3], (FrameLayout) objects[11], (FrameLayout) objects[14], (AudioPlayImageView) objects[9], (ImageView) objects[1], (ImageView) objects[12], (ImageView) objects[10], (ImageView) objects[2], (ImageView) objects[15], (LinearLayout) objects[6], (RecyclerView) objects[13], (TextView) objects[5], (TextView) objects[4]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int n2, Object object) {
        // Any id other than BR.viewModel returns false, which tells the caller the variable is
        // unknown. A matching id casts the object, so a value of another type throws
        // ClassCastException.
        if (BR.viewModel != n2) return false;
        this.setViewModel((MissionCompleteViewModel)object);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 2 rather than 1. Any nonzero value keeps hasPendingBindings true
            // until executeBindings zeroes it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Writes the field without setting dirty flags or requesting a rebind, so no view update
     * follows a new view model.
     */
    public void setViewModel(MissionCompleteViewModel missionCompleteViewModel) {
        this.viewModel = missionCompleteViewModel;
    }

    @Override
    public boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
