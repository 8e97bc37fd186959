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

import e.a.a.b.f_2;

import java.util.Map;

import m.b0.a;
import m.b0.o;
import m.t;

/**
 * The imported f_2 is the e.a.a.b return type, so the m.b0.f_2 annotation is written in full.
 * Likewise, t is imported from m, so m.b0.t is named in full.
 */
public interface MissionApi {

    /**
     * The three methods returning ResponseDataExtend pair with the MissionModel methods that take
     * a ResponseCallback and also receive ResponseExtraBo.
     */
    @m.b0.f_2("/taskManger/todayTaskList")
    e.a.a.b.f_2<t<ResponseDataExtend<HomePlanBean, ResponseExtraBo>>> fetchTodayTaskList(@m.b0.t("childId") String childId);

    @o("/taskrecord/child/evaluation")
    e.a.a.b.f_2<t<ResponseDataExtend<Object, ResponseExtraBo>>> evaluateMission(@a MissionEvaluateBo requestBo);

    @o("/taskManger/add")
    e.a.a.b.f_2<t<ResponseData<Object>>> addMission(@a MissionDetailBo detailBo);

    @o("/taskManger/planCalendar/task")
    e.a.a.b.f_2<t<ResponseData<MissionListResultBo>>> fetchPlanCalendarTasks(@a PlanCalendarRequestBo requestBo);

    @o("/taskManger/planCalendar/taskday")
    e.a.a.b.f_2<t<ResponseData<DateMarkResultBo>>> fetchPlanCalendarDays(@a PlanCalendarRequestBo requestBo);

    @o("/taskManger/deleteTask")
    e.a.a.b.f_2<t<ResponseData<Object>>> deleteMission(@a MissionDeleteBo deleteRequestBo);

    /**
     * Body keys are taskId, recordId and currentDay, filled in by MissionModel.loadMissionDetail.
     */
    @o("/taskManger/taskDetail")
    e.a.a.b.f_2<t<ResponseData<MissionDetailBo>>> fetchMissionDetail(@a Map<String, Object> params);

    @o("/taskManger/checkTodayTask")
    e.a.a.b.f_2<t<ResponseData<CheckTodayMissionListBo>>> fetchCheckTodayTasks(@a Map<String, Object> params);

    @o("/taskManger/getCoreTaskHis")
    e.a.a.b.f_2<t<ResponseData<MissionListResultBo>>> fetchCoreTaskHistory(@a Map<String, Object> params);

    /**
     * Body keys are taskId, taskRecordId and, only when a child is set, userId.
     */
    @o("/videoManager/prepareRecording")
    e.a.a.b.f_2<t<ResponseData<VideoRecordConfigBo>>> prepareVideoRecording(@a Map<String, Object> params);

    /**
     * Start and stop take the same VideoRecordConfigBo type. Start returns it again, while stop
     * returns no typed data.
     */
    @o("/videoManager/startRecording")
    e.a.a.b.f_2<t<ResponseData<VideoRecordConfigBo>>> startVideoRecording(@a VideoRecordConfigBo requestBo);

    @o("/videoManager/stopRecording")
    e.a.a.b.f_2<t<ResponseData<Object>>> stopVideoRecording(@a VideoRecordConfigBo requestBo);

    @o("/taskManger/updateTask")
    f_2<t<ResponseData<MissionDetailBo>>> updateMission(@a MissionUpdateBo updateRequestBo);

    @o("/taskManger/updateTaskStatus")
    f_2<t<ResponseDataExtend<Object, ResponseExtraBo>>> updateTaskStatus(@a MissionUpdateStatusBo btnStatusRequestBo);

    //埋点
    @o("/switchData/eventDataAdd")
    e.a.a.b.f_2<t<ResponseData<Object>>> recordEvent(@a Map<String, String> params);
    /**
     * The body is the list item itself, not a separate request type.
     */
    @o("/taskManger/updateCheckType")
    f_2<t<ResponseData<Object>>> updateCheckType(@a MissionListItemBo missionAddRequestBo);

}
