/*
 * Wraps the list of FigureBo entries with the isExecuteQuestion flag, which is held as a String
 * rather than a boolean; both are null until set.
 */
package com.welranex.cognition.common.http.bean.child;

import java.util.List;

public class FigureListResultBo {
    private String isExecuteQuestion;// 是否执行过评测

    private List<FigureBo> result; // 所有的潜能/图鉴方案

    public String getIsExecuteQuestion() {
        return isExecuteQuestion;
    }

    public void setIsExecuteQuestion(String isExecuteQuestion) {
        this.isExecuteQuestion = isExecuteQuestion;
    }

    public List<FigureBo> getResult() {
        return result;
    }

    public void setResult(List<FigureBo> result) {
        this.result = result;
    }
}
