/*
 * Wraps one String in a public field; it offers no getter.
 */
package app.client.core.common.event.message;

public class ValueHolder {

    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
