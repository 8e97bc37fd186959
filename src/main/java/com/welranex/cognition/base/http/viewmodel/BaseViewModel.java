/*
 * Abstract ViewModel base that lazily builds one repository from the class a subclass names, and
 * exposes public LiveData channels for views to observe. As a ViewModelLifecycle it registers with
 * the default EventBus on create and unregisters on destroy, each only when isEventBusEnabled
 * returns true. When cleared it calls clearDisposables on that repository, if one was built, and
 * on every repository that getBindings returns.
 */
package com.welranex.cognition.base.http.viewmodel;

import app.common.http.base.BaseRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @des ViewModel基类
 */

public abstract class BaseViewModel<T extends BaseRepository> extends ViewModel implements ViewModelLifecycle {

    //HttpRepository
    private T binding;

    public MutableLiveData<Throwable> errorEvent = new MutableLiveData<Throwable>();

    public MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

    public MutableLiveData<Object> dataEvent = new MutableLiveData<>();

    public MutableLiveData<String> toastEvent = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> flagEvent = new MutableLiveData<>();

    public MutableLiveData<Map<String,Object>> mapEvent = new MutableLiveData<>();

    /**
     * Read at both onCreate and onDestroy, so set it before onCreate and leave it unchanged;
     * changing it between the two unbalances registration.
     */
    public boolean eventBusEnabled = false;

    public abstract Class<T> getBindingClass();


    /**
     * Null by default, and onCleared skips null; subclasses return further repositories so that
     * they are cleared too.
     */
    public List<BaseRepository> getBindings(){
        return null;
    }

    @Override
    public void onCreate() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (null != binding) {
            binding.clearDisposables();
        }
        List<BaseRepository> bindings = getBindings();
        if (bindings != null) {
            for (BaseRepository b : bindings) {
                b.clearDisposables();
            }
        }
    }

    public void showLoading(){
        // postValue works from any thread, and observers get the value later on the main thread.
        loading.postValue(true);
    }

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    /**
     * 泛型实例化 单例
     */
    public T getBinding() {
        // getBindingClass must name a class with an accessible no-argument constructor. If
        // newInstance throws, the exception is swallowed and null is returned, and the next call
        // tries again.
        if (null == binding){
            try {
                Class<? extends BaseRepository> aClass = getBindingClass();
                binding = (T) aClass.newInstance();
            } catch (IllegalAccessException ignored) {

            } catch (InstantiationException ignored) {

            }
        }
        return binding;
    }

    public MutableLiveData<Boolean> getLoading(){
        return loading;
    }

    public MutableLiveData<Object> getDataEvent() {
        return dataEvent;
    }


    public MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }


    public MutableLiveData<String> getToastEvent() {
        return toastEvent;
    }

    public MutableLiveData<Map<String, Object>> getMapEvent() {
        return mapEvent;
    }

    public void postEvent(String eventName){
        postEventWithValue(eventName,null);
    }

    public void postEventWithValue(String eventName, Object value){
        // Each call posts a new one-entry map whose key is the event name; for postEvent the value
        // is null. setValue must run on the main thread, unlike the postValue in showLoading.
        Map<String,Object> map = new LinkedHashMap<>();
        map.put(eventName,value);
        mapEvent.setValue(map);
    }

}
