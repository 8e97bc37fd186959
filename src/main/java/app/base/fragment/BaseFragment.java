/*
 * Base fragment that combines a data binding, an optional ViewModel, a loading dialog and optional
 * EventBus registration. onCreate calls initArguments, and onCreateView inflates the binding.
 * onViewCreated then registers with EventBus and runs initBinding, initViews, observeViewModel and
 * initData in that order. onDestroyView undoes the observer, binding and EventBus setup. A
 * ViewModel is created only when a subclass returns a class from getViewModelClass, and it is then
 * observed. Its events drive the loading dialog, toasts, finishing the activity and routing.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelStoreOwner;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;

import app.common.util.ToastUtil;
import app.common.util.ViewModelUtils;
import app.dialog.ProgressDialogHelper;
import app.manager.ActivityStack;
import app.router.RouterNavigator;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseFragment<DATA_BINDING extends ViewDataBinding, VIEW_MODEL extends BaseViewModel<?>> extends Fragment {

    public DATA_BINDING binding;
    public VIEW_MODEL viewModel;
    public ProgressDialogHelper loadingDialog = null;
    public boolean lazyLoad = true;
    public boolean eventBusEnabled = false;

    public abstract void initViews();

    public abstract int getLayoutId();

    public void initData() {
    }

    public int getBindingVariable() {
        return 0;
    }

    public Class<VIEW_MODEL> getViewModelClass() {
        return null;
    }

    public ViewModelStoreOwner getLifecycleOwner() {
        return this;
    }

    /**
     * True calls hideLoading and false calls showLoading. Both display the dialog; they differ
     * only in whether it can be cancelled.
     */
    private void handleLoadingState(Boolean aBoolean) {
        if (aBoolean) {
            hideLoading();
        } else {
            showLoading();
        }
    }

    private void handleDismissLoading(Object aVoid) {
        dismissLoading();
    }

    private void handleToast(String text) {
        showToast(text);
    }

    private void handleLoginRedirect(Boolean aVoid) {
        // When true, ActivityStack finishes the hosting activity.
        if (aVoid)
            ActivityStack.getInstance().finishActivity(getActivity());
    }

    private void handleRouteMap(Map map) {
        // The map is cast to HashMap, so the event must carry a HashMap.
        navigateWithMap((HashMap) map);
    }

    public void initArguments() {
    }

    public void navigateTo(String destination) {
        navigateWithArgs(destination, null);
    }

    /**
     * Unsupported argument types do nothing; a Map navigates once, with every entry passed as an
     * extra.
     */
    public void navigateWithArgs(String destination, Object args) {
        // Null args navigate with no extras, and a Bundle is passed through unchanged.
        if (args == null) {
            RouterNavigator.navigate(destination, getActivity());
        } else if (args instanceof Bundle) {
            RouterNavigator.navigateWithBundle(destination, getActivity(), (Bundle) args);
        } else if (args instanceof Map) {
            // Every key and value must be a String. For example, an Integer value fails with
            // ClassCastException when it reaches putString.
            Map<String, String> map = ((Map<String, String>) args);
            Bundle bundle = new Bundle();
            for (String key : map.keySet()) {
                bundle.putString(key, map.get(key));
            }
            RouterNavigator.navigateWithBundle(destination, getActivity(), bundle);
        }
    }

    /**
     * Each key is a destination and its value is that destination's args, so there is one
     * navigation per entry, in HashMap order. For example, {"/a": null, "/b": bundle} navigates
     * twice. A null or empty map does nothing.
     */
    public void navigateWithMap(HashMap map) {
        if (map != null && !map.isEmpty()) {
            Set<String> set = map.keySet();
            Iterator<String> iterator = set.iterator();
            while (!set.isEmpty() && iterator.hasNext()) {
                String key = iterator.next();
                navigateWithArgs(key, map.get(key));
            }
        }
    }

    public void observeViewModel() {
        if (viewModel != null) {
            // Observers are bound to the view lifecycle, so they are removed when the view is
            // destroyed and re-added if it is recreated.
            viewModel.getFinishEvent().observe(getViewLifecycleOwner(), aVoid -> BaseFragment.this.handleLoadingState(aVoid));
            viewModel.getDataEvent().observe(getViewLifecycleOwner(), aVoid -> BaseFragment.this.handleDismissLoading(aVoid));
            viewModel.getToastEvent().observe(getViewLifecycleOwner(), text -> BaseFragment.this.handleToast(text));
            // The getLoading stream drives finishing the activity, not the loading dialog.
            viewModel.getLoading().observe(getViewLifecycleOwner(), aVoid -> BaseFragment.this.handleLoginRedirect(aVoid));
            viewModel.getMapEvent().observe(getViewLifecycleOwner(), map -> BaseFragment.this.handleRouteMap(map));
        }
    }

    public void showLoading() {
        // The dialog is created lazily once and then reused. requireContext throws if the fragment
        // is not attached.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(requireContext());
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.showDialog();
    }

    public void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(requireContext());
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showDialog();
    }

    public void showToast(String message) {
        ToastUtil.showToast(message);
    }

    public boolean isLifecycleObserverEnabled() {
        return true;
    }

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    public void dismissLoading() {
        // Cancelling happens only if a dialog was ever created.
        if (loadingDialog != null)
            loadingDialog.cancelDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, so initViews and initData can use them.
        initArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding =  DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Removal mirrors addObserver in initBinding and relies on isLifecycleObserverEnabled
            // returning the same value both times.
            if (viewModel != null && isLifecycleObserverEnabled()) {
                getViewLifecycleOwner().getLifecycle().removeObserver(viewModel);
            }
            if (binding != null) {
                binding.unbind();
            }
            // Any exception during this teardown is caught and ignored, so the remaining steps are
            // skipped without failing the destroy.
            if (isEventBusEnabled()) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before initBinding means events can arrive before the views and ViewModel
        // are set up. isEventBusEnabled must return the same value here and in onDestroyView.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initBinding();
        initViews();
        observeViewModel();
        initData();
    }

    public void initBinding() {
        // Nothing is created unless the subclass names a ViewModel class and inflation produced a
        // binding.
        if (getViewModelClass() != null && binding != null) {
            // getLifecycleOwner decides the ViewModel's scope. It is the fragment by default;
            // returning the activity shares the instance.
            viewModel = ViewModelUtils.getViewModel(getLifecycleOwner(), getViewModelClass());
            if (isLifecycleObserverEnabled()) {
                getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
            }
            binding.setLifecycleOwner(getViewLifecycleOwner());
            // A variable id of 0 or less means the ViewModel is not bound into the layout.
            if (getBindingVariable() > 0) {
                binding.setVariable(getBindingVariable(), viewModel);
            }
            // Pending bindings run immediately, so the views show ViewModel values before
            // initViews runs.
            binding.executePendingBindings();
        }
    }
}
