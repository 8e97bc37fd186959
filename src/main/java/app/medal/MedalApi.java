/*
 * Declares the Retrofit calls for the medal wall. Both take a loose key-value map as the POST body
 * and emit the Retrofit Response wrapping the server's ResponseData envelope.
 */
package app.medal;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.medal.MedalItemBo;
import com.welranex.cognition.common.http.bean.medal.MedalWallResultBo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Response;

public interface MedalApi {

    @POST("/medalManager/wall")
    Observable<Response<ResponseData<MedalWallResultBo>>> fetchMedalWall(@Body Map<String, Object> params);

    /**
     * Replies with a list of medal items rather than the paged wall result.
     */
    @POST("/medalManager/wallDetail")
    Observable<Response<ResponseData<List<MedalItemBo>>>> fetchMedalWallDetail(@Body Map<String, Object> params);
}
