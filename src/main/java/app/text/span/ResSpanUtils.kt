/*
 * Reads string resources through the application context from Utils.getApp and builds SpanUtils
 * text from a template. buildSpan walks the segments that SpanParser returns and appends literal
 * text and positional arguments in order. Each appended piece is reported to an optional
 * SpanSegmentCallback, which can style the span that was just added.
 */
package app.text.span

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import app.client.main.common.util.span.format.SpanParser
import java.util.Locale

/**
 * Span 文本转换工具类，支持占位符样式化处理。
 */
object ResSpanUtils {

    /**
     * 根据资源 ID 获取普通文本字符串。
     *
     * @param resString 字符串资源 ID
     * @return 资源对应的文本
     */
    @JvmStatic
    fun getResString(resString: Int): String {
        val ctx = Utils.getApp()
        val targetString = ctx.getString(resString)
        return targetString
    }

    /**
     * 获取带格式化参数的文本字符串。
     *
     * @param resString 字符串资源 ID
     * @param args 格式化参数列表
     * @return 已替换占位符的文本
     */
    @JvmStatic
    fun getFormattedResString(resString: Int, vararg args: Any?): String {
        val ctx = Utils.getApp()
        val formattedString = ctx.getString(resString, *args)
        return formattedString
    }

    /**
     * 根据占位符拼装 Span 文本，并允许通过回调自定义参数处理。
     *
     * @param resStr 原始模板文本
     * @param callback 片段处理回调，可为空
     * @param args 占位符替换参数
     * @return 构建好的 SpanUtils 实例
     */
    @JvmStatic
    fun buildSpan(
        resStr: String,
        callback: SpanSegmentCallback?,
        vararg args: Any?
    ): SpanUtils {
        val spanUtils = SpanUtils()
        val parser = SpanParser(Locale.getDefault()).parse(resStr)
        val lastIndex = parser.size - 1
        var argIndex = 0
        for (i in 0..lastIndex) {
            // A segment with index -2 appends its own text, -1 appends nothing, and 0 takes the
            // next argument in order. For example, segments [text "Hi ", 0, text "!"] with args
            // ("Bob") give "Hi Bob!". This calls onTextSegment with index 0, onArgSegment with
            // index 0, then onTextSegment with index 2.
            when (parser[i].index()) {
                -1 -> {
                }
                -2 -> {
                    if (i < parser.size) {
                        val segmentText = parser[i].toString()
                        spanUtils.append(segmentText)
                        callback?.onTextSegment(segmentText, i, spanUtils)
                    }
                }
                0 -> {
                    // Once the arguments run out, later argument segments append nothing and extra
                    // arguments are ignored; a null argument appends the text null.
                    if (argIndex < args.size) {
                        val argStr = args[argIndex].toString()
                        spanUtils.append(argStr)
                        callback?.onArgSegment(argStr, argIndex, spanUtils)
                        argIndex++
                    }
                }
            }
        }
        return spanUtils
    }
}
