package com.welranex.cognition.common.http.bean.mission;

import java.util.List;

/**
 * A list of missions: those of a calendar range (taskList) or the child's past missions to copy
 * (coreTaskHis).
 */
public class MissionListResultBo {

    private List<MissionDetailBo> taskList;

    private List<MissionDetailBo> coreTaskHis;

    private List<MissionDetailBo> records;

    public List<MissionDetailBo> getTaskList() {
        return taskList;
    }

    public List<MissionDetailBo> getCoreTaskHis() {
        return coreTaskHis;
    }

    /** One page of the child's missions to link to a wish. */
    public List<MissionDetailBo> getRecords() {
        return records;
    }
}
