package com.welranex.cognition.common.http.bean.base;

import java.io.Serializable;

/**
 * A file stored on the server: its url and its upload type (Picture, Video or Audio).
 */
public class ServerMediaBo implements Serializable {

    private String fileUrl;

    private String uploadType;

    public ServerMediaBo() {
    }

    public ServerMediaBo(String fileUrl, String uploadType) {
        this.fileUrl = fileUrl;
        this.uploadType = uploadType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
}
