// Stand-in for the JShare SDK's WeChat plugin (not served by any registry here).
package cn.jiguang.share.wechat;

public class Wechat {

    public static final String Name = "Wechat";
}
