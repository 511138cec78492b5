// Stand-in for the app's back end (stubs/server): receipts and credit against the receivables of
// enocloud/settlement/receivable (status P 未收款, PD 已收款, C 挂账).
//   POST enocloud/settlement/receipt/batch  each receipt is stored (enocloud/settlement/receipt/batch);
//        each of its lines adds its amount, its deposit (receiptAdvance) and its reduction
//        (receivable.adjustingAmount) to the receivable's receivedAmount, and writes the receivable's
//        account history: a receivable's account opens with its SERVICE entry, then each receipt
//        adds SERVICE_RECEIVED_BY_CASH (its payment method) and SERVICE_RECEIVED_BY_RECEIPT_ADVANCE
//        entries, negative, stamped with the batch's time and the receipt's id. Once nothing
//        remains the receivable is paid (PD) and its order's debt or credit documents
//        (enocloud/common/document, sourceId the order) read settled (SSET). The deposit comes off the
//        payer's deposit balance: the receiptAdvance that each of the payer's receivables offers the
//        cashier as 定金账户余额.
//   POST enocloud/settlement/receivable/credit  stores the credit's dates and comment on the
//        receivable, which goes on credit (C), and its order's debt documents read credit (SCRD).
package com.selvelix.stubserver;

import static com.selvelix.stubserver.Reports.money;
import static com.selvelix.stubserver.Reports.num;
import static com.selvelix.stubserver.Specials.lookup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Receipts {

    private static final String RECEIVABLES = "enocloud/settlement/receivable";

    private final Store store;

    Receipts(Store store) { this.store = store; }

    StubServer.Reply handle(String key, StubServer.Call c) {
        switch (key) {
            case "POST enocloud/settlement/receipt/batch":
                return receipts(c);
            case "POST enocloud/settlement/receivable/credit":
                return credit(c);
            default:
                return null;
        }
    }

    private StubServer.Reply receipts(StubServer.Call c) {
        String now = Store.now();
        JsonObject user = store.find("enocloud/admin/user", c.userId);
        JsonObject by = new JsonObject();
        by.addProperty("id", c.userId);
        by.addProperty("name", user == null ? null : Specials.text(user, "name"));
        List<JsonElement> ids = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : c.items()) {
                JsonObject receipt = e.getAsJsonObject().deepCopy();
                receipt.add("preparedBy", by.deepCopy());
                receipt.addProperty("preparedDatetime", now);
                for (JsonElement l : receipt.has("receiptReceivables") ? receipt.getAsJsonArray("receiptReceivables") : new JsonArray()) {
                    JsonObject sent = l.getAsJsonObject().has("receivable") ? l.getAsJsonObject().getAsJsonObject("receivable") : new JsonObject();
                    if (!sent.has("id") || store.find(RECEIVABLES, sent.get("id").getAsLong()) == null) {
                        return StubServer.error(400, "NOT_FOUND", "应收款不存在");
                    }
                }
                receipt = store.save("enocloud/settlement/receipt/batch", receipt);
                for (JsonElement l : receipt.has("receiptReceivables") ? receipt.getAsJsonArray("receiptReceivables") : new JsonArray()) {
                    receive(receipt, l.getAsJsonObject(), now, by);
                }
                ids.add(receipt.get("id"));
            }
        }
        return StubServer.ok(ids, null);
    }

    /** One line of a receipt against its receivable. */
    private void receive(JsonObject receipt, JsonObject line, String now, JsonObject by) {
        JsonObject sent = line.getAsJsonObject("receivable");
        JsonObject r = store.find(RECEIVABLES, sent.get("id").getAsLong());
        BigDecimal amount = num(line, "amount"), deposit = num(line, "receiptAdvance"), adjusting = num(sent, "adjustingAmount");
        BigDecimal received = num(r, "receivedAmount").add(amount).add(deposit).add(adjusting);
        r.addProperty("receivedAmount", money(received));
        r.addProperty("remainingAmount", money(num(r, "amount").subtract(received)));
        if (adjusting.signum() != 0) r.addProperty("adjustingAmount", money(num(r, "adjustingAmount").add(adjusting)));
        if (!r.has("accountHistories") || !r.get("accountHistories").isJsonArray()) r.add("accountHistories", new JsonArray());
        JsonArray histories = r.getAsJsonArray("accountHistories");
        if (histories.isEmpty()) histories.add(history(r, "SERVICE", num(r, "amount"), Specials.text(r, "preparedDatetime"), null, by));
        JsonObject cash = history(r, "SERVICE_RECEIVED_BY_CASH", amount.negate(), now, receipt, by);
        cash.add("paymentMethod", receipt.get("paymentMethod"));
        cash.add("comment", receipt.get("comment"));
        histories.add(cash);
        if (deposit.signum() != 0) histories.add(history(r, "SERVICE_RECEIVED_BY_RECEIPT_ADVANCE", deposit.negate(), now, receipt, by));
        String payer = Specials.text(r, "payerId");
        if (deposit.signum() != 0 && payer != null) {
            for (JsonObject p : store.query(RECEIVABLES, Map.of("payerId", List.of(payer)), Set.of("payerId"))) {
                if (p.has("receiptAdvance")) p.addProperty("receiptAdvance", money(num(p, "receiptAdvance").subtract(deposit)));
            }
        }
        if (!r.has("receiptReceivables") || !r.get("receiptReceivables").isJsonArray()) r.add("receiptReceivables", new JsonArray());
        JsonObject kept = new JsonObject();
        kept.add("amount", line.get("amount"));
        kept.add("receiptAdvance", line.get("receiptAdvance"));
        JsonObject of = new JsonObject();
        for (String f : new String[] {"id", "paymentMethod", "businessDatetime", "receiptVoucherImgUrls"}) of.add(f, receipt.get(f));
        kept.add("receipt", of);
        r.getAsJsonArray("receiptReceivables").add(kept);
        if (num(r, "amount").compareTo(received) <= 0) {
            r.add("status", lookup("PD", "已收款"));
            r.addProperty("settledDatetime", now);
            documents(r, Set.of("SDBT", "SCRD"), lookup("SSET", "已结清"));
        }
    }

    private StubServer.Reply credit(StubServer.Call c) {
        JsonObject req = c.item();
        synchronized (store) {
            JsonObject r = req.has("id") ? store.find(RECEIVABLES, req.get("id").getAsLong()) : null;
            if (r == null) return StubServer.error(400, "NOT_FOUND", "应收款不存在");
            JsonObject user = store.find("enocloud/admin/user", c.userId);
            for (String f : new String[] {"creditDatetime", "creditDueDatetime", "creditComment", "actualOutput"}) {
                if (req.has(f)) r.add(f, req.get(f));
            }
            r.addProperty("creditBy", user == null ? null : Specials.text(user, "name"));
            r.add("status", lookup("C", "挂账"));
            documents(r, Set.of("SDBT"), lookup("SCRD", "挂账"));
            return StubServer.ok(List.of(), null);
        }
    }

    /** The receivable's order's documents whose progress is one of [from] take [progress]. */
    private void documents(JsonObject r, Set<String> from, JsonObject progress) {
        String order = Specials.text(r, "documentId");
        if (order == null) return;
        for (JsonObject d : store.query("enocloud/common/document", Map.of("sourceId", List.of(order)), Set.of("sourceId"))) {
            JsonElement p = d.get("progress");
            if (p != null && p.isJsonObject() && from.contains(Specials.text(p.getAsJsonObject(), "code"))) d.add("progress", progress.deepCopy());
        }
    }

    private JsonObject history(JsonObject r, String type, BigDecimal amount, String datetime, JsonObject receipt, JsonObject by) {
        JsonObject h = new JsonObject();
        h.addProperty("id", store.newId());
        h.add("accountTransactionType", lookup(type, null));
        h.addProperty("amount", money(amount));
        h.addProperty("datetime", datetime);
        h.add("businessDatetime", receipt == null ? r.get("preparedDatetime") : receipt.get("businessDatetime"));
        h.add("documentType", lookup(receipt == null ? "SRV" : "REC", null));
        h.add("documentId", receipt == null ? r.get("documentId") : receipt.get("id"));
        h.add("preparedBy", by.deepCopy());
        return h;
    }
}
