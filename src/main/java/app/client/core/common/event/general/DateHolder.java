/*
 * Wraps one Date in a public field, also returned by getDate.
 */
package app.client.core.common.event.general;

import java.util.Date;

public class DateHolder {

    public Date date;

    public DateHolder(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
