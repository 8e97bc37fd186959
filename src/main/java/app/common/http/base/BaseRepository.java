package app.common.http.base;

import android.accounts.NetworkErrorException;

import com.welranex.cognition.base.R;
import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.base.http.response.ResponseDataExtend;

import d.c.a.a.i0;

import app.common.event.TokenExpiredEvent;
import app.common.http.RetrofitManager;
import app.manager.AppConfig;
import app.network.callback.ResponseCallback;
import app.network.callback.ResponseListener;

import e.a.a.b.f_2;
import e.a.a.c.c_2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import m.t;

public abstract class BaseRepository<S> {

    public S apiService;

    public e.a.a.c.a disposables = null;

    /**
     * The abstract serviceClass() is called during construction, before subclass fields are
     * initialized, so it must not depend on them. RetrofitManager must be set up before any
     * repository is created.
     */
    public BaseRepository() {
        apiService = createService(serviceClass());
    }

    private t checkResponse(t response) {
        handleResponse(response, null);
        return response;
    }

    public abstract Class<S> serviceClass();

    /**
     * The container is created on the first add; clearDisposables does nothing if nothing was ever
     * added.
     */
    public void addDisposable(c_2 disposable) {
        if (disposables == null) {
            disposables = new e.a.a.c.a();
        }
        disposables.c(disposable);
    }

    public void clearDisposables() {
        if (disposables != null) {
            disposables.b();
            disposables.f();
        }
    }

    /**
     * Null and connection-level failures (unknown host, timeout, NetworkErrorException) all become
     * one generic network-error message. Any other throwable passes through unchanged.
     */
    public Throwable wrapError(Throwable e) {
        String errorMessage = i0.a().getString(R.string.base_network_error);
        return e == null ? new Throwable(errorMessage) : (!(e instanceof UnknownHostException) && !(e instanceof SocketTimeoutException) && !(e instanceof NetworkErrorException) ? e : new Throwable(errorMessage));
    }


    public <S> S createService(Class<S> serviceClass) {
        return RetrofitManager.getRetrofit(AppConfig.serverUrl).b(serviceClass);
    }


    public t checkResponseSafely(t response) {
        checkResponse(response);
        return response;
    }

    public <T> f_2<t<T>> applyScheduler(f_2<t<T>> apiCall) {
        // ResultMapper emits the same response object, so downstream sees the original t.
        return apiCall.E(new ResultMapper(BaseRepository.this))
                .N(e.a.a.i.a.b())
                .G(e.a.a.a.b.b_2.b());
    }

    /**
     * Each request is tracked so clearDisposables can end it. With a null listener, errors are
     * ignored.
     */
    public <T> void subscribe(f_2<t<T>> apiCall, final ResponseListener listener) {
        addDisposable(apiCall.N(e.a.a.i.a.b()).G(e.a.a.a.b.b_2.b())
                .O(new e.a.a.g.a<t<T>>() {
                    @Override
                    public void c(t<T> tResponse) {
                        dispatch(BaseRepository.this, tResponse, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener == null) {
                            return;
                        }
                        // ResponseCallback is tested first so it receives onExtendFailure rather
                        // than onFailure.
                        if (listener instanceof ResponseCallback) {
                            ((ResponseCallback) listener).onExtendFailure(wrapError(e), null);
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
     * A null listener means nobody receives the result, so nothing is checked. A body matching
     * neither branch calls no callback at all.
     */
    public final <T> void handleResponse(t<T> response, ResponseListener listener) {

        // 如果 listener 为null 则当前请求执行无结果接收
        if (listener == null) return;

        // A null body reports the generic network-error message with no data.
        if (response.a() == null) {
            String errorMessage = i0.a()
                    .getString(R.string.base_network_error);
            listener.onFailure(new Throwable(errorMessage), null);
        }
        // ResponseData 的话，采用 ResponseListener
        else if (response.a() instanceof ResponseData && listener instanceof ResponseListener) {
            ResponseData responseData = (ResponseData) response.a();
            // The event is posted, and the listener still gets onFailure, since -110 is outside
            // 200–299.
            if (responseData.getMessageCode() == -110) {
                // -110 token失效
                j.b.a.c_2.c().k(new TokenExpiredEvent());
            }
            // Success needs response.d() and a messageCode from 200 to 299 inclusive. So 200 and
            // 299 succeed, while 300 fails even when response.d() is true.
            if (response.d() && responseData.getMessageCode() >= 200 && responseData.getMessageCode() <= 299) {
                listener.onSuccess(responseData);
            } else {
                listener.onFailure(new Throwable(responseData.getMessage()), responseData);
            }
        }
        // ResponseDataExtend 就必须用 ResponseCallback
        else if (response.a() instanceof ResponseDataExtend && listener instanceof ResponseCallback) {
            ResponseDataExtend responseData = (ResponseDataExtend) response.a();
            if (responseData.getMessageCode() == -110) {
                // -110 token失效
                j.b.a.c_2.c().k(new TokenExpiredEvent());
            }
            // Same success rule as the ResponseData branch.
            if (response.d() && responseData.getMessageCode() >= 200 && responseData.getMessageCode() <= 299) {
                ((ResponseCallback) listener).onExtendSuccess(responseData);
            } else {
                ((ResponseCallback) listener).onExtendFailure(new Throwable(responseData.getMessage()), responseData);
            }
        }

    }

    public static <T> void dispatch(BaseRepository baseRepository, t<T> response, ResponseListener listener) {
        baseRepository.handleResponse(response, listener);
    }
}
