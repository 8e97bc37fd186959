/*
 * Picks a CountryBo from the device locale's region code, with a fixed entry for each of nine
 * regions and the US entry as the fallback, and checks phone numbers against a country code. Only
 * the "86" code gets the stricter PhoneValidator check; any other code needs just more than one
 * character, which is looser than isPhoneLengthValid's minimum of four.
 */
package app.util

import android.text.TextUtils
import app.common.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo
import java.util.Locale

object CountryUtils {

    @JvmStatic
    fun currentCountry(): CountryBo {
        // An empty or unlisted region code falls through to the final else and gets the same entry
        // as the US branch.
        val currentCountry = Locale.getDefault().country
        LogUtils.i("DEV", "=====${currentCountry}")
        if (currentCountry == Locale.CHINA.country) {
            return CountryBo("86", "中国大陆", "China", "zhong guo da lu")
        } else if (currentCountry == Locale.TAIWAN.country) {
            return CountryBo("886", "台灣", "Taiwan", "tai wan")
        } else if (currentCountry == "MO") {
            return CountryBo("853", "澳门", "Macao", "ao men")
        } else if (currentCountry == "HK") {
            return CountryBo("852", "香港", "Hong Kong", "xiang gang")
        } else if (currentCountry == Locale.US.country) {
            return CountryBo("1", "美国", "America", "mei guo")
        } else if (currentCountry == Locale.UK.country) {
            return CountryBo("44", "英国", "United Kingdom", "ying guo")
        } else if (currentCountry == Locale.FRANCE.country) {
            return CountryBo("33", "法国", "France", "fa guo")
        } else if (currentCountry == Locale.JAPAN.country) {
            return CountryBo("81", "日本", "Japan", "ri ben")
        } else if (currentCountry == "SG") {
            return CountryBo("65", "新加坡", "Singapore", "xin jia po")
        }else
            return CountryBo("1", "美国", "America", "mei guo")
    }

    @JvmStatic
    fun isChinaCode(countryCode:String?): Boolean {
        // TextUtils.equals accepts null, so a null code gives false; only the exact string "86"
        // matches, not a form with a plus sign.
        if (TextUtils.equals(countryCode, "86")){
            return true
        }
        return false
    }

    /**
     * 电话长度不可少于4
     */
    @JvmStatic
    fun isPhoneLengthValid(phoneNumber: String?) : Boolean {
        return (phoneNumber?.length ?: 0) >= 4
    }
    @JvmStatic
    fun validatePhone(countryCode: String?, phone: String?) : Boolean {
        if (isChinaCode(countryCode)) {
            // Hyphens are stripped before validation, so a number typed with separators is judged
            // without them.
            return PhoneValidator.isValidPhone(StringUtils.removeHyphens(phone))
        }else
            return (phone?.length ?: 0) > 1
    }
}
