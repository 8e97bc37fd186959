package app.util

import java.util.regex.Pattern

/**
 * 正则匹配工具
 */
object RegexMatcher {
    /**
     * 通过正则表达式判断是否匹配某个Str
     * @param regex 正则
     * @param input 需要判断的str
     */
    fun matches(regex: String?, input: CharSequence?): Boolean {
        // Null or empty input returns false before the pattern is compiled or run.
        return !(input == null || input.isEmpty()) && Pattern.matches(regex, input)
    }

    /**
     * 判断一个str是否是正整数类型
     * @param inputStr 需要判断的str
     */
    fun isPositiveInteger(inputStr: CharSequence?): Boolean {
        // Zero and leading zeros are rejected: "12" matches, "0" and "012" do not.
        val regex = "^[1-9]\\d*$"
        return matches(regex, inputStr)
    }
}
