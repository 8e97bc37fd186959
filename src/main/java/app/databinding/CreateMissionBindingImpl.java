/*
 * Links the mission form to its view model through a two-way text field, one click callback and a
 * visibility rule. setViewModel and the two LiveData observers set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears the bits under the lock and uses masks to redo
 * only the affected work. Edits flow back through nameChangedListener into the same LiveData that
 * the pass reads, and taps on the icon reach onItemClick through mCallback1.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;

import com.welranex.cognition.BR;
import app.common.util.CollectionUtils;

public class CreateMissionBindingImpl extends CreateMissionBinding implements app.core.lib.common.event.click.PositionClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 to 3 are the views that executeBindings writes to, which
        // are found by their binding tags, so this table starts at 4. Its highest index, 30, sets
        // the array size of 31.
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_title, 4);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.scrollView, 5);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_mission_name_title, 6);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_mission_type_title, 7);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.fl_mission_type, 8);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_mission_type, 9);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_mission_start_time_title, 10);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.fl_start_date, 11);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_start_date, 12);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.fl_start_time, 13);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_start_time, 14);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_cost_time_title, 15);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.fl_cost_time, 16);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_cost_time, 17);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_set_cycle_title, 18);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.constraint_set_cycle, 19);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.switch_cycle, 20);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_set_cycle, 21);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_difficulty_title, 22);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.constraint_difficulty, 23);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.difficulty_progress, 24);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.difficulty_flex_box, 25);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.rv_pic_list, 26);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_save_btn, 27);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.ll_edit_btn_container, 28);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_edit_delete_btn, 29);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.tv_edit_save_btn, 30);
    }
    // views
    public final View.OnClickListener mCallback1;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreateMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public CreateMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: the name LiveData registers in slot 0 and the type list
        // in slot 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[25]
            , (com.welranex.cognition.business_main.mission.widget.MissionProgressView) bindings[24]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ScrollView) bindings[5]
            , (com.welranex.cognition.common.widget.switcher.WelranexSwitcher) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        this.inputEditText.setTag(null);
        this.imageViewIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.core.lib.common.event.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet it passes all three masks in executeBindings (0xd, 0xe
                // and 0x8). So the first pass reads both LiveData values and attaches the watcher
                // and the click listener, while passes caused by bits 0 to 2 skip that setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the writers use, so a bit set from
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. For any other id nothing is stored and false reports it
        // as unhandled, while a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.welranex.cognition.business_main.mission.create.CreateMissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welranex.cognition.business_main.mission.create.CreateMissionViewModel ViewModel) {
        // Bit 2 (0x4) passes both the 0xd and 0xe masks, so the next pass rereads the name and the
        // type list from the new model and moves both registrations to it. Listeners are not
        // reattached.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTypeList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.welranex.cognition.common.http.bean.common.ConstantItemBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only BR.all marks the name dirty. Returning true tells the base class to request a
        // rebind, and any other fieldId is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTypeList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.welranex.cognition.common.http.bean.common.ConstantItemBean>> TypeList, int fieldId) {
        // Sets bit 1 (0x2), which only the 0xe mask picks up, so a new list refreshes visibility
        // without rewriting the text field.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means that a change arriving during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        com.welranex.cognition.business_main.mission.create.CreateMissionViewModel viewModel = this.viewModel;
        LiveData<java.util.ArrayList<com.welranex.cognition.common.http.bean.common.ConstantItemBean>> viewModelTypeList = null;
        LiveData<java.lang.String> viewModelName = null;
        boolean isListEmptyResultVal = false;
        int viewModelTypeListVisibility = 0;
        java.util.ArrayList<com.welranex.cognition.common.http.bean.common.ConstantItemBean> viewModelTypeListGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers bits 0, 2 and 3. For example, a list-only change gives 0x2 & 0xd = 0,
                // so the name is neither reread nor rewritten.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getTaskNameData();
                        }
                        // This runs even when the model is null, so slot 0 follows the current
                        // model and stops observing the previous model's LiveData.
                        updateLiveDataRegistration(0, viewModelName);

                        // A null model or LiveData leaves the text value null, and that null is
                        // still written to the field below.
                        if (viewModelName != null) {
                            // read viewModel.name.getValue()
                            viewModelNameGet = viewModelName.getValue();
                        }
                }

                // 0xe covers bits 1, 2 and 3 and is the type-list counterpart of the 0xd test.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.typeList
                            viewModelTypeList = viewModel.getCycleData();
                        }
                        updateLiveDataRegistration(1, viewModelTypeList);

                        if (viewModelTypeList != null) {
                            // read viewModel.typeList.getValue()
                            viewModelTypeListGet = viewModelTypeList.getValue();
                        }

                    // read CollectionUtils.isListEmpty(viewModel.typeList.getValue())
                    isListEmptyResultVal = CollectionUtils.isListEmpty(viewModelTypeListGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isListEmptyResultVal) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // the status text is hidden while the list is empty
                    if(isListEmptyResultVal) {
                        // The visibility starts at 0, which is View.VISIBLE, so the text shows
                        // unless isListEmpty reports true. For example, a true result gives
                        // View.GONE and a false result keeps 0.
                        viewModelTypeListVisibility = View.GONE;
                    }
                }
        }
        // The adapter leaves the view alone when its text already matches, so the echo of an edit
        // from nameChangedListener does not reset the cursor.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelNameGet);
        }
        // Bit 3 is set only by invalidateAll, so the watcher and the click listener are attached
        // on the first pass and after later invalidateAll calls, never on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // The last argument makes the adapter call nameChangedListener.onChange after each
            // text change, and the null callbacks add no other hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, nameChangedListener);
            this.imageViewIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.statusText.setVisibility(viewModelTypeListVisibility);
        }
    }
    // callback impl
    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both arguments are ignored. The model is read once into a local, so a concurrent
        // setViewModel cannot change it between the null check and showLoading.
        if (viewModelJavaLangObjectNull) {
            viewModel.showLoading();
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener nameChangedListener = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher attached in executeBindings after the user edits inputEditText.
        // With no model or no LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.name
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            com.welranex.cognition.business_main.mission.create.CreateMissionViewModel viewModel = CreateMissionBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getTaskNameData();
                // viewModel.name != null
                boolean viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    // When slot 0 is observing, this new value comes back through
                    // onChangeViewModelName as bit 0x1. The pass that follows writes the same
                    // text, which the adapter skips.
                    viewModelName.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.typeList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): CollectionUtils.isListEmpty(viewModel.typeList.getValue()) is false
        flag 5 (0x20L): CollectionUtils.isListEmpty(viewModel.typeList.getValue()) is true
    flag mapping end*/
}
