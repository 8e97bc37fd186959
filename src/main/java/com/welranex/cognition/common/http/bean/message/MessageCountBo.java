package com.welranex.cognition.common.http.bean.message;

/**
 * The number of unread messages of the current child.
 */
public class MessageCountBo {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
