/*
 * Supplies the shared startup and teardown for data-binding activities. onCreate runs a fixed
 * sequence: push onto ActivityStack, ARouter injection, orientation, optional EventBus, soft-input
 * mode, height-based density scaling, layout inflation, view model binding, status bar, the
 * subclass initView2, LiveData observation and onPostInit. The scaled density values live in
 * fields that getResources reapplies on each call and onResume recomputes. View model events drive
 * the loading dialog, toasts, finishing and route navigation, and onDestroy undoes the
 * registrations made at creation.
 */
package com.welranex.cognition.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;

import app.manager.ActivityStack;
import app.manager.AppInitializer;
import app.router.RouterNavigator;
import app.common.util.ToastUtil;
import app.common.util.ViewModelUtils;
import app.dialog.ProgressDialogHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base for data-binding screens. Subclasses supply getLayoutId and initView2. They opt into a view
 * model by overriding getViewModelClass, and getViewModelId binds it into the layout.
 */
public abstract class BaseActivity<DATA_BINDING extends ViewDataBinding, VIEW_MODEL extends BaseViewModel<?>>
        extends AppCompatActivity {

    /**
     * Set in onCreate from getLayoutId, after density scaling; onDestroy unbinds it.
     */
    public DATA_BINDING binding;
    /**
     * Stays null unless getViewModelClass returns a class; observeViewModel and onDestroy check
     * for null before using it.
     */
    public VIEW_MODEL viewModel;
    /**
     * Created lazily by showLoading or hideLoading and reused afterwards; dismissLoading does
     * nothing while it is null.
     */
    public ProgressDialogHelper loadingDialog;

    /**
     * Scaled values computed by adjustScreenDensity; they stay 0 until the first call, and
     * getResources writes them only once screenDensity is above 0.
     */
    public float screenDensity;
    public float scaledDensity;
    public int densityDpi;

    /**
     * Unscaled values read from the application metrics; 0 means not yet captured for this
     * instance, which is also what triggers registering componentCallbacks.
     */
    public float baseDensity = 0.0F;
    public float baseScaledDensity = 0.0F;

    // 设计稿高度
    public float designHeight = 768.0F;
    // 基准 densityDpi
    public float designDensityDpi = 160.0F;

    /**
     * Backs the default isEventBusEnabled, which onCreate and onDestroy each consult; changing it
     * between the two leaves registration and unregistration out of step.
     */
    public boolean eventBusEnabled = false;

    /**
     * Registered on the Application, which outlives this activity, so onDestroy must unregister
     * it.
     */
    public ComponentCallbacks componentCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 将Activity压入栈中
        ActivityStack.getInstance().push(this);
        // Fills this activity's ARouter-annotated fields from the launching intent before any
        // later step reads them.
        ARouter.getInstance().inject(this);
        // 初始化屏幕方向
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // 注册事件订阅
        if (isEventBusEnabled()) {
            // Registration happens before the layout and view model exist, so a sticky event can
            // reach a subscriber before initView2 runs.
            EventBus.getDefault().register(this);
        }
        // 设置软键盘的显示方式
        setSoftInputMode(this.getSoftInputMode());
        // 适配屏幕密度
        Application app = AppInitializer.getApplication();
        // Must run before setContentView so the layout inflates with the scaled density.
        adjustScreenDensity(this, app);//根据高度调整的
        // 创建DataBingding
        binding = DataBindingUtil.setContentView(this, getLayoutId());    // binding应该在initViewModel前，viewmodel中可能使用binding
        // 初始化ViewModel bindind
        initViewModel();
        // 初始化状态栏
        initStatusBar();
        // 初始化View
        initView2();
        // 观察ViewModel
        observeViewModel();    // 观察者模式
        // 初始化完成的回调
        onPostInit();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView2();

    /**
     * Empty hook called last in onCreate, after the view model is observed.
     */
    public void onPostInit() {
    }

    // 重写 getResources() 进行修改
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Once adjustScreenDensity has set screenDensity, every call rewrites the metrics so
        // lookups between adjustments still see the scaled values; at 0 the metrics are returned
        // untouched.
        if (screenDensity > 0) {
            // 方法很粗暴，直接把字体调成指定的
            resources.getDisplayMetrics().density = screenDensity;
            resources.getDisplayMetrics().scaledDensity = scaledDensity;
            resources.getDisplayMetrics().densityDpi = densityDpi;
        }
        return resources;
    }

    /**
     * 适配屏幕
     */
    public final void adjustScreenDensity(Activity activity, Application app) {
        // A subclass returning false leaves screenDensity at 0, so getResources also leaves the
        // metrics alone.
        if (isScreenAdaptEnabled()) {
            DisplayMetrics displayMetrics = app.getResources().getDisplayMetrics();
            // First call on this instance. Because this method overwrites the application metrics,
            // an instance created after another screen has run it records already-scaled values;
            // only their ratio is used below.
            if (baseDensity == 0) {
                baseDensity = displayMetrics.density;
                baseScaledDensity = displayMetrics.scaledDensity;
                componentCallbacks = new ComponentCallbacks() {
                    @Override
                    public void onConfigurationChanged(Configuration newConfig) {
                        if (isDestroyed()) {
                            return;
                        }
                        // A font-scale change updates the application's scaledDensity, so the
                        // stored base is refreshed; the new ratio takes effect on the next
                        // adjustment, such as in onResume.
                        if (newConfig != null && newConfig.fontScale > 0) {
                            DisplayMetrics dm = app.getResources().getDisplayMetrics();
                            baseScaledDensity = dm.scaledDensity;
                        }
                    }

                    @Override
                    public void onLowMemory() {
                    }
                };
                app.registerComponentCallbacks(componentCallbacks);
            }
            // Density becomes pixels per design unit of height, and heightPixels follows the
            // current orientation. Example: heightPixels 1536 gives 1536 / 768 = 2.0; base density
            // 3.0 with base scaledDensity 3.3 gives ratio 1.1, so scaledDensity 2.2, and
            // densityDpi is (int) (160 * 2.0) = 320.
            screenDensity = displayMetrics.heightPixels / designHeight;
            scaledDensity = (baseScaledDensity / baseDensity) * screenDensity;
            densityDpi = (int) (designDensityDpi * screenDensity);
            // 缩放到设计稿
            displayMetrics.density = screenDensity;
            displayMetrics.scaledDensity = scaledDensity;
            displayMetrics.densityDpi = densityDpi;
            // 同步到当前Activity
            DisplayMetrics metricsDM = activity.getResources().getDisplayMetrics();
            metricsDM.density = screenDensity;
            metricsDM.scaledDensity = scaledDensity;
            metricsDM.densityDpi = densityDpi;
        }
    }

    public void observeViewModel() {
        if (viewModel != null) {
            // Mapping by handler: finish events toggle the loading dialog, data events dismiss it,
            // toast events show text, loading events finish on true, and map events navigate;
            // delivery stops when this activity is destroyed.
            viewModel.getFinishEvent().observe(this, this::toggleLoading);
            viewModel.getDataEvent().observe(this, this::handleDismiss);
            viewModel.getToastEvent().observe(this, this::handleToast);
            viewModel.getLoading().observe(this, this::handleFinish);
            viewModel.getMapEvent().observe(this, this::onNavigateMap);
        }
    }

    /**
     * 绑定点击事件
     *
     * @param view     控件
     * @param listener 点击回调
     */
    public void bindClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    public boolean isFitsSystemWindows() {
        return true;
    }

    public boolean isStatusBarHidden() {
        return false;
    }

    public boolean isScreenAdaptEnabled() {
        return true;
    }

    private void handleFinish(Boolean isFinished) {
        // The Boolean is unboxed, so a posted null throws NullPointerException; false does
        // nothing.
        if (isFinished) {
            finish();
        }
    }

    private void handleToast(String message) {
        showToast(message);
    }

    private void handleDismiss(Object o) {
        dismissLoading();
    }

    private void toggleLoading(Boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void onNavigateMap(Map map) {
        // The emitted Map must be a HashMap, otherwise this cast throws ClassCastException.
        navigateWithMap((HashMap) map);
    }

    /**
     * 路由跳转
     */
    public void navigate(String path) {
        navigateWithArgs(path, null);
    }

    /**
     * Null extras navigates with no arguments, and a Bundle is passed whole. A Map navigates once,
     * with every entry as a String extra, so a non-String value throws ClassCastException. Any
     * other extras type navigates nowhere.
     */
    public void navigateWithArgs(String path, Object extras) {
        if (null == extras) {
            RouterNavigator.navigate(path, this);
            return;
        }

        if (extras instanceof Bundle) {
            RouterNavigator.navigateWithBundle(path, this, (Bundle) extras);
        } else if (extras instanceof Map) {
            Map map = (Map) extras;
            Set<String> keys = map.keySet();
            Iterator<String> iterator = keys.iterator();
            Bundle bundle = new Bundle();
            while (!keys.isEmpty() && iterator.hasNext()) {
                String key = iterator.next();
                bundle.putString(key, (String) map.get(key));
            }
            RouterNavigator.navigateWithBundle(path, this, bundle);
        }
    }

    /**
     * Each key is a route path and its value the extras, so one navigation runs per entry in
     * HashMap order, which is not fixed. Example: {"/a": null, "/b": bundle} opens /a bare and /b
     * with the bundle. A null or empty map does nothing.
     */
    public void navigateWithMap(HashMap<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        while (!keys.isEmpty() && iterator.hasNext()) {
            String path = iterator.next();
            navigateWithArgs(path, params.get(path));
        }
    }

    /**
     * 设置屏幕旋转方向
     */
    public boolean isLandscape() {
        return false;
    }

    public void finishActivity() {
        finish();
    }

    public boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void showLoading() {
        // Every call resets the dialog to non-cancelable, so back presses and outside touches
        // cannot close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showDialog();
    }

    public void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.showDialog();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }
    }
    /**
     * ****************************************ViewModel ***********************************************
     */
    public void initViewModel() {
        // Without a view model class or an inflated binding, viewModel stays null and
        // observeViewModel observes nothing.
        if (getViewModelClass() == null || binding == null) {
            return;
        }

        viewModel = ViewModelUtils.getViewModel(this, getViewModelClass());
        getLifecycle().addObserver(viewModel);
        /**
         * ObserverBinding绑定Activity，
         * 下面是Binding 观察viewModel属性的改变，
         * 绑定了viewModel的Binding会自动刷新，
         * 手动刷新可以调用Binding的executePendingBindings或invalidateAll方法
         *
         */
        binding.setLifecycleOwner(this);// 绑定生命周期
        // 0, the default, skips setting the layout variable while the lifecycle owner stays
        // attached.
        if (getViewModelId() > 0) {
            /**
             * getViewModelId：布局viewModel的参数Id
             * 设置布局变量的值为vm 的实例，给xml 设置数据
             */
            binding.setVariable(getViewModelId(), viewModel);
        }

        // Runs now rather than at the next frame, so initView2 sees views already filled from the
        // view model.
        binding.executePendingBindings();     // 立即执行绑定
    }

    /**
     * 使用BR中ViewModel的变量进行绑定
     */
    public int getViewModelId() {
        return 0;
    }

    /**
     * 返回ViewModel的Class对象
     */
    public Class<VIEW_MODEL> getViewModelClass() {
        return null;
    }

    /**
     * ****************************************StatusBar  ***********************************************
     */
    public final void initStatusBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows());
        if (isStatusBarHidden()) {
            // 隐藏状态栏
            mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        // Applies the configured options, so it must come after any hideBar call.
        mImmersionBar.init();
    }

    public final void setSoftInputMode(int mode) {
        getWindow().setSoftInputMode(mode);
    }

    public int getSoftInputMode() {
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard shows.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    /**
     * 按下时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on each finger-down, then dispatches normally so the touch still
        // reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && shouldHideKeyboardOnTouch()) {
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // The null checks cover screens without a view model or whose density scaling never
        // registered componentCallbacks.
        super.onDestroy();
        // 移除Activity
        ActivityStack.getInstance().remove(this);
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        if (binding != null) {
            binding.unbind();
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if (componentCallbacks != null) {
            Application app = AppInitializer.getApplication();
            app.unregisterComponentCallbacks(componentCallbacks);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新适配屏幕密度
        Application app = AppInitializer.getApplication();
        // Other screens rewrite the shared application metrics, so the scale is recomputed each
        // time this one resumes.
        adjustScreenDensity(this, app);
    }
}
