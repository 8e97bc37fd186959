package app.client.main.common.util.span.format

import java.util.Locale
import java.util.regex.Pattern

/**
 * Splits a format string into its pieces the way java.util.Formatter does: fixed text has index
 * -2, an ordinary specifier such as %s has index 0, an explicit one such as %2$s its number, and a
 * relative one (%<s) -1. %% and %n are fixed text.
 */
class SpanParser(private val locale: Locale) {

    class Segment(private val index: Int, private val text: String) {
        fun index(): Int = index
        override fun toString(): String = text
    }

    fun parse(format: String): List<Segment> {
        val segments = ArrayList<Segment>()
        val matcher = SPECIFIER.matcher(format)
        var start = 0
        while (matcher.find()) {
            if (matcher.start() > start) segments.add(Segment(-2, format.substring(start, matcher.start())))
            val conversion = matcher.group(6)
            val flags = matcher.group(2).orEmpty()
            segments.add(
                when {
                    conversion == "%" -> Segment(-2, "%")
                    conversion == "n" -> Segment(-2, "\n")
                    flags.contains('<') -> Segment(-1, matcher.group())
                    matcher.group(1) != null -> Segment(matcher.group(1).dropLast(1).toInt(), matcher.group())
                    else -> Segment(0, matcher.group())
                }
            )
            start = matcher.end()
        }
        if (start < format.length) segments.add(Segment(-2, format.substring(start)))
        return segments
    }

    private companion object {
        val SPECIFIER: Pattern = Pattern.compile("%(\\d+\\$)?([-#+ 0,(<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])")
    }
}
