/*
 * Carries a mission delete request as three strings (task id, delete type and start date), filled
 * by the three-argument constructor or by the setters.
 */
package com.welranex.cognition.common.http.bean.mission;

import app.base.fragment.Placeholder;

public class MissionDeleteBo extends Placeholder {

    private String taskId;

    private String delType;

    private String startDate;

    public MissionDeleteBo() {
    }

    /**
     * The argument order is delType, taskId, startDate, which is not the field order, so swapping
     * two of the strings still compiles and goes unnoticed.
     */
    public MissionDeleteBo(String delType, String taskId, String startDate) {
        this.delType = delType;
        this.taskId = taskId;
        this.startDate = startDate;
    }

    public String getDelType() {
        return delType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setDelType(String delType) {
        this.delType = delType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
