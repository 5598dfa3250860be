// Backend replacement: one request, its parameters (path, query string and JSON or form body) and its member.
package com.mivivan.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class Req {
    public final BackendServer server;
    public final Store store;
    public final JsonObject body;
    private final JsonObject query = new JsonObject();
    private final Map<String, String> vars;
    private final String token;

    Req(BackendServer server, HttpExchange exchange, Map<String, String> vars, JsonObject body) {
        this.server = server;
        this.store = server.store;
        this.vars = vars;
        this.body = body;
        this.token = exchange.getRequestHeaders().getFirst("Authorization");
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            parseQuery(raw, query);
        }
    }

    static void parseQuery(String raw, JsonObject into) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A parameter from the path, the query string or the body, in that order; null when absent. */
    public JsonElement param(String name) {
        if (vars.containsKey(name)) {
            return new com.google.gson.JsonPrimitive(vars.get(name));
        }
        JsonElement e = query.get(name);
        if (e == null) {
            e = body.get(name);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    public boolean has(String name) {
        JsonElement e = param(name);
        return e != null && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    public String str(String name) {
        JsonElement e = param(name);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A required text parameter: a missing or empty one is a business error. */
    public String need(String name) {
        if (!has(name)) {
            throw new BackendServer.ApiError(400, "缺少参数 " + name);
        }
        return str(name);
    }

    public long lng(String name, long def) {
        return has(name) ? (long) Double.parseDouble(str(name)) : def;
    }

    public int num(String name, int def) {
        return (int) lng(name, def);
    }

    public double dbl(String name, double def) {
        return has(name) ? Double.parseDouble(str(name)) : def;
    }

    /** The signed-in member named by the Authorization token, or null. */
    public JsonObject member() {
        Long id = token == null ? null : store.tokens.get(token);
        return id == null ? null : store.find("members", id);
    }

    /** The signed-in member; without one the call answers 401 "请先登录". */
    public JsonObject needMember() {
        JsonObject member = member();
        if (member == null) {
            throw new BackendServer.ApiError(401, "请先登录");
        }
        return member;
    }

    public long memberId() {
        return needMember().get("id").getAsLong();
    }

    /** pageNum/pageSize of the request, defaults 1 and 10. */
    public JsonObject page(Iterable<JsonObject> items) {
        return Store.page(items, num("pageNum", 1), num("pageSize", 10));
    }
}
