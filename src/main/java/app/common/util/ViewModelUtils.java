package app.common.util;

import b.r.r;
import b.r.t;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;

public class ViewModelUtils {

    /**
     * A null owner or class returns null instead of throwing; a new r is built on every call.
     */
    public static <T extends BaseViewModel> T getViewModel(t viewModelStoreOwner, Class<T> classStr) {
        if (viewModelStoreOwner == null || classStr == null) return null;
        return new r(viewModelStoreOwner, new r.d_2()).a(classStr);
    }

}
