/*
 * Part of the stand-in backend server (see StubServer.java): small helpers over gson trees, dates,
 * URL and Base64 decoding, digests.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class J {
    private J() {
    }

    static String s(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String key, String def) {
        String v = s(o, key);
        return v == null ? def : v;
    }

    static String sAnyCase(JsonObject o, String key) {
        String v = s(o, key);
        if (v != null) return v;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return s(o, e.getKey());
        }
        return null;
    }

    static int i(JsonObject o, String key, int def) {
        return toInt(s(o, key), def);
    }

    static long l(JsonObject o, String key, long def) {
        try {
            String v = s(o, key);
            return v == null || v.isBlank() ? def : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key, double def) {
        try {
            String v = s(o, key);
            return v == null || v.isBlank() ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String key) {
        String v = s(o, key);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static int toInt(String v, int def) {
        try {
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject o(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The objects of array key in o. */
    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(o, key)) {
            if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a(o, key)) {
            if (!e.isJsonNull()) out.add(e.getAsString());
        }
        return out;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray stringArr(List<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    static <T> List<T> filter(List<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) if (p.test(t)) out.add(t);
        return out;
    }

    /** A copy of o with only the given keys (absent keys stay absent). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    /** A copy of o without the given keys. */
    static JsonObject drop(JsonObject o, String... keys) {
        JsonObject out = o.deepCopy();
        for (String k : keys) out.remove(k);
        return out;
    }

    /** Items [from, from+size) for a 1-based page index. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static int pageTotal(int total, int pageSize) {
        return pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
    }

    /** A page of total items: {list, pageIndex, pageSize, pageTotal, total}. */
    static JsonObject pageModel(JsonArray list, int pageIndex, int pageSize, int total) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("pageIndex", pageIndex);
        out.addProperty("pageSize", pageSize);
        out.addProperty("pageTotal", pageTotal(total, pageSize));
        out.addProperty("total", total);
        return out;
    }

    /** True when item's companyId is absent, "*", or equals companyId. */
    static boolean forCompany(JsonObject item, String companyId) {
        String c = s(item, "companyId");
        return c == null || c.isEmpty() || "*".equals(c) || c.equals(companyId);
    }

    /** The objects of array key in o that are for companyId. */
    static List<JsonObject> forCompany(JsonObject o, String key, String companyId) {
        return filter(list(o, key), x -> forCompany(x, companyId));
    }

    // ------------------------------------------------------------------ dates

    /** Today as yyyy-MM-dd. */
    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The time ms from now as yyyy-MM-dd HH:mm:ss. */
    static String expires(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + ms));
    }

    static String now() {
        return expires(0);
    }

    /** The yyyy-MM-dd part of a date or time. */
    static String day(String s) {
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    /** Milliseconds of a yyyy-MM-dd HH:mm:ss or yyyy-MM-dd time; 0 when it is neither. */
    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (Exception e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    // ------------------------------------------------------------------ decoding and digests

    /** URL-decoded (UTF-8); s itself when it does not decode. */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The bytes of Base64 (MIME) data, a leading "data:...," of a data URL removed; null when it does not decode. */
    static byte[] dataUrlBytes(String data) {
        try {
            return Base64.getMimeDecoder().decode(data == null ? "" : data.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The digest of b by algorithm (MD5, SHA-1), in lower-case hex. */
    static String hex(String algorithm, byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance(algorithm).digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
