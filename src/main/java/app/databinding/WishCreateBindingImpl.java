/*
 * Connects a WishCreateViewModel's LiveData to the wish creation views. It keeps six LiveData
 * sources registered as local fields 0 to 5 and reflects their values into three edit fields, a
 * medal description and the visibility of type-dependent frames; edits in the three fields are
 * written back to the view model. Changes arrive through onFieldChange, setViewModel or
 * invalidateAll, which set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * the flags and recomputes only the expressions whose input bits are set, recording extra branch
 * bits from 256 upward as it goes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.wish.create.WishCreateViewModel;
import com.welranex.cognition.common.http.bean.medal.MedalItemBo;
import com.welranex.cognition.common.widget.ShadowLayout;
import com.welranex.cognition.common.widget.switcher.WelranexSwitcher;

import com.welranex.cognition.BR;
import app.core.lib.common.event.click.PositionClickListener;

public class WishCreateBindingImpl extends WishCreateBinding implements PositionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Only this class has levelContainer and medalFrame2, not WishCreateBinding: levelContainer
     * follows typeThreeVisibility and medalFrame2 follows typeOneVisibility.
     */
    public final FrameLayout levelContainer;

    public final FrameLayout medalFrame2;
    /**
     * Runs on each text change of coinInput and copies the text into getEfbAmountLive. A null view
     * model or LiveData drops the edit. Together with the setText from the same LiveData in
     * executeBindings, this forms the two-way binding.
     */
    public androidx.databinding.InverseBindingListener coinWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(coinInput);
            WishCreateViewModel viewModel = WishCreateBindingImpl.this.viewModel;
            // The ternary-and-compare form is a plain null check.
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> live = viewModel.getEfbAmountLive();
                if ((live == null ? 0 : 1) != 0) {
                    live.setValue(value);
                }
            }
        }
    };
    /**
     * Same pattern as coinWatcher, for medalInput writing into getRelConditionLive.
     */
    public androidx.databinding.InverseBindingListener medalWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(medalInput);
            WishCreateViewModel viewModel = WishCreateBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> live = viewModel.getRelConditionLive();
                if ((live == null ? 0 : 1) != 0) {
                    live.setValue(value);
                }
            }
        }
    };
    /**
     * Same pattern as coinWatcher, for potentialInput writing into getDesireNameLive.
     */
    public androidx.databinding.InverseBindingListener potentialWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(potentialInput);
            WishCreateViewModel viewModel = WishCreateBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> live = viewModel.getDesireNameLive();
                if ((live == null ? 0 : 1) != 0) {
                    live.setValue(value);
                }
            }
        }
    };
    /**
     * Bit meanings: 1 loading (field 0), 2 selected type (field 1), 4 desire name (field 2), 8 efb
     * amount (field 3), 16 medal item (field 4), 32 rel condition (field 5), 64 new view model,
     * 128 full invalidation. A mask such as 0xc2 = 2 | 64 | 128 therefore reads as: the type
     * LiveData, the view model, or everything changed.
     */
    public long mDirtyFlags = -1L;

    public final View.OnClickListener backClickListener;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the 41-entry array from mapBindings. Slots 0 to 12 are not
        // listed here; they hold the root and the views that executeBindings writes to, and the
        // array constructor clears their tags.
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.ll_condition, 14);
        sViewsWithIds.put(R.id.shadow_ef_coin, 15);
        sViewsWithIds.put(R.id.constraint_coin_bg, 16);
        sViewsWithIds.put(R.id.view_coin_white_bg, 17);
        sViewsWithIds.put(R.id.tv_coin_name, 18);
        sViewsWithIds.put(R.id.shadow_medal, 19);
        sViewsWithIds.put(R.id.constraint_medal_bg, 20);
        sViewsWithIds.put(R.id.view_medal_white_bg, 21);
        sViewsWithIds.put(R.id.tv_medal_name, 22);
        sViewsWithIds.put(R.id.shadow_potential, 23);
        sViewsWithIds.put(R.id.constraint_potential_bg, 24);
        sViewsWithIds.put(R.id.view_potential_white_bg, 25);
        sViewsWithIds.put(R.id.tv_potential_name, 26);
        sViewsWithIds.put(R.id.ll_ef_input, 27);
        sViewsWithIds.put(R.id.fl_ef_reduce, 28);
        sViewsWithIds.put(R.id.iv_ef_reduce, 29);
        sViewsWithIds.put(R.id.fl_ef_add, 30);
        sViewsWithIds.put(R.id.iv_ef_add, 31);
        sViewsWithIds.put(R.id.switch_relative_mission, 32);
        sViewsWithIds.put(R.id.tv_relative_mission, 33);
        sViewsWithIds.put(R.id.tv_target_potential, 34);
        sViewsWithIds.put(R.id.fl_level_reduce, 35);
        sViewsWithIds.put(R.id.iv_level_reduce, 36);
        sViewsWithIds.put(R.id.fl_level_add, 37);
        sViewsWithIds.put(R.id.iv_level_add, 38);
        sViewsWithIds.put(R.id.rv_pic_list, 39);
        sViewsWithIds.put(R.id.tv_save, 40);
    }

    public WishCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int field, Object obj, int fieldId) {
        // Field numbers match the updateLiveDataRegistration calls in executeBindings. Case 0 is
        // the loading LiveData, 1 the selected type, 2 the desire name, 3 the efb amount, 4 the
        // medal item and 5 the rel condition. Returning true makes the base class schedule a
        // rebind.
        switch (field) {
            case 0: {
                return onChangeRelativeSwitch((androidx.lifecycle.MutableLiveData) obj, fieldId);
            }
            case 1: {
                return onChangeEfStatus((androidx.lifecycle.MutableLiveData) obj, fieldId);
            }
            case 2: {
                return onChangePotentialInput((androidx.lifecycle.MutableLiveData) obj, fieldId);
            }
            case 3: {
                return onChangeCoinInput((androidx.lifecycle.MutableLiveData) obj, fieldId);
            }
            case 4: {
                return onChangeMedalItem((androidx.lifecycle.MutableLiveData) obj, fieldId);
            }
            case 5: {
                return onChangeMedalInput((androidx.lifecycle.MutableLiveData) obj, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored; the only effect is showLoading on a non-null view model,
        // reached through its BaseViewModel type.
        BaseViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.showLoading();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((WishCreateViewModel) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped. Every mask used in
            // executeBindings includes 0x80, so bit 128 alone still recomputes every expression
            // and reattaches the listeners.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    public final boolean onChangeRelativeSwitch(androidx.lifecycle.MutableLiveData<Boolean> relativeSwitch, int fieldId) {
        // Only a change to the whole object (BR.all) marks the bit; any other field id
        // returns false.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEfStatus(androidx.lifecycle.MutableLiveData<Integer> efStatus, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePotentialInput(androidx.lifecycle.MutableLiveData<String> potentialInput, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCoinInput(androidx.lifecycle.MutableLiveData<String> coinInput, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMedalItem(androidx.lifecycle.MutableLiveData<MedalItemBo> medalItem, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMedalInput(androidx.lifecycle.MutableLiveData<String> medalInputStr, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(WishCreateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every input mask (0xc2 through 0xe0 and 0xff), so the next pass
            // re-reads and re-registers all six LiveData from the new model.
            mDirtyFlags |= 64L;
        }
        // This notifies observers of this binding's viewModel property, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WishCreateViewModel viewModel = this.viewModel;
        int typeThreeVisibility;
        int typeTwoVisibility;
        boolean isTypeOne;
        String desireName;
        String efbAmount;
        MedalItemBo medalItem;
        boolean medalItemMissing;
        String relCondition;
        int typeOneVisibility;
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc3L) != 0L) {
                // The selected type drives three visibilities. Example: type 2 gives
                // typeTwoVisibility 0 (View.VISIBLE) and 8 (View.GONE) for both
                // typeThreeVisibility and typeOneVisibility. Type 1 gives 0 for typeOneVisibility
                // and 8 for the other two.
                LiveData<Integer> selectedType = viewModel != null ? viewModel.getSelectedType() : null;
                updateLiveDataRegistration(1, selectedType);
                // safeUnbox turns a null value into 0, so an unset type matches none of 1 to 3 and
                // hides every type-dependent view.
                int type = ViewDataBinding.safeUnbox(selectedType != null ? selectedType.getValue() : null);
                long typeFlags = dirtyFlags & 0xc2L;
                if (typeFlags != 0L) {
                    boolean isTypeThree = 3 == type;
                    boolean isTypeTwo = 2 == type;
                    if (typeFlags != 0L) {
                        dirtyFlags |= isTypeThree ? 2048L : 1024L;
                    }
                    if ((dirtyFlags & 0xc2L) != 0L) {
                        dirtyFlags |= isTypeTwo ? 512L : 256L;
                    }
                    typeThreeVisibility = isTypeThree ? 0 : 8;
                    typeTwoVisibility = isTypeTwo ? 0 : 8;
                } else {
                    typeThreeVisibility = 0;
                    typeTwoVisibility = 0;
                }
                isTypeOne = 1 == type;
                if ((dirtyFlags & 0xc3L) != 0L) {
                    // Bit 0x2000 (type is 1) gates reading the loading LiveData further down;
                    // 0x1000 marks the other case.
                    dirtyFlags |= isTypeOne ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= isTypeOne ? 2097152L : 1048576L;
                }
                typeOneVisibility = (dirtyFlags & 0xc2L) != 0L && !isTypeOne ? 8 : 0;
            } else {
                isTypeOne = false;
                typeThreeVisibility = 0;
                typeTwoVisibility = 0;
                typeOneVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData<String> desire = viewModel != null ? viewModel.getDesireNameLive() : null;
                // Registration runs on every pass so that a new view model swaps the observed
                // LiveData; a null LiveData removes the observer for that field.
                updateLiveDataRegistration(2, desire);
                desireName = desire != null ? desire.getValue() : null;
            } else {
                desireName = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<String> coin = viewModel != null ? viewModel.getEfbAmountLive() : null;
                updateLiveDataRegistration(3, coin);
                efbAmount = coin != null ? coin.getValue() : null;
            } else {
                efbAmount = null;
            }
            long medalItemFlags = dirtyFlags & 0xd0L;
            if (medalItemFlags != 0L) {
                LiveData<MedalItemBo> medal = viewModel != null ? viewModel.getMedalItemLive() : null;
                updateLiveDataRegistration(4, medal);
                medalItem = medal != null ? medal.getValue() : null;
                // Bit 0x4000 (item present) is set only here, and it is the only way the medal
                // name is read below.
                medalItemMissing = medalItem == null;
                if (medalItemFlags != 0L) {
                    dirtyFlags |= medalItemMissing ? 0x8000L : 0x4000L;
                }
            } else {
                medalItem = null;
                medalItemMissing = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<String> condition = viewModel != null ? viewModel.getRelConditionLive() : null;
                updateLiveDataRegistration(5, condition);
                relCondition = condition != null ? condition.getValue() : null;
            } else {
                relCondition = null;
            }
        } else {
            isTypeOne = false;
            typeThreeVisibility = 0;
            desireName = null;
            efbAmount = null;
            relCondition = null;
            typeTwoVisibility = 0;
            medalItem = null;
            medalItemMissing = false;
            typeOneVisibility = 0;
        }

        String medalName;
        boolean medalNameMissing;
        if ((dirtyFlags & 0x4000L) != 0L) {
            medalName = medalItem != null ? medalItem.getMedalName() : null;
            medalNameMissing = medalName == null;
        } else {
            medalName = null;
            medalNameMissing = false;
        }

        // The loading flag is only read while type 1 is selected
        boolean loading;
        if ((dirtyFlags & 0x2000L) != 0L) {
            LiveData<Boolean> loadingLive = viewModel != null ? viewModel.getLoadingLive() : null;
            // Field 0 is registered only here, so loading changes are observed only after a pass
            // in which type 1 was selected.
            updateLiveDataRegistration(0, loadingLive);
            loading = ViewDataBinding.safeUnbox(loadingLive != null ? loadingLive.getValue() : null);
        } else {
            loading = false;
        }

        long switchFlags = dirtyFlags & 0xc3L;
        int medalFrameVisibility;
        if (switchFlags != 0L) {
            // Forcing loading to false outside type 1 makes medalFrame visible only for type 1
            // with loading true. Example: type 1 with loading true gives 0 (VISIBLE); type 3 gives
            // 8 (GONE) whatever the flag is.
            if (!isTypeOne) {
                loading = false;
            }
            if (switchFlags != 0L) {
                dirtyFlags |= loading ? 131072L : 65536L;
            }
            medalFrameVisibility = loading ? 0 : 8;
        } else {
            medalFrameVisibility = 0;
        }

        long medalFlags = dirtyFlags & 0xd0L;
        if (medalFlags != 0L) {
            // A missing item counts as a missing name, so both null cases end with no description
            // text.
            if (medalItemMissing) {
                medalNameMissing = true;
            }
            if (medalFlags != 0L) {
                dirtyFlags |= medalNameMissing ? 0x80000L : 0x40000L;
            }
        } else {
            medalNameMissing = false;
        }

        String medalText;
        if ((dirtyFlags & 0x40000L) != 0L) {
            String medalLevel;
            if (medalItem != null) {
                medalName = medalItem.getMedalName();
                medalLevel = medalItem.getMedalLevel();
            } else {
                medalLevel = null;
            }
            // The two parts are joined with no separator; for example, name "A" and level "2" give
            // "A2".
            medalText = medalName + medalLevel;
        } else {
            medalText = null;
        }
        long medalTextFlags = dirtyFlags & 0xd0L;
        // A missing item or name forces null, so the setText below clears the description instead
        // of leaving old content.
        if (medalTextFlags == 0L || medalNameMissing) {
            medalText = null;
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. So
            // the watcher writing the same value back into the LiveData does not restart the
            // cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(coinInput, efbAmount);
        }
        // 0x80 is only set by a full rebind, so listeners are attached once
        if ((dirtyFlags & 0x80L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(coinInput, null, null, null, coinWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(medalInput, null, null, null, medalWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(potentialInput, null, null, null, potentialWatcher);
            backIcon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(medalInput, relCondition);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(potentialInput, desireName);
        }
        // Type 1 shows coinFrame and medalFrame2; type 2 shows potentialFrame; type 3 shows
        // levelFrame, levelContainer and efLabel.
        if ((dirtyFlags & 0xc2L) != 0L) {
            coinFrame.setVisibility(typeOneVisibility);
            levelFrame.setVisibility(typeThreeVisibility);
            potentialFrame.setVisibility(typeTwoVisibility);
            levelContainer.setVisibility(typeThreeVisibility);
            medalFrame2.setVisibility(typeOneVisibility);
            efLabel.setVisibility(typeThreeVisibility);
        }
        if ((dirtyFlags & 0xc3L) != 0L) {
            medalFrame.setVisibility(medalFrameVisibility);
        }
        if (medalTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(medalDescription, medalText);
        }
    }

    public WishCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many local LiveData fields (0 to 5) this binding
        // observes. The array indices must match sViewsWithIds and the layout, and the arguments
        // follow WishCreateBinding's grouping by widget type.
        super(bindingComponent, root, 6,
                (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[24],
                (EditText) bindings[4], (EditText) bindings[11], (EditText) bindings[2],
                (FrameLayout) bindings[30], (FrameLayout) bindings[3], (FrameLayout) bindings[28],
                (FrameLayout) bindings[37], (FrameLayout) bindings[35], (FrameLayout) bindings[6],
                (FrameLayout) bindings[9], (FrameLayout) bindings[7],
                (ImageView) bindings[1], (ImageView) bindings[31], (ImageView) bindings[29],
                (ImageView) bindings[38], (ImageView) bindings[36],
                (LinearLayout) bindings[14], (LinearLayout) bindings[27],
                (RecyclerView) bindings[39],
                (ShadowLayout) bindings[15], (ShadowLayout) bindings[19], (ShadowLayout) bindings[23],
                (WelranexSwitcher) bindings[32],
                (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[22], (TextView) bindings[26],
                (TextView) bindings[33], (TextView) bindings[40], (TextView) bindings[8], (TextView) bindings[34],
                (TextView) bindings[13],
                (View) bindings[17], (View) bindings[21], (View) bindings[25]);
        coinInput.setTag(null);
        medalInput.setTag(null);
        potentialInput.setTag(null);
        coinFrame.setTag(null);
        medalFrame.setTag(null);
        levelFrame.setTag(null);
        potentialFrame.setTag(null);
        backIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        levelContainer = (FrameLayout) bindings[10];
        levelContainer.setTag(null);
        medalFrame2 = (FrameLayout) bindings[5];
        medalFrame2.setTag(null);
        efLabel.setTag(null);
        medalDescription.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass attaches a non-null listener to
        // backIcon.
        backClickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 with bit 128 and requests the first binding pass.
        invalidateAll();
    }
}
