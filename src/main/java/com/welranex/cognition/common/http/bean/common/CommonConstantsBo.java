/*
 * Holds two groups of shared constant lists, one for tasks and one for the main screen, and finds
 * a single entry in them by key. Each public find method picks one list. It returns null at once
 * when the key is empty, the owning group is null or the list is empty, and otherwise hands the
 * list to findByKey. The object moves through a Parcel: writeToParcel writes task then main, and
 * the Parcel constructor reads them back in that same order.
 */
package com.welranex.cognition.common.http.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.util.CollectionUtils;

import java.util.List;

/**
 * 全局公共常量
 */

public class CommonConstantsBo implements Parcelable {
    private MissionConstantBean task;
    private MainConstantBean main;

    /**
     * The two reads must stay in the order writeToParcel writes task and main, or the data read
     * would no longer line up with the fields.
     */
    public CommonConstantsBo(Parcel in) {
        task = in.readParcelable(MissionConstantBean.class.getClassLoader());
        main = in.readParcelable(MissionConstantBean.class.getClassLoader());
    }


    /**
     * Scans the list in order and returns the first item whose confKey equals key exactly, case
     * included. With duplicate keys the earlier item wins: keys "a", "b", "b" searched for "b"
     * return the item at index 1. A null result means an empty key, an empty list or no match.
     */
    private ConstantItemBean findByKey(String key, List<ConstantItemBean> list) {
        if (TextUtils.isEmpty(key) || CollectionUtils.isListEmpty(list))
            return null;

        for (ConstantItemBean bean : list) {
            if (TextUtils.equals(key, bean.getConfKey())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 目标classify类型
     */
    public ConstantItemBean findMainClassConstant(String key) {
        // The null check on main has to come before main.getClassType() is called. The list check
        // is repeated inside findByKey.
        if (TextUtils.isEmpty(key) || main == null || CollectionUtils.isListEmpty(main.getClassType()))
            return null;
        return findByKey(key, main.getClassType());
    }

    /**
     * 目标relationType类型
     */
    public ConstantItemBean findMainRelationConstant(String key) {
        if (TextUtils.isEmpty(key) || main == null || CollectionUtils.isListEmpty(main.getRelationType()))
            return null;
        return findByKey(key, main.getRelationType());
    }

    /**
     * 任务 remindType 提醒的类型
     */
    public ConstantItemBean findMissionRemindTypeConstant(String key) {
        // The null check on task is the guard that keeps task.getRemindType() from being called on
        // null. The same guard protects the other two task lookups below.
        if (TextUtils.isEmpty(key) || task == null || CollectionUtils.isListEmpty(task.getRemindType()))
            return null;
        return findByKey(key, task.getRemindType());
    }

    //任务type值
    public ConstantItemBean findMissionTypeConstant(String key) {
        if (TextUtils.isEmpty(key) || task == null || CollectionUtils.isListEmpty(task.getTaskType()))
            return null;
        return findByKey(key, task.getTaskType());
    }

    //weeklist 目标周中的具体日期
    public ConstantItemBean findMissionWeekConstant(String key) {
        if (TextUtils.isEmpty(key) || task == null || CollectionUtils.isListEmpty(task.getWeeklist()))
            return null;
        return findByKey(key, task.getWeeklist());
    }

    public MainConstantBean getMain() {
        return main;
    }

    public MissionConstantBean getTask() {
        return task;
    }

    public void setMain(MainConstantBean main) {
        this.main = main;
    }

    public void setTask(MissionConstantBean task) {
        this.task = task;
    }

    public static final Parcelable.Creator<CommonConstantsBo> CREATOR
            = new Parcelable.Creator<CommonConstantsBo>() {
        public CommonConstantsBo createFromParcel(Parcel in) {
            return new CommonConstantsBo(in);
        }

        public CommonConstantsBo[] newArray(int size) {
            return new CommonConstantsBo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(task, flags);
        dest.writeParcelable(main, flags);
    }
}
