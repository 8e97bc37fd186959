/*
 * Holds one skill entry linked to a figure by an int figureId, with its key, description and rate,
 * through plain accessors.
 */
package com.welranex.cognition.common.http.bean.child;

public class FigureSkillBo {
    private int figureId;
    /**
     * The rate is stored twice, as text here and as floatSkillRate; neither setter updates the
     * other, so both must be set to agree.
     */
    private String skillRate;// 享受的技能系数
    private String skillKey;
    private float floatSkillRate;// 享受的技能系数（浮点）
    private String skillDes;

    public String getSkillDes() {
        return skillDes;
    }

    public void setSkillDes(String skillDes) {
        this.skillDes = skillDes;
    }

    public float getFloatSkillRate() {
        return floatSkillRate;
    }

    public void setFloatSkillRate(float floatSkillRate) {
        this.floatSkillRate = floatSkillRate;
    }

    public int getFigureId() {
        return figureId;
    }

    public void setFigureId(int figureId) {
        this.figureId = figureId;
    }

    public String getSkillRate() {
        return skillRate;
    }

    public void setSkillRate(String skillRate) {
        this.skillRate = skillRate;
    }

    public String getSkillKey() {
        return skillKey;
    }

    public void setSkillKey(String skillKey) {
        this.skillKey = skillKey;
    }
}
