package com.welranex.cognition.common.http.bean.mission;

import java.util.List;

/**
 * The days of a calendar range that have missions.
 */
public class DateMarkResultBo {

    private List<String> taskDates;

    public List<String> getTaskDates() {
        return taskDates;
    }
}
