/*
 * Holds one mission's full detail: planned and actual times, child and parent evaluations, media
 * attachments, a cycle config, and checklists grouped under string keys in coreTaskListMap.
 * Besides the plain accessors it derives answers for display. getListTabs orders the non-empty
 * checklists into three fixed phases, the has* methods scan mediaUrls or the checklist map, and
 * planIsFinished, planIsIng and provideStatusText map taskStatus through PlanStatus. Every derived
 * method reads the current field values on each call and caches nothing, so a setter's change
 * shows up at once. Because it implements Serializable, any object held in its fields must also be
 * serializable for Java serialization to succeed.
 */
package com.welranex.cognition.common.http.bean.mission;

import android.text.TextUtils;

import com.welranex.cognition.common.http.bean.base.ServerMediaBo;
import com.welranex.cognition.common.http.bean.home.PlanStatus;

import app.common.util.CollectionUtils;
import app.common.util.ParseUtils;
import app.upload.UploadTask;
import app.util.UserSession;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class MissionDetailBo implements Serializable {

    /**
     * These are the two flag values for isFullDay. isWholeDay compares only against IS_FULL_DAY,
     * so any other value, including null, counts as not whole-day.
     */
    public static String IS_FULL_DAY = "Y";
    public static String NOT_FULL_DAY = "N";

    private String actualExecuteEndTime;

    private String actualExecuteStartTime;

    private String awardScore;

    private String childEvaluationRateLevel;
    private String childEvaluationText;
    private List<ServerMediaBo> childEvaluationUrls;
    private String childSelfEvaluationScore;


    /**
     * Checklist items keyed by phase name. getListTabs reads only the keys beforeHand,
     * processingHand and afterHand, while hasMissionList looks at every key in the map.
     */
    private HashMap<String, LinkedList<MissionListItemBo>> coreTaskListMap;

    private String createTime;
    private String createUser;

    private long durationSec;
    /**
     * getEstimatedTimeLong treats this value as minutes, while durationSec is kept separately as a
     * long.
     */
    private int estimatedTime;
    private String id;
    private float parentEvaluationScore;
    private String parentEvaluationText;
    private List<ServerMediaBo> parentEvaluationUrls;
    private String parentId;
    private String planEndDay;
    private String planExecuteEndTime;
    private String planExecuteStartTime;
    private String planStartDay;
    private List<String> tagList;
    private String taskId;

    private String taskModelIconPath;
    private String taskModelKey;
    private String taskStatus;
    private String userId;

    /**
     * Defaults to "0" rather than null, so a newly built object returns "0" from getRecordId until
     * a setter or the data overwrites it.
     */
    private String recordId = "0";

    //任务名字
    private String taskName;
    private String taskType;

    private String ratingLevel;
    private String desire;
    //备注
    private String memo;
    //多媒体文件
    private List<ServerMediaBo> mediaUrls;


    /**
     * Stored as a "Y"/"N" string rather than a boolean. isWholeDay performs the comparison.
     */
    private String isFullDay;
    private String remindAheadMins;

    /**
     * A comma-separated list of cycle keys, which provideCycleKeyList splits apart.
     */
    private String taskCycleConf;
    private String planStartTime;
    private String planEndTime;

    public MissionDetailBo() {
    }

    /**
     * Sets only the editable fields. Everything else keeps its default: null for strings and
     * lists, 0 for numbers, and "0" for recordId.
     */
    public MissionDetailBo(String taskName, String taskType, String ratingLevel, String desire, String memo, List<ServerMediaBo> mediaUrls, String isFullDay, String remindAheadMins, String taskCycleConf, String planStartTime, String planEndTime) {
        this.taskName = taskName;
        this.taskType = taskType;
        this.ratingLevel = ratingLevel;
        this.desire = desire;
        this.memo = memo;
        this.mediaUrls = mediaUrls;
        this.isFullDay = isFullDay;
        this.remindAheadMins = remindAheadMins;
        this.taskCycleConf = taskCycleConf;
        this.planStartTime = planStartTime;
        this.planEndTime = planEndTime;
    }

    public String getActualExecuteEndTime() {
        return actualExecuteEndTime;
    }

    public String getActualExecuteStartTime() {
        return actualExecuteStartTime;
    }

    public String getAwardScore() {
        return awardScore;
    }

    public String getChildEvaluationRateLevel() {
        return childEvaluationRateLevel;
    }

    public String getChildEvaluationText() {
        return childEvaluationText;
    }

    public List<ServerMediaBo> getChildEvaluationUrls() {
        return childEvaluationUrls;
    }

    public String getChildSelfEvaluationScore() {
        return childSelfEvaluationScore;
    }

    public HashMap<String, LinkedList<MissionListItemBo>> getCoreTaskListMap() {
        return coreTaskListMap;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDesire() {
        return desire;
    }

    public long getDurationSec() {
        return durationSec;
    }

    public int getEstimatedTime() {
        return estimatedTime;
    }

    /**
     * Multiplying by 60L first makes the whole product a long. For example, 90 minutes gives 90 *
     * 60 * 1000 = 5,400,000 ms. An all-int product would overflow above 35,791 minutes.
     */
    public long getEstimatedTimeLong() {
        return estimatedTime * 60L * 1000;
    }

    public String getId() {
        return id;
    }

    public String getIsFullDay() {
        return isFullDay;
    }

    /**
     * Returns null when CollectionUtils.isMapEmpty reports the map empty. Otherwise it builds a
     * new LinkedHashMap that iterates in the order beforeHand, processingHand, afterHand and drops
     * any other key. For example, {afterHand=[x], processingHand=[y], beforeHand=[]} gives
     * {processingHand=[y], afterHand=[x]}. The result is an empty map, not null, when the map has
     * entries but none of the three phases has items.
     */
    public LinkedHashMap<String, LinkedList<MissionListItemBo>> getListTabs() {
        if (CollectionUtils.isMapEmpty(coreTaskListMap)) {
            return null;
        }

        // The capacity of 3 matches the three phase keys below.
        LinkedHashMap<String, LinkedList<MissionListItemBo>> newMap = new LinkedHashMap<>(3);
        String[] keys = {"beforeHand", "processingHand", "afterHand"};
        for (int i = 0; i < 3; i++) {
            // Skips a phase whose list is absent or empty. The lists that are kept are the same
            // objects held in coreTaskListMap, so editing a returned list changes this object too.
            if (CollectionUtils.isListEmpty(coreTaskListMap.get(keys[i]))) continue;
            newMap.put(keys[i], coreTaskListMap.get(keys[i]));
        }
        return newMap;
    }

    public List<ServerMediaBo> getMediaUrls() {
        return mediaUrls;
    }

    public String getMemo() {
        return memo;
    }

    public float getParentEvaluationScore() {
        return parentEvaluationScore;
    }

    public String getParentEvaluationText() {
        return parentEvaluationText;
    }

    public List<ServerMediaBo> getParentEvaluationUrls() {
        return parentEvaluationUrls;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPlanEndDay() {
        return planEndDay;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanExecuteEndTime() {
        return planExecuteEndTime;
    }

    public String getPlanExecuteStartTime() {
        return planExecuteStartTime;
    }

    public String getPlanStartDay() {
        return planStartDay;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getRatingLevel() {
        return ratingLevel;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRemindAheadMins() {
        return remindAheadMins;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTaskCycleConf() {
        return taskCycleConf;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskModelIconPath() {
        return taskModelIconPath;
    }

    public String getTaskModelKey() {
        return taskModelKey;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stops at the first entry that UploadTask.MediaTypes.isAudioBo accepts. Returns false
     * straight away for a null or empty list.
     */
    public boolean hasAudioAttachment() {
        boolean has = false;
        if (CollectionUtils.isListEmpty(mediaUrls)) {
            return has;
        }

        for (ServerMediaBo mediaBo : mediaUrls) {
            if (UploadTask.MediaTypes.isAudioBo(mediaBo)) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * awardScore is a string, so it is parsed first. Only a parsed value above zero counts: "5"
     * gives true, while "0" or "-2" gives false.
     */
    public boolean hasAwardScore() {
        return ParseUtils.parseInt(awardScore) > 0;
    }

    /**
     * Returns true as soon as any list under any key is non-empty. Because it does not limit
     * itself to the three phase keys, it can return true while getListTabs returns an empty map.
     */
    public boolean hasMissionList() {
        if (CollectionUtils.isMapEmpty(coreTaskListMap)) {
            return false;
        }

        Collection<LinkedList<MissionListItemBo>> items = coreTaskListMap.values();
        boolean has = false;
        for (List<MissionListItemBo> item : items) {
            if (!CollectionUtils.isListEmpty(item)) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Stops at the first entry that UploadTask.MediaTypes.isPictureBo accepts. Returns false for a
     * null or empty list.
     */
    public boolean hasPicAttachment() {
        boolean has = false;
        if (CollectionUtils.isListEmpty(mediaUrls)) {
            return has;
        }

        for (ServerMediaBo mediaBo : mediaUrls) {
            if (UploadTask.MediaTypes.isPictureBo(mediaBo)) {
                has = true;
                break;
            }
        }
        return has;
    }

    public boolean hasPicVideoAttachment() {
        // Short-circuits, so mediaUrls is scanned a second time only when no picture is found.
        return hasPicAttachment() || hasVideoAttachment();
    }

    /**
     * Stops at the first entry that UploadTask.MediaTypes.isVideoBo accepts. Returns false for a
     * null or empty list.
     */
    public boolean hasVideoAttachment() {
        boolean has = false;
        if (CollectionUtils.isListEmpty(mediaUrls)) {
            return has;
        }

        for (ServerMediaBo mediaBo : mediaUrls) {
            if (UploadTask.MediaTypes.isVideoBo(mediaBo)) {
                has = true;
                break;
            }
        }
        return has;
    }

    public boolean isMissionCreateByCurUser() {
        // The explicit null checks matter because TextUtils.equals treats two nulls as equal.
        // Without them, a mission with no creator would match when no user is signed in.
        if ((createUser == null) || (UserSession.getCurrentUserId() == null)) {
            return false;
        }
        return TextUtils.equals(createUser, UserSession.getCurrentUserId());
    }

    /**
     * TextUtils.equals is null-safe, so a null isFullDay simply gives false.
     */
    public boolean isWholeDay() {
        return TextUtils.equals(IS_FULL_DAY, isFullDay);
    }

    public boolean planIsFinished() {
        // Both status codes 6 and 3 from PlanStatus.getStatusByValue count as finished. planIsIng
        // uses code 2, so a single status never satisfies both methods.
        if ((6 == PlanStatus.getStatusByValue(taskStatus)) || (3 == PlanStatus.getStatusByValue(taskStatus))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean planIsIng() {
        //进行中
        return 2 == PlanStatus.getStatusByValue(taskStatus);
    }

    /**
     * Returns null for a null or empty config. Otherwise it returns a fixed-size list backed by
     * the split array, so add or remove calls throw UnsupportedOperationException. For example,
     * "1,3,5" gives [1, 3, 5] and "1,3," gives [1, 3], because split drops trailing empty strings.
     * Spaces around keys are kept.
     */
    public List<String> provideCycleKeyList() {
        if (TextUtils.isEmpty(taskCycleConf)) {
            return null;
        }

        return Arrays.asList(taskCycleConf.split(","));
    }

    /**
     * Uses the first media entry whatever its type. Returns an empty string, not null, when there
     * are no media.
     */
    public String provideMissionCoverImage() {
        if (!CollectionUtils.isListEmpty(mediaUrls)) {
            return mediaUrls.get(0).getFileUrl();
        } else {
            return "";
        }
    }

    public String provideStatusText() {
        return PlanStatus.getNameByValue(taskStatus);
    }

    public void setActualExecuteEndTime(String actualExecuteEndTime) {
        this.actualExecuteEndTime = actualExecuteEndTime;
    }

    public void setActualExecuteStartTime(String actualExecuteStartTime) {
        this.actualExecuteStartTime = actualExecuteStartTime;
    }

    public void setAwardScore(String awardScore) {
        this.awardScore = awardScore;
    }

    public void setChildEvaluationRateLevel(String childEvaluationRateLevel) {
        this.childEvaluationRateLevel = childEvaluationRateLevel;
    }

    public void setChildEvaluationText(String childEvaluationText) {
        this.childEvaluationText = childEvaluationText;
    }

    public void setChildEvaluationUrls(List<ServerMediaBo> childEvaluationUrls) {
        this.childEvaluationUrls = childEvaluationUrls;
    }

    public void setChildSelfEvaluationScore(String childSelfEvaluationScore) {
        this.childSelfEvaluationScore = childSelfEvaluationScore;
    }

    /**
     * Keeps the caller's map itself, so later changes the caller makes to that map show up in
     * getListTabs and hasMissionList.
     */
    public void setCoreTaskListMap(HashMap<String, LinkedList<MissionListItemBo>> coreTaskListMap) {
        this.coreTaskListMap = coreTaskListMap;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDesire(String desire) {
        this.desire = desire;
    }

    public void setDurationSec(long durationSec) {
        this.durationSec = durationSec;
    }

    public void setEstimatedTime(int estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFullDay(String isFullDay) {
        this.isFullDay = isFullDay;
    }

    public void setMediaUrls(List<ServerMediaBo> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setParentEvaluationScore(float parentEvaluationScore) {
        this.parentEvaluationScore = parentEvaluationScore;
    }

    public void setParentEvaluationText(String parentEvaluationText) {
        this.parentEvaluationText = parentEvaluationText;
    }

    public void setParentEvaluationUrls(List<ServerMediaBo> parentEvaluationUrls) {
        this.parentEvaluationUrls = parentEvaluationUrls;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPlanEndDay(String planEndDay) {
        this.planEndDay = planEndDay;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanExecuteEndTime(String planExecuteEndTime) {
        this.planExecuteEndTime = planExecuteEndTime;
    }

    public void setPlanExecuteStartTime(String planExecuteStartTime) {
        this.planExecuteStartTime = planExecuteStartTime;
    }

    public void setPlanStartDay(String planStartDay) {
        this.planStartDay = planStartDay;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setRatingLevel(String ratingLevel) {
        this.ratingLevel = ratingLevel;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRemindAheadMins(String remindAheadMins) {
        this.remindAheadMins = remindAheadMins;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTaskCycleConf(String taskCycleConf) {
        this.taskCycleConf = taskCycleConf;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskModelIconPath(String taskModelIconPath) {
        this.taskModelIconPath = taskModelIconPath;
    }

    public void setTaskModelKey(String taskModelKey) {
        this.taskModelKey = taskModelKey;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
