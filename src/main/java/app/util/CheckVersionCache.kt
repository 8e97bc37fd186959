/*
 * Stores and reads one string under a single SharedPreferences key through SPUtils;
 * getCheckVersionTime returns an empty string until setCheckVersionTime has stored a value.
 */
package app.util

import com.blankj.utilcode.util.SPUtils

object CheckVersionCache {

    private const val SP_CHECK_VERSION_TIME_STAMP = "sp_check_version_time_stamp"
    /**
     * 获取检查版本时间戳
     */
    @JvmStatic
    fun getCheckVersionTime(): String {
        return SPUtils.getInstance().getString(SP_CHECK_VERSION_TIME_STAMP, "")
    }
    /**
     * 设置检查版本时间戳
     */
    @JvmStatic
    fun setCheckVersionTime(value: String?) {
        SPUtils.getInstance().put(SP_CHECK_VERSION_TIME_STAMP, value)
    }
}
