/*
 * Holds the three task constant lists, week days, task types and remind types, each a list of
 * ConstantItemBean, and passes them through a Parcel as typed lists. CommonConstantsBo looks up
 * entries in these lists by key through the getters.
 */
package com.welranex.cognition.common.http.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 任务公共常量
 */

public class MissionConstantBean implements Parcelable {
    private List<ConstantItemBean> weeklist;
    private List<ConstantItemBean> taskType;
    private List<ConstantItemBean> remindType;

    /**
     * Reads weeklist, taskType, remindType in the order writeToParcel writes them. Any new list
     * must be added at the same place in both methods. A list written as null comes back as null.
     */
    public MissionConstantBean(Parcel in) {
        weeklist = in.createTypedArrayList(ConstantItemBean.CREATOR);
        taskType = in.createTypedArrayList(ConstantItemBean.CREATOR);
        remindType = in.createTypedArrayList(ConstantItemBean.CREATOR);
    }

    public List<ConstantItemBean> getRemindType() {
        return remindType;
    }

    public List<ConstantItemBean> getTaskType() {
        return taskType;
    }

    public List<ConstantItemBean> getWeeklist() {
        return weeklist;
    }

    public void setRemindType(List<ConstantItemBean> remindType) {
        this.remindType = remindType;
    }

    public void setTaskType(List<ConstantItemBean> taskType) {
        this.taskType = taskType;
    }

    public void setWeeklist(List<ConstantItemBean> weeklist) {
        this.weeklist = weeklist;
    }

    public static final Parcelable.Creator<MissionConstantBean> CREATOR
            = new Parcelable.Creator<MissionConstantBean>() {
        public MissionConstantBean createFromParcel(Parcel in) {
            return new MissionConstantBean(in);
        }

        public MissionConstantBean[] newArray(int size) {
            return new MissionConstantBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(weeklist);
        dest.writeTypedList(taskType);
        dest.writeTypedList(remindType);
    }
}
