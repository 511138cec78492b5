// Stand-in for the app's back end (stubs/server): the in-memory store, seeded from seed.json beside
// the sources. Records live in collections named by API path without its {id} parts
// ("enocloud/common/vehicle"); seed "aliases" point a path at the collection that holds its records
// ("enocloud/service/query" lists "enocloud/service"). Log-in accounts, SMS codes sent, uploaded
// files and the served JSON files are kept beside the records. Tests read it through StubServer.store().
package com.selvelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Store {

    /** The form of the dates the app reads (Stringextension, DatesUtils). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Query parameters that steer paging and projection rather than filter records. */
    static final Set<String> CONTROL = Set.of("pageIndex", "pageSize", "pagingEnabled", "rsexp", "quickSearch", "sortedBy");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonElement> files = new HashMap<>();
    final String defaultPassword;
    private long nextId = 1;

    Store(Path seed) throws IOException {
        // Seed dates may be given relative to the day the server starts: {today}, {today-3}, {today+1}.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{today([+-]\\d+)?}").matcher(Files.readString(seed, StandardCharsets.UTF_8));
        StringBuilder text = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(text, java.time.LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString());
        }
        m.appendTail(text);
        JsonObject root = JsonParser.parseString(text.toString()).getAsJsonObject();
        defaultPassword = root.get("defaultPassword").getAsString();
        root.getAsJsonObject("aliases").entrySet().forEach(e -> aliases.put(e.getKey(), e.getValue().getAsString()));
        root.getAsJsonObject("files").entrySet().forEach(e -> files.put(e.getKey(), e.getValue()));
        for (JsonElement a : root.getAsJsonArray("accounts")) {
            accounts.put(a.getAsJsonObject().get("cellphone").getAsString(), a.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> c : root.getAsJsonObject("collections").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement r : c.getValue().getAsJsonArray()) {
                list.add(r.getAsJsonObject());
                if (r.getAsJsonObject().has("id") && r.getAsJsonObject().get("id").isJsonPrimitive()) nextId = Math.max(nextId, r.getAsJsonObject().get("id").getAsLong() + 1);
            }
            collections.put(c.getKey(), list);
        }
    }

    /** Now, as a stored date. */
    static String now() { return LocalDateTime.now().format(TIME); }

    /** The seed file: system property stubserver.seed, else stubs/server/seed.json under the working folder. */
    static Path seedPath() {
        String p = System.getProperty("stubserver.seed");
        if (p != null) return Path.of(p);
        Path here = Path.of("stubs/server/seed.json");
        return Files.exists(here) ? here : Path.of("seed.json");
    }

    String resolve(String collection) { return aliases.getOrDefault(collection, collection); }

    synchronized boolean has(String collection) { return collections.containsKey(resolve(collection)); }

    /** A copy of the records of a collection (as the app would list them, before filters). */
    public synchronized List<JsonObject> records(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : collections.getOrDefault(resolve(collection), List.of())) out.add(r.deepCopy());
        return out;
    }

    /** The record with this id in the collection, or null. */
    public synchronized JsonObject find(String collection, long id) {
        return byId(collections.get(resolve(collection)), id);
    }

    /** The record with this id in the collection or, failing that, in its parent paths. */
    synchronized JsonObject findUp(String collection, long id) {
        String c = owner(collection, id);
        return c == null ? null : byId(collections.get(c), id);
    }

    /** The last verification code sent to a phone by "send SMS code", or null. */
    public synchronized String lastSmsCode(String cellphone) { return smsCodes.get(cellphone); }

    /** The current password of a log-in account, or null. */
    public synchronized String password(String cellphone) {
        JsonObject a = accounts.get(cellphone);
        return a == null ? null : a.get("password").getAsString();
    }

    /** The bytes of an uploaded file by its object key, or null. */
    public synchronized byte[] upload(String key) { return uploads.get(key); }

    synchronized void putUpload(String key, byte[] bytes) { uploads.put(key, bytes); }

    synchronized JsonElement file(String name) { return files.get(name); }

    synchronized JsonObject account(String cellphone) { return cellphone == null ? null : accounts.get(cellphone); }

    synchronized JsonObject accountOf(long userId) {
        for (JsonObject a : accounts.values()) if (a.get("userId").getAsLong() == userId) return a;
        return null;
    }

    synchronized JsonObject accountByWechat(String code) {
        for (JsonObject a : accounts.values()) if (a.has("wechatCode") && a.get("wechatCode").getAsString().equals(code)) return a;
        return null;
    }

    synchronized void putAccount(JsonObject account) { accounts.put(account.get("cellphone").getAsString(), account); }

    synchronized void putSmsCode(String cellphone, String code) {
        if (code == null) smsCodes.remove(cellphone); else smsCodes.put(cellphone, code);
    }

    /** Records of a collection that pass every filter parameter; see matches for the strict ones. */
    synchronized List<JsonObject> query(String collection, Map<String, List<String>> params, Set<String> strict) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : collections.getOrDefault(resolve(collection), List.of())) if (matches(r, params, strict)) out.add(r);
        return out;
    }

    /** Stores a new record (with a fresh id when it has none) or merges it into the stored one of the same id. */
    synchronized JsonObject save(String collection, JsonObject item) {
        if (item.has("id") && !item.get("id").isJsonNull()) {
            JsonObject old = findUp(collection, item.get("id").getAsLong());
            if (old != null) {
                item.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                return old;
            }
            nextId = Math.max(nextId, item.get("id").getAsLong() + 1);
        } else {
            item.addProperty("id", nextId++);
        }
        collections.computeIfAbsent(resolve(collection), k -> new ArrayList<>()).add(item);
        return item;
    }

    /** A fresh id for a record kept inside another (a job of an order). */
    synchronized long newId() { return nextId++; }

    synchronized boolean remove(String collection, long id) {
        JsonObject r = find(collection, id);
        return r != null && collections.get(resolve(collection)).remove(r);
    }

    synchronized int removeAll(String collection, List<JsonObject> records) {
        List<JsonObject> list = collections.getOrDefault(resolve(collection), new ArrayList<>());
        int before = list.size();
        list.removeIf(r -> records.stream().anyMatch(x -> x == r));
        return before - list.size();
    }

    private String owner(String collection, long id) {
        for (String c = collection; c.contains("/"); c = c.substring(0, c.lastIndexOf('/'))) {
            String key = resolve(c);
            if (byId(collections.get(key), id) != null) return key;
        }
        return null;
    }

    private static JsonObject byId(List<JsonObject> list, long id) {
        if (list == null) return null;
        for (JsonObject r : list) if (r.has("id") && !r.get("id").isJsonNull() && r.get("id").getAsLong() == id) return r;
        return null;
    }

    /**
     * A record passes when, for each parameter naming one of its fields, a value matches: the field
     * itself (text fields match by "contains", ignoring case), or for xxxId / xxxIds the field xxx's
     * id and for xxxCode / xxxCodes the field xxx's code (lookups such as status match by code).
     * Parameters that name no field of the record do not filter it, except the strict ones (values
     * taken from the path), which a record without that field fails. quickSearch matches any text in
     * the record; xxxStartDate / xxxEndDate bound the day of the record's xxxDatetime (or xxxDate),
     * both ends included, and a record without that date fails them; paging and sorting parameters
     * are not filters.
     */
    static boolean matches(JsonObject r, Map<String, List<String>> params, Set<String> strict) {
        for (Map.Entry<String, List<String>> p : params.entrySet()) {
            String name = p.getKey();
            List<String> wanted = new ArrayList<>();
            for (String v : p.getValue()) {
                for (String s : name.endsWith("s") ? v.split(",") : new String[] {v}) if (!s.isBlank()) wanted.add(s.trim());
            }
            if (wanted.isEmpty()) continue;
            if (name.equals("quickSearch")) {
                if (!text(r, wanted.get(0).toLowerCase(Locale.ROOT), 3)) return false;
                continue;
            }
            if (CONTROL.contains(name)) continue;
            String range = name.endsWith("StartDate") ? "StartDate" : name.endsWith("EndDate") ? "EndDate" : null;
            if (range != null && !r.has(name) && name.length() > range.length()) {
                String base = name.substring(0, name.length() - range.length());
                JsonElement when = r.has(base + "Datetime") ? r.get(base + "Datetime") : r.get(base + "Date");
                if (when == null || when.isJsonNull()) return false;
                String day = when.getAsString(), bound = wanted.get(0);
                day = day.substring(0, Math.min(10, day.length()));
                bound = bound.substring(0, Math.min(10, bound.length()));
                if (range.equals("StartDate") ? day.compareTo(bound) < 0 : day.compareTo(bound) > 0) return false;
                continue;
            }
            JsonElement field = r.get(name);
            boolean contains = field != null && field.isJsonPrimitive() && field.getAsJsonPrimitive().isString();
            String key = null;
            if (field == null || field.isJsonNull()) {
                field = null;
                for (String suffix : new String[] {"Ids", "Id", "Codes", "Code", "s"}) {
                    String base = name.equals("ids") ? "id" : name.substring(0, Math.max(0, name.length() - suffix.length()));
                    if (name.endsWith(suffix) && !base.isEmpty() && r.has(base) && !r.get(base).isJsonNull()) {
                        field = r.get(base);
                        key = suffix.startsWith("Code") ? "code" : "id";
                        break;
                    }
                }
                if (field == null) {
                    if (strict.contains(name)) return false;
                    continue;
                }
            }
            List<String> have = new ArrayList<>();
            values(field, key, have);
            boolean ok = false;
            for (String h : have) {
                for (String w : wanted) {
                    ok |= contains ? h.toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT)) : h.equalsIgnoreCase(w);
                }
            }
            if (!ok) return false;
        }
        return true;
    }

    /** Flattens a field to comparable strings: lookups give their code (else id), lists each item. */
    private static void values(JsonElement e, String key, List<String> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) values(x, key, out);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String k = key != null ? key : o.has("code") ? "code" : "id";
            if (o.has(k)) values(o.get(k), null, out);
        } else if (e.getAsJsonPrimitive().isNumber()) {
            out.add(new BigDecimal(e.getAsString()).stripTrailingZeros().toPlainString());
        } else {
            out.add(e.getAsString());
        }
    }

    private static boolean text(JsonElement e, String needle, int depth) {
        if (e == null || e.isJsonNull() || depth < 0) return false;
        if (e.isJsonPrimitive()) return e.getAsString().toLowerCase(Locale.ROOT).contains(needle);
        Iterable<JsonElement> items = e.isJsonArray() ? e.getAsJsonArray()
            : e.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue).toList();
        for (JsonElement x : items) if (text(x, needle, depth - 1)) return true;
        return false;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
