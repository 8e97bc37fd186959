/*
 * Asks the server for the latest app version and decides whether to show an upgrade prompt or a
 * toast. checkUpgrade requests an AppUpgradeBo through CommonPresenter and, on success, compares
 * the installed version code with the server's. A newer server version builds an AppUpgrade
 * prompt, which is shown at once when the update is forced, and otherwise at most once per
 * calendar day using a time stored in CheckVersionCache. A failed request, a null result or an
 * up-to-date app all lead to showUpgradeTip, which toasts only when the caller asked for it.
 */
package app.init

import android.text.TextUtils
import app.common.util.ToastUtil
import app.manager.ActivityStack
import app.client.core.common.http.api.general.CommonPresenter
import app.network.callback.ResponseListener
import app.text.span.ResSpanUtils
import app.upgrade.AppUpgrade
import app.util.CheckVersionCache
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.common.R
import com.welranex.cognition.common.appupgrade.AppUpgradeActivity
import com.welranex.cognition.common.http.bean.common.AppUpgradeBo
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import java.util.Date

class AppUpgradeManager {

    companion object {

        /**
         * Returns the single instance held by SingletonHolder, which is created when the holder is
         * first accessed.
         */
        @JvmStatic
        fun getInstance(): AppUpgradeManager = SingletonHolder.instance

    }

    private object SingletonHolder {
        val instance: AppUpgradeManager = AppUpgradeManager()
    }

    /**
     * showLatestTip affects only the toast paths; upgrade prompts are shown regardless of it. A
     * new presenter is created on each call.
     */
    fun checkUpgrade(showLatestTip: Boolean) {
        val presenter = CommonPresenter()
        presenter.loadUpgrade(object : ResponseListener<AppUpgradeBo> {
            override fun onFailure(throwable: Throwable?, data: ResponseData<AppUpgradeBo>?) {
                showUpgradeTip(showLatestTip, ResSpanUtils.getResString(R.string.app_upgrade_latest_tip))
            }

            override fun onSuccess(result: ResponseData<AppUpgradeBo>) {
                val appUpgradeBo = result.result
                appUpgradeBo?.let {
                    val targetUrl = appUpgradeBo.resourceUrl
                    val content = appUpgradeBo.msgContent
                    val versionDisplay = appUpgradeBo.appVersion
                    // Only the exact string "Y" forces the upgrade; null or any other value makes
                    // it optional.
                    val forceUpgrade = TextUtils.equals(appUpgradeBo.isNeedUpdate, "Y")
                    val builder = AppUpgrade.Builder()
                        .setContext(Utils.getApp())
                        .setTitle(ResSpanUtils.getResString(R.string.app_upgrade))
                        .setDescription(content)
                        .setButtonText(ResSpanUtils.getResString(R.string.app_upgrade_now))
                        .setButtonText2(ResSpanUtils.getResString(R.string.app_upgrade_later_notice))
                        .setTargetUrl(targetUrl)
                        .setForce(forceUpgrade)
                        .setVersionDisplay(versionDisplay)
                    val localVersionCode = AppUtils.getAppVersionCode()
                    // For example, installed 41 against server 42 leads to a prompt, while 42
                    // against 42 falls to the else branch and the toast.
                    if (localVersionCode < appUpgradeBo.versionCode) {
                        // An AppUpgradeActivity that is already open is finished before the new
                        // prompt is built and shown.
                        ActivityStack.getInstance().finishFirstOfClass(AppUpgradeActivity::class.java)
                        val upgrade = builder.build()
                        if (forceUpgrade) {
                            upgrade?.show()
                        } else {
                            val checkVersionTime =
                                CheckVersionCache.getCheckVersionTime()
                            var checkTime: Date? = null
                            if (!TextUtils.isEmpty(checkVersionTime)) {
                                checkTime = TimeUtils.string2Date(checkVersionTime)
                            }
                            // The optional prompt is shown when no time was stored or when TimeUtils.isToday
                            // returns false for the stored time.
                            if (checkTime == null || !TimeUtils.isToday(checkTime)) {
                                // The time is saved before showing the prompt, in the default
                                // TimeUtils format that string2Date reads back on the next check.
                                CheckVersionCache.setCheckVersionTime(TimeUtils.date2String(TimeUtils.getNowDate()))
                                upgrade?.show()
                            }
                        }
                    } else {
                        showUpgradeTip(
                            showLatestTip,
                            ResSpanUtils.getResString(R.string.app_upgrade_latest_tip)
                        )
                    }
                }
                // Covers a success response without a body, for which the let block above does not
                // run.
                if (appUpgradeBo == null) {
                    showUpgradeTip(showLatestTip, ResSpanUtils.getResString(R.string.app_upgrade_latest_tip))
                }

            }
        })
    }

    private fun showUpgradeTip(show: Boolean, content: String) {
        if (show) {
            ToastUtil.showToast(content)
        }
    }

}
