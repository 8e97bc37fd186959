package com.welranex.cognition.common.http.bean.mission;

import java.util.List;

/**
 * Today's missions of a status, e.g. the ones running while another is started.
 */
public class CheckTodayMissionListBo {

    private List<MissionDetailBo> checkTaskList;

    public List<MissionDetailBo> getCheckTaskList() {
        return checkTaskList;
    }
}
