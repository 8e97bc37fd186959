package app.data.disk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class DiskCacheUtil {

    /**
     * The charset of stored strings; DiskLruCache's Snapshot.getString reads them back as UTF-8.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
