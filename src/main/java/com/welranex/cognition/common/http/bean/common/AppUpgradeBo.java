package com.welranex.cognition.common.http.bean.common;

/**
 * The newest app version: its download url, release note, display name and code, and "Y" in
 * isNeedUpdate when the update is forced.
 */
public class AppUpgradeBo {

    private String resourceUrl;

    private String msgContent;

    private String appVersion;

    private String isNeedUpdate;

    private int versionCode;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
