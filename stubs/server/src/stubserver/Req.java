/*
 * Stand-in for the app's REST backend (test source root): one API request (query and form
 * parameters merged) and the helpers that build the answer envelope {resultCode, msg, data, ext}
 * and the paged shape {records, total, size, current, pages}.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Req {
    static final int OK = 200, TOKEN_FAULT = 20011, BAD_LOGIN = 20012, NO_DATA = 50001, MISSING = 400, NOT_FOUND = 404;

    /** A failure answer: the code and message go into the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Map<String, String> query;
    final Map<String, String> params = new LinkedHashMap<>();
    final Store store;
    final StubServer server;

    Req(StubServer server, Store store, String rawQuery, String form) {
        this.server = server;
        this.store = store;
        this.query = parse(rawQuery);
        params.putAll(query);
        params.putAll(parse(form));
    }

    static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A parameter, or null when absent, blank or the text "null". */
    String p(String name) {
        String v = params.get(name);
        return Store.blank(v) ? null : v.trim();
    }

    /** A required parameter; a missing one answers 400. */
    String need(String name) {
        String v = p(name);
        if (v == null) throw new Fail(MISSING, "缺少参数" + name);
        return v;
    }

    int i(String name, int def) {
        String v = p(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(MISSING, "参数错误" + name);
        }
    }

    int needInt(String name) {
        need(name);
        return i(name, 0);
    }

    /** The caller: the operatorId of the (signed) common parameters. */
    String operatorId() {
        return query.get("operatorId");
    }

    /* ---------- answers ---------- */

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object data) {
        return m("resultCode", OK, "msg", "成功", "data", data);
    }

    static Map<String, Object> ok(Object data, Object ext) {
        Map<String, Object> map = ok(data);
        if (ext != null) map.put("ext", ext);
        return map;
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("resultCode", code, "msg", msg);
    }

    /** One page (pageNum from 1) of a list, in the paged shape. */
    <T> Map<String, Object> page(List<T> all) {
        int size = Math.max(1, i("pageSize", 10));
        int current = Math.max(1, i("pageNum", 1));
        int from = Math.min(all.size(), (current - 1) * size);
        List<T> records = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return m("records", records, "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }
}
