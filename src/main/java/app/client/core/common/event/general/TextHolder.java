/*
 * Wraps one String in a public field, also returned by getText.
 */
package app.client.core.common.event.general;

public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
