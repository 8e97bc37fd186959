/*
 * Binds the profile edit form to a LiveData holding the form data from the view model and routes
 * four clicks back to it. The constructor maps a sixteen-slot view array, keeps the root and the
 * save text, and builds four numbered click listeners. When the form LiveData changes or a view
 * model is set, only dirtyFlags changes; executeBindings then reads the form, derives the checked
 * gender, formatted birthday and class name, and pushes them into the views, attaching listeners
 * only on a full rebind. Clicks reach onItemClick, which calls the matching view model method when
 * a view model is present.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.DateUtils;
import app.util.ProfileCache;
import com.welranex.cognition.BR;
import app.user.image.ImageLoadExtKt;
import app.ui.listener.PositionClickListener;

import com.welranex.cognition.business_user.R;
import com.welranex.cognition.common.http.bean.common.ConstantItemBean;

public class ProfilesEditBindingImpl extends ProfilesEditBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 9 to 15 come from this table; the remaining views occupy slots 0 to 8 and are read by
     * index in the constructor.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 9);
        viewsWithIds.put(R.id.tvGender, 10);
        viewsWithIds.put(R.id.tvName, 11);
        viewsWithIds.put(R.id.tvBirthdayTitle, 12);
        viewsWithIds.put(R.id.tvClass, 13);
        viewsWithIds.put(R.id.flAvatar, 14);
        viewsWithIds.put(R.id.ivChecked, 15);
    }
    public final android.widget.RelativeLayout rlRoot;
    public final android.widget.TextView tvSave;
    public final android.view.View.OnClickListener saveListener;
    public final android.view.View.OnClickListener boyListener;
    public final android.view.View.OnClickListener girlListener;
    public final android.view.View.OnClickListener backListener;

    // bit 0x1: form changed, bit 0x2: view model changed, bit 0x4: full rebind
    public long dirtyFlags = -1L;

    public ProfilesEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    public ProfilesEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rbGirl is read from slot 3 and rbBoy from slot 2; the casts follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.rbGirl.setTag(null);
        this.rbBoy.setTag(null);
        this.etName.setTag(null);
        this.ivAvatar.setTag(null);
        this.btnBack.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[7];
        this.tvSave.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvClass.setTag(null);
        setRootTag(root);
        // The numbers 4, 2, 3 and 1 select the save, boy, girl and back cases of onItemClick.
        saveListener = new PositionClickListener(this, 4);
        boyListener = new PositionClickListener(this, 2);
        girlListener = new PositionClickListener(this, 3);
        backListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is kept, which forces both the form values and the four
            // listeners to be applied on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the edit view model id is accepted; any other id returns false.
        if (BR.profilesEditViewModel == variableId) {
            setViewModel((com.welranex.cognition.business_user.profiles.edit.ProfilesEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welranex.cognition.business_user.profiles.edit.ProfilesEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profilesEditViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the form LiveData registered in executeBindings; other ids are not
            // observed.
            return onChangeFormRequest((androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.profiles.ProfilesFormRequestBo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFormRequest(androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.profiles.ProfilesFormRequestBo> FormRequest, int fieldId) {
        // A form change arrives as BR._all, raising bit 0x1 and returning true so the base class
        // schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits raised after this snapshot stay in the field for the next pass.
            this.dirtyFlags = 0;
        }
        com.welranex.cognition.business_user.profiles.edit.ProfilesEditViewModel ViewModel = this.viewModel;
        boolean girlChecked = false;
        java.lang.String userName = null;
        java.lang.String path;
        java.lang.String birthText;
        boolean boyChecked;
        java.lang.String className;

        // Any pending bit recomputes every displayed value from the current form, not just the
        // part that changed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<com.welranex.cognition.common.http.bean.profiles.ProfilesFormRequestBo> FormLiveData = null;
            if (ViewModel != null) {
                // read ViewModel.form
                FormLiveData = ViewModel.form;
            }
            // A null LiveData, as with no view model, removes the observer from any LiveData
            // registered before.
            updateLiveDataRegistration(0, FormLiveData);

            com.welranex.cognition.common.http.bean.profiles.ProfilesFormRequestBo ViewModelFormReturnValue = null;
            if (FormLiveData != null) {
                // read ViewModel.form.value
                ViewModelFormReturnValue = FormLiveData.getValue();
            }

            java.lang.String userSex = null;
            java.lang.String classNo = null;
            java.lang.String birth = null;
            path = null;
            // With a null form, userSex, classNo, birth, path and userName all stay null; the name
            // field is then set to null and neither radio button ends up checked.
            if (ViewModelFormReturnValue != null) {
                path = ViewModelFormReturnValue.getPath();
                userSex = ViewModelFormReturnValue.getUserSex();
                classNo = ViewModelFormReturnValue.getClassNo();
                birth = ViewModelFormReturnValue.getBirth();
                userName = ViewModelFormReturnValue.getUserName();
            }
            // Gender is trimmed and then lower-cased before comparison, so " Boy " or "BOY" both
            // check rbBoy, while any other value, null included, checks neither.
            java.lang.String trimmedSex = (userSex) != null ? userSex.trim() : null;
            // The class number is looked up in the cached common constants; the shown text is that
            // constant's conf value, or null when no constant is returned.
            ConstantItemBean classConstant = ProfileCache.loadCommonConstants().findMainClassConstant(classNo);
            // The birth string is reformatted into a year, month and day pattern for display in
            // tvBirthday.
            birthText = DateUtils.convertPattern(birth, "yyyy年MM月dd日");
            java.lang.String sex = (trimmedSex) != null ? trimmedSex.toLowerCase() : null;
            className = (classConstant) != null ? classConstant.getConfValue() : null;
            boyChecked = TextUtils.equals(sex, "boy");
            girlChecked = TextUtils.equals(sex, "girl");
        } else {
            // These defaults are never shown, because the apply block below tests the same bits
            // that select the branch above.
            path = null;
            className = null;
            birthText = null;
            boyChecked = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All six views are rewritten on any pending bit; the library's setChecked and setText
            // adapters only change a view whose current state differs.
            CompoundButtonBindingAdapter.setChecked(this.rbGirl, girlChecked);
            CompoundButtonBindingAdapter.setChecked(this.rbBoy, boyChecked);
            TextViewBindingAdapter.setText(this.etName, userName);
            ImageLoadExtKt.loadChildImage(this.ivAvatar, path);
            TextViewBindingAdapter.setText(this.tvBirthday, birthText);
            TextViewBindingAdapter.setText(this.tvClass, className);
        }
        // Listeners are attached only on a full rebind; they read viewModel at click time, so a
        // later view model still receives clicks.
        if ((dirtyFlags & 0x4L) != 0) {

                this.rbGirl.setOnClickListener(girlListener);
                this.rbBoy.setOnClickListener(boyListener);
                this.btnBack.setOnClickListener(backListener);
                this.tvSave.setOnClickListener(saveListener);
        }
    }
    @Override
    public final void onItemClick(int ItemCallback, android.view.View viewClickCallback) {
        // Each case reads the viewModel field when clicked and does nothing if it is null.
        switch(ItemCallback) {
            case 1: {
                com.welranex.cognition.base.http.viewmodel.BaseViewModel ViewModelloading = viewModel;
                boolean ViewModelIsNotNull = (ViewModelloading) != (null);
                if (ViewModelIsNotNull) {
                    ViewModelloading.showLoading();
                }
                break;
            }
            case 2: {
                com.welranex.cognition.business_user.profiles.edit.ProfilesEditViewModel ViewModelonUserSexChanged = viewModel;
                boolean ViewModelIsNotNull = (ViewModelonUserSexChanged) != (null);
                if (ViewModelIsNotNull) {
                    // Passes the same lower-case value that executeBindings compares, so a form
                    // whose sex holds this value shows rbBoy checked.
                    ViewModelonUserSexChanged.onUserSexChanged("boy");
                }
                break;
            }
            case 3: {
                com.welranex.cognition.business_user.profiles.edit.ProfilesEditViewModel ViewModelonUserSexChanged = viewModel;
                boolean ViewModelIsNotNull = (ViewModelonUserSexChanged) != (null);
                if (ViewModelIsNotNull) {
                    // Same as the boy case with "girl", matching the value that checks rbGirl in
                    // executeBindings.
                    ViewModelonUserSexChanged.onUserSexChanged("girl");
                }
                break;
            }
            case 4: {
                com.welranex.cognition.business_user.profiles.edit.ProfilesEditViewModel ViewModel = viewModel;
                boolean ViewModelIsNotNull = (ViewModel) != (null);
                if (ViewModelIsNotNull) {
                    // The save text's click sends the form to the view model's submit.
                    ViewModel.submit();
                }
                break;
            }
        }
    }
}
