// Stand-in for the app's back end (stubs/server): the one generic mapping from a route of the API
// interfaces to a store operation. The collection is the path without its {placeholder} parts.
//   GET  .../{id}        the record with that id in the collection; when none has it, the records
//                        whose field named like the placeholder matches (workOrderId -> workOrder.id)
//   GET  list            records filtered by the query (Store.matches), sorted by sortedBy when it
//                        is sent (a field in capitals, ENTER_DATETIME for enterDatetime, ascending;
//                        sent empty, newest first by preparedDatetime), cut to a page by
//                        pageIndex/pageSize (pagingEnabled=0 gives all), meta.paging filled in
//   POST / PUT           each data item of the BaseRequest body is stored: merged into the stored record
//                        of its id (in the collection or a parent path: an item of enocloud/service/...
//                        with a service's id updates that service), else created with a new id; PUT .../{id} merges into that
//                        record of the collection, or stores the item keyed by it (field tenantId...);
//                        a body-less POST stores its query parameters as one record; a stored work
//                        order (enocloud/service) gets its amounts derived anew (ServiceAmounts), and
//                        a PUT of it keeps its stored serviceDiscountDocument (DiscountAudit's)
//   POST/PUT .../{id}/audit|agree|commit|reject|discard|verification
//                        sets the status of the record (found as above) to the code of that action
//                        (its documentStatus where the record carries that instead)
// GET replies carry, beside the stored fields, the flat fields the reply's DTO reads from nested
// ones (goodsName from goods.name), so one record serves both the nested and the flat DTO.
//   POST/PUT .../{id}/sub  and GET .../{id}/sub   a sub-collection whose records carry the parent id
//   DELETE .../{id}      removes the record; DELETE with query ids removes the matching records
// Replies whose element type is a plain value (Long, String) carry the ids of the records touched; a
// GET of a plain string (a binding address) answers this server's address of the request.
package com.selvelix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Generic {

    /** Action segment -> status {code, message} it gives the record. */
    private static final Map<String, String[]> ACTIONS = Map.of(
        "audit", new String[] {"A", "已审核"},
        "agree", new String[] {"A", "已审核"},
        "commit", new String[] {"C", "已提交"},
        "reject", new String[] {"R", "已拒绝"},
        "discard", new String[] {"D", "已作废"},
        "verification", new String[] {"C", "已核销"});

    private final StubServer server;

    Generic(StubServer server) { this.server = server; }

    StubServer.Reply handle(Routes.Route r, StubServer.Call c) {
        Store store = server.store();
        List<String> lits = new ArrayList<>();
        Map<String, List<String>> filter = new LinkedHashMap<>();
        Long id = null, parent = null;
        String idName = null, parentName = null;
        int parentAt = -1;
        for (int i = 0; i < c.segs.size(); i++) {
            String v = c.segs.get(i);
            if (!r.placeholder(i)) { lits.add(v); continue; }
            boolean last = i == c.segs.size() - 1, number = v.matches("-?\\d+");
            if (last && number) {
                id = Long.parseLong(v);
                idName = r.name(i);
            } else if (last && (!c.method.equals("GET") || store.has(String.join("/", lits) + "/" + v))) {
                lits.add(v); // a category named in the path: enocloud/common/lookup/CUSTTYPE
            } else if (number) {
                parent = Long.parseLong(v);
                parentName = r.name(i);
                parentAt = lits.size();
            } else {
                filter.put(r.name(i), List.of(v));
            }
        }
        String coll = String.join("/", lits);
        boolean lastIsLiteral = !r.placeholder(r.segs().length - 1);
        String action = lastIsLiteral && !lits.isEmpty() ? lits.get(lits.size() - 1) : null;
        if (parent != null && !c.method.equals("GET") && ACTIONS.containsKey(action)) {
            JsonObject rec = store.findUp(String.join("/", lits.subList(0, parentAt)), parent);
            if (rec == null) return StubServer.error(400, "NOT_FOUND", "记录不存在: " + parent);
            synchronized (store) {
                JsonObject status = new JsonObject();
                status.addProperty("code", ACTIONS.get(action)[0]);
                status.addProperty("message", ACTIONS.get(action)[1]);
                // The status field the record's DTO reads: documentStatus where it has that one.
                rec.add(rec.has("documentStatus") && !rec.has("status") ? "documentStatus" : "status", status);
                JsonObject body = c.item();
                if (body.has("comment")) rec.add(action + "Comment", body.get("comment"));
            }
            return reply(r, List.of(rec.deepCopy()));
        }
        if (parent != null) filter.put(parentName, List.of(String.valueOf(parent)));

        switch (c.method) {
            case "GET": {
                if (r.scalar()) return StubServer.ok(List.of(new JsonPrimitive(server.baseUrl() + c.path)), null);
                if (id != null) {
                    JsonObject rec = store.find(coll, id);
                    if (rec != null) return StubServer.ok(List.of(shape(rec, r.fields())), null);
                    filter.put(idName, List.of(String.valueOf(id)));
                }
                Map<String, List<String>> params = new LinkedHashMap<>(c.query);
                params.putAll(filter);
                List<JsonObject> found = new ArrayList<>();
                synchronized (store) {
                    for (JsonObject rec : store.query(coll, params, filter.keySet())) found.add(shape(rec, r.fields()));
                }
                String sortedBy = c.param("sortedBy");
                if (sortedBy != null) found.sort(order(sortedBy));
                return page(found, c);
            }
            case "POST":
            case "PUT": {
                List<JsonObject> saved = new ArrayList<>();
                List<JsonElement> items = c.items();
                if (items.isEmpty() && !c.query.isEmpty() && id == null) {
                    JsonObject q = new JsonObject();
                    c.query.forEach((k, v) -> q.add(k, v.size() == 1 ? new JsonPrimitive(v.get(0)) : Store.array(v.stream().map(JsonPrimitive::new).toList())));
                    items.add(q);
                }
                boolean service = store.resolve(coll).equals("enocloud/service");
                for (JsonElement e : items) {
                    if (!e.isJsonObject()) continue;
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    filter.forEach((k, v) -> item.add(k, v.get(0).matches("-?\\d+") ? new JsonPrimitive(Long.parseLong(v.get(0))) : new JsonPrimitive(v.get(0))));
                    if (id != null && store.find(coll, id) != null) item.addProperty("id", id);
                    else if (id != null) item.addProperty(idName, id); // keyed by an id of another record
                    if (!item.has("id") && !item.has("preparedDatetime")) {
                        item.addProperty("preparedDatetime", Store.now());
                    }
                    if (service && c.method.equals("PUT")) item.remove("serviceDiscountDocument");
                    synchronized (store) {
                        JsonObject rec = store.save(coll, item);
                        if (service) ServiceAmounts.follow(store, rec);
                        saved.add(rec.deepCopy());
                    }
                }
                return reply(r, saved);
            }
            case "DELETE": {
                if (id != null) {
                    return store.remove(coll, id) ? reply(r, List.of()) : StubServer.error(400, "NOT_FOUND", "记录不存在: " + id);
                }
                Map<String, List<String>> params = new LinkedHashMap<>(c.query);
                params.putAll(filter);
                if (params.isEmpty()) return StubServer.error(400, "FILTER_REQUIRED", "缺少删除条件");
                store.removeAll(coll, store.query(coll, params, filter.keySet()));
                return reply(r, List.of());
            }
            default:
                return StubServer.error(405, "METHOD_NOT_ALLOWED", c.method);
        }
    }

    /**
     * A copy of the record with each flat field that the reply's DTO reads and the record holds
     * nested: goodsName from goods.name, goodsCategoryName from goods.category.name.
     */
    static JsonObject shape(JsonObject rec, java.util.Set<String> fields) {
        JsonObject out = rec.deepCopy();
        for (String f : fields) {
            JsonElement v = out.has(f) ? null : nested(rec, f);
            if (v != null) out.add(f, v.deepCopy());
        }
        return out;
    }

    private static JsonElement nested(JsonObject o, String name) {
        for (int i = 1; i < name.length(); i++) {
            JsonElement head = Character.isUpperCase(name.charAt(i)) ? o.get(name.substring(0, i)) : null;
            if (head == null || !head.isJsonObject()) continue;
            JsonObject h = head.getAsJsonObject();
            String rest = Character.toLowerCase(name.charAt(i)) + name.substring(i + 1);
            JsonElement v = h.has(rest) && h.get(rest).isJsonPrimitive() ? h.get(rest) : nested(h, rest);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * The order sortedBy asks for: its field (ENTER_DATETIME names enterDatetime) ascending, or when
     * empty the newest first by preparedDatetime; records without the field come last.
     */
    static java.util.Comparator<JsonObject> order(String sortedBy) {
        StringBuilder field = new StringBuilder();
        for (String part : sortedBy.toLowerCase(java.util.Locale.ROOT).split("_")) {
            field.append(field.length() == 0 || part.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        boolean newest = field.length() == 0;
        String name = newest ? "preparedDatetime" : field.toString();
        java.util.Comparator<String> values = newest ? java.util.Comparator.reverseOrder() : java.util.Comparator.naturalOrder();
        return java.util.Comparator.comparing((JsonObject rec) -> rec.has(name) && !rec.get(name).isJsonNull() ? rec.get(name).getAsString() : null,
            java.util.Comparator.nullsLast(values));
    }

    /** Records as data, or their ids when the call declares a plain element type. */
    private static StubServer.Reply reply(Routes.Route r, List<JsonObject> records) {
        List<JsonElement> data = new ArrayList<>();
        for (JsonObject rec : records) {
            if (!r.scalar()) data.add(rec);
            else if (r.element().equals("java.lang.String")) data.add(new JsonPrimitive(rec.get("id").getAsString()));
            else data.add(new JsonPrimitive(rec.get("id").getAsLong()));
        }
        return StubServer.ok(data, null);
    }

    /** One page of the records and meta.paging {pageCount, itemCount, pageIndex, pageSize}. */
    static StubServer.Reply page(List<JsonObject> all, StubServer.Call c) {
        String enabled = c.param("pagingEnabled");
        boolean paging = enabled == null || !(enabled.equals("0") || enabled.equalsIgnoreCase("false") || enabled.equalsIgnoreCase("N"));
        int size = paging ? number(c.param("pageSize"), 20) : Math.max(all.size(), 1);
        int index = paging ? number(c.param("pageIndex"), 1) : 1;
        int from = Math.min((index - 1) * size, all.size()), to = Math.min(from + size, all.size());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : all.subList(from, to)) out.add(rec.deepCopy());
        JsonObject p = new JsonObject();
        p.addProperty("pageCount", Math.max(1, (all.size() + size - 1) / size));
        p.addProperty("itemCount", all.size());
        p.addProperty("pageIndex", index);
        p.addProperty("pageSize", size);
        return StubServer.ok(out, p);
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Math.max(1, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
