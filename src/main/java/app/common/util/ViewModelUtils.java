/*
 * Returns the ViewModel of the given class from an owner's store, creating it through its
 * no-argument constructor on first request. A null owner or class gives null.
 */
package app.common.util;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;

public class ViewModelUtils {

    public static <T extends BaseViewModel> T getViewModel(ViewModelStoreOwner viewModelStoreOwner, Class<T> classStr) {
        if (viewModelStoreOwner == null || classStr == null) return null;
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProvider.NewInstanceFactory()).get(classStr);
    }

}
