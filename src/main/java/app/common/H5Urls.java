/*
 * Holds the addresses of web pages the app shows and the string names of script functions it
 * exchanges with those pages. The page addresses stay null until init runs. init reads
 * AppConfig.baseUrl once and appends a fixed path for each page.
 */
package app.common;

import app.manager.AppConfig;

public class H5Urls {

    public static String baseUrl;

    /* app关于  "level"页面 */
    public static String aboutLevelUrl;

    /* 下载页地址 */
    public static String childDownloadUrl;

    /* 隐私政策 */
    public static String privacyUrl;

    /* 用户协议 */
    public static String userAgreementUrl;

    /* 儿童隐私政策 */
    public static String childPrivacyUrl;

    /**
     * Must run after AppConfig.baseUrl is set. A later change to AppConfig.baseUrl is not picked
     * up until init is called again.
     */
    public static void init() {
        baseUrl = AppConfig.baseUrl;
        aboutLevelUrl = baseUrl + "/aboutLevel";
        childDownloadUrl = baseUrl + "/childDownload";
        privacyUrl = baseUrl + "/privacy";
        userAgreementUrl = baseUrl + "/userAgreement";
        childPrivacyUrl = baseUrl + "/childPrivacy";
    }

    //js中的方法名字
    public static class JsFuncNames {
        public static String testFunc = "testH5Func";
        public static String nativeShare = "nativeShare";
    }

    public static class ShareFuncNames {
        public static String tokenFunc = "getToken";
        public static String feedBackFunc = "dataFeedBack";
        public static String shareReportFunc = "shareReport";
        public static String showShareIconFunc = "isShowShareIcon";
    }
}
