/*
 * Represents one checklist item of a mission, as grouped in MissionDetailBo's coreTaskListMap. It
 * holds content, type, order, a deletion flag, the day, and a checked state stored as a string.
 */
package com.welranex.cognition.common.http.bean.mission;

import android.text.TextUtils;

import java.io.Serializable;

public class MissionListItemBo implements Serializable {

    private String currentDay;
    private int delFlag;
    private String id;
    /**
     * Holds "Y" or "N" as text. isCheck and setCheck translate it to and from a boolean, while
     * setIsChecked stores any string exactly as given.
     */
    private String isChecked;
    private String listContent;
    private String listType;
    private int orderBy;
    private String recordId;
    private String taskId;

    public String getCurrentDay() {
        return currentDay;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getListContent() {
        return listContent;
    }

    public String getListType() {
        return listType;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isCheck() {
        // Only an exact "Y" reads as checked. Null, "N", a lowercase "y" or any other value reads
        // as unchecked.
        return TextUtils.equals("Y", isChecked);
    }

    public void setCheck(boolean checked) {
        // Always writes "Y" or "N", so calling setCheck and then isCheck returns the same boolean
        // that was passed in.
        isChecked = checked ? "Y" : "N";
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setListContent(String listContent) {
        this.listContent = listContent;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
