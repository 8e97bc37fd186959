package com.welranex.cognition.common.http.bean.message;

/**
 * One message of the message centre. isView is "Y" once the message was read; router is the
 * route:// link it opens.
 */
public class MessageBo {

    private String id;

    private String msgTitle;

    private String msgContent;

    private String createTime;

    private String router;

    private String isView;

    public String getId() {
        return id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRouter() {
        return router;
    }

    public boolean isMsgUnRead() {
        return !"Y".equals(isView);
    }

    public void updateMsgRead() {
        isView = "Y";
    }
}
