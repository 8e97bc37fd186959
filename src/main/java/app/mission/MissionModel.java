/*
 * Turns task-screen requests into MissionApi calls and fills in identity fields before sending.
 * Identity comes from two session classes. app.data.UserSession supplies the user bean whose
 * current child id goes into the calendar, today-task and recording requests. app.util.UserSession
 * supplies the login user id set as parentId on evaluations and new tasks. A request bean passed
 * in is changed in place, so the caller's object keeps the injected id afterwards. Each request
 * method ends by handing the Observable and callback to the inherited subscribe.
 */
package app.mission;

import android.text.TextUtils;

import com.welranex.cognition.base.http.bean.UserBean;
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

import app.common.http.base.BaseRepository;
import app.data.UserSession;
import app.network.callback.ResponseCallback;
import app.network.callback.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class MissionModel extends BaseRepository<MissionApi> {

    public void updateCheckType(MissionListItemBo missionItemBo, ResponseListener<Object> responseBoResponseListener) {
        // Forwards the item bean unchanged, with no session id added, unlike the calendar and
        // recording calls.
        subscribe(apiService.updateCheckType(missionItemBo), responseBoResponseListener);
    }
    @Override
    public Class<MissionApi> serviceClass() {
        return MissionApi.class;
    }

    public void loadTodayTaskList(String taskStatus, ResponseListener<CheckTodayMissionListBo> callback) {
        Map<String, Object> params = new HashMap<>(2);
        // taskStatus is always sent. With no user or no current child, userId is left out and the
        // map holds only this key.
        params.put("taskStatus", taskStatus);
        UserBean userBean = UserSession.getUser();
        if (userBean != null && userBean.getCurrentChild() != null) {
            params.put("userId", userBean.getCurrentChild().getUserId());
        }
        // This goes to checkTodayTask; the todayTaskList endpoint is reached through
        // loadHomePlanList instead.
        subscribe(apiService.fetchCheckTodayTasks(params), callback);
    }

    public void evaluateMission(MissionEvaluateBo requestBo, ResponseCallback<Object, ResponseExtraBo> callback) {
        if (requestBo != null) {
            // Overwrites any parentId the caller set with the login user id. A null bean skips
            // this step and still reaches the service call.
            requestBo.setParentId(app.util.UserSession.getLoginUserId());
        }
        subscribe(apiService.evaluateMission(requestBo), callback);
    }

    public void addMission(MissionDetailBo mission, ResponseListener<Object> callback) {
        if (mission != null) {
            // Same parentId rule as evaluateMission.
            mission.setParentId(app.util.UserSession.getLoginUserId());
        }
        subscribe(apiService.addMission(mission), callback);
    }

    public void loadPlanCalendarTasks(PlanCalendarRequestBo requestBo, ResponseListener<MissionListResultBo> callback) {
        UserBean userBean = UserSession.getUser();
        if (userBean != null && userBean.getCurrentChild() != null) {
            // The child id is converted to a String here, while the map-based calls put
            // getUserId() in as returned.
            requestBo.setChildUserId(String.valueOf(userBean.getCurrentChild().getUserId()));
        }
        subscribe(apiService.fetchPlanCalendarTasks(requestBo), callback);
    }

    public void loadPlanCalendarDays(PlanCalendarRequestBo requestBo, ResponseListener<DateMarkResultBo> callback) {
        UserBean userBean = UserSession.getUser();
        if (userBean != null && userBean.getCurrentChild() != null) {
            // Same child-id injection as loadPlanCalendarTasks, so both calendar requests carry
            // the current child.
            requestBo.setChildUserId(String.valueOf(userBean.getCurrentChild().getUserId()));
        }
        subscribe(apiService.fetchPlanCalendarDays(requestBo), callback);
    }

    public void deleteMission(MissionDeleteBo requestBo, ResponseListener<Object> callback) {
        subscribe(apiService.deleteMission(requestBo), callback);
    }

    public void loadMissionDetail(String taskId, String taskRecordId, String currentDateStr, ResponseListener<MissionDetailBo> callback) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("taskId", taskId);
        // TextUtils.isEmpty is true for both null and "", so loadMissionDetail("7", null, d, cb)
        // sends recordId "0". A value of " " is sent unchanged.
        if (TextUtils.isEmpty(taskRecordId)) {
            taskRecordId = "0";
        }
        params.put("recordId", taskRecordId);
        params.put("currentDay", currentDateStr);
        subscribe(apiService.fetchMissionDetail(params), callback);
    }

    public void loadHomePlanList(String childId, ResponseCallback<HomePlanBean, ResponseExtraBo> callback) {
        // childId comes from the caller, not from the session.
        subscribe(apiService.fetchTodayTaskList(childId), callback);
    }

    public void recordEvent(Map<String, String> params, ResponseListener<Object> callback) {
        // Posts the caller's string map as it is, with no user id added.
        subscribe(apiService.recordEvent(params), callback);
    }

    public void prepareVideoRecording(String taskId, String recordId, ResponseListener<VideoRecordConfigBo> callback) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("taskId", taskId);
        // Here the record id goes under taskRecordId, while loadMissionDetail sends it as
        // recordId.
        params.put("taskRecordId", recordId);

        UserBean userBean = UserSession.getUser();
        if (userBean != null && userBean.getCurrentChild() != null) {
            // Without a user or current child, userId is omitted and the map holds only the two
            // task keys.
            params.put("userId", userBean.getCurrentChild().getUserId());
        }
        subscribe(apiService.prepareVideoRecording(params), callback);
    }

    /**
     * Sends the id from app.util.UserSession.getCurrentUserId, not the current child that the other task
     * calls read.
     */
    public void loadCoreTaskHistory(ResponseListener<MissionListResultBo> responseCallback) {
        String userId = app.util.UserSession.getCurrentUserId();
        Map<String, Object> params = new HashMap<>(1);
        params.put("userId", userId);
        subscribe(apiService.fetchCoreTaskHistory(params), responseCallback);
    }

    public void startVideoRecording(VideoRecordConfigBo requestBo, ResponseListener<VideoRecordConfigBo> callback) {
        UserBean userBean = UserSession.getUser();
        if (userBean != null && userBean.getCurrentChild() != null) {
            // userId is overwritten with the current child's id when one exists; otherwise the
            // caller's value is kept.
            requestBo.setUserId(userBean.getCurrentChild().getUserId());
        }
        subscribe(apiService.startVideoRecording(requestBo), callback);
    }

    public void stopVideoRecording(VideoRecordConfigBo requestBo, ResponseListener<Object> callback) {
        UserBean userBean = UserSession.getUser();
        if (userBean != null && userBean.getCurrentChild() != null) {
            // Same userId rule as startVideoRecording.
            requestBo.setUserId(userBean.getCurrentChild().getUserId());
        }
        subscribe(apiService.stopVideoRecording(requestBo), callback);
    }

    public void updateMission(MissionUpdateBo updateRequestBo, ResponseListener<MissionDetailBo> callback) {
        // Passes the caller's bean without adding any session id.
        subscribe(apiService.updateMission(updateRequestBo), callback);
    }

    public void updateMissionStatus(MissionUpdateStatusBo btnStatusRequestBo, ResponseCallback<Object, ResponseExtraBo> callback) {
        // Uses ResponseCallback because the endpoint replies with ResponseDataExtend carrying a
        // ResponseExtraBo.
        subscribe(apiService.updateTaskStatus(btnStatusRequestBo), callback);
    }

}
