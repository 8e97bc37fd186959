/*
 * Carries a child's evaluation of one task record, holding text, a date, media, a rate level, a
 * self score and a parent id. All of these are set through setters after the no-argument
 * constructor.
 */
package com.welranex.cognition.common.http.bean.mission;

import com.welranex.cognition.common.http.bean.base.ServerMediaBo;

import java.util.List;

public class MissionEvaluateBo {

    /**
     * Kept as a plain string; nothing here checks or enforces a date format.
     */
    private String childEvaluationDate;
    private String childEvaluationText;

    private String taskRecordId;

    private String parentId;
    /**
     * The rate level and self score are floats here, while MissionDetailBo keeps the same-named
     * values as strings. Moving a value between the two types needs an explicit conversion.
     */
    private float childEvaluationRateLevel;
    /**
     * The list is stored by reference, so changes the caller makes to it afterwards show up here.
     */
    private List<ServerMediaBo> childEvaluationUrls;
    private float childSelfEvaluationScore;

    public MissionEvaluateBo() {
    }

    public String getChildEvaluationDate() {
        return childEvaluationDate;
    }

    public float getChildEvaluationRateLevel() {
        return childEvaluationRateLevel;
    }

    public String getChildEvaluationText() {
        return childEvaluationText;
    }

    public List<ServerMediaBo> getChildEvaluationUrls() {
        return childEvaluationUrls;
    }

    public float getChildSelfEvaluationScore() {
        return childSelfEvaluationScore;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTaskRecordId() {
        return taskRecordId;
    }

    public void setChildEvaluationDate(String childEvaluationDate) {
        this.childEvaluationDate = childEvaluationDate;
    }

    public void setChildEvaluationRateLevel(float childEvaluationRateLevel) {
        this.childEvaluationRateLevel = childEvaluationRateLevel;
    }

    public void setChildEvaluationText(String childEvaluationText) {
        this.childEvaluationText = childEvaluationText;
    }

    public void setChildEvaluationUrls(List<ServerMediaBo> childEvaluationUrls) {
        this.childEvaluationUrls = childEvaluationUrls;
    }

    public void setChildSelfEvaluationScore(float childSelfEvaluationScore) {
        this.childSelfEvaluationScore = childSelfEvaluationScore;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTaskRecordId(String taskRecordId) {
        this.taskRecordId = taskRecordId;
    }
}
