// Stand-in for the app's back end (stubs/server): a tenant's spray conversion. The conversion lives in
// the tenant's record of enospray/common/tenant (TenantDto extends TenantConvertDto): its information
// and spray settings, its steps (tenantConvertStepStatus, each with convertStepDetails) and its goods
// schedules. The session user's own conversion is the record whose tenantId is the user's tenant.
//   GET  convert                       the own conversion
//   PUT  convert/information, tenant   merge the sent fields into the record (a warehouse or person
//                                      sent by id gets its stored name); steps and goods schedules
//                                      are kept (they change only through the routes below)
//   PUT  convert/convert/detail[/{id}] the detail's actual images (reference images are the step
//                                      type's own and not stored); an audited detail is not changed
//   POST convert/{detailId}/commit     P or R -> C; audit: C -> A; reject: C -> R with the comment;
//                                      the step's finishProportion is its share of audited details
//   POST convert/goods/schedule        the sent goods schedules replace the stored ones (new ones get ids)
package com.selvelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TenantConvert {

    static final String TENANTS = "enospray/common/tenant";
    private static final Set<String> KEPT = Set.of("id", "tenantConvertStepStatus", "goodsSchedules");
    private static final Set<String> PEOPLE = Set.of("salesman", "signedBy", "equipmentInstallBy", "executedBy", "supervisor", "manager", "finance");
    private static final Map<String, String> STATUS = Map.of("P", "待提交", "C", "待审核", "A", "已通过", "R", "已驳回");

    private final Store store;

    TenantConvert(Store store) { this.store = store; }

    StubServer.Reply handle(String key, StubServer.Call c) {
        synchronized (store) {
            switch (key) {
                case "GET enospray/common/tenant/convert": {
                    JsonObject own = own(c);
                    return own == null ? notFound() : StubServer.ok(List.of(own.deepCopy()), null);
                }
                case "PUT enospray/common/tenant/convert/information":
                case "PUT enospray/common/tenant": {
                    JsonObject item = c.item();
                    JsonObject rec = key.endsWith("information") ? own(c) : byId(item);
                    if (rec == null) return notFound();
                    item.entrySet().forEach(e -> { if (!KEPT.contains(e.getKey())) rec.add(e.getKey(), named(e.getKey(), e.getValue())); });
                    return StubServer.ok(List.of(), null);
                }
                case "PUT enospray/common/tenant/convert/convert/detail":
                case "PUT enospray/common/tenant/convert/convert/detail/{tenantId}": {
                    JsonObject rec = c.segs.size() == 6 ? own(c) : store.find(TENANTS, Long.parseLong(c.segs.get(6)));
                    JsonObject sent = c.item();
                    JsonObject detail = rec == null || !sent.has("id") ? null : detail(rec, sent.get("id").getAsLong());
                    if (detail == null) return notFound();
                    if ("A".equals(code(detail))) return StubServer.error(400, "TENANT_CONVERT_AUDITED", "该步骤已审核通过，不能修改");
                    JsonArray images = new JsonArray();
                    if (sent.has("convertImages") && sent.get("convertImages").isJsonArray()) {
                        for (JsonElement e : sent.getAsJsonArray("convertImages")) {
                            JsonObject img = e.getAsJsonObject().deepCopy();
                            JsonElement type = img.get("type");
                            if (type != null && type.isJsonObject() && "CONSTRUCTION_REFERENCE".equals(Specials.text(type.getAsJsonObject(), "code"))) continue;
                            if (!img.has("id") || img.get("id").isJsonNull()) img.addProperty("id", store.newId());
                            images.add(img);
                        }
                    }
                    detail.add("convertImages", images);
                    return StubServer.ok(List.of(), null);
                }
                case "POST enospray/common/tenant/convert/{convertStepDetailId}/commit":
                case "POST enospray/common/tenant/convert/{convertStepDetailId}/audit":
                case "POST enospray/common/tenant/convert/{convertStepDetailId}/reject": {
                    long id = Long.parseLong(c.segs.get(4));
                    String action = c.segs.get(5);
                    for (JsonObject rec : store.query(TENANTS, Map.of(), Set.of())) {
                        for (JsonObject step : steps(rec)) {
                            for (JsonElement d : step.getAsJsonArray("convertStepDetails")) {
                                JsonObject detail = d.getAsJsonObject();
                                if (!detail.has("id") || detail.get("id").getAsLong() != id) continue;
                                String from = code(detail);
                                boolean allowed = action.equals("commit") ? "P".equals(from) || "R".equals(from) : "C".equals(from);
                                if (!allowed) return StubServer.error(400, "TENANT_CONVERT_STATUS", "当前状态不能" + (action.equals("commit") ? "提交" : "审核"));
                                String to = action.equals("commit") ? "C" : action.equals("audit") ? "A" : "R";
                                JsonObject status = new JsonObject();
                                status.addProperty("code", to);
                                status.addProperty("message", STATUS.get(to));
                                detail.add("status", status);
                                if (to.equals("R")) detail.add("comment", c.item().get("comment"));
                                proportion(step);
                                return StubServer.ok(List.of(), null);
                            }
                        }
                    }
                    return notFound();
                }
                case "POST enospray/common/tenant/convert/goods/schedule": {
                    JsonObject item = c.item();
                    JsonObject rec = item.has("id") && !item.get("id").isJsonNull() ? byId(item) : own(c);
                    if (rec == null) return notFound();
                    JsonArray schedules = new JsonArray();
                    if (item.has("goodsSchedules") && item.get("goodsSchedules").isJsonArray()) {
                        for (JsonElement e : item.getAsJsonArray("goodsSchedules")) {
                            JsonObject s = e.getAsJsonObject().deepCopy();
                            if (!s.has("id") || s.get("id").isJsonNull() || s.get("id").getAsLong() == 0) s.addProperty("id", store.newId());
                            schedules.add(s);
                        }
                    }
                    rec.add("goodsSchedules", schedules);
                    return StubServer.ok(List.of(), null);
                }
                default:
                    return null;
            }
        }
    }

    /** A warehouse or person sent by its id alone, with the name (and cellphone) of its stored record. */
    private JsonElement named(String field, JsonElement v) {
        String coll = field.endsWith("Warehouse") ? "enocloud/common/warehouse" : PEOPLE.contains(field) ? "enocloud/admin/user" : null;
        if (coll == null || !v.isJsonObject() || v.getAsJsonObject().has("name") || !v.getAsJsonObject().has("id")) return v;
        JsonObject ref = store.find(coll, v.getAsJsonObject().get("id").getAsLong());
        if (ref == null) return v;
        JsonObject out = v.getAsJsonObject().deepCopy();
        for (String f : new String[] {"name", "cellphone"}) if (ref.has(f)) out.add(f, ref.get(f));
        return out;
    }

    /** The tenant record of the session user's tenant. */
    private JsonObject own(StubServer.Call c) {
        JsonObject user = store.find("enocloud/admin/user", c.userId);
        JsonElement tenant = user == null ? null : user.get("tenant");
        if (tenant == null || !tenant.isJsonObject() || !tenant.getAsJsonObject().has("id")) return null;
        String tenantId = tenant.getAsJsonObject().get("id").getAsString();
        for (JsonObject rec : store.query(TENANTS, Map.of(), Set.of())) if (tenantId.equals(Specials.text(rec, "tenantId"))) return rec;
        return null;
    }

    private JsonObject byId(JsonObject item) {
        return item.has("id") && !item.get("id").isJsonNull() ? store.find(TENANTS, item.get("id").getAsLong()) : null;
    }

    private static List<JsonObject> steps(JsonObject rec) {
        JsonElement s = rec.get("tenantConvertStepStatus");
        return s == null || !s.isJsonArray() ? List.of() : s.getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    private static JsonObject detail(JsonObject rec, long id) {
        for (JsonObject step : steps(rec)) {
            for (JsonElement d : step.getAsJsonArray("convertStepDetails")) {
                if (d.getAsJsonObject().has("id") && d.getAsJsonObject().get("id").getAsLong() == id) return d.getAsJsonObject();
            }
        }
        return null;
    }

    private static String code(JsonObject detail) {
        JsonElement s = detail.get("status");
        return s != null && s.isJsonObject() ? Specials.text(s.getAsJsonObject(), "code") : null;
    }

    private static void proportion(JsonObject step) {
        JsonArray details = step.getAsJsonArray("convertStepDetails");
        long audited = details.asList().stream().filter(d -> "A".equals(code(d.getAsJsonObject()))).count();
        step.addProperty("finishProportion", details.isEmpty() ? BigDecimal.ZERO
            : BigDecimal.valueOf(audited).divide(BigDecimal.valueOf(details.size()), 2, RoundingMode.HALF_UP));
    }

    private static StubServer.Reply notFound() {
        return StubServer.error(400, "TENANT_CONVERT_NOT_FOUND", "未找到网点切换信息");
    }
}
