/*
 * Groups a result made of a figure list, a list of medal wall items and the boolean
 * isExecuteQuestion, each with a plain getter and setter.
 */
package com.welranex.cognition.common.http.bean.wish;

import com.welranex.cognition.common.http.bean.child.FigureBo;
import com.welranex.cognition.common.http.bean.medal.MedalItemBo;

import java.util.List;

public class MedalFigureResultBo {
    private List<FigureBo> figureList;
    private List<MedalItemBo> MedalWallResListVo;
    /**
     * The boolean is read with isExecuteQuestion() and written with setExecuteQuestion(), which
     * drops the is prefix.
     */
    private boolean isExecuteQuestion;

    public List<FigureBo> getFigureList() {
        return figureList;
    }

    public List<MedalItemBo> getMedalWallResListVo() {
        return MedalWallResListVo;
    }

    public boolean isExecuteQuestion() {
        return isExecuteQuestion;
    }

    public void setExecuteQuestion(boolean executeQuestion) {
        isExecuteQuestion = executeQuestion;
    }

    public void setFigureList(List<FigureBo> figureList) {
        this.figureList = figureList;
    }

    public void setMedalWallResListVo(List<MedalItemBo> medalWallResListVo) {
        MedalWallResListVo = medalWallResListVo;
    }
}
