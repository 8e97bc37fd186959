/*
 * Holds one summary row per message type: the latest content, time, count and icon, plus the type
 * code and its description. The no-argument constructor leaves every field empty. The two-argument
 * constructor presets only the type and description, so a row can exist before any message data
 * arrives.
 */
package com.welranex.cognition.common.http.bean.message;

public class MessageCenterBo {
    /**
    * 最后一条时间
    */
    private String lastedTime;
    /**
    * 最新消息内容
    */
    private String msgContent;
    /**
    * 消息数量
    */
    private int msgCount;
    /**
    * 图标地址
    */
    private String msgIcon;
    /**
    * 消息类型描述
    */
    private String msgVeiwDes;
    /**
    * 接受消息类型
    */
    private String msgVeiwType;

    /**
     * Leaves the strings null and msgCount at 0.
     */
    public MessageCenterBo(){}

    /**
     * Sets only the type and description. msgCount stays 0 and the time, content and icon stay
     * null until their setters are called.
     */
    public MessageCenterBo(String msgVeiwType,String msgVeiwDes){
        this.msgVeiwType = msgVeiwType;
        this.msgVeiwDes = msgVeiwDes;
    }

    public String getLastedTime() {
        return lastedTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * Returns 0 for a row whose count was never set.
     */
    public int getMsgCount() {
        return msgCount;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public String getMsgVeiwDes() {
        return msgVeiwDes;
    }

    public String getMsgVeiwType() {
        return msgVeiwType;
    }

    public void setLastedTime(String lastedTime) {
        this.lastedTime = lastedTime;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgIcon(String msgIcon) {
        this.msgIcon = msgIcon;
    }

    public void setMsgVeiwDes(String msgVeiwDes) {
        this.msgVeiwDes = msgVeiwDes;
    }

    public void setMsgVeiwType(String msgVeiwType) {
        this.msgVeiwType = msgVeiwType;
    }
}
