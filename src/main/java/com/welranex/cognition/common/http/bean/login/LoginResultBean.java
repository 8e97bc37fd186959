/*
 * Pairs a UserBean and a TokenBean in one mutable holder. Neither setter checks its argument, so
 * either getter can return null.
 */
package com.welranex.cognition.common.http.bean.login;

import com.welranex.cognition.base.http.bean.TokenBean;
import com.welranex.cognition.base.http.bean.UserBean;

public class LoginResultBean {


  private UserBean appUser;
  private TokenBean token;

  public UserBean getAppUser() {
    return appUser;
  }

  public TokenBean getToken() {
    return token;
  }

  public void setAppUser(UserBean appUser) {
    this.appUser = appUser;
  }

  public void setToken(TokenBean token) {
    this.token = token;
  }
}
