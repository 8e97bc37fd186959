// Stands in for the app's backend server: JSON, time and error helpers shared by the stub's classes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Small static helpers: reading loosely typed JSON values, building objects, dates, failures. */
final class J {
    private J() {}

    /** A business failure: answered with HTTP 200 and this messageCode, message and result. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final transient JsonElement result;

        Fail(int code, String message, JsonElement result) {
            super(message, null, false, false);
            this.code = code;
            this.result = result;
        }
    }

    static final int FAIL = 500;
    static final int TOKEN_INVALID = -110;

    static Fail fail(String message) { return new Fail(FAIL, message, null); }

    static Fail fail(String message, JsonElement result) { return new Fail(FAIL, message, result); }

    // ---- reading ----

    static String s(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** Non-empty string or null; the texts "null" and "undefined" count as empty. */
    static String str(JsonObject o, String key) {
        String v = s(o, key);
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() || v.equals("null") || v.equals("undefined") ? null : v;
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null) return v;
        }
        return null;
    }

    static long l(JsonObject o, String key, long def) {
        String v = str(o, key);
        if (v == null) return def;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int i(JsonObject o, String key, int def) { return (int) l(o, key, def); }

    static double d(JsonObject o, String key, double def) {
        String v = str(o, key);
        if (v == null) return def;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Long parseLong(String v) {
        if (v == null) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean yes(JsonObject o, String key) { return "Y".equalsIgnoreCase(s(o, key)); }

    // ---- building ----

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) put(o, (String) kv[n], kv[n + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        o.add(key, el(v));
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A copy without the internal members, whose names start with an underscore. */
    static JsonObject pub(JsonObject src) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet())
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    /** Copies the listed members of src that are present and not null onto dst. */
    static void copy(JsonObject src, JsonObject dst, String... keys) {
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonNull()) dst.add(k, e.deepCopy());
        }
    }

    /** One page of a list, shaped like the app's CommonListWrap: records, total, current, size. */
    static JsonObject page(List<JsonObject> all, JsonObject p) {
        int size = Math.max(1, i(p, "size", 20));
        int current = Math.max(1, i(p, "current", 1));
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        return o("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "current", current,
                "size", size, "pages", (all.size() + size - 1) / size);
    }

    // ---- time ----

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter OUT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter IN_RFC822 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z");
    private static final DateTimeFormatter IN_LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd[' ']['T']HH:mm[:ss][.SSS]");

    /** The app's date format: "yyyy-MM-dd'T'HH:mm:ss.SSSZZ" in UTC, e.g. 2024-05-01T08:00:00.000+0000. */
    static String fmt(Instant t) { return t == null ? null : OUT.format(t); }

    static String fmt(long millis) { return fmt(Instant.ofEpochMilli(millis)); }

    static String now() { return fmt(Instant.now()); }

    static Instant parseTime(String v) {
        if (v == null || v.isBlank()) return null;
        v = v.trim();
        try {
            if (v.matches("\\d{10,}")) return Instant.ofEpochMilli(Long.parseLong(v));
        } catch (NumberFormatException ignored) { }
        try { return OffsetDateTime.parse(v, IN_RFC822).toInstant(); } catch (Exception ignored) { }
        try { return OffsetDateTime.parse(v).toInstant(); } catch (Exception ignored) { }
        try { return LocalDateTime.parse(v, IN_LOCAL).atZone(ZONE).toInstant(); } catch (Exception ignored) { }
        try { return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v).atStartOfDay(ZONE).toInstant(); } catch (Exception ignored) { }
        return null;
    }

    /** The local calendar day (server time zone) of a time value, or null. */
    static LocalDate day(String v) {
        Instant t = parseTime(v);
        return t == null ? null : t.atZone(ZONE).toLocalDate();
    }

    static LocalDate today() { return LocalDate.now(ZONE); }

    static Instant startOf(LocalDate d) { return d.atStartOfDay(ZONE).toInstant(); }
}
