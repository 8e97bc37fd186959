/*
 * Holds a QR code string and a long timeout. The bean has only getters and setters and never
 * compares the timeout against the current time.
 */
package com.welranex.cognition.common.http.bean.login;

public class QrCodeBo {
    /**
    * 二维码的地址信息
    */
    private String qrcode;
    /**
    * 在此时间前有效
    */
    private long timeout;

    public String getQrcode() {
        return qrcode;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
