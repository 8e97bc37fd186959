/*
 * Serves as the base for data classes that call a Retrofit service of type S and report results to
 * listeners. The constructor builds the service from the Retrofit cached for AppConfig.serverUrl.
 * subscribe runs a call on the io scheduler, delivers on the main thread, and keeps its Disposable
 * in a CompositeDisposable that clearDisposables ends. handleResponse picks success or failure
 * from the body type, the HTTP status and the body's messageCode, and posts a TokenExpiredEvent on
 * code -110.
 */
package app.common.http.base;

import android.accounts.NetworkErrorException;

import com.welranex.cognition.base.R;
import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.base.http.response.ResponseDataExtend;

import com.blankj.utilcode.util.Utils;

import app.common.event.TokenExpiredEvent;
import app.common.http.RetrofitManager;
import app.manager.AppConfig;
import app.network.callback.ResponseCallback;
import app.network.callback.ResponseListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public abstract class BaseRepository<S> {

    public S apiService;

    public CompositeDisposable disposables = null;

    /**
     * serviceClass runs from this constructor before subclass field initializers, so it must not
     * read subclass fields. RetrofitManager must already be set up.
     */
    public BaseRepository() {
        apiService = createService(serviceClass());
    }

    /**
     * Passing a null listener makes handleResponse return at its first check, so the response
     * comes back unchanged and no callback fires.
     */
    private Response checkResponse(Response response) {
        handleResponse(response, null);
        return response;
    }

    public abstract Class<S> serviceClass();

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so it is dropped here
     * and addDisposable builds a fresh one on next use.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * A null error becomes a Throwable with the generic network message, and so do
     * UnknownHostException, SocketTimeoutException and NetworkErrorException. Any other error is
     * returned as is, with its own message.
     */
    public Throwable wrapError(Throwable e) {
        String errorMessage = Utils.getApp().getString(R.string.base_network_error);
        return e == null ? new Throwable(errorMessage) : (!(e instanceof UnknownHostException) && !(e instanceof SocketTimeoutException) && !(e instanceof NetworkErrorException) ? e : new Throwable(errorMessage));
    }


    /**
     * All services share the Retrofit cached for AppConfig.serverUrl, so a changed address only
     * reaches services created afterwards.
     */
    public <S> S createService(Class<S> serviceClass) {
        return RetrofitManager.getRetrofit(AppConfig.serverUrl).create(serviceClass);
    }


    public Response checkResponseSafely(Response response) {
        checkResponse(response);
        return response;
    }

    public <T> Observable<Response<T>> applyScheduler(Observable<Response<T>> apiCall) {
        // ResultMapper emits the same response object, so downstream sees the original Response.
        return apiCall.map(new ResultMapper(BaseRepository.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Disposable is kept so clearDisposables can cancel pending calls. onComplete does nothing
     * because the response itself arrives through onNext.
     */
    public <T> void subscribe(Observable<Response<T>> apiCall, final ResponseListener listener) {
        addDisposable(apiCall.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<T>>() {
                    @Override
                    public void onNext(Response<T> tResponse) {
                        dispatch(BaseRepository.this, tResponse, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) {
                            return;
                        }
                        // ResponseCallback is tested first so it receives onFailureExtended rather
                        // than onFailure.
                        if (listener instanceof ResponseCallback) {
                            ((ResponseCallback) listener).onFailureExtended(wrapError(e), null);
                        } else if (listener instanceof ResponseListener) {
                            listener.onFailure(wrapError(e), null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * A null listener ends with no callback, as does a body that matches neither branch or a
     * ResponseDataExtend body paired with a listener that is not a ResponseCallback. Example: a
     * ResponseData body with messageCode -110 posts the event, then, since -110 is below 200,
     * onFailure gets the body's message and the body.
     */
    public final <T> void handleResponse(Response<T> response, ResponseListener listener) {

        // 如果 listener 为null 则当前请求执行无结果接收
        if (listener == null) return;

        // Retrofit leaves body null for non-2xx HTTP responses, so those end here with the generic
        // network message and no data.
        if (response.body() == null) {
            String errorMessage = Utils.getApp()
                    .getString(R.string.base_network_error);
            listener.onFailure(new Throwable(errorMessage), null);
        }
        // ResponseData 的话，采用 ResponseListener
        else if (response.body() instanceof ResponseData && listener instanceof ResponseListener) {
            ResponseData responseData = (ResponseData) response.body();
            // The token event comes in addition to the failure callback below, not instead of it.
            if (responseData.getMessageCode() == -110) {
                // -110 token失效
                EventBus.getDefault().post(new TokenExpiredEvent());
            }
            // Success needs response.isSuccessful() and a messageCode from 200 to 299 inclusive. So 200 and
            // 299 succeed, while 300 fails even when response.isSuccessful() is true.
            if (response.isSuccessful() && responseData.getMessageCode() >= 200 && responseData.getMessageCode() <= 299) {
                listener.onSuccess(responseData);
            } else {
                listener.onFailure(new Throwable(responseData.getMessage()), responseData);
            }
        }
        // ResponseDataExtend 就必须用 ResponseCallback
        else if (response.body() instanceof ResponseDataExtend && listener instanceof ResponseCallback) {
            ResponseDataExtend responseData = (ResponseDataExtend) response.body();
            if (responseData.getMessageCode() == -110) {
                // -110 token失效
                EventBus.getDefault().post(new TokenExpiredEvent());
            }
            if (response.isSuccessful() && responseData.getMessageCode() >= 200 && responseData.getMessageCode() <= 299) {
                ((ResponseCallback) listener).onSuccessExtended(responseData);
            } else {
                ((ResponseCallback) listener).onFailureExtended(new Throwable(responseData.getMessage()), responseData);
            }
        }

    }

    public static <T> void dispatch(BaseRepository baseRepository, Response<T> response, ResponseListener listener) {
        baseRepository.handleResponse(response, listener);
    }
}
