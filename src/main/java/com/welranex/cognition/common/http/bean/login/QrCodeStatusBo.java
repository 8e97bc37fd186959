package com.welranex.cognition.common.http.bean.login;

import com.welranex.cognition.base.http.bean.TokenBean;
import com.welranex.cognition.base.http.bean.UserBean;

/**
 * The state of a QR login: loginStatus "0" waiting, "1" scanned, "2" confirmed (token and appUser
 * are then set), "3" expired, "4" cancelled.
 */
public class QrCodeStatusBo {

    private String loginStatus;

    private TokenBean token;

    private UserBean appUser;

    public QrCodeStatusBo(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public TokenBean getToken() {
        return token;
    }

    public UserBean getAppUser() {
        return appUser;
    }
}
