/*
 * Binds the SMS login layout to its view model in both directions. Data flows in from three
 * LiveData slots: 0 is country, 1 is loginRequest and 2 is submitEnabled. The country's area code
 * fills tvCountryCode, the request's mobile and SMS code fill the two edit fields, and
 * submitEnabled enables tvLogin. Data flows back through phoneWatcher and smsWatcher, which copy
 * typed text into the current LoginRequestBean. LiveData changes and setViewModel set bits in
 * mDirtyFlags, and executeBindings clears them under the lock and refreshes only the affected
 * views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.BR;
import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.login.sms.LoginSmsFragmentViewModel;
import com.welranex.cognition.business_user.widget.VerifyCodeSendView;
import com.welranex.cognition.common.http.bean.login.LoginRequestBean;
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo;

public class LoginSmsBinding extends LoginSmsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 5 to 16 of the bindings array; slots 0 to 4 are the tagged views: root,
     * country code, phone, SMS code and login button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTab, 5);
        sViewsWithIds.put(R.id.tvQrCodeLogin, 6);
        sViewsWithIds.put(R.id.tvPwdLogin, 7);
        sViewsWithIds.put(R.id.tvTip, 8);
        sViewsWithIds.put(R.id.llPhone, 9);
        sViewsWithIds.put(R.id.llCountryCode, 10);
        sViewsWithIds.put(R.id.llVCode, 11);
        sViewsWithIds.put(R.id.vCodeFetch, 12);
        sViewsWithIds.put(R.id.tvSwitchPwd, 13);
        sViewsWithIds.put(R.id.llPrivacy, 14);
        sViewsWithIds.put(R.id.ctPrivacy, 15);
        sViewsWithIds.put(R.id.tvRule, 16);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextView tvCountryCode;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etPhone once the watcher is installed in executeBindings. It
        // walks viewModel, loginRequest and its value, stopping silently at the first null, so
        // text typed before a bean exists is not stored anywhere.
        @Override
        public void onChange() {
            // Inverses of viewModel.loginRequest.getValue().setMobile(java.lang.String)
            //         is viewModel.loginRequest.getValue().getMobile()
            java.lang.String etPhoneandroidTextAttr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.loginRequest.getValue()
            com.welranex.cognition.common.http.bean.login.LoginRequestBean viewModelLoginRequestValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull2 = false;
            // viewModel.loginRequest
            androidx.lifecycle.LiveData viewModelLoginRequest = null;
            // viewModel.loginRequest != null
            boolean viewModelLoginRequestJavaLangObjectNull3 = false;
            // viewModel
            LoginSmsFragmentViewModel viewModel = null;
            // viewModel.loginRequest.getValue() != null
            boolean viewModelLoginRequestValueJavaLangObjectNull5 = false;


            viewModel = LoginSmsBinding.this.viewModel;
            viewModelJavaLangObjectNull2 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull2) {


                viewModelLoginRequest = viewModel.loginRequest;

                viewModelLoginRequestJavaLangObjectNull3 = (viewModelLoginRequest) != (null);
                if (viewModelLoginRequestJavaLangObjectNull3) {




                    viewModelLoginRequestValue = (LoginRequestBean) viewModelLoginRequest.getValue();

                    viewModelLoginRequestValueJavaLangObjectNull5 = (viewModelLoginRequestValue) != (null);
                    if (viewModelLoginRequestValueJavaLangObjectNull5) {




                        // The bean is changed in place and setValue is not called, so observers of
                        // loginRequest are not notified and typing does not trigger a rebind.
                        viewModelLoginRequestValue.setMobile(((java.lang.String) (etPhoneandroidTextAttr)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener smsWatcher = new androidx.databinding.InverseBindingListener() {
        // Same walk as phoneWatcher, but it reads etSmsCode and stores the text with setSmsCode.
        @Override
        public void onChange() {
            // Inverses of viewModel.loginRequest.getValue().setSmsCode(java.lang.String)
            //         is viewModel.loginRequest.getValue().getSmsCode()
            java.lang.String etSmsCodeandroidTextAttr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
            // localize variables for thread safety
            // viewModel.loginRequest.getValue()
            com.welranex.cognition.common.http.bean.login.LoginRequestBean viewModelLoginRequestValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull2 = false;
            // viewModel.loginRequest
            androidx.lifecycle.LiveData viewModelLoginRequest = null;
            // viewModel.loginRequest != null
            boolean viewModelLoginRequestJavaLangObjectNull3 = false;
            // viewModel
            LoginSmsFragmentViewModel viewModel = null;
            // viewModel.loginRequest.getValue() != null
            boolean viewModelLoginRequestValueJavaLangObjectNull5 = false;


            viewModel = LoginSmsBinding.this.viewModel;
            viewModelJavaLangObjectNull2 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull2) {


                viewModelLoginRequest = viewModel.loginRequest;

                viewModelLoginRequestJavaLangObjectNull3 = (viewModelLoginRequest) != (null);
                if (viewModelLoginRequestJavaLangObjectNull3) {




                    viewModelLoginRequestValue = (LoginRequestBean) viewModelLoginRequest.getValue();

                    viewModelLoginRequestValueJavaLangObjectNull5 = (viewModelLoginRequestValue) != (null);
                    if (viewModelLoginRequestValueJavaLangObjectNull5) {




                        viewModelLoginRequestValue.setSmsCode(((java.lang.String) (etSmsCodeandroidTextAttr)));
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 country, 0x2 loginRequest, 0x4 submitEnabled, 0x8 view model replaced, 0x10 full
     * refresh, only touched inside synchronized(this). It starts fully set, and the constructor
     * narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public LoginSmsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, indices 0 to 16, shared by the tagged views and the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LoginSmsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData slots, the ids handled in onFieldChange.
        super(bindingComponent, root, 3
            
            , (TextView) bindings[4]
            
            , (CheckedTextView) bindings[15]
            
            , (EditText) bindings[2]
            
            , (EditText) bindings[3]
            
            , (LinearLayout) bindings[10]
            
            , (LinearLayout) bindings[9]
            
            , (LinearLayout) bindings[14]
            
            , (LinearLayout) bindings[5]
            
            , (LinearLayout) bindings[11]
            
            , (TextView) bindings[7]
            
            , (TextView) bindings[6]
            
            , (TextView) bindings[16]
            
            , (TextView) bindings[13]
            
            , (TextView) bindings[8]
            
            , (VerifyCodeSendView) bindings[12]
            );
        // Only the tagged views, which receive data, have their mapping tag cleared.
        this.tvLogin.setTag(null);
        this.etPhone.setTag(null);
        this.etSmsCode.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCountryCode = (TextView) bindings[1];
        this.tvCountryCode.setTag(null);
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including before the first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll(){
        synchronized (this) {
            // 0x10 alone suffices because every mask tested in executeBindings includes it; it is
            // also the only bit that installs the text watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.country, 1 is viewModel.loginRequest and 2 is
        // viewModel.submitEnabled, as registered in executeBindings.
        switch (localFieldId) {
            case 0: 
                return onChangeCountry((androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.mobile_code.CountryBo>)object, fieldId);
            case 1: 
                return onChangeLoginBean((androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.login.LoginRequestBean>)object, fieldId);
            case 2: 
                return onChangeCanSend((androidx.lifecycle.MutableLiveData<java.lang.Boolean>)object, fieldId);
            default: 
                return false;
        }
    }
    public final boolean onChangeCountry(androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.mobile_code.CountryBo> Country, int fieldId) {
        // Only BR._all, which LiveData changes report, marks the slot dirty and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginBean(androidx.lifecycle.MutableLiveData<com.welranex.cognition.common.http.bean.login.LoginRequestBean> LoginBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCanSend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared together under the lock, so changes arriving during the pass
        // set new bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginRequestValueMobile = null;
        java.lang.String viewModelLoginRequestValueSmsCode = null;
        java.lang.String viewModelCountryGetAreaCodeWithPlus = null;
        boolean viewModelCanSendValue = false;
        com.welranex.cognition.common.http.bean.login.LoginRequestBean viewModelLoginRequestValue = null;
        com.welranex.cognition.common.http.bean.mobile_code.CountryBo viewModelCountryGet = null;
        androidx.lifecycle.LiveData viewModelCanSend = null;
        LoginSmsFragmentViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelLoginRequest = null;
        androidx.lifecycle.LiveData viewModelCountry = null;

        // 0x1f is the union of the three masks below, so all reads are skipped when nothing is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means a country change, a new view model or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.country
                    viewModelCountry = viewModel.country;
                }
                // Registering null, as happens with no view model, stops observing whatever was in
                // slot 0.
                updateLiveDataRegistration(0, viewModelCountry);

                if (viewModelCountry != null) {
                    // read viewModel.country.getValue()
                    viewModelCountryGet = (CountryBo) viewModelCountry.getValue();
                }

                if (viewModelCountryGet != null) {
                    // read viewModel.country.getValue().getAreaCodeWithPlus()
                    viewModelCountryGetAreaCodeWithPlus = viewModelCountryGet.getAreaCodeWithPlus();
                }
            }
            // 0x1a means a loginRequest change, a new view model or a full refresh; mobile and SMS
            // code come from one bean, so both fields are reset whenever that bean changes.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginRequest
                    viewModelLoginRequest = viewModel.loginRequest;
                }
                updateLiveDataRegistration(1, viewModelLoginRequest);

                if (viewModelLoginRequest != null) {
                    // read viewModel.loginRequest.getValue()
                    viewModelLoginRequestValue = (LoginRequestBean) viewModelLoginRequest.getValue();
                }

                if (viewModelLoginRequestValue != null) {
                    // read viewModel.loginRequest.getValue().getMobile()
                    viewModelLoginRequestValueMobile = viewModelLoginRequestValue.getMobile();
                    // read viewModel.loginRequest.getValue().getSmsCode()
                    viewModelLoginRequestValueSmsCode = viewModelLoginRequestValue.getSmsCode();
                }
            }
            // 0x1c means a submitEnabled change, a new view model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelCanSend = viewModel.submitEnabled;
                }
                updateLiveDataRegistration(2, viewModelCanSend);

                if (viewModelCanSend != null) {
                    // read viewModel.submitEnabled.getValue()
                    viewModelCanSendValue = ViewDataBinding.safeUnbox((Boolean) viewModelCanSend.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvLogin.setEnabled(viewModelCanSendValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setText leaves a field alone when its text is already equal, so a watcher writing
            // back the same value does not restart the cycle; a null bean clears both fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelLoginRequestValueMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, viewModelLoginRequestValueSmsCode);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the 0x10 pass; the before, on and after callbacks are null, and
            // only the inverse listener is notified of changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, null, null, null, smsWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows getAreaCodeWithPlus of the current country, or null when the country LiveData
            // or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryCode, viewModelCountryGetAreaCodeWithPlus);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only smsViewModel belongs to this layout; any other id returns false so the caller knows
        // it was not taken.
        if (BR.smsViewModel == variableId) {
            setViewModel((LoginSmsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginSmsFragmentViewModel viewModel) {
        // 0x8 reruns all three read blocks so observers move to the new model's LiveData; the
        // watchers read this field on every change, so they write into the new model right away.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.smsViewModel);
        super.requestRebind();
    }
}
