/*
 * Adapter for ResponseListener whose four callbacks all do nothing, so a subclass overrides only
 * the ones it needs. The extended pair adds a second type E through ResponseDataExtend.
 */
package app.network.callback;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.base.http.response.ResponseDataExtend;

public class ResponseCallback<T, E> implements ResponseListener<T> {

    @Override
    public void onSuccess(ResponseData<T> responseData) {

    }

    @Override
    public void onFailure(Throwable error, ResponseData<T> responseData) {

    }

    public void onFailureExtended(Throwable error, ResponseDataExtend<T, E> responseDataExtend){

    }

    public void onSuccessExtended(ResponseDataExtend<T, E> responseDataExtend) {

    }
}
