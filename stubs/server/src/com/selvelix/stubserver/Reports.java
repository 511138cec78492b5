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

    private static String money(BigDecimal v) { return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(); }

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
