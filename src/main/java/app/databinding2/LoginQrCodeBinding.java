/*
 * Binds the QR-code login layout to its view model: it shows a bitmap in ivQRCode, a combined
 * status and countdown text in tvCountdown, and a click listener on the root layout. Three
 * LiveData slots are observed through updateLiveDataRegistration: 0 is the title, 1 the countdown
 * and 2 the QR bitmap. Each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the values whose
 * bits are set and pushes them to the views, while setViewModel and invalidateAll set the bits
 * that refresh everything.
 */
package app.databinding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.BR;
import app.ui.listener.PositionClickListener;
import app.user.image.ImageLoadExtKt;
import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.login.qrcode.LoginQrCodeFragmentViewModel;

/**
 * Serves as the ClickCallback handed to clickListener together with the id 1.
 */
public class LoginQrCodeBinding extends LoginQrCodeBaseBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 5 of the bindings array; slots 0 to 2 hold the views tagged in
     * the layout, so the two sets of indices must not overlap.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTab, 3);
        sViewsWithIds.put(R.id.tvPwdLogin, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
    }
    /**
     * Bit set of pending work: 0x1 title, 0x2 countdown, 0x4 QR bitmap, 0x8 view model replaced,
     * 0x10 full refresh. It starts with every bit set and is narrowed to 0x10 by invalidateAll in
     * the constructor, and it is only touched inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final TextView tvCountdown;
    // listeners
    public final View.OnClickListener clickListener;

    public LoginQrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots, one per mapped view, indexed as in sViewsWithIds and the layout
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LoginQrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            
            , (ImageView) bindings[1]
            
            , (LinearLayout) bindings[3]
            
            , (TextView) bindings[4]
            
            , (TextView) bindings[5]
            );
        // The tag used to find each bound view during mapping is cleared; setRootTag then tags the
        // root so the binding can be found from it.
        this.ivQRCode.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCountdown = (TextView) bindings[2];
        this.tvCountdown.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // initiate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction and before the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll(){
        synchronized (this) {
            // The value is overwritten rather than ORed: 0x10 alone is enough, since every mask
            // tested in executeBindings contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class the change needs a rebind, while false ignores it.
        switch (localFieldId) {
            case 0: 
                return onChangeTitle((androidx.lifecycle.MutableLiveData<CharSequence>)object, fieldId);
            case 1: 
                return onChangeCountdown((androidx.lifecycle.MutableLiveData<Long>)object, fieldId);
            case 2: 
                return onChangeQrCode((androidx.lifecycle.MutableLiveData<Bitmap>)object, fieldId);
            default: 
                return false;
        }
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<CharSequence> Title, int fieldId) {
        // LiveData reports changes with BR._all; any other field id is ignored and leaves the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountdown(androidx.lifecycle.MutableLiveData<Long> Countdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQrCode(androidx.lifecycle.MutableLiveData<Bitmap> QrCode, int fieldId) {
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
        // Flags are copied and zeroed in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit and is handled by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTitleGet = null;
        java.lang.Long viewModelTitleCountdownGet = null;
        java.lang.String viewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGet = null;
        Bitmap viewModelQrCodeBitmapGet = null;
        LoginQrCodeFragmentViewModel viewModel = this.viewModel;
        String javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGetS = null;
        String javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGet = null;
        androidx.lifecycle.LiveData viewModelCountdown = null;
        androidx.lifecycle.LiveData viewModelTitle = null;
        androidx.lifecycle.LiveData viewModelQrCodeBitmap = null;

        // 0x1b covers title (0x1), countdown (0x2), a new view model (0x8) and a full refresh
        // (0x10); both LiveData are re-read together because they feed one string.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginStatusText
                    viewModelTitle = viewModel.loginStatusText;
                    // read viewModel.countdown
                    viewModelCountdown = viewModel.countdown;
                }
                // Registering null, as happens when there is no view model, stops observing
                // whatever was in that slot before.
                updateLiveDataRegistration(0, viewModelTitle);
                updateLiveDataRegistration(1, viewModelCountdown);


                if (viewModelTitle != null) {
                    // read viewModel.loginStatusText.getValue()
                    viewModelTitleGet = (CharSequence) viewModelTitle.getValue();
                }
                if (viewModelCountdown != null) {
                    // read viewModel.countdown.getValue()
                    viewModelTitleCountdownGet = (Long) viewModelCountdown.getValue();
                }


                // read (viewModel.loginStatusText.getValue() + "(")
                javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGet = ((viewModelTitleGet) + ("("));


                // read ((viewModel.loginStatusText.getValue() + "(") + viewModel.countdown.getValue())
                javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGet = ((javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGet) + (viewModelTitleCountdownGet));


                // read (((viewModel.loginStatusText.getValue() + "(") + viewModel.countdown.getValue()) + "s)")
                javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGetS = (((javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGet) + ("s)")));
        }
        // 0x1c covers the QR bitmap (0x4), a new view model (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.qrCodeBitmap
                    viewModelQrCodeBitmap = viewModel.qrCodeBitmap;
                }
                updateLiveDataRegistration(2, viewModelQrCodeBitmap);


                if (viewModelQrCodeBitmap != null) {
                    // read viewModel.qrCodeBitmap.getValue()
                    viewModelQrCodeBitmapGet = (Bitmap) viewModelQrCodeBitmap.getValue();
                }
        }
        // Views are written only after all reads, in blocks keyed to the same masks as the reads.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Called even when the bitmap is null, for example when there is no view model; what a
            // null bitmap shows is left to loadBitmap.
            ImageLoadExtKt.loadBitmap(this.ivQRCode, viewModelQrCodeBitmapGet);
        }
        // 0x10 is set only by invalidateAll, so the listener is attached on the first pass and on
        // later full refreshes, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Example: title "Waiting" and countdown 30 give "Waiting(30s)"; a null title or countdown
        // is turned into the text null by string concatenation.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, javaLangStringViewModelCountdownAndroidStringFormatStringViewModelTitleGetTitleViewModelTitleCountdownGetS);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the qrCodeViewModel variable belongs to this layout; returning false for any other
        // id tells the caller the variable was not taken.
        if (BR.qrCodeViewModel == variableId) {
            setViewModel((LoginQrCodeFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginQrCodeFragmentViewModel viewModel) {
        // The field is written before the flag so the next executeBindings reads the new model;
        // 0x8 makes both read blocks run again and move their observers to the new LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.qrCodeViewModel);
        super.requestRebind();
    }
}
