package app.text.span

import com.blankj.utilcode.util.SpanUtils

/**
 * Span 转换时的片段回调，用于自定义处理文本和参数片段。
 */
abstract class SpanSegmentCallback {

    /**
     * 静态文本切片回调。
     *
     * @param str 当前文本内容
     * @param index 切片索引
     * @param spanUtils SpanUtils 实例
     */
    open fun onTextSegment(str: String, index: Int, spanUtils: SpanUtils) {}

    /**
     * 占位符参数切片回调。
     *
     * @param arg 参数值字符串
     * @param index 参数索引
     * @param spanUtils SpanUtils 实例
     */
    abstract fun onArgSegment(arg: String, index: Int, spanUtils: SpanUtils)
}
