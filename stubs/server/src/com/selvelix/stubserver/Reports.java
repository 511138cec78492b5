// Stand-in for the app's back end (stubs/server): the business statements, computed from the stored
// services at each call. A service counts as entered on its enterDatetime; it counts as settled
// when its status is PD (已结算), on its settlementDatetime, else on the date of its receivable
// (documentId), else on its preparedDatetime. Its income is receivableAmount (maintenanceAmount +
// goodsAmount by kind), its cost maintenanceCost + goodsCost.
//   GET enocloud/dashboard/businessreport   date=D: the 7 days up to D; year&month: the 6 months up
//                                           to that month; newest first: incomes, costs,
//                                           grossProfits, serviceAmounts (services entered)
//   GET enocloud/statement/profits          startDate..endDate: income and cost by kind, profits
//   GET enocloud/statement/advisor          per advisor (of userId): settlementProgressCode
//                                           A = unsettled services entered in the range, S = settled
//   GET enocloud/app/statement/profit       dateStart..dateEnd, per service category
//   GET enocloud/app/statement/performance  dateStart..dateEnd, per advisor
//   GET enospray/workorder/productionsummmary  startDate..endDate: the spray work orders prepared in
//       the range, per working team (the team of the work order's preparedBy user; none: no team) and
//       per paint brand (totalSummaryMap): orders, surfaces (by the work order's charging standard code
//       A+/A/B/C), surfaceAmount = price, cost = its paints' primeCost, costRatio = cost / surfaceAmount,
//       warrantyRate = share of orders under warranty; usageSummary: per goods type of the paints (by
//       its category) the weight used per surface against the type's standardDosage.
//   POST enospray/spray/stock/in  a delivery (stock-in) of a spray purchase: each row's count is added
//       to the delivered count of the purchase goods of the same specification (no more than is left
//       to deliver); the purchase's stockCount is the delivered total and its status S (部分发货), or
//       F (完全发货) once every line is delivered. The stock-in keeps its rows, totalCount, a serial
//       number, the purchase's serial number (purchaseSerialNo, by which the delivery history lists).
package com.selvelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {

    private final Store store;

    Reports(Store store) { this.store = store; }

    StubServer.Reply handle(String key, StubServer.Call c) {
        switch (key) {
            case "GET enocloud/dashboard/businessreport": return StubServer.ok(List.of(businessReport(c)), null);
            case "GET enocloud/statement/profits": return StubServer.ok(List.of(profits(c.param("startDate"), c.param("endDate"))), null);
            case "GET enocloud/statement/advisor": return StubServer.ok(advisors(c), null);
            case "GET enocloud/app/statement/profit": return StubServer.ok(grouped(c, "serviceCategoryName", false), null);
            case "GET enocloud/app/statement/performance": return StubServer.ok(grouped(c, "advisorName", true), null);
            case "GET enospray/workorder/productionsummmary": return StubServer.ok(List.of(production(c.param("startDate"), c.param("endDate"))), null);
            case "POST enospray/spray/stock/in": return deliver(c);
            default: return null;
        }
    }

    private JsonObject businessReport(StubServer.Call c) {
        List<String[]> periods = new ArrayList<>(); // {from, to}, newest first
        if (c.param("year") != null && c.param("month") != null) {
            YearMonth m = YearMonth.of(Integer.parseInt(c.param("year")), Integer.parseInt(c.param("month")));
            for (int i = 0; i < 6; i++, m = m.minusMonths(1)) periods.add(new String[] {m.atDay(1).toString(), m.atEndOfMonth().toString()});
        } else {
            LocalDate d = c.param("date") == null ? LocalDate.now() : LocalDate.parse(c.param("date"));
            for (int i = 0; i < 7; i++, d = d.minusDays(1)) periods.add(new String[] {d.toString(), d.toString()});
        }
        JsonArray incomes = new JsonArray(), costs = new JsonArray(), gross = new JsonArray(), counts = new JsonArray();
        List<JsonObject> services = store.records("enocloud/service");
        for (String[] p : periods) {
            BigDecimal income = BigDecimal.ZERO, cost = BigDecimal.ZERO;
            int entered = 0;
            for (JsonObject s : services) {
                if (within(settled(s), p[0], p[1])) {
                    income = income.add(num(s, "receivableAmount"));
                    cost = cost.add(cost(s));
                }
                if (within(day(s, "enterDatetime"), p[0], p[1])) entered++;
            }
            incomes.add(money(income));
            costs.add(money(cost));
            gross.add(money(income.subtract(cost)));
            counts.add(String.valueOf(entered));
        }
        JsonObject o = new JsonObject();
        o.add("incomes", incomes);
        o.add("costs", costs);
        o.add("serviceAmounts", counts);
        o.add("grossProfits", gross);
        return o;
    }

    private JsonObject profits(String from, String to) {
        BigDecimal labour = BigDecimal.ZERO, goods = BigDecimal.ZERO, labourCost = BigDecimal.ZERO, goodsCost = BigDecimal.ZERO;
        for (JsonObject s : store.records("enocloud/service")) {
            if (!within(settled(s), from, to)) continue;
            labour = labour.add(num(s, "maintenanceAmount"));
            goods = goods.add(num(s, "goodsAmount"));
            labourCost = labourCost.add(num(s, "maintenanceCost"));
            goodsCost = goodsCost.add(num(s, "goodsCost"));
        }
        JsonObject o = new JsonObject();
        JsonArray income = new JsonArray(), cost = new JsonArray();
        income.add(kind("M", "工时收入", labour));
        income.add(kind("G", "配件收入", goods));
        cost.add(kind("M", "工时成本", labourCost));
        cost.add(kind("G", "配件成本", goodsCost));
        o.add("mainBusinessIncome", income);
        o.add("mainBusinessCost", cost);
        o.addProperty("profits", money(labour.add(goods).subtract(labourCost).subtract(goodsCost)));
        return o;
    }

    private List<JsonElement> advisors(StubServer.Call c) {
        boolean settledOnes = "S".equals(c.param("settlementProgressCode"));
        List<String> users = c.param("userId") == null ? List.of() : List.of(c.param("userId"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject s : store.records("enocloud/service")) {
            String settled = settled(s);
            boolean in = settledOnes ? within(settled, c.param("startDate"), c.param("endDate"))
                : settled == null && within(day(s, "enterDatetime"), c.param("startDate"), c.param("endDate"));
            JsonObject advisor = s.has("advisor") && s.get("advisor").isJsonObject() ? s.getAsJsonObject("advisor") : null;
            if (!in || advisor == null || !advisor.has("id") || (!users.isEmpty() && !users.contains(advisor.get("id").getAsString()))) continue;
            JsonObject row = rows.computeIfAbsent(advisor.get("id").getAsString(), id -> {
                JsonObject r = new JsonObject();
                r.addProperty("advisorUserId", advisor.get("id").getAsLong());
                r.addProperty("advisorName", Specials.text(advisor, "name"));
                JsonObject user = store.find("enocloud/admin/user", advisor.get("id").getAsLong());
                if (user != null && user.has("branch")) r.addProperty("branchShortName", Specials.text(user.getAsJsonObject("branch"), "shortName"));
                r.addProperty("count", 0);
                return r;
            });
            row.addProperty("count", row.get("count").getAsInt() + 1);
            add(row, "serviceReceivableAmount", num(s, "receivableAmount"));
            add(row, "serviceProfit", num(s, "receivableAmount").subtract(cost(s)));
            for (String f : new String[] {"maintenanceAmount", "goodsAmount", "maintenanceCost", "goodsCost"}) add(row, f, num(s, f));
        }
        return new ArrayList<>(rows.values());
    }

    /** Rows by a service field over dateStart..dateEnd: entered and settled counts, settled amount and profit. */
    private List<JsonElement> grouped(StubServer.Call c, String by, boolean performance) {
        String from = c.param("dateStart"), to = c.param("dateEnd");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject s : store.records("enocloud/service")) {
            boolean entered = within(day(s, "enterDatetime"), from, to), settled = within(settled(s), from, to);
            if (!entered && !settled) continue;
            JsonObject row = rows.computeIfAbsent(String.valueOf(Specials.text(s, by)), name -> {
                JsonObject r = new JsonObject();
                r.addProperty(by, name);
                for (String f : performance ? new String[] {"enterCount", "inMaintenanceCount", "settlementCount"}
                    : new String[] {"enterCount", "settlementCount"}) r.addProperty(f, "0");
                r.addProperty("settlementAmount", "0.00");
                if (!performance) r.addProperty("profitAmount", "0.00");
                return r;
            });
            if (entered) add(row, "enterCount", BigDecimal.ONE);
            if (entered && performance && s.has("status") && "IM".equals(Specials.text(s.getAsJsonObject("status"), "code"))) {
                add(row, "inMaintenanceCount", BigDecimal.ONE);
            }
            if (settled) {
                add(row, "settlementCount", BigDecimal.ONE);
                add(row, "settlementAmount", num(s, "receivableAmount"));
                if (!performance) add(row, "profitAmount", num(s, "receivableAmount").subtract(cost(s)));
            }
        }
        return new ArrayList<>(rows.values());
    }

    private JsonObject production(String from, String to) {
        Map<String, JsonObject> teams = new LinkedHashMap<>(), brands = new LinkedHashMap<>(), categories = new LinkedHashMap<>();
        Map<String, JsonObject> usage = new LinkedHashMap<>();
        for (JsonObject wo : store.records("enospray/workorder")) {
            if (!within(day(wo, "preparedDatetime"), from, to)) continue;
            JsonObject user = obj(wo, "preparedBy"), paintType = obj(wo, "paintType");
            String team = "";
            for (JsonObject t : store.records("enocloud/common/workingteam")) {
                for (JsonElement m : t.has("members") ? t.getAsJsonArray("members") : new JsonArray()) {
                    JsonObject u = obj(m.getAsJsonObject(), "user");
                    if (user != null && u != null && String.valueOf(Specials.text(u, "id")).equals(Specials.text(user, "id"))) team = Specials.text(t, "name");
                }
            }
            String brand = String.valueOf(obj(paintType, "brand") != null ? Specials.text(obj(paintType, "brand"), "code") : paintType == null ? "" : Specials.text(paintType, "code"));
            int surfaces = wo.has("surfaces") ? wo.getAsJsonArray("surfaces").size() : 0;
            BigDecimal cost = BigDecimal.ZERO;
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : wo.has("paints") ? wo.getAsJsonArray("paints") : new JsonArray()) {
                JsonObject paint = e.getAsJsonObject(), type = obj(obj(paint, "goods"), "type");
                cost = cost.add(num(paint, "primeCost"));
                if (type == null) continue;
                JsonObject category = obj(type, "category") != null ? obj(type, "category") : new JsonObject();
                JsonObject group = categories.computeIfAbsent(String.valueOf(Specials.text(category, "code")), k -> {
                    JsonObject g = new JsonObject();
                    g.add("goodsTypeCategory", category.deepCopy());
                    g.add("summaries", new JsonArray());
                    return g;
                });
                JsonObject row = usage.computeIfAbsent(Specials.text(category, "code") + "/" + Specials.text(type, "code"), k -> {
                    JsonObject r = new JsonObject();
                    JsonObject goodsType = new JsonObject();
                    goodsType.addProperty("code", Specials.text(type, "code"));
                    goodsType.addProperty("message", Specials.text(type, "message"));
                    r.add("goodsType", goodsType);
                    r.addProperty("standardDosage", Specials.text(type, "standardDosage"));
                    group.getAsJsonArray("summaries").add(r);
                    return r;
                });
                add(row, "grossUsage", num(paint, "weight"));
                add(row, "checkUsage", num(paint, "autoCheckedWeight"));
                add(row, "grossCost", num(paint, "primeCost"));
                if (seen.add(Specials.text(category, "code") + "/" + Specials.text(type, "code"))) add(row, "surfaceCount", BigDecimal.valueOf(surfaces));
            }
            String grade = obj(wo, "chargingStandard") == null ? null : Specials.text(obj(wo, "chargingStandard"), "code");
            boolean warranty = obj(wo, "warrantyStatus") != null && "Y".equals(Specials.text(obj(wo, "warrantyStatus"), "code"));
            for (JsonObject row : List.of(summary(teams, team, "workingTeam"), summary(brands, brand, "brand"))) {
                add(row, "orderCount", BigDecimal.ONE);
                add(row, "surfaceCount", BigDecimal.valueOf(surfaces));
                if (grade != null) add(row, ("A+".equals(grade) ? "aPlus" : grade.toLowerCase()) + "surfaceCount", BigDecimal.valueOf(surfaces));
                add(row, "surfaceAmount", num(wo, "price"));
                add(row, "cost", cost);
                if (warranty) add(row, "warrantyCount", BigDecimal.ONE);
            }
        }
        JsonObject o = new JsonObject();
        JsonArray teamRows = new JsonArray();
        teams.values().forEach(r -> teamRows.add(ratios(r)));
        JsonObject totals = new JsonObject();
        brands.forEach((k, r) -> totals.add(k, ratios(r)));
        JsonArray usageRows = new JsonArray();
        categories.values().forEach(usageRows::add);
        for (JsonObject r : usage.values()) {
            BigDecimal n = num(r, "surfaceCount");
            r.remove("surfaceCount");
            r.addProperty("actualSingleUsage", n.signum() == 0 ? "0" : num(r, "grossUsage").divide(n, 2, java.math.RoundingMode.HALF_UP).toPlainString());
            r.addProperty("actualSingleUsageViaCheck", n.signum() == 0 ? "0" : num(r, "checkUsage").divide(n, 2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        o.add("totalSummaryMap", totals);
        o.add("workingTeamSummaries", teamRows);
        o.add("usageSummary", usageRows);
        return o;
    }

    private static JsonObject summary(Map<String, JsonObject> rows, String key, String name) {
        return rows.computeIfAbsent(key, k -> {
            JsonObject r = new JsonObject();
            r.addProperty(name, k);
            for (String f : new String[] {"orderCount", "surfaceCount", "aPlussurfaceCount", "asurfaceCount", "bsurfaceCount", "csurfaceCount"}) r.addProperty(f, "0");
            return r;
        });
    }

    /** costRatio = cost / surfaceAmount and warrantyRate = orders under warranty / orders, as fractions. */
    private static JsonObject ratios(JsonObject r) {
        BigDecimal amount = num(r, "surfaceAmount"), orders = num(r, "orderCount");
        r.addProperty("aPlusSurfaceCount", Specials.text(r, "aPlussurfaceCount"));
        r.remove("aPlussurfaceCount");
        r.addProperty("costRatio", amount.signum() == 0 ? "0" : num(r, "cost").divide(amount, 4, java.math.RoundingMode.HALF_UP).toPlainString());
        r.addProperty("warrantyRate", orders.signum() == 0 ? "0" : num(r, "warrantyCount").divide(orders, 4, java.math.RoundingMode.HALF_UP).toPlainString());
        r.remove("warrantyCount");
        return r;
    }

    private StubServer.Reply deliver(StubServer.Call c) {
        JsonObject item = c.item(), sent = obj(item, "sprayPurchase");
        synchronized (store) {
            JsonObject purchase = sent == null || Specials.text(sent, "id") == null ? null : store.find("enospray/spray/purchase", sent.get("id").getAsLong());
            JsonObject order = obj(purchase, "purchase");
            if (order == null) return StubServer.error(400, "NOT_FOUND", "采购单不存在");
            JsonArray lines = order.has("purchaseGoods") ? order.getAsJsonArray("purchaseGoods") : new JsonArray();
            JsonArray rows = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : item.has("sprayStockInGoods") ? item.getAsJsonArray("sprayStockInGoods") : new JsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                BigDecimal count = num(row, "count");
                if (count.signum() <= 0) continue;
                JsonObject spec = obj(obj(row, "goods"), "storageGoodsSpecification");
                JsonObject line = null;
                for (JsonElement l : lines) {
                    JsonObject ls = obj(l.getAsJsonObject(), "goodsSpecification");
                    if (spec != null && ls != null && String.valueOf(Specials.text(ls, "id")).equals(Specials.text(spec, "id"))) line = l.getAsJsonObject();
                }
                if (line == null || count.compareTo(num(line, "count").subtract(num(line, "deliverCount"))) > 0) {
                    return StubServer.error(400, "DELIVER_COUNT", "发货数量超过未发货数量");
                }
                line.addProperty("deliverCount", num(line, "deliverCount").add(count).stripTrailingZeros().toPlainString());
                row.addProperty("id", store.newId());
                row.addProperty("purchaseCount", Specials.text(line, "count"));
                row.addProperty("deliverCount", count.stripTrailingZeros().toPlainString());
                rows.add(row);
                total = total.add(count);
            }
            if (rows.isEmpty()) return StubServer.error(400, "DELIVER_COUNT", "请先填写发货数量！");
            BigDecimal delivered = BigDecimal.ZERO;
            boolean all = true;
            for (JsonElement l : lines) {
                delivered = delivered.add(num(l.getAsJsonObject(), "deliverCount"));
                all &= num(l.getAsJsonObject(), "deliverCount").compareTo(num(l.getAsJsonObject(), "count")) >= 0;
            }
            purchase.addProperty("stockCount", delivered.stripTrailingZeros().toPlainString());
            JsonObject status = new JsonObject();
            status.addProperty("code", all ? "F" : "S");
            status.addProperty("message", all ? "完全发货" : "部分发货");
            purchase.add("status", status);
            JsonObject ref = new JsonObject(), refOrder = new JsonObject();
            ref.addProperty("id", purchase.get("id").getAsLong());
            for (String f : new String[] {"id", "serialNo", "warehouse"}) if (order.has(f)) refOrder.add(f, order.get(f).deepCopy());
            ref.add("purchase", refOrder);
            JsonObject user = c.userId == null ? null : store.find("enocloud/admin/user", c.userId);
            long id = store.newId();
            JsonObject rec = new JsonObject();
            rec.addProperty("id", id);
            rec.addProperty("serialNo", "SI" + LocalDate.now().toString().replace("-", "") + id);
            rec.addProperty("purchaseSerialNo", Specials.text(order, "serialNo"));
            rec.add("sprayPurchase", ref);
            JsonObject pending = new JsonObject();
            pending.addProperty("code", "P");
            pending.addProperty("message", "待入库");
            rec.add("status", pending);
            rec.addProperty("preparedBy", user == null ? null : Specials.text(user, "name"));
            rec.addProperty("preparedDatetime", Store.now());
            rec.addProperty("totalCount", total.stripTrailingZeros().toPlainString());
            rec.addProperty("comment", Specials.text(item, "comment"));
            rec.add("sprayStockInGoods", rows);
            rec.add("imgUrls", new JsonArray());
            return StubServer.ok(List.of(store.save("enospray/spray/stock/in", rec).deepCopy()), null);
        }
    }

    private static JsonObject obj(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonObject() ? o.getAsJsonObject(field) : null;
    }

    /** The day a service was settled, or null while it is not. */
    private String settled(JsonObject s) {
        if (!s.has("status") || !s.get("status").isJsonObject() || !"PD".equals(Specials.text(s.getAsJsonObject("status"), "code"))) return null;
        String d = day(s, "settlementDatetime");
        if (d != null || !s.has("id")) return d != null ? d : day(s, "preparedDatetime");
        for (JsonObject r : store.records("enocloud/settlement/receivable")) {
            if (r.has("documentId") && !r.get("documentId").isJsonNull() && r.get("documentId").getAsLong() == s.get("id").getAsLong()) return day(r, "preparedDatetime");
        }
        return day(s, "preparedDatetime");
    }

    private static BigDecimal cost(JsonObject s) { return num(s, "maintenanceCost").add(num(s, "goodsCost")); }

    private static String day(JsonObject o, String field) {
        String v = Specials.text(o, field);
        return v == null || v.length() < 10 ? null : v.substring(0, 10);
    }

    /** True when the day lies in from..to (an open end when that bound is missing). */
    private static boolean within(String day, String from, String to) {
        return day != null && (from == null || from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
            && (to == null || to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    static BigDecimal num(JsonObject o, String field) {
        String v = Specials.text(o, field);
        try {
            return v == null || v.isBlank() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static void add(JsonObject row, String field, BigDecimal v) {
        BigDecimal sum = num(row, field).add(v);
        row.addProperty(field, field.endsWith("Count") ? sum.toPlainString() : money(sum));
    }

    /** An amount as the app reads it: two decimals. */
    static String money(BigDecimal v) { return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(); }

    private static JsonObject kind(String code, String message, BigDecimal amount) {
        JsonObject type = new JsonObject();
        type.addProperty("code", code);
        type.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("type", type);
        o.addProperty("amount", money(amount));
        return o;
    }
}
