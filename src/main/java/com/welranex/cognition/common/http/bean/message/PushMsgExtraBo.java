/*
 * Carries the extra fields of a push message: ids, text, a route and reminder details, all stored
 * as plain mutable fields. The only logic is needShowMsgInApp, which turns the isView string into
 * a boolean. Every other member just stores or returns a value with no checks.
 */
package com.welranex.cognition.common.http.bean.message;

import android.text.TextUtils;

public class PushMsgExtraBo {
    /**
    * 子女用户id
    */
    private String childId;
    /**
    * 消息内容
    */
    private String content;
    /**
    * 是否在应用内显示消息，Y 为显示
    */
    private String isView;
    /**
    * 消息id
    */
    private String msgId;
    /**
     * 提醒开始时间
     */
    private int remindTime;
    /**
     * 路由地址
     */
    private String router;
    /**
    * 计划或者任务名称
    */
    private String taskName;
    /**
    * 提醒时间间隔
    */
    private String taskTimeInterval;
    /**
    * 标题
    */
    private String title;

    public String getChildId() {
        return childId;
    }

    public String getContent() {
        return content;
    }

    public String getIsView() {
        return isView;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public String getRouter() {
        return router;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskTimeInterval() {
        return taskTimeInterval;
    }

    public String getTitle() {
        return title;
    }


    /**
     * The comparison is exact and case-sensitive through TextUtils.equals. "Y" returns true, while
     * "y", "N", an empty string or a null isView all return false.
     */
    public boolean needShowMsgInApp(){
        return TextUtils.equals("Y",isView);
    }
    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * Stored as given, and nothing in this class validates or parses the route.
     */
    public void setRouter(String router) {
        this.router = router;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskTimeInterval(String taskTimeInterval) {
        this.taskTimeInterval = taskTimeInterval;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
