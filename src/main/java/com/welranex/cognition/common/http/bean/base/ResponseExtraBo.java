/*
 * Carries two lists returned together, medal items and FigureBo entries, through plain getters and
 * setters with no copying or checks; both stay null until set, so callers must handle null as well
 * as empty.
 */
package com.welranex.cognition.common.http.bean.base;

import com.welranex.cognition.common.http.bean.child.FigureBo;
import com.welranex.cognition.common.http.bean.medal.MedalItemBo;

import java.util.List;

/**
 * des：获取勋章、晋升
 */
public class ResponseExtraBo {

    private List<MedalItemBo> medalContent;

    public List<MedalItemBo> getMedalContent() {
        return medalContent;
    }

    public List<FigureBo> getPotentialContent() {
        return potentialContent;
    }

    public void setMedalContent(List<MedalItemBo> medalContent) {
        this.medalContent = medalContent;
    }

    public void setPotentialContent(List<FigureBo> potentialContent) {
        this.potentialContent = potentialContent;
    }

    private List<FigureBo>  potentialContent;
}
