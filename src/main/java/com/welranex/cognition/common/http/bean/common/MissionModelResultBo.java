/*
 * Pairs a list of MissionModelBo task templates with a single task type string. It has only
 * getters and setters and no logic, so either field may be null.
 */
package com.welranex.cognition.common.http.bean.common;

import java.util.List;

/**
 * 目标 模型列表
 */

public class MissionModelResultBo {
    private List<MissionModelBo> taskModelConfVoList;
    /**
     * 任务type值
     */
    private String taskType;

    public List<MissionModelBo> getTaskModelConfVoList() {
        return taskModelConfVoList;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskModelConfVoList(List<MissionModelBo> taskModelConfVoList) {
        this.taskModelConfVoList = taskModelConfVoList;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
