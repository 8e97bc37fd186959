package com.welranex.cognition.common.http.bean.mission;

/**
 * Moves a mission's record of a day to a status (unstart, progressing, suspend, finished, expired,
 * jobFinished).
 */
public class MissionUpdateStatusBo {

    private String recordId;

    private String status;

    public MissionUpdateStatusBo(String recordId, String status) {
        this.recordId = recordId;
        this.status = status;
    }
}
