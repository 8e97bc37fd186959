/*
 * Provides size and emptiness checks that treat a null list or map as size 0 and empty, so callers
 * can skip their own null tests.
 */
package app.common.util;

import java.util.List;
import java.util.Map;

public class CollectionUtils {

    public static <T> int sizeOfList(List<T> list) {
        return list == null ? 0 : list.size();
    }

    public static int sizeOfMap(Map map) {
        return map == null ? 0 : map.size();
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isMapEmpty(Map Map) {
        return Map == null || Map.isEmpty();
    }

}
