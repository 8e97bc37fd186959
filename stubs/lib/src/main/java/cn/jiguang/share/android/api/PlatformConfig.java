// Stand-in for the JShare SDK (not served by any registry here): the share platforms' keys.
package cn.jiguang.share.android.api;

public class PlatformConfig {

    private String wechatAppId;
    private String wechatAppSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        this.wechatAppId = appId;
        this.wechatAppSecret = appSecret;
        return this;
    }
}
