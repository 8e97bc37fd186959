/*
 * Declares the Retrofit endpoints for wishes, their point records, linked missions, medals and the
 * Ef exchange. Each method returns an RxJava Observable of the full HTTP Response, so status and
 * headers stay available beside the ResponseData body. WishClient builds the request bodies and
 * subscribes to these calls.
 */
package app.wish;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.base.http.response.ResponseDataExtend;
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo;
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo;
import com.welranex.cognition.common.http.bean.wish.MedalFigureResultBo;
import com.welranex.cognition.common.http.bean.wish.WishDetailBo;
import com.welranex.cognition.common.http.bean.wish.WishListResultBo;
import com.welranex.cognition.common.http.bean.wish.WishRecordListBo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.Response;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL, dropping
 * any path the base URL carries. Map bodies go through the configured converter, so their keys
 * must match the server's field names exactly. Only getWishDetail is a GET, passing the id as a
 * query parameter, and only exchangeEfForWish returns ResponseDataExtend, which pairs the wish
 * with a ResponseExtraBo.
 */
public interface WishApi {

    /**
     * 新增心愿
     */
    @POST("/desireManager/add")
    Observable<Response<ResponseData<Object>>> addWish(@Body WishDetailBo desireManagerVo);

    /**
     * 删除心愿
     */
    @POST("/desireManager/delete")
    Observable<Response<ResponseData<Object>>> deleteWish(@Body WishDetailBo desireManagerVo);

    /**
     * 查询心愿详情
     */
    @GET("/desireManager/findDesireById")
    Observable<Response<ResponseData<WishDetailBo>>> getWishDetail(@Query("id") String desireId);

    /**
     * 查询心愿兑换日志
     */
    @POST("/taskrecord/desireReduceList")
    Observable<Response<ResponseData<WishRecordListBo>>> listReduceRecords(@Body Map<String, Object> params);

    /**
     * 查询心愿增加积分日志
     */
    @POST("/taskrecord/taskEfAddList")
    Observable<Response<ResponseData<WishRecordListBo>>> listAddRecords(@Body Map<String, Object> params);


    /**
     * 查询任务列表
     */
    @POST("/taskManger/findTaskVoByUserId")
    Observable<Response<ResponseData<MissionListResultBo>>> listMissions(@Body Map<String, Object> params);

    /**
     * 修改心愿信息
     */
    @POST("/desireManager/update")
    Observable<Response<ResponseData<Object>>> updateWish(@Body WishDetailBo desireManagerVo);

    /**
     * 查询心愿列表
     */
    @POST("/desireManager/findDesireByStatus")
    Observable<Response<ResponseData<WishListResultBo>>> listWishes(@Body Map<String, Object> params);

    /**
     * 查询荣誉记录
     */
    @POST("/desireManager/desireSelectByType")
    Observable<Response<ResponseData<MedalFigureResultBo>>> listMedals(@Body Map<String, Object> params);

    /**
     * 心愿兑换
     */
    @POST("/taskrecord/exchangeEfForDesire")
    Observable<Response<ResponseDataExtend<WishDetailBo, ResponseExtraBo>>> exchangeEfForWish(@Body Map<String, Object> params);
}
