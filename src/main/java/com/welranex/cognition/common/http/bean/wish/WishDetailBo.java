/*
 * Holds one wish: its ids, status, name and detail, the owned and required amounts, media, task
 * lists, completion condition, related-item fields and a display block. A wish may nest another
 * wish in desire. Because the class is Serializable, WishDisplayBo, ServerMediaBo and
 * MissionDetailBo must be Serializable too for an instance to be written out. Besides plain
 * accessors, two methods derive values: getRealOwnEFb combines the own amount with a related one
 * according to isBinded, and provideWishCoverImage picks the first media URL.
 */
package com.welranex.cognition.common.http.bean.wish;

import android.text.TextUtils;

import com.welranex.cognition.common.http.bean.base.ServerMediaBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import app.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class WishDetailBo implements Serializable {

    private String id;
    private String userId;
    private String userType;
    /**
     * ownEfb and requiredEfb are longs, which matches the long sum that getRealOwnEFb returns.
     */
    private long ownEfb;
    private long requiredEfb;
    private List<ServerMediaBo> mediaUrls;
    private String desireStatus;
    private String desireDetail;
    /**
     * taskList and coreTask are separate lists of the same type, and taskIds keeps ids as a single
     * String; none of the three is derived from the others here.
     */
    private List<MissionDetailBo> taskList;
    private String completeCondition;
    private String taskIds;
    private WishDisplayBo displayForDesireVo;
    private String desireName;
    private String relType;
    private String relId;
    private String relDisplayName;
    private String relCondition;
    private List<MissionDetailBo> coreTask;
    private String createTime;
    private int createExp;
    /**
     * isBinded is a String flag, compared only against the exact value "Y" in getRealOwnEFb.
     */
    private String isBinded;
    /**
     * desire nests a second WishDetailBo, so one object can carry a wish inside a wish; it stays
     * null unless set.
     */
    private WishDetailBo desire;
    private String parentId;

    public String getCompleteCondition() {
        return completeCondition;
    }

    public List<MissionDetailBo> getCoreTask() {
        return coreTask;
    }

    public int getCreateExp() {
        return createExp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public WishDetailBo getDesire() {
        return desire;
    }

    public String getDesireDetail() {
        return desireDetail;
    }

    public String getDesireName() {
        return desireName;
    }

    public String getDesireStatus() {
        return desireStatus;
    }

    public WishDisplayBo getDisplayForDesireVo() {
        return displayForDesireVo;
    }

    public String getId() {
        return id;
    }

    public String getIsBinded() {
        return isBinded;
    }

    public List<ServerMediaBo> getMediaUrls() {
        return mediaUrls;
    }

    public long getOwnEfb() {
        return ownEfb;
    }

    public String getParentId() {
        return parentId;
    }

    // When bound ("Y"), only the own value counts; otherwise the related value is added.
    public long getRealOwnEFb(long relOwnEfb) {
        // TextUtils.equals returns false for a null isBinded, and the match is case-sensitive.
        // With ownEfb 30 and relOwnEfb 50, "Y" returns 30, while "N", "y" or null return 80.
        if (TextUtils.equals("Y", isBinded)) {
            return ownEfb;
        } else {
            return relOwnEfb + ownEfb;
        }
    }

    public String getRelCondition() {
        return relCondition;
    }

    public String getRelDisplayName() {
        return relDisplayName;
    }

    public String getRelId() {
        return relId;
    }

    public String getRelType() {
        return relType;
    }

    public long getRequiredEfb() {
        return requiredEfb;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public List<MissionDetailBo> getTaskList() {
        return taskList;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String provideWishCoverImage() {
        // Returns the first media item's URL when the list is non-empty; otherwise it returns an
        // empty string instead of null, so callers can use the result without a null check. Later
        // media items are ignored.
        if (!CollectionUtils.isListEmpty(mediaUrls)) {
            return mediaUrls.get(0).getFileUrl();
        }
        return "";
    }

    public void setCompleteCondition(String completeCondition) {
        this.completeCondition = completeCondition;
    }

    public void setCoreTask(List<MissionDetailBo> coreTask) {
        this.coreTask = coreTask;
    }

    public void setCreateExp(int createExp) {
        this.createExp = createExp;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesire(WishDetailBo desire) {
        this.desire = desire;
    }

    public void setDesireDetail(String desireDetail) {
        this.desireDetail = desireDetail;
    }

    public void setDesireName(String desireName) {
        this.desireName = desireName;
    }

    public void setDesireStatus(String desireStatus) {
        this.desireStatus = desireStatus;
    }

    public void setDisplayForDesireVo(WishDisplayBo displayForDesireVo) {
        this.displayForDesireVo = displayForDesireVo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBinded(String isBinded) {
        this.isBinded = isBinded;
    }

    public void setMediaUrls(List<ServerMediaBo> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public void setOwnEfb(long ownEfb) {
        this.ownEfb = ownEfb;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRelCondition(String relCondition) {
        this.relCondition = relCondition;
    }

    public void setRelDisplayName(String relDisplayName) {
        this.relDisplayName = relDisplayName;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public void setRelType(String relType) {
        this.relType = relType;
    }

    public void setRequiredEfb(long requiredEfb) {
        this.requiredEfb = requiredEfb;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public void setTaskList(List<MissionDetailBo> taskList) {
        this.taskList = taskList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
