/*
 * Mutable bean holding one download URL string, with nothing beyond its getter and setter.
 */
package com.welranex.cognition.common.http.bean.login;

public class CheckIsNewUserBo  {
    /**
    * 请求下载的app
    */
    private String parentAppDownloadUrl;

    public String getParentAppDownloadUrl() {
        return parentAppDownloadUrl;
    }

    public void setParentAppDownloadUrl(String parentAppDownloadUrl) {
        this.parentAppDownloadUrl = parentAppDownloadUrl;
    }
}
