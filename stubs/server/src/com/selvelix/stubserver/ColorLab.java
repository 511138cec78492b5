// Stand-in for the app's back end (stubs/server): the colour-matching routes of a work order that the
// generic store mapping does not cover.
//   POST enospray/workorder/match/analysis      compares each sent formula's colour panel (sent, or the
//        stored algorithmic formula of its documentId) with the work order's measured panel: per angle
//        (15, 45, 110) CIEDE2000 and the L, a, b differences (formula minus vehicle), the gauge result
//        of the vehicle first (its textures) and then of each formula (its goods and textures).
//   POST enospray/workorder/formula/spectrum/bind  stores the sent panel as the work order's
//        formulaColorPanel and marks it committed.
//   POST enospray/workorder/lab                 stores the lab message and opens the work order's lab
//        request (resolution progress "L", painting in the lab), or its cloud lab for a cloud request.
//   POST enospray/workorder/choose/algorithmic/formula  uses the sent referenceFormula on the work
//        order: it becomes its referenceFormula, its id joins its referenceFormulaIds, and a copy of it
//        is added to the car's history formulas, a record of its own (a fresh id, which joins the
//        referenceFormulaIds too) with the work order's id and VIN and the time of the use (datetime).
//   GET  enospray/workorder/history/formula     a car's history formulas: the stored ones of the asked
//        work orders (ids, by their workOrderId) or of the asked VIN (vin), newest first, one page.
package com.selvelix.stubserver;

import static com.selvelix.stubserver.Specials.lookup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ColorLab {

    private static final String ORDERS = "enospray/workorder";
    private static final int[] ANGLES = {15, 45, 110};
    /** Texture names and the gauge fields that carry their images. */
    private static final String[][] TEXTURES = {{"r15as-15", "r15asm15"}, {"r15as15", "r15as15"}, {"r15as45", "r15as45"}, {"r15as80", "r15as80"}};

    private final Store store;

    ColorLab(Store store) { this.store = store; }

    StubServer.Reply handle(String key, StubServer.Call c) {
        switch (key) {
            case "POST enospray/workorder/match/analysis": return analysis(c.item());
            case "POST enospray/workorder/formula/spectrum/bind": {
                JsonObject item = c.item();
                synchronized (store) {
                    JsonObject order = item.has("id") ? store.find(ORDERS, item.get("id").getAsLong()) : null;
                    if (order == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
                    if (!item.has("colorPanel") || !item.get("colorPanel").isJsonObject()) return StubServer.error(400, "COLOR_PANEL_REQUIRED", "请选择光谱");
                    order.add("formulaColorPanel", item.get("colorPanel").deepCopy());
                    order.add("formulaColorPanelCommitted", lookup("Y", "是"));
                }
                return StubServer.ok(List.of(), null);
            }
            case "POST enospray/workorder/lab": {
                JsonObject item = c.item();
                JsonObject wo = item.has("workOrder") && item.get("workOrder").isJsonObject() ? item.getAsJsonObject("workOrder") : new JsonObject();
                synchronized (store) {
                    JsonObject order = wo.has("id") ? store.find(ORDERS, wo.get("id").getAsLong()) : null;
                    if (order == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
                    String now = Store.now();
                    item.addProperty("preparedDatetime", now);
                    JsonObject message = store.save("enospray/workorder/lab", item);
                    // A cloud request (cloudType) opens the cloud lab; any other the lab itself.
                    boolean cloud = item.has("cloudType") && item.get("cloudType").getAsBoolean();
                    JsonObject lab = new JsonObject();
                    lab.add("id", message.get("id"));
                    lab.add(cloud ? "cloudResolutionProgress" : "resolutionProgress", lookup("L", "打样车间调色中"));
                    lab.addProperty(cloud ? "cloudIssueDatetime" : "issueDatetime", now);
                    order.add(cloud ? "cloudLab" : "lab", lab);
                }
                return StubServer.ok(List.of(), null);
            }
            case "POST enospray/workorder/choose/algorithmic/formula": return use(c.item());
            case "GET enospray/workorder/history/formula": {
                List<String> ids = List.of(String.valueOf(c.param("ids")).split(","));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject f : store.records(ORDERS + "/history/formula")) {
                    if (ids.contains(Specials.text(f, "workOrderId")) || c.param("vin") != null && c.param("vin").equalsIgnoreCase(Specials.text(f, "vin"))) found.add(f);
                }
                found.sort(Generic.order(""));
                return Generic.page(found, c);
            }
            default: return null;
        }
    }

    /** A formula used on a work order, by the rule at the top. */
    private StubServer.Reply use(JsonObject item) {
        synchronized (store) {
            JsonObject order = item.has("id") && !item.get("id").isJsonNull() ? store.find(ORDERS, item.get("id").getAsLong()) : null;
            if (order == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
            JsonObject formula = object(item, "referenceFormula");
            if (formula == null || !formula.has("id") || formula.get("id").isJsonNull()) return StubServer.error(400, "FORMULA_REQUIRED", "请选择配方");
            order.add("referenceFormula", formula.deepCopy());
            if (!order.has("referenceFormulaIds") || !order.get("referenceFormulaIds").isJsonArray()) order.add("referenceFormulaIds", new JsonArray());
            JsonArray used = order.getAsJsonArray("referenceFormulaIds");
            if (!used.contains(formula.get("id"))) used.add(formula.get("id"));
            JsonObject history = formula.deepCopy();
            history.remove("id");
            history.add("workOrderId", order.get("id"));
            history.add("vin", order.get("vin"));
            history.addProperty("preparedDatetime", Store.now());
            history.add("datetime", history.get("preparedDatetime"));
            used.add(store.save(ORDERS + "/history/formula", history).get("id"));
        }
        return StubServer.ok(List.of(), null);
    }

    private StubServer.Reply analysis(JsonObject req) {
        JsonObject order = req.has("workOrderId") ? store.find(ORDERS, req.get("workOrderId").getAsLong()) : null;
        if (order == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
        JsonObject vehicle = object(order, "colorPanel");
        if (vehicle == null) return StubServer.error(400, "COLOR_PANEL_REQUIRED", "工单还没有光谱");
        Map<Integer, double[]> target = lab(vehicle);
        JsonArray gauges = new JsonArray(), des = new JsonArray();
        gauges.add(gauge(null, vehicle, new JsonArray()));
        JsonArray formulas = req.has("analysisFormulas") ? req.getAsJsonArray("analysisFormulas") : new JsonArray();
        for (JsonElement e : formulas) {
            JsonObject f = e.getAsJsonObject();
            String code = Specials.text(f, "documentId");
            JsonObject panel = object(f, "colorPanel");
            if (panel == null || !panel.has("angles") || panel.getAsJsonArray("angles").isEmpty()) panel = storedPanel(code);
            JsonArray detail = new JsonArray();
            for (JsonElement g : f.has("goods") ? f.getAsJsonArray("goods") : new JsonArray()) {
                JsonObject line = g.getAsJsonObject(), d = new JsonObject();
                d.add("serialNo", line.get("serialNo"));
                d.add("weight", line.get("weight"));
                JsonObject layer = object(line, "colorLayer");
                if (layer != null) d.add("colorLayerStr", layer.get("code"));
                detail.add(d);
            }
            gauges.add(gauge(code, panel, detail));
            JsonObject de = new JsonObject();
            de.addProperty("formulaCode", code);
            Map<Integer, double[]> mine = panel == null ? Map.of() : lab(panel);
            for (int angle : ANGLES) {
                double[] t = target.get(angle), m = mine.get(angle);
                if (t == null || m == null) continue;
                de.addProperty("de00" + angle, fmt(de2000(t[0], t[1], t[2], m[0], m[1], m[2])));
                de.addProperty("del" + angle, fmt(m[0] - t[0]));
                de.addProperty("dea" + angle, fmt(m[1] - t[1]));
                de.addProperty("deb" + angle, fmt(m[2] - t[2]));
            }
            des.add(de);
        }
        JsonObject out = new JsonObject();
        out.add("analysisGaugeRes", gauges);
        out.add("deRes", des);
        out.add("reflectanceCompareRes", new JsonArray());
        out.add("inclineRes", new JsonArray());
        return StubServer.ok(List.of(out), null);
    }

    /** The colour panel of the stored algorithmic formula with this document id, or null. */
    private JsonObject storedPanel(String documentId) {
        for (JsonObject f : store.records(ORDERS + "/algorithmic/formula")) {
            if (documentId != null && documentId.equals(Specials.text(f, "documentId"))) return object(f, "colorPanel");
        }
        return null;
    }

    private static JsonObject gauge(String code, JsonObject panel, JsonArray detail) {
        JsonObject g = new JsonObject();
        g.addProperty("formulaCode", code);
        g.add("detail", detail);
        JsonArray textures = panel != null && panel.has("textures") ? panel.getAsJsonArray("textures") : new JsonArray();
        for (JsonElement t : textures) {
            for (String[] n : TEXTURES) if (n[0].equals(Specials.text(t.getAsJsonObject(), "name"))) g.add(n[1], t.getAsJsonObject().get("url"));
        }
        return g;
    }

    /** Angle -> {L, a, b} of a panel's measured angles. */
    private static Map<Integer, double[]> lab(JsonObject panel) {
        Map<Integer, double[]> out = new HashMap<>();
        for (JsonElement e : panel.has("angles") ? panel.getAsJsonArray("angles") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("angle")) continue;
            out.put(a.get("angle").getAsInt(), new double[] {num(a, "l"), num(a, "a"), num(a, "b")});
        }
        return out;
    }

    /** CIEDE2000 colour difference (kL = kC = kH = 1). */
    static double de2000(double l1, double a1, double b1, double l2, double a2, double b2) {
        double c7 = Math.pow((Math.hypot(a1, b1) + Math.hypot(a2, b2)) / 2, 7);
        double g = 0.5 * (1 - Math.sqrt(c7 / (c7 + Math.pow(25, 7))));
        double a1p = (1 + g) * a1, a2p = (1 + g) * a2;
        double c1 = Math.hypot(a1p, b1), c2 = Math.hypot(a2p, b2);
        double h1 = hue(b1, a1p), h2 = hue(b2, a2p);
        double dh = c1 * c2 == 0 ? 0 : Math.abs(h2 - h1) <= 180 ? h2 - h1 : h2 - h1 > 180 ? h2 - h1 - 360 : h2 - h1 + 360;
        double dL = l2 - l1, dC = c2 - c1, dH = 2 * Math.sqrt(c1 * c2) * Math.sin(Math.toRadians(dh / 2));
        double lm = (l1 + l2) / 2, cm = (c1 + c2) / 2;
        double hm = c1 * c2 == 0 ? h1 + h2 : Math.abs(h1 - h2) <= 180 ? (h1 + h2) / 2 : h1 + h2 < 360 ? (h1 + h2 + 360) / 2 : (h1 + h2 - 360) / 2;
        double t = 1 - 0.17 * cos(hm - 30) + 0.24 * cos(2 * hm) + 0.32 * cos(3 * hm + 6) - 0.20 * cos(4 * hm - 63);
        double theta = 30 * Math.exp(-Math.pow((hm - 275) / 25, 2));
        double rc = 2 * Math.sqrt(Math.pow(cm, 7) / (Math.pow(cm, 7) + Math.pow(25, 7)));
        double sl = 1 + 0.015 * Math.pow(lm - 50, 2) / Math.sqrt(20 + Math.pow(lm - 50, 2));
        double sc = 1 + 0.045 * cm, sh = 1 + 0.015 * cm * t;
        double rt = -Math.sin(Math.toRadians(2 * theta)) * rc;
        return Math.sqrt(Math.pow(dL / sl, 2) + Math.pow(dC / sc, 2) + Math.pow(dH / sh, 2) + rt * (dC / sc) * (dH / sh));
    }

    private static double cos(double degrees) { return Math.cos(Math.toRadians(degrees)); }

    private static double hue(double b, double a) {
        if (a == 0 && b == 0) return 0;
        double h = Math.toDegrees(Math.atan2(b, a));
        return h < 0 ? h + 360 : h;
    }

    private static String fmt(double v) { return String.format(Locale.ROOT, "%.4f", v); }

    private static double num(JsonObject o, String f) {
        String s = Specials.text(o, f);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject object(JsonObject o, String f) {
        return o.has(f) && o.get(f).isJsonObject() ? o.getAsJsonObject(f) : null;
    }
}
