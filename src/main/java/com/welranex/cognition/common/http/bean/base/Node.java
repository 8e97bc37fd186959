/*
 * Pairs one bean of any type with a checked flag, both mutable and unset (null, false) by default.
 */
package com.welranex.cognition.common.http.bean.base;

public class Node<B> {
    public B bean;

    private boolean isChecked;

    public B getBean() {
        return bean;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBean(B bean) {
        this.bean = bean;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
