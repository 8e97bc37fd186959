/*
 * Retrofit service with one form-encoded POST that sends a childId field and returns an Observable
 * of the raw Retrofit Response wrapping ResponseData<ChildSummaryInfo>.
 */
package app.client.core.common.http.api.child;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.child.ChildSummaryInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.Response;

public interface ChildSummaryApi {

    @FormUrlEncoded
    @POST("/childSummary/showChildSummary")
    Observable<Response<ResponseData<ChildSummaryInfo>>> getChildSummary(@Field("childId") String childId);
}
