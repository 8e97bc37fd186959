/*
 * Binds the home screen layout to a MainViewModel. The user LiveData drives a status text, and the
 * figure LiveData drives two images, two texts and the visibility of four views. setMainViewModel
 * or a LiveData change sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock, reads only the LiveData whose bits are set, re-registers
 * observers on them and writes the affected views. Two click listeners built in the constructor
 * send banner and menu taps through onItemClick to the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

import com.welranex.cognition.BR;

public class HomeFragmentBinding extends app.databinding.MainBinding implements app.core.lib.common.event.click.PositionClickListener.ClickHandler {

    /**
     * No included layouts, so only the root, the tagged views and the ids below are looked up.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: slots 8 to 24 come from here, while
     * slots 0 to 7 are the views the layout tags for binding. A new id needs an unused slot and a
     * larger count in the mapBindings call.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_user, 8);
        sViewsWithIds.put(R.id.iv_user_img, 9);
        sViewsWithIds.put(R.id.ll_ef_container, 10);
        sViewsWithIds.put(R.id.tv_ef_num, 11);
        sViewsWithIds.put(R.id.ll_medal_container, 12);
        sViewsWithIds.put(R.id.tv_medal, 13);
        sViewsWithIds.put(R.id.ll_level_container, 14);
        sViewsWithIds.put(R.id.tv_level, 15);
        sViewsWithIds.put(R.id.ll_wish_container, 16);
        sViewsWithIds.put(R.id.ll_message_container, 17);
        sViewsWithIds.put(R.id.iv_msg_icon, 18);
        sViewsWithIds.put(R.id.ll_calendar_container, 19);
        sViewsWithIds.put(R.id.rv_mission_list, 20);
        sViewsWithIds.put(R.id.ll_bear_container, 21);
        sViewsWithIds.put(R.id.ll_bottom_permission, 22);
        sViewsWithIds.put(R.id.tv_open_permission, 23);
        sViewsWithIds.put(R.id.iv_refresh_icon, 24);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image at slot 3 whose visibility follows isDefaultPotential, together with titleText.
     */
    public final android.widget.ImageView mboundView3;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are created once in the constructor and attached only on an invalidate-all
     * pass; mCallback1 goes to bannerImage and mCallback2 to menuImage.
     */
    public final android.view.View.OnClickListener mCallback1;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 25 slots because the highest index in sViewsWithIds is 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives room for the two LiveData registrations that
        // onFieldChange switches on: id 0 for the user and id 1 for the figure. Views are passed
        // to MainBinding by position, so the order of these casts must follow its constructor.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.welranex.cognition.common.widget.StrokeTextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers from the bound views once they have been
        // mapped.
        this.bannerImage.setTag(null);
        this.countText.setTag(null);
        this.menuImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusText.setTag(null);
        this.strokeText.setTag(null);
        this.titleText.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new app.core.lib.common.event.click.PositionClickListener(this, 2);
        // Numbers 1 and 2 are the positions that onItemClick switches on.
        mCallback1 = new app.core.lib.common.event.click.PositionClickListener(this, 1);
        // Sets only the invalidate-all bit 0x8, replacing the all-ones start value of mDirtyFlags.
        // Because 0x8 lies in both masks 0xd and 0xe, the first bind reads both LiveData and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set; executeBindings zeroes the field at its start.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any other bits, but 0x8 alone already makes every
            // branch of executeBindings run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user LiveData and 1 is the figure LiveData, matching the ids given
        // to updateLiveDataRegistration in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserLiveData((androidx.lifecycle.MutableLiveData<com.welranex.cognition.base.http.bean.UserBean>) object, fieldId);
            case 1 :
                return onChangeFigureLiveData((androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.child.FigureBo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserLiveData(androidx.lifecycle.MutableLiveData<com.welranex.cognition.base.http.bean.UserBean> object, int fieldId) {
        // Only a whole-object change marks bit 0x1. That bit lies in mask 0xd, so the next bind
        // refreshes the status text but not the figure views.
        if (fieldId ==BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFigureLiveData(androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.child.FigureBo> object, int fieldId) {
        // Bit 0x2 is in mask 0xe only, so a figure change re-reads the images, texts and
        // visibilities but leaves the status text alone.
        if (fieldId ==BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.VIEW_MODEL is accepted; any other id changes nothing and returns false. The cast
        // throws if the value is not a MainViewModel.
        if (BR.VIEW_MODEL ==variableId) {
            setMainViewModel((com.welranex.cognition.business_main.home.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(com.welranex.cognition.business_main.home.MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData and moves
            // both observers onto the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLiveDataChildName = null;
        java.lang.String figureLiveDataLevel = null;
        java.lang.String figureLiveDataName = null;
        androidx.lifecycle.LiveData<com.welranex.cognition.common.http.bean.child.FigureBo> figureLiveData = null;
        com.welranex.cognition.common.http.bean.child.FigureBo figureLiveDataGet = null;
        int defaultPotentialVisibility = 0;
        int customPotentialVisibility = 0;
        boolean userLiveDataChildNameEmpty = false;
        java.lang.Object figureLiveDataImgUrl = null;
        androidx.lifecycle.LiveData<com.welranex.cognition.base.http.bean.UserBean> userLiveData = null;
        com.welranex.cognition.base.http.bean.UserBean userLiveDataGet = null;
        // Read once into a local, so the whole pass works with the same view model.
        com.welranex.cognition.business_main.home.MainViewModel mainViewModel = mViewModel;
        boolean figureLiveDataBoolean0 = false;
        boolean userLiveDataGetNull = false;
        java.lang.String childNameText = null;
        java.lang.String userStatusText = null;
        com.welranex.cognition.base.http.bean.UserBean userLiveDataGetCurrentChild = null;
        java.lang.Object figureLiveDataGetMTempCasting = null;

        // Mask 0xf covers the four bits set from outside; bits above 0x8 are only set inside this
        // method.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines user (0x1), view model (0x4) and invalidate all (0x8). Example: dirty
            // 0x1 passes here, but 0x1 & 0xe is 0, so the figure branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.userLiveData
                        userLiveData = mainViewModel.getUserLiveData();
                    }
                // Registers the observer under local field 0. With a null view model the LiveData
                // stays null, and any earlier observer on field 0 is dropped.
                this.updateLiveDataRegistration(0, userLiveData);


                if ((dirtyFlags & 0xdL) != 0) {
                    // read mainViewModel.userLiveData.getValue()
                    userLiveDataGet = userLiveData != null ? userLiveData.getValue() : null;
                    // read mainViewModel.userLiveData.getValue() == null
                    userLiveDataGetNull = (userLiveDataGet) == (null);

                    if((dirtyFlags & 0xdL) != 0) {
                            // Chooses between the two status-text branches: 0x800 means there is
                            // no user, and 0x400 means there is a user whose child name is read
                            // further down.
                            dirtyFlags |= userLiveDataGetNull ? 0x800L : 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.figureLiveData
                        figureLiveData = mainViewModel.getFigureLiveData();
                    }
                // Observer under local field 1, matching case 1 in onFieldChange.
                this.updateLiveDataRegistration(1, figureLiveData);


                if ((dirtyFlags & 0xeL) != 0) {
                    // read mainViewModel.figureLiveData.getValue()
                    figureLiveDataGet = figureLiveData != null ? figureLiveData.getValue() : null;
                    if((dirtyFlags & 0xeL) != 0) {
                        // With no figure value all five locals keep their defaults. The flag stays
                        // false, so the default views are hidden, the custom views are shown, and
                        // the texts and images receive null.
                        if(figureLiveDataGet != null) {
                            figureLiveDataBoolean0 = figureLiveDataGet.isDefaultPotential();
                                figureLiveDataLevel = figureLiveDataGet.getCurrentLevel();
                                figureLiveDataImgUrl = figureLiveDataGet.getFullPotentialImage();
                                figureLiveDataName = figureLiveDataGet.getTitle();
                                figureLiveDataGetMTempCasting = figureLiveDataGet.getHeadPotentialImage();
                        }


                        if((dirtyFlags & 0xeL) != 0) {
                            if(figureLiveDataBoolean0) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }
                            // read figureLiveData.isDefaultPotential() ? View.VISIBLE : View.GONE
                            defaultPotentialVisibility = figureLiveDataBoolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
                            // read figureLiveData.isDefaultPotential() ? View.GONE : View.VISIBLE
                            customPotentialVisibility = figureLiveDataBoolean0 ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
                }
            }
        }

        // Runs only when a user value exists. It reads that value again and repeats the field 0
        // registration already made above.
        if ((dirtyFlags & 0x400L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.userLiveData
                    userLiveData = mainViewModel.getUserLiveData();
                }
            this.updateLiveDataRegistration(0, userLiveData);


            if ((dirtyFlags & 0x400L) != 0) {
                // read mainViewModel.userLiveData.getValue()
                userLiveDataGet = userLiveData != null ? userLiveData.getValue() : null;
                if((dirtyFlags & 0x400L) != 0) {
                    if(userLiveDataGet != null) {
                        // read mainViewModel.userLiveData.getValue().getCurrentChild()
                        userLiveDataGetCurrentChild = userLiveDataGet.getCurrentChild();
                    }
                    // A user without a current child leaves the name null.
                    if (userLiveDataGetCurrentChild != null) {
                        // read mainViewModel.userLiveData.getValue().getCurrentChild().getUserName()
                        userLiveDataChildName = userLiveDataGetCurrentChild.getUserName();
                    }
                    // TextUtils.isEmpty is true for both null and "", so a missing child and a
                    // blank name both lead to the choose-child text.
                    userLiveDataChildNameEmpty = TextUtils.isEmpty(userLiveDataChildName);
                    if((dirtyFlags & 0x400L) != 0) {
                            dirtyFlags |= userLiveDataChildNameEmpty ? 0x20L : 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // a child without a name shows the "choose child" text
            childNameText = userLiveDataChildNameEmpty ? this.statusText.getResources().getString(R.string.home_choose_child_text) : userLiveDataChildName;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // no user shows the login text
            userStatusText = userLiveDataGetNull ? this.statusText.getResources().getString(R.string.home_login_text) : childNameText;
        }
        // Listeners are attached only on an invalidate-all pass: once after construction and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bannerImage.setOnClickListener(mCallback1);
            this.menuImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The image arguments are typed Object, so loadImage receives whatever
            // getFullPotentialImage and getHeadPotentialImage returned, or null. bannerImage gets
            // the full image and menuImage gets the head image.
            app.base.adapter.BindingAdapters.loadImage(this.bannerImage, figureLiveDataImgUrl);
            app.base.adapter.BindingAdapters.loadImage(this.menuImage, figureLiveDataGetMTempCasting);
            this.mboundView3.setVisibility(defaultPotentialVisibility);
            this.titleText.setVisibility(defaultPotentialVisibility);
            this.countText.setVisibility(customPotentialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, figureLiveDataLevel);
            this.strokeText.setVisibility(customPotentialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strokeText, figureLiveDataName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Written only on user, view model and invalidate-all passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, userStatusText);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Position 1 comes from the banner listener and 2 from the menu listener. Both open the
        // same selector, and a tap does nothing while no view model is set.
        switch(position) {
            case 1: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                com.welranex.cognition.business_main.home.MainViewModel mainViewModel = mViewModel;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openPotentialImageSelect();
                }
                break;
            }
            case 2: {
                // mainViewModel != null
                boolean mainViewModelJavaLangObjectNull = false;
                // mainViewModel
                com.welranex.cognition.business_main.home.MainViewModel mainViewModel = mViewModel;



                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {


                    mainViewModel.openPotentialImageSelect();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.userLiveData
        flag 1 (0x2L): mainViewModel.figureLiveData
        flag 2 (0x4L): mainViewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): TextUtils.isEmpty(child name) ? choose child text : child name
        flag 5 (0x20L): TextUtils.isEmpty(child name) ? choose child text : child name
        flag 6 (0x40L): figureLiveData.defaultPotential ? View.VISIBLE : View.GONE
        flag 7 (0x80L): figureLiveData.defaultPotential ? View.VISIBLE : View.GONE
        flag 8 (0x100L): figureLiveData.defaultPotential ? View.GONE : View.VISIBLE
        flag 9 (0x200L): figureLiveData.defaultPotential ? View.GONE : View.VISIBLE
        flag 10 (0x400L): userLiveData.getValue() == null ? login text : child name text
        flag 11 (0x800L): userLiveData.getValue() == null ? login text : child name text
    flag mapping end*/
}
