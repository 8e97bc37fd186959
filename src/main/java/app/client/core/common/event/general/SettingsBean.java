/*
 * Mutable holder for one settings item: a title, content text, and three flags (enabled, visible,
 * locked) that all default to false. Every field is public and has a getter. Title, content,
 * locked and visible also have setters, while enabled is set only through the one-argument
 * constructor or by writing the field directly.
 */
package app.client.core.common.event.general;

public class SettingsBean {
    public String title;
    public String content;
    public boolean enabled = false;
    public boolean visible = false;
    public boolean locked = false;

    public SettingsBean() {
    }

    public SettingsBean(boolean enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
