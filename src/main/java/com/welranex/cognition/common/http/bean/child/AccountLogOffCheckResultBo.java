/*
 * Carries a single boolean, isParentCancellation, through a getter and setter; false unless set.
 */
package com.welranex.cognition.common.http.bean.child;

public class AccountLogOffCheckResultBo {
    private boolean isParentCancellation;

    public boolean isParentCancellation() {
        return isParentCancellation;
    }

    public void setParentCancellation(boolean parentCancellation) {
        isParentCancellation = parentCancellation;
    }
}
