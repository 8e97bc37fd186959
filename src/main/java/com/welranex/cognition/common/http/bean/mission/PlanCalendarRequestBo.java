/*
 * Request body for a range of the plan calendar: start and end dates plus a child id, all set
 * through setters. childUserId has a setter but no getter, so no code here reads it back.
 */
package com.welranex.cognition.common.http.bean.mission;

/**
 * A date range of the plan calendar (yyyy-MM-dd) for one child.
 */
public class PlanCalendarRequestBo {

    private String startDate;

    private String endDate;

    private String childUserId;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setChildUserId(String childUserId) {
        this.childUserId = childUserId;
    }
}
