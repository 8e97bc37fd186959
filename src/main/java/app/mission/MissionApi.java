/*
 * Declares the task, plan-calendar, video-recording and event endpoints. Request bodies are either
 * typed request beans or loose maps. Most replies use the ResponseData envelope, but the
 * today-task list, the child evaluation and the status update return ResponseDataExtend, which
 * pairs the data with a ResponseExtraBo. MissionModel consumes those three through
 * ResponseCallback instead of ResponseListener. Every call emits the Retrofit Response wrapper, so
 * the subscriber can still see the HTTP status.
 */
package app.mission;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.base.http.response.ResponseDataExtend;
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo;
import com.welranex.cognition.common.http.bean.home.HomePlanBean;
import com.welranex.cognition.common.http.bean.mission.CheckTodayMissionListBo;
import com.welranex.cognition.common.http.bean.mission.DateMarkResultBo;
import com.welranex.cognition.common.http.bean.mission.MissionDeleteBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;
import com.welranex.cognition.common.http.bean.mission.MissionEvaluateBo;
import com.welranex.cognition.common.http.bean.mission.MissionListItemBo;
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo;
import com.welranex.cognition.common.http.bean.mission.MissionUpdateBo;
import com.welranex.cognition.common.http.bean.mission.MissionUpdateStatusBo;
import com.welranex.cognition.common.http.bean.mission.PlanCalendarRequestBo;
import com.welranex.cognition.common.http.bean.mission.VideoRecordConfigBo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Response;
import retrofit2.http.Query;
import retrofit2.http.GET;

public interface MissionApi {

    /**
     * This is the only GET here. The child id goes as a query parameter, and
     * MissionModel.loadHomePlanList passes it straight through.
     */
    @GET("/taskManger/todayTaskList")
    Observable<Response<ResponseDataExtend<HomePlanBean, ResponseExtraBo>>> fetchTodayTaskList(@Query("childId") String childId);

    @POST("/taskrecord/child/evaluation")
    Observable<Response<ResponseDataExtend<Object, ResponseExtraBo>>> evaluateMission(@Body MissionEvaluateBo requestBo);

    @POST("/taskManger/add")
    Observable<Response<ResponseData<Object>>> addMission(@Body MissionDetailBo detailBo);

    /**
     * Both calendar calls send a PlanCalendarRequestBo. The task variant replies with a
     * MissionListResultBo and the taskday variant with a DateMarkResultBo.
     */
    @POST("/taskManger/planCalendar/task")
    Observable<Response<ResponseData<MissionListResultBo>>> fetchPlanCalendarTasks(@Body PlanCalendarRequestBo requestBo);

    @POST("/taskManger/planCalendar/taskday")
    Observable<Response<ResponseData<DateMarkResultBo>>> fetchPlanCalendarDays(@Body PlanCalendarRequestBo requestBo);

    @POST("/taskManger/deleteTask")
    Observable<Response<ResponseData<Object>>> deleteMission(@Body MissionDeleteBo deleteRequestBo);

    /**
     * The body keys are taskId, recordId and currentDay. recordId is never empty because
     * MissionModel substitutes "0".
     */
    @POST("/taskManger/taskDetail")
    Observable<Response<ResponseData<MissionDetailBo>>> fetchMissionDetail(@Body Map<String, Object> params);

    @POST("/taskManger/checkTodayTask")
    Observable<Response<ResponseData<CheckTodayMissionListBo>>> fetchCheckTodayTasks(@Body Map<String, Object> params);

    @POST("/taskManger/getCoreTaskHis")
    Observable<Response<ResponseData<MissionListResultBo>>> fetchCoreTaskHistory(@Body Map<String, Object> params);

    /**
     * prepare takes a map and replies with a VideoRecordConfigBo; start and stop take that same
     * bean type as their body.
     */
    @POST("/videoManager/prepareRecording")
    Observable<Response<ResponseData<VideoRecordConfigBo>>> prepareVideoRecording(@Body Map<String, Object> params);

    @POST("/videoManager/startRecording")
    Observable<Response<ResponseData<VideoRecordConfigBo>>> startVideoRecording(@Body VideoRecordConfigBo requestBo);

    @POST("/videoManager/stopRecording")
    Observable<Response<ResponseData<Object>>> stopVideoRecording(@Body VideoRecordConfigBo requestBo);

    @POST("/taskManger/updateTask")
    Observable<Response<ResponseData<MissionDetailBo>>> updateMission(@Body MissionUpdateBo updateRequestBo);

    /**
     * Replies with the extended envelope, unlike updateMission, which returns the detail bean.
     */
    @POST("/taskManger/updateTaskStatus")
    Observable<Response<ResponseDataExtend<Object, ResponseExtraBo>>> updateTaskStatus(@Body MissionUpdateStatusBo btnStatusRequestBo);

    //埋点
    @POST("/switchData/eventDataAdd")
    Observable<Response<ResponseData<Object>>> recordEvent(@Body Map<String, String> params);
    /**
     * This is the only call here whose body is a whole MissionListItemBo.
     */
    @POST("/taskManger/updateCheckType")
    Observable<Response<ResponseData<Object>>> updateCheckType(@Body MissionListItemBo missionAddRequestBo);

}
