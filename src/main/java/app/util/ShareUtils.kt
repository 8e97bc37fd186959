/*
 * Shares a bitmap as an image to the Wechat or WechatMoments platform through JShareInterface.
 * Each public method first checks isClientValid for its platform. Only then does it build
 * ShareParams and call shareWith; otherwise it reports failure straight to the listener without
 * calling share. The two public methods differ only in the platform name.
 */
package app.util

import android.graphics.Bitmap
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import java.util.HashMap

object ShareUtils {

    @JvmStatic
    private fun shareWith(platformName: String, shareParams: ShareParams, listener: PlatActionListener?) {
        // The inner listener forwards every callback, so callers may pass a null listener and
        // simply get no notification.
        JShareInterface.share(platformName, shareParams, object : PlatActionListener {
            override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any?>?) {
                listener?.onComplete(platform, action, data)
            }
            override fun onCancel(platform: Platform?, action: Int) {
                listener?.onCancel(platform, action)
            }
            override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {
                listener?.onError(platform, action, errorCode, error)
            }
        })
    }
    /*
    * 提供微信分享图片功能
    * */
    @JvmStatic
    fun shareWechatImage(bitmap: Bitmap, listener: PlatActionListener?) {
        // 检测客户端是否有效-判断是否安装微信，qq ， 微博客户端  返回true 表示有安装.
        val isClientValid = JShareInterface.isClientValid(Wechat.Name)
        if (isClientValid) {
            val shareParams = ShareParams()
            // 图片分享
            shareParams.shareType = 2
            shareParams.setImageData(bitmap)
            shareWith(Wechat.Name, shareParams, listener)
        } else {
            // The not-installed case arrives as onError with a null platform, action 0 and error
            // code 0, plus a Throwable whose message says Wechat is not installed.
            listener?.onError(null, 0, 0, Throwable("微信未安装"))
        }
    }
    /*
    * 提供微信朋友圈分享图片功能
    * */
    @JvmStatic
    fun shareMomentsImage(bitmap: Bitmap, listener: PlatActionListener?) {
        // 检测客户端是否有效-判断是否安装微信，qq ， 微博客户端  返回true 表示有安装.
        val isClientValid = JShareInterface.isClientValid(WechatMoments.Name)
        if (isClientValid) {
            val shareParams = ShareParams()
            // 图片分享
            shareParams.shareType = 2
            shareParams.setImageData(bitmap)
            shareWith(WechatMoments.Name, shareParams, listener)
        } else {
            // This sends the same not-installed report as shareWechatImage, even though the check
            // here was for WechatMoments.
            listener?.onError(null, 0, 0, Throwable("微信未安装"))
        }
    }
}
