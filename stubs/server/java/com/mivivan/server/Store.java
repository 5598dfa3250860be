// Backend replacement: the in-memory store, seeded from data.json; tables are lists of JSON objects with an id.
package com.mivivan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Objects of data.json that are not tables (settings such as the latest app version). */
    public final Map<String, JsonObject> singles = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            Store store = new Store();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                    store.tables.put(e.getKey(), rows);
                } else {
                    store.singles.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
            return store;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read data.json", e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public synchronized JsonObject find(String name, long id) {
        for (JsonObject row : table(name)) {
            if (row.has("id") && row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    /** The first row that passes the test, or null. */
    public JsonObject first(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = where(name, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** find, or a 404 business error with the given message. */
    public JsonObject get(String name, long id, String missing) {
        JsonObject row = find(name, id);
        if (row == null) {
            throw new BackendServer.ApiError(404, missing);
        }
        return row;
    }

    /** The member's row (its memberId), or a 404 business error with the given message. */
    public JsonObject mine(String name, long id, long memberId, String missing) {
        JsonObject row = find(name, id);
        if (row == null || lng(row, "memberId") != memberId) {
            throw new BackendServer.ApiError(404, missing);
        }
        return row;
    }

    /** Adds the row with the next free id and returns it. */
    public JsonObject insert(String name, JsonObject row) {
        long max = 0;
        for (JsonObject r : table(name)) {
            max = Math.max(max, r.get("id").getAsLong());
        }
        row.addProperty("id", max + 1);
        table(name).add(row);
        return row;
    }

    public boolean remove(String name, long id) {
        return table(name).removeIf(r -> r.get("id").getAsLong() == id);
    }

    public String issueToken(long memberId) {
        // sent back as the whole Authorization header value
        String token = "Bearer " + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, memberId);
        return token;
    }

    /** Makes a six-digit code for the phone, prints it as the SMS would carry it, and keeps it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** A wrong or missing code is a business error; a right one is used up. */
    public void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new BackendServer.ApiError(10001, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** One page of rows: {list, total, pageNum, pageSize, totalPage}. */
    public static JsonObject page(Iterable<JsonObject> items, int pageNum, int pageSize) {
        List<JsonObject> all = new ArrayList<>();
        items.forEach(all::add);
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", all.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        return page;
    }

    public static JsonArray array(Iterable<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    // ---- row fields: a missing row, or a missing, null or empty field, reads as "" or 0

    public static String str(JsonObject row, String name) {
        JsonElement e = row == null ? null : row.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double dbl(JsonObject row, String name) {
        String s = str(row, name);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    public static long lng(JsonObject row, String name) {
        return (long) dbl(row, name);
    }

    /** A new object with the row's fields of those names (null where missing). */
    public static JsonObject pick(JsonObject row, String... names) {
        JsonObject o = new JsonObject();
        for (String name : names) {
            o.add(name, row.get(name));
        }
        return o;
    }

    /** The ids of a comma-separated list (null reads as none); blank entries are left out. */
    public static List<Long> ids(String joined) {
        List<Long> ids = new ArrayList<>();
        for (String id : joined == null ? new String[0] : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add((long) Double.parseDouble(id.trim()));
            }
        }
        return ids;
    }

    /** Sorts the rows newest first (createDate, then id) and returns them. */
    public static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).thenComparingLong(r -> lng(r, "id")).reversed());
        return rows;
    }

    /** An amount to the cent. */
    public static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Adds delta to the row's amount, to the cent. */
    public static void addTo(JsonObject row, String name, double delta) {
        row.addProperty(name, money(dbl(row, name) + delta));
    }

    /** The time ("yyyy-MM-dd HH:mm:ss") the number of days from now (negative: ago). */
    public static String now(int days) {
        return LocalDateTime.now().plusDays(days).format(TIME);
    }

    public static String now() {
        return now(0);
    }
}
