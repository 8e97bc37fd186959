/*
 * Formats a time-zone offset given in milliseconds as text such as GMT+08:00. It also builds that
 * text for the default zone's current offset, adding the daylight saving amount when it applies.
 */
package app.util.time;

import java.util.Date;
import java.util.TimeZone;

public class GmtOffsetFormatter {
    public static void appendPadded(StringBuilder sb, int width, int value) {
        String valueString = Integer.toString(value);
        // Pads with zeros up to width, e.g. width 2 and value 5 gives 05. A value that is already
        // that long or longer gets no padding.
        for (int i = 0; i < width - valueString.length(); i++) {
            sb.append('0');
        }
        sb.append(valueString);
    }

    public static String formatOffset(boolean prefix, boolean insertColonBetweenHoursAndMins, int offset) {
        // Integer division truncates toward zero, so seconds are dropped. For example, 19800000 ms
        // gives 330 minutes, which the steps below print as +05:30.
        int minutes = offset / 60000;
        char sign;
        if (minutes < 0) {
            sign = '-';
            minutes = -minutes;
        } else {
            sign = '+';
        }

        StringBuilder sb = new StringBuilder(9);
        if (prefix) {
            sb.append("GMT");
        }

        sb.append(sign);

        // Hours are not limited to two digits; 100 hours would print as 100.
        appendPadded(sb, 2, minutes / 60);
        if (insertColonBetweenHoursAndMins) {
            sb.append(':');
        }
        appendPadded(sb, 2, minutes % 60);
        return sb.toString();
    }

    public static String currentOffset() {
        // Daylight time is checked for the current instant, so the result can change during the
        // year.
        boolean isDST = TimeZone.getDefault().inDaylightTime(new Date());
        int offset = TimeZone.getDefault().getRawOffset();
        if (isDST) {
            offset = offset + TimeZone.getDefault().getDSTSavings();
        }
        return formatOffset(true, true, offset);
    }
}
