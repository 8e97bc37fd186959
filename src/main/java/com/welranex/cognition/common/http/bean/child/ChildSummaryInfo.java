/*
 * Carries a single long, childOwnTotalEf, through a plain getter and setter. It implements
 * Serializable, so an instance can be serialized whole.
 */
package com.welranex.cognition.common.http.bean.child;

import java.io.Serializable;

/**
 * A child's coin balance.
 */
public class ChildSummaryInfo implements Serializable {

    private long childOwnTotalEf;

    public long getChildOwnTotalEf() {
        return childOwnTotalEf;
    }

    public void setChildOwnTotalEf(long childOwnTotalEf) {
        this.childOwnTotalEf = childOwnTotalEf;
    }
}
