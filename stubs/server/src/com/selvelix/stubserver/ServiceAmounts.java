// Stand-in for the app's back end (stubs/server): the amounts the back end derives for a work order
// (enocloud/service) each time it is stored.
//   maintenanceAmount     the sum of its maintenances, each its price × laborHour as the app totals a
//   goodsAmount           row (the goods: count × price), to the cent; an after-discount amount
//                         stored beside it keeps the whole-order discount it takes off (the amount
//                         as stored or sent less it)
//   otherCosts[].amount   an other fee its count × price; the parts management fee (SVOTCRT) its
//                         rate, kept in name, of the parts after discount; the tax (TAXRT) its rate
//                         of the labour and parts after discount with the other costs that are not tax
//   couponInstancesAmount when the order names its chosen couponInstances: each stored coupon
//                         instance's mall coupon gives an amount coupon its discountValue, a rate
//                         coupon the rest of its rate of the labour or the parts after discount, a
//                         gift nothing
//   receivableAmount      labour and parts after discount (before discount where the order has no
//                         after-discount amount) with the other costs, less the coupons, the order's
//                         reduction (discount) and the erased change (autoEraseAmount)
package com.selvelix.stubserver;

import static com.selvelix.stubserver.Reports.money;
import static com.selvelix.stubserver.Reports.num;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

final class ServiceAmounts {

    private ServiceAmounts() {}

    static void follow(Store store, JsonObject service) {
        derive(service, "maintenance", "maintenances", "laborHour");
        derive(service, "goods", "goods", "count");
        BigDecimal labour = service.has("maintenanceAmountAfterDiscount") ? num(service, "maintenanceAmountAfterDiscount") : num(service, "maintenanceAmount");
        BigDecimal parts = service.has("goodsAmountAfterDiscount") ? num(service, "goodsAmountAfterDiscount") : num(service, "goodsAmount");
        BigDecimal costs = BigDecimal.ZERO, taxRate = BigDecimal.ZERO;
        JsonElement others = service.get("otherCosts");
        if (others != null && others.isJsonArray()) {
            for (JsonElement e : others.getAsJsonArray()) {
                JsonObject cost = e.getAsJsonObject();
                String type = code(cost.get("type"));
                if ("TAXRT".equals(type)) {
                    taxRate = taxRate.add(num(cost, "name"));
                    continue;
                }
                BigDecimal amount = "SVOTCRT".equals(type) ? parts.multiply(num(cost, "name")) : num(cost, "count").multiply(num(cost, "price"));
                cost.addProperty("amount", money(amount));
                costs = costs.add(new BigDecimal(money(amount)));
            }
            BigDecimal taxed = labour.add(parts).add(costs), tax = BigDecimal.ZERO;
            for (JsonElement e : others.getAsJsonArray()) {
                JsonObject cost = e.getAsJsonObject();
                if (!"TAXRT".equals(code(cost.get("type")))) continue;
                BigDecimal amount = new BigDecimal(money(taxed.multiply(num(cost, "name"))));
                cost.addProperty("amount", money(amount));
                tax = tax.add(amount);
            }
            costs = costs.add(tax);
        }
        JsonElement chosen = service.get("couponInstances");
        if (chosen != null && chosen.isJsonArray()) {
            BigDecimal coupons = BigDecimal.ZERO;
            for (JsonElement e : chosen.getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject instance = sent.has("id") ? store.find("enocloud/mall/coupon/instance", sent.get("id").getAsLong()) : null;
                JsonElement mall = (instance != null ? instance : sent).get("mallCoupon");
                if (mall == null || !mall.isJsonObject()) continue;
                JsonObject coupon = mall.getAsJsonObject();
                String type = code(coupon.get("type"));
                if (type == null || type.equals("P")) continue;
                BigDecimal value = num(coupon, "discountValue");
                coupons = coupons.add(type.endsWith("R") ? (type.startsWith("G") ? parts : labour).multiply(BigDecimal.ONE.subtract(value)) : value);
            }
            service.addProperty("couponInstancesAmount", money(coupons));
        }
        BigDecimal receivable = labour.add(parts).add(costs)
            .subtract(num(service, "couponInstancesAmount")).subtract(num(service, "discount")).subtract(num(service, "autoEraseAmount"));
        service.addProperty("receivableAmount", money(receivable));
    }

    private static void derive(JsonObject service, String part, String rows, String quantity) {
        BigDecimal amount = BigDecimal.ZERO;
        JsonElement list = service.get(rows);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) amount = amount.add(new BigDecimal(money(num(e.getAsJsonObject(), "price").multiply(num(e.getAsJsonObject(), quantity)))));
            }
        }
        String after = part + "AmountAfterDiscount";
        if (service.has(after)) service.addProperty(after, money(amount.subtract(num(service, part + "Amount").subtract(num(service, after)))));
        service.addProperty(part + "Amount", money(amount));
    }

    private static String code(JsonElement lookup) {
        return lookup != null && lookup.isJsonObject() && lookup.getAsJsonObject().has("code") ? lookup.getAsJsonObject().get("code").getAsString() : null;
    }
}
