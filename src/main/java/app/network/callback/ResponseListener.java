/*
 * Callback pair for a request that yields ResponseData of T: one call on success, one call on
 * failure with the error.
 */
package app.network.callback;

import com.welranex.cognition.base.http.response.ResponseData;

public interface ResponseListener<T> {

    void onSuccess(ResponseData<T> responseData);

    void onFailure(Throwable error, ResponseData<T> resp);
}
