/*
 * Wraps one identifier string in a mutable bean with a single getter and setter.
 */
package com.welranex.cognition.common.http.bean.login;

/**
 * 查询二维码的状态对象
 */
public class QrCodeRequestBo {
    /**
     * 二维码ID
     */
    private String qrcodeId;

    public String getQrcodeId() {
        return qrcodeId;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }
}
