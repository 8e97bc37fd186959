/*
 * Builds a login request body. Three static factories each fill a new instance with a mobile
 * number, a country code, and a password, an SMS code or both. The other state is plain mutable
 * fields. None of the factories sets loginType, so it stays null until setLoginType is called.
 */
package com.welranex.cognition.common.http.bean.login;

import core.base.app.data.request.BaseRequestBean;

/**
 * 请求对象
 */
public class LoginRequestBean extends BaseRequestBean {

  /**
   * Login type value for password login, paired with LOGIN_TYPE_SMS. The factories below apply
   * neither value.
   */
  public static final String LOGIN_TYPE_PWD = "PWD";

  /**
   * 使用验证码登录
   */
  public static final String LOGIN_TYPE_SMS = "SMS";

  /**
   * Leaves smsCode null, so the request carries only the password as its credential.
   */
  public static LoginRequestBean makePasswordLogin(String mobile, String pwd, String countryCode) {
    LoginRequestBean loginRequestBean = new LoginRequestBean();
    loginRequestBean.setMobile(mobile);
    loginRequestBean.setPassword(pwd);
    loginRequestBean.setCountryCode(countryCode);
    return loginRequestBean;
  }

  /**
   * Works like makePasswordLogin but also stores inviteCode in the smsCode field, so getSmsCode
   * returns the invite code rather than a verification code.
   */
  public static LoginRequestBean makePasswordLoginWithSmsInviteCode(String mobile, String pwd,
      String inviteCode, String countryCode) {
    LoginRequestBean loginRequestBean = new LoginRequestBean();
    loginRequestBean.setMobile(mobile);
    loginRequestBean.setPassword(pwd);
    loginRequestBean.setSmsCode(inviteCode);
    loginRequestBean.setCountryCode(countryCode);
    return loginRequestBean;
  }

  /**
   * Fills smsCode and leaves password null, the reverse of makePasswordLogin.
   */
  public static LoginRequestBean makeVerifyCodeLoginWithSmsCode(String mobile, String code,
      String countryCode) {
    LoginRequestBean loginRequestBean = new LoginRequestBean();
    loginRequestBean.setMobile(mobile);
    loginRequestBean.setSmsCode(code);
    loginRequestBean.setCountryCode(countryCode);
    return loginRequestBean;
  }

  private String mobile;
  private String password;
  private String smsCode;
  /**
   * 登录类型
   */
  private String loginType;
  private String countryCode;

  public String getCountryCode() {
    return countryCode;
  }

  public String getLoginType() {
    return loginType;
  }

  public String getMobile() {
    return mobile;
  }

  public String getPassword() {
    return password;
  }

  public String getSmsCode() {
    return smsCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setLoginType(String loginType) {
    this.loginType = loginType;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setSmsCode(String smsCode) {
    this.smsCode = smsCode;
  }
}
