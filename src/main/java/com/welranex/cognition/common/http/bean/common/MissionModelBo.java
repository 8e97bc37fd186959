/*
 * Describes one task template. It carries the fields a task needs (name, key, icon path, type,
 * rating level, media, full-day mark, planned start and end, estimated time) next to record fields
 * such as id, creator, creation time, order number, delete flag and English name. Its only logic,
 * convertMissionDetailBo, builds a MissionDetailBo from the task fields so a template can start a
 * new task. The record fields are left behind. All other members are plain getters and setters
 * with no checks, so any field may be null or, for the int fields, 0.
 */
package com.welranex.cognition.common.http.bean.common;

import com.welranex.cognition.common.http.bean.base.ServerMediaBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import java.util.List;

/**
 * 目标 模型列表数据
 */

public class MissionModelBo {
    /**
     * 模板标识
     */
    private String taskModelKey;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 任务图片
     */
    private String taskModelIconPath;
    /**
     * 全天标记
     */
    private String isFullDay;
    /**
     * 关联目标id
     */
    private String id;
    /**
     * 模板名称
     */
    private String taskModelName;
    /**
     * 预估时长
     */
    private int estimatedTime;
    /**
     * '计划结束时间'
     */
    private String planEndTime;
    /**
     * 创建时间
     */
    private String createAt;
    /**
     * 排序号
     */
    private int orderNumber;
    /**
     * 多媒体地址
     */
    private List<ServerMediaBo> mediaUrls;
    /**
     * 任务类型
     */
    private String taskType;
    /**
     * 重要级别
     */
    private String ratingLevel;
    /**
     * 是否删除
     */
    private int delFlag;
    /**
     * 任务模板英文名称
     */
    private String taskModelNameEn;
    /**
     * 计划开始时间
     */
    private String planStartTime;

    /**
     * Creates a fresh MissionDetailBo on every call, so repeated calls give separate objects. It
     * copies ten fields: the template name goes in as the task name, and key, icon path, type,
     * rating level, media list, full-day mark, planned start and end times, and estimated time go
     * in under their own names. id, createUser, createAt, orderNumber, delFlag and taskModelNameEn
     * are not copied. Null fields are passed on as null.
     */
    public MissionDetailBo convertMissionDetailBo() {
        MissionDetailBo missionDetailBo = new MissionDetailBo();
        // The display name taskModelName becomes the task name; the English name has no place in
        // the result.
        missionDetailBo.setTaskName(taskModelName);
        missionDetailBo.setTaskModelKey(taskModelKey);
        missionDetailBo.setTaskModelIconPath(taskModelIconPath);
        missionDetailBo.setTaskType(taskType);
        missionDetailBo.setRatingLevel(ratingLevel);
        missionDetailBo.setMediaUrls(mediaUrls);
        // isFullDay is a String and is passed on as it is, with no conversion here.
        missionDetailBo.setIsFullDay(isFullDay);
        missionDetailBo.setPlanStartTime(planStartTime);
        missionDetailBo.setPlanEndTime(planEndTime);
        // estimatedTime is an int, so an unset estimate is 0 and is copied as 0.
        missionDetailBo.setEstimatedTime(estimatedTime);
        return missionDetailBo;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public String getId() {
        return id;
    }

    public String getIsFullDay() {
        return isFullDay;
    }

    public List<ServerMediaBo> getMediaUrls() {
        return mediaUrls;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getRatingLevel() {
        return ratingLevel;
    }

    public String getTaskModelIconPath() {
        return taskModelIconPath;
    }

    public String getTaskModelKey() {
        return taskModelKey;
    }

    public String getTaskModelName() {
        return taskModelName;
    }

    public String getTaskModelNameEn() {
        return taskModelNameEn;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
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

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setRatingLevel(String ratingLevel) {
        this.ratingLevel = ratingLevel;
    }

    public void setTaskModelIconPath(String taskModelIconPath) {
        this.taskModelIconPath = taskModelIconPath;
    }

    public void setTaskModelKey(String taskModelKey) {
        this.taskModelKey = taskModelKey;
    }

    public void setTaskModelName(String taskModelName) {
        this.taskModelName = taskModelName;
    }

    public void setTaskModelNameEn(String taskModelNameEn) {
        this.taskModelNameEn = taskModelNameEn;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
