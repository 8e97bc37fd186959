/*
 * Holds the settings tied to a video recording for one task and task record: appId, agoraToken,
 * cname, resourceId and sid as strings, plus the numeric uid and userId. All of them are filled
 * through setters.
 */
package com.welranex.cognition.common.http.bean.mission;

public class VideoRecordConfigBo {

    /**
     * Stored and returned exactly as given; nothing here checks or refreshes it.
     */
    private String agoraToken;
    private String appId;
    private String cname;
    private String resourceId;
    private String sid;
    private String taskId;
    private String taskRecordId;
    /**
     * uid is an int and userId is a long. They are separate fields, and nothing here converts or
     * links one to the other.
     */
    private int uid;
    private long userId;

    public String getAgoraToken() {
        return agoraToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getCname() {
        return cname;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSid() {
        return sid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskRecordId() {
        return taskRecordId;
    }

    public int getUid() {
        return uid;
    }

    public long getUserId() {
        return userId;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskRecordId(String taskRecordId) {
        this.taskRecordId = taskRecordId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
