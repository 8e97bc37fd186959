/*
 * Plain mutable record for one media entry: a key, a full and a thumbnail URL, a label, a
 * last-modified value and a count, each exposed through a matching getter and setter with no
 * validation and no defaults beyond Java's null and zero.
 */
package app.model;

public class MediaItemInfo {

    public String key;
    public String url;
    public String label;
    public String thumbnailUrl;
    public long lastModified;
    public int count;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getKey() {
        return key;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
