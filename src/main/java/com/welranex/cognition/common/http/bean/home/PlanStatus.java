/*
 * Maps each plan status between three forms: a wire string, a display label and the integer code
 * defined in HomePlanBean. Each static lookup scans values() in declaration order and returns the
 * first match. A miss gives null or -1.
 */
package com.welranex.cognition.common.http.bean.home;

import android.text.TextUtils;

public enum PlanStatus {
    UNSTART("unstart", "未开始", 1),
    PROGRESSING("progressing", "进行中", 2),
    /**
     * FINISHED and JOB_FINISHED share the same label, so that label cannot tell them apart, but
     * their codes (3 and 6) differ.
     */
    FINISHED("finished", "已完成", HomePlanBean.STATUS_COMPLETE),
    EXPIRED("expired", "已错过", HomePlanBean.STATUS_EXPIRED),
    SUSPEND("suspend", "已暂停", HomePlanBean.STATUS_SUSPEND),
    JOB_FINISHED("jobFinished", "已完成", HomePlanBean.STATUS_JOB_FINISHED),
    ;


    private String value;

    /**
     * Holds the display label. getName returns it, while the built-in name() still returns the
     * constant name, such as "FINISHED".
     */
    private String name;

    private int status;

    private PlanStatus (String value ,String name,int status) {
        this.value=value;
        this.name=name ;
        this.status =status;
    }


    /**
     * TextUtils.equals treats two nulls as equal, but no constant has a null value, so a null
     * input returns null. The match is case-sensitive.
     */
    public static String getNameByValue(String value){
        for (PlanStatus planStatus : PlanStatus.values()) {
            if (TextUtils.equals(value,planStatus.value)) {
                return planStatus.name;
            }
        }
        return null;
    }


    /**
     * For example, "expired" returns 4, while "Expired" or an unknown string returns -1.
     */
    public static int getStatusByValue(String value){
        for (PlanStatus planStatus : PlanStatus.values()) {
            if (TextUtils.equals(value,planStatus.value)) {
                return planStatus.status;
            }
        }
        return -1;
    }

    /**
     * Every status code is distinct, so each code gives at most one value: 6 returns
     * "jobFinished", and 0 returns null.
     */
    public static String getValueByStatus(int status){
        for (PlanStatus planStatus : PlanStatus.values()){
            if (status == planStatus.status){
                return planStatus.value;
            }
        }
        return null;
    }



    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }
}
