// Stand-in for the app's back end (stubs/server): a service's discount application (折扣审核).
// An application (enocloud/common/document/application, which enocloud/service/discount names) stands
// for its order's discount: the order's serviceDiscountDocument (id the application's, progress
// SDCRATP/A/R/D) and an entry of the audit list (enocloud/common/document, taskType
// SERVICE_DISCOUNT_APPLY, sourceId the order) follow it; a PUT of the order keeps its stored discount
// document (Generic), whatever the app sends back.
//   PUT  enocloud/service              (after it is stored) with the branch attribute SVDSRTAP at "Y",
//                                      an order whose labour or parts after discount are below their
//                                      amount, and no discount application agreed, is answered with
//                                      the warning INVALID_SERVICE_NEED_TO_APPROVAL (while one is
//                                      pending too: the app then opens it, to be recalled)
//   POST enocloud/service/discount     stores the application for the sent service (pending), sets
//                                      the order's discount document and adds the audit list entry
//   PUT  .../{id}/agree|reject|discard the application, the order's discount document and the
//                                      pending audit list entries of the order take that outcome
package com.selvelix.stubserver;

import static com.selvelix.stubserver.Specials.lookup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DiscountAudit {

    private static final String APPLICATIONS = "enocloud/common/document/application";
    private static final String DOCUMENTS = "enocloud/common/document";
    private static final String SERVICES = "enocloud/service";
    /** Action -> {application status, its message, document progress, its message}. */
    private static final Map<String, String[]> OUTCOMES = Map.of(
        "agree", new String[] {"A", "已审核", "SDCRATA", "已通过"},
        "reject", new String[] {"R", "已拒绝", "SDCRATR", "已驳回"},
        "discard", new String[] {"D", "已作废", "SDCRATD", "已撤回"});

    private final Store store;

    DiscountAudit(Store store) { this.store = store; }

    StubServer.Reply handle(String key, StubServer.Call c) {
        switch (key) {
            case "POST enocloud/service/discount":
                return propose(c);
            case "PUT enocloud/service/discount/{documentApplicationId}/agree":
            case "PUT enocloud/service/discount/{documentApplicationId}/reject":
            case "PUT enocloud/service/discount/{documentApplicationId}/discard":
                return decide(Long.parseLong(c.segs.get(3)), c.segs.get(4));
            default:
                return null;
        }
    }

    /** The reply of a stored order, with the approval warning where the rule at the top asks for it. */
    StubServer.Reply warn(String key, StubServer.Call c, StubServer.Reply reply) {
        if (!key.equals("PUT " + SERVICES) || reply.status() != 200 || !c.item().has("id")) return reply;
        synchronized (store) {
            JsonObject service = store.find(SERVICES, c.item().get("id").getAsLong());
            boolean approval = store.records("enocloud/common/branch/attribute").stream()
                .anyMatch(a -> a.get("id").isJsonObject() && "SVDSRTAP".equals(Specials.text(a.getAsJsonObject("id"), "code")) && "Y".equals(Specials.text(a, "value")));
            String progress = service == null ? null : progress(service);
            if (!approval || service == null || "SDCRATA".equals(progress)
                || !(below(service, "maintenance") || below(service, "goods"))) return reply;
        }
        JsonObject body = JsonParser.parseString(new String(reply.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject warning = new JsonObject();
        warning.addProperty("code", "INVALID_SERVICE_NEED_TO_APPROVAL");
        warning.addProperty("message", "工单折扣需审核");
        body.getAsJsonArray("warnings").add(warning);
        return StubServer.Reply.json(200, body);
    }

    private StubServer.Reply propose(StubServer.Call c) {
        JsonObject req = c.item();
        JsonObject sent = req.has("service") && req.get("service").isJsonObject() ? req.getAsJsonObject("service") : new JsonObject();
        synchronized (store) {
            JsonObject service = sent.has("id") ? store.find(SERVICES, sent.get("id").getAsLong()) : null;
            if (service == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
            JsonObject user = store.find("enocloud/admin/user", c.userId);
            String by = user == null ? null : Specials.text(user, "name");
            String now = Store.now();
            JsonElement auditors = req.has("auditors") ? req.get("auditors") : new JsonArray();
            JsonObject application = new JsonObject();
            application.add("type", req.get("type"));
            application.add("status", lookup("P", "待审核"));
            JsonObject preparedBy = new JsonObject();
            preparedBy.addProperty("id", c.userId);
            preparedBy.addProperty("name", by);
            application.add("preparedBy", preparedBy);
            application.addProperty("preparedDatetime", now);
            application.add("documentId", service.get("id"));
            application.add("documentSerialNo", service.get("serialNo"));
            application.add("comment", req.get("comment"));
            application.add("auditors", auditors);
            application = store.save(APPLICATIONS, application);

            JsonObject document = new JsonObject();
            document.add("id", application.get("id"));
            document.add("progress", lookup("SDCRATP", "待审核"));
            document.addProperty("preparedByName", by);
            document.addProperty("preparedDatetime", now);
            document.add("comment", req.get("comment"));
            document.add("assignees", auditors.deepCopy());
            service.add("serviceDiscountDocument", document);

            JsonObject entry = new JsonObject();
            entry.addProperty("title", "折扣申请 " + Specials.text(service, "serialNo"));
            entry.add("contents", req.get("comment"));
            entry.add("type", lookup("SERVICE_DISCOUNT_APPLY", "折扣申请"));
            entry.add("taskType", lookup("SERVICE_DISCOUNT_APPLY", "工单折扣申请"));
            entry.add("taskCategory", lookup("APPLY", "申请"));
            entry.add("progress", lookup("SDCRATP", "待审核"));
            entry.add("status", lookup("P", "待审核"));
            entry.add("sourceId", service.get("id"));
            entry.add("sourceSerialNo", service.get("serialNo"));
            entry.addProperty("preparedByName", by);
            entry.addProperty("preparedDatetime", now);
            entry.add("assignees", auditors.deepCopy());
            store.save(DOCUMENTS, entry);
            return StubServer.ok(List.of(application.get("id")), null);
        }
    }

    private StubServer.Reply decide(long applicationId, String action) {
        String[] outcome = OUTCOMES.get(action);
        synchronized (store) {
            JsonObject application = store.find(APPLICATIONS, applicationId);
            if (application == null) return StubServer.error(400, "NOT_FOUND", "记录不存在: " + applicationId);
            application.add("status", lookup(outcome[0], outcome[1]));
            String serviceId = Specials.text(application, "documentId");
            JsonObject service = serviceId == null ? null : store.find(SERVICES, Long.parseLong(serviceId));
            JsonElement document = service == null ? null : service.get("serviceDiscountDocument");
            if (document != null && document.isJsonObject() && application.get("id").equals(document.getAsJsonObject().get("id"))) {
                document.getAsJsonObject().add("progress", lookup(outcome[2], outcome[3]));
            }
            for (JsonObject entry : store.query(DOCUMENTS, Map.of("taskTypeCode", List.of("SERVICE_DISCOUNT_APPLY"),
                    "progressCode", List.of("SDCRATP"), "sourceId", List.of(String.valueOf(serviceId))), Set.of("taskTypeCode", "progressCode", "sourceId"))) {
                entry.add("progress", lookup(outcome[2], outcome[3]));
                entry.add("status", lookup(outcome[0], outcome[1]));
            }
            return StubServer.ok(List.of(application.deepCopy()), null);
        }
    }

    private static String progress(JsonObject service) {
        JsonElement d = service.get("serviceDiscountDocument");
        JsonElement p = d != null && d.isJsonObject() ? d.getAsJsonObject().get("progress") : null;
        return p != null && p.isJsonObject() ? Specials.text(p.getAsJsonObject(), "code") : null;
    }

    /** True when the part's amount after discount (labour: maintenance, parts: goods) is below its amount. */
    private static boolean below(JsonObject service, String part) {
        String amount = Specials.text(service, part + "Amount"), after = Specials.text(service, part + "AmountAfterDiscount");
        return amount != null && after != null && !after.isBlank() && new BigDecimal(after).compareTo(new BigDecimal(amount)) < 0;
    }
}
