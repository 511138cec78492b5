// Stand-in for the app's back end (stubs/server): an order's materials and the stock they come from.
//   GET enocloud/service/material   the picking list: the services the query matches, each with the
//       count of its goods rows (goodsItemCount) and of those picked (pickedGoodsItemCount).
//   PUT enocloud/service/material   picking and returning the goods of a service (its goods and its
//       maintenances' maintenanceGoods): each row without an id gets one; a row's materialCount is
//       the count moved now (negative for a return), added to what the row had picked (its count
//       once picked, else nothing) and then cleared; a row with something picked is picked
//       (pickFlag Y). The count moved is taken from the row's batch (its inventory, else its
//       goods' first batch, which the app takes for the row's stock; count moved times its
//       specification's weight, 1 when it names none), a return put back; a row naming no batch
//       draws none. A pick whose rows, their counts summed per batch, would take a stored batch
//       below 0 is refused whole, before anything changes, naming the goods and batch short. The
//       service's pickedMaterials and notPickMaterials are worked out of its rows
//       (split, which the service's GET uses too), each row's batch with its stored count.
//   GET enocloud/inventory/summary/warehousegoods   the stored inventory (filtered by the query as
//       lists are) grouped by warehouse and goods: counts and amounts summed, primeCost their
//       ratio, the goods' first specification (its weight, 1 when it names none), one page of rows.
package com.selvelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Materials {

    private final Store store;

    Materials(Store store) { this.store = store; }

    StubServer.Reply handle(String key, Routes.Route r, StubServer.Call c) {
        switch (key) {
            case "GET enocloud/service/material": return Generic.page(orders(r, c), c);
            case "PUT enocloud/service/material": return pick(c.item());
            case "GET enocloud/inventory/summary/warehousegoods": return Generic.page(summary(c), c);
            default: return null;
        }
    }

    private StubServer.Reply pick(JsonObject sent) {
        synchronized (store) {
            JsonObject service = sent.has("id") && !sent.get("id").isJsonNull() ? store.find("enocloud/service", sent.get("id").getAsLong()) : null;
            if (service == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
            String refused = shortOf(rows(sent));
            if (refused != null) return StubServer.error(400, "INVENTORY_NOT_ENOUGH", refused);
            Map<String, JsonObject> before = new LinkedHashMap<>();
            for (JsonObject row : rows(service)) before.put(Specials.text(row, "id"), row.deepCopy());
            for (JsonObject row : rows(sent)) {
                if (!row.has("id") || row.get("id").isJsonNull() || row.get("id").getAsLong() == 0) row.addProperty("id", store.newId());
                JsonObject old = before.get(Specials.text(row, "id"));
                BigDecimal had = old != null && picked(old) ? Reports.num(old, "count") : BigDecimal.ZERO;
                BigDecimal moved = Reports.num(row, "materialCount");
                if (moved.signum() != 0 || had.signum() != 0) row.addProperty("count", had.add(moved).stripTrailingZeros().toPlainString());
                JsonObject flag = new JsonObject();
                flag.addProperty("code", had.add(moved).signum() > 0 ? "Y" : "N");
                row.add("pickFlag", flag);
                row.remove("materialCount");
                draw(row, moved);
            }
            split(store, sent);
            return StubServer.ok(List.of(store.save("enocloud/service", sent).deepCopy()), null);
        }
    }

    /** The refusal when the rows sent, summed per stored batch, would take one below 0; null when every batch holds enough. */
    private String shortOf(List<JsonObject> rows) {
        Map<Long, BigDecimal> taken = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            BigDecimal moved = Reports.num(row, "materialCount");
            JsonObject batch = stored(row, moved);
            if (batch != null) taken.merge(batch.get("id").getAsLong(), weighed(row, moved), BigDecimal::add);
        }
        for (Map.Entry<Long, BigDecimal> e : taken.entrySet()) {
            JsonObject batch = store.find("enocloud/inventory", e.getKey());
            BigDecimal left = Reports.num(batch, "count");
            if (e.getValue().signum() <= 0 || left.compareTo(e.getValue()) >= 0) continue;
            String batchNo = Specials.text(batch, "batchNo"), unit = Specials.text(batch, "warehouseUnit");
            return Specials.text(obj(batch, "goods"), "name") + (batchNo == null ? "" : "（批次" + batchNo + "）") + "库存不足，仅剩"
                + left.stripTrailingZeros().toPlainString() + (unit == null ? "" : unit);
        }
        return null;
    }

    /** The stored batch that [moved] of the row's goods comes from or goes back to; null when nothing moves. */
    private JsonObject stored(JsonObject row, BigDecimal moved) {
        JsonObject named = batch(row);
        return moved.signum() == 0 || named == null ? null : store.find("enocloud/inventory", named.get("id").getAsLong());
    }

    /** [moved] in the batch's count: times the row's specification's weight, 1 when it names none. */
    private static BigDecimal weighed(JsonObject row, BigDecimal moved) {
        String weight = Specials.text(obj(row, "goodsSpecification"), "weight");
        return moved.multiply(weight == null ? BigDecimal.ONE : new BigDecimal(weight));
    }

    /** Takes [moved] of the row's goods from its batch, or puts a return (negative) back. */
    private void draw(JsonObject row, BigDecimal moved) {
        JsonObject batch = stored(row, moved);
        if (batch == null) return;
        BigDecimal left = Reports.num(batch, "count").subtract(weighed(row, moved));
        batch.addProperty("count", left.stripTrailingZeros().toPlainString());
        if (batch.has("primeCost")) batch.addProperty("amount", Reports.money(left.multiply(Reports.num(batch, "primeCost"))));
    }

    /** The batch a row draws from, as the row holds it: its inventory, else its goods' first batch; null when it names none. */
    private static JsonObject batch(JsonObject row) {
        JsonObject inv = obj(row, "inventory");
        JsonElement batches = obj(obj(row, "goodsSpecification"), "goods").get("batches");
        if (!named(inv) && batches != null && batches.isJsonArray() && !batches.getAsJsonArray().isEmpty() && batches.getAsJsonArray().get(0).isJsonObject())
            inv = batches.getAsJsonArray().get(0).getAsJsonObject();
        return named(inv) ? inv : null;
    }

    private static boolean named(JsonObject batch) {
        return batch.has("id") && !batch.get("id").isJsonNull() && batch.get("id").getAsLong() != 0;
    }

    /** Gives each goods row of the service without an id one and its batch's stored count, and works out its pickedMaterials and notPickMaterials. */
    static void split(Store store, JsonObject service) {
        JsonArray picked = new JsonArray(), notPicked = new JsonArray();
        for (JsonObject row : rows(service)) {
            if (!row.has("id") || row.get("id").isJsonNull() || row.get("id").getAsLong() == 0) row.addProperty("id", store.newId());
            JsonObject batch = batch(row), stored = batch == null ? null : store.find("enocloud/inventory", batch.get("id").getAsLong());
            if (stored != null && stored.has("count")) batch.add("count", stored.get("count").deepCopy());
            (picked(row) ? picked : notPicked).add(row.deepCopy());
        }
        service.add("pickedMaterials", picked);
        service.add("notPickMaterials", notPicked);
    }

    /** The services of the picking list, each with the count of its goods rows and of those picked. */
    private List<JsonObject> orders(Routes.Route r, StubServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject service : store.query("enocloud/service", c.query, Set.of())) {
                JsonObject o = Generic.shape(service, r.fields());
                List<JsonObject> rows = rows(service);
                o.addProperty("goodsItemCount", String.valueOf(rows.size()));
                o.addProperty("pickedGoodsItemCount", String.valueOf(rows.stream().filter(Materials::picked).count()));
                out.add(o);
            }
        }
        return out;
    }

    /** The goods rows of a service: its goods, then each maintenance's maintenanceGoods. */
    private static List<JsonObject> rows(JsonObject service) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonElement> all = new ArrayList<>();
        if (service.has("goods") && service.get("goods").isJsonArray()) service.getAsJsonArray("goods").forEach(all::add);
        if (service.has("maintenances") && service.get("maintenances").isJsonArray()) {
            for (JsonElement m : service.getAsJsonArray("maintenances")) {
                JsonElement goods = m.isJsonObject() ? m.getAsJsonObject().get("maintenanceGoods") : null;
                if (goods != null && goods.isJsonArray()) goods.getAsJsonArray().forEach(all::add);
            }
        }
        for (JsonElement e : all) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean picked(JsonObject row) {
        return row.has("pickFlag") && row.get("pickFlag").isJsonObject() && "Y".equals(Specials.text(row.getAsJsonObject("pickFlag"), "code"));
    }

    private List<JsonObject> summary(StubServer.Call c) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject inv : store.query("enocloud/inventory", c.query, Set.of())) {
                JsonObject goods = obj(inv, "goods"), warehouse = obj(inv, "warehouse");
                JsonObject row = rows.computeIfAbsent(Specials.text(warehouse, "id") + "/" + Specials.text(goods, "id"), k -> {
                    JsonObject r = new JsonObject();
                    JsonObject stored = goods.has("id") ? store.find("enocloud/common/goods", goods.get("id").getAsLong()) : null;
                    JsonObject spec = stored != null && stored.has("specifications") && !stored.getAsJsonArray("specifications").isEmpty()
                        ? stored.getAsJsonArray("specifications").get(0).getAsJsonObject() : new JsonObject();
                    r.add("id", goods.get("id"));
                    r.add("goodsId", goods.get("id"));
                    r.add("goodsName", goods.get("name"));
                    r.add("goodsSerialNo", goods.get("serialNo"));
                    if (stored != null && stored.has("oem")) r.add("goodsOem", stored.get("oem"));
                    if (obj(goods, "category").has("name")) r.add("goodsCategoryName", obj(goods, "category").get("name"));
                    r.add("warehouseName", warehouse.get("name"));
                    if (obj(inv, "branch").has("shortName")) r.add("branchShortName", obj(inv, "branch").get("shortName"));
                    r.addProperty("firstGoodsSpecificationName", spec.has("name") ? Specials.text(spec, "name") : Specials.text(inv, "warehouseUnit"));
                    r.addProperty("firstGoodsSpecificationWeight", spec.has("weight") ? Specials.text(spec, "weight") : "1");
                    if (stored != null && stored.has("specifications")) r.add("specifications", stored.get("specifications").deepCopy());
                    return r;
                });
                row.addProperty("count", Reports.num(row, "count").add(Reports.num(inv, "count")).stripTrailingZeros().toPlainString());
                row.addProperty("amount", Reports.num(row, "amount").add(Reports.num(inv, "amount")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
        }
        for (JsonObject row : rows.values()) {
            BigDecimal count = Reports.num(row, "count");
            if (count.signum() != 0) row.addProperty("primeCost", Reports.num(row, "amount").divide(count, 2, RoundingMode.HALF_UP).toPlainString());
        }
        return new ArrayList<>(rows.values());
    }

    private static JsonObject obj(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonObject() ? o.getAsJsonObject(field) : new JsonObject();
    }
}
