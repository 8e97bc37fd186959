/*
 * Formats a numeric coin string, switching to a ten-thousand scale with a unit suffix from 10000
 * upward, and reads "Y"/"N" flags as booleans.
 */
package app.util

import android.text.TextUtils
import app.text.span.ResSpanUtils
import com.welranex.cognition.common.R
import java.math.BigDecimal
import java.text.DecimalFormat

object CoinUtils {

    /**
     * 根据规则格式化枣币
     */
    @JvmStatic
    fun formatCoin(source: String?, unit: String = ResSpanUtils.getResString(R.string.common_coin_unit)): String {
        if (!RegexMatcher.isPositiveInteger(source)) {
            return "0"
        }
        var resultString = source
        val twoDecimal = BigDecimal(10000.0)
        val sourceDecimal = BigDecimal(source)
        // Values of 10000 or more are divided by 10000, and the pattern keeps two decimals only
        // when there is a remainder: "30000" gives "3" plus the unit, "12345" gives "1.23" plus
        // the unit, and "9999" comes back unchanged with no unit.
        if (sourceDecimal.compareTo(twoDecimal) != -1) {
            val deciResult = sourceDecimal.remainder(twoDecimal)
            val pattern = if (deciResult.signum() == 0) "#,###" else "#,###.00"
            val decimalFormat = DecimalFormat(pattern)
            resultString = decimalFormat.format(sourceDecimal.divide(twoDecimal)) + unit
        }
        return resultString!!
    }

    /**
     * 判断是否同意("Y" = true"N" = false)，若ynString为null或"" 将返回false
     */
    @JvmStatic
    fun isYes(ynString: String?): Boolean {
        return TextUtils.equals("Y", ynString ?: "")
    }
}
