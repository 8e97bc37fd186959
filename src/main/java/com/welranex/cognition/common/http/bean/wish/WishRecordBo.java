/*
 * Describes one record entry: creation and view times, month labels, the change type, value and
 * view type, a task model key and icon, a task type, a description and attached media. Every
 * scalar value is kept as a String. Unlike WishDetailBo, the class is not Serializable. Its only
 * derived value is a cover image URL taken from the first media item.
 */
package com.welranex.cognition.common.http.bean.wish;

import com.welranex.cognition.common.http.bean.base.ServerMediaBo;

import app.common.util.CollectionUtils;

import java.util.List;

public class WishRecordBo {

    private String createDateMonth;
    private String createTime;
    private String dateMonthZn;
    private String efChangeType;
    /**
     * efChangeValue is a String, so any arithmetic or sign handling on it requires the caller to
     * parse it first.
     */
    private String efChangeValue;
    private String efViewType;
    /**
     * Only provideWishCoverImage reads mediaUrls here, and it checks the list with
     * CollectionUtils.isListEmpty before indexing into it.
     */
    private List<ServerMediaBo> mediaUrls;
    private String taskModelIconPath;
    private String taskModelKey;
    private String taskType;
    private String viewDesc;
    private String viewTime;

    public String getCreateDateMonth() {
        return createDateMonth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateMonthZn() {
        return dateMonthZn;
    }

    public String getEfChangeType() {
        return efChangeType;
    }

    public String getEfChangeValue() {
        return efChangeValue;
    }

    public String getEfViewType() {
        return efViewType;
    }

    public List<ServerMediaBo> getMediaUrls() {
        return mediaUrls;
    }

    public String getTaskModelIconPath() {
        return taskModelIconPath;
    }

    public String getTaskModelKey() {
        return taskModelKey;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getViewDesc() {
        return viewDesc;
    }

    public String getViewTime() {
        return viewTime;
    }

    public String provideWishCoverImage() {
        // Follows the same rule as WishDetailBo.provideWishCoverImage: the first item's URL when
        // the list is non-empty, an empty string otherwise; keep the two in step when changing
        // either.
        if (!CollectionUtils.isListEmpty(mediaUrls)) {
            return mediaUrls.get(0).getFileUrl();
        }
        return "";
    }

    public void setCreateDateMonth(String createDateMonth) {
        this.createDateMonth = createDateMonth;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDateMonthZn(String dateMonthZn) {
        this.dateMonthZn = dateMonthZn;
    }

    public void setEfChangeType(String efChangeType) {
        this.efChangeType = efChangeType;
    }

    public void setEfChangeValue(String efChangeValue) {
        this.efChangeValue = efChangeValue;
    }

    public void setEfViewType(String efViewType) {
        this.efViewType = efViewType;
    }

    public void setMediaUrls(List<ServerMediaBo> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public void setTaskModelIconPath(String taskModelIconPath) {
        this.taskModelIconPath = taskModelIconPath;
    }

    public void setTaskModelKey(String taskModelKey) {
        this.taskModelKey = taskModelKey;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setViewDesc(String viewDesc) {
        this.viewDesc = viewDesc;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }
}
