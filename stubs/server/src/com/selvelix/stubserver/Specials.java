// Stand-in for the app's back end (stubs/server): the few routes that the generic store mapping does
// not cover — sessions (log-in by phone and password or by a WeChat code, the session's user, log-out),
// passwords (change, SMS verification code, change by cellphone, admin reset), the OSS upload
// signature and the upload itself, OCR, the dashboard counts, a service's images, customer top-ups, the plain files the app fetches by
// address (files/app/update.json for getFile, files/oss/profile.json for getProfile, the agreement
// pages it names; a path the seed's files do not hold is served from stubs/server/files, such as the APK
// that update.json names), the service page static/svc.html?serviceId=, the audit or reject of a work
// order's surface-modify application, a spray work order's warranty QR (a PNG of the QR code of
// the work order's address, served as an OSS object); the vehicle lookup with its old-car reminder
// flags, a service with its spray work orders and a service's rework (see vehicles, service and
// rework below), a mall coupon instance by its serial number and its write-off (see couponBySerialNo
// and writtenOff below) and the spray work orders of services (workOrderServices).
//
// Uploads: the signature names this server as host (baseUrl + "oss") and a folder; the multipart POST
// to host + "/" must carry that policy, its HMAC signature and a key inside the folder; the file is
// stored under the key and served back at host + "/" + key (query such as x-oss-process ignored).
//
// OCR rule: the text is read from the uploaded image itself, from its first PNG tEXt/iTXt chunk or
// JPEG comment (COM) segment; StubServer.ocrImage(text) writes such a PNG. Plate: the text is the plate
// number; VIN: the text is the VIN; driving licence: the text is a JSON object with the
// OCRScanDrivingLicenseDto fields (or just a plate number). An image without text is an error.
package com.selvelix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Specials {

    /** Routes answered without a session. */
    static final Set<String> PUBLIC = Set.of(
        "POST enocloud/security/authenticate",
        "POST enocloud/security/wechat/authenticate",
        "POST enocloud/security/logout",
        "GET enocloud/security/password/cellphone/verify/code",
        "POST enocloud/security/password/cellphone/verify/code",
        "POST enocloud/security/password/cellphone");

    private static final String USERS = "enocloud/admin/user";
    private final StubServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final byte[] ossSecret = new byte[20];
    private final TenantConvert tenantConvert;

    Specials(StubServer server) {
        this.server = server;
        this.store = server.store();
        random.nextBytes(ossSecret);
        tenantConvert = new TenantConvert(store);
    }

    /** Paths that are no route of the API interfaces: OSS objects, served files, the lab's EXR converter. */
    StubServer.Reply outsideApi(StubServer.Call c) {
        if (c.path.equals("oss") || c.path.startsWith("oss/")) {
            if (c.method.equals("POST")) return upload(c);
            byte[] bytes = store.upload(c.path.substring(Math.min(4, c.path.length())));
            if (bytes == null) return StubServer.error(404, "NOT_FOUND", c.path);
            String type = c.path.endsWith(".png") ? "image/png" : c.path.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
            return new StubServer.Reply(200, type, bytes, new LinkedHashMap<>());
        }
        if (c.path.startsWith("files/") && c.method.equals("GET")) {
            JsonElement file = store.file(c.path.substring(6));
            java.nio.file.Path stored = Store.seedPath().resolveSibling(c.path); // a file stored beside the seed, served as it is
            if (file == null && java.nio.file.Files.isRegularFile(stored)) {
                try {
                    return new StubServer.Reply(200, "application/octet-stream", java.nio.file.Files.readAllBytes(stored), new LinkedHashMap<>());
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            if (file == null) return StubServer.error(404, "NOT_FOUND", c.path);
            boolean page = file.isJsonPrimitive();
            String text = (page ? file.getAsString() : StubServer.GSON.toJson(file)).replace("{base}", server.baseUrl());
            String type = !page ? "application/json" : c.path.endsWith(".xml") ? "text/xml" : "text/html";
            return new StubServer.Reply(200, type + ";charset=UTF-8",
                text.getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>());
        }
        if (c.path.equals("static/svc.html")) { // the service page the app opens in a web view
            String id = c.param("serviceId");
            JsonObject s = id == null || !id.matches("\\d+") ? null : store.find("enocloud/service", Long.parseLong(id));
            if (s == null) return StubServer.error(404, "NOT_FOUND", "服务不存在");
            String status = s.has("status") && s.get("status").isJsonObject() ? text(s.getAsJsonObject("status"), "message") : "";
            String html = "<html><body><h3>" + text(s, "serialNo") + "</h3><p>" + text(s, "plateNo") + " " + text(s, "customerName")
                + "</p><p>" + status + "</p></body></html>";
            return new StubServer.Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>());
        }
        if (c.path.equals("ops/admin/algorithm/texture/oa/exrpng")) {
            // No EXR decoder here: the texture is handed back as the image to show.
            JsonObject item = new JsonObject();
            item.addProperty("exrpath", c.param("exrpath"));
            item.addProperty("pngpath", c.param("exrpath"));
            JsonObject o = new JsonObject();
            o.add("data", Store.array(List.of(item)));
            return StubServer.Reply.json(200, o);
        }
        return null;
    }

    StubServer.Reply handle(String key, Routes.Route r, StubServer.Call c) {
        StubServer.Reply convert = tenantConvert.handle(key, c);
        if (convert != null) return convert;
        switch (key) {
            case "POST enocloud/security/authenticate": {
                JsonObject req = c.item();
                JsonObject account = store.account(text(req, "username"));
                if (account == null || !account.get("password").getAsString().equals(text(req, "password"))) {
                    return StubServer.error(400, "USERNAME_OR_PASSWORD_INCORRECT", "用户名或密码错误");
                }
                return logIn(account);
            }
            case "POST enocloud/security/wechat/authenticate": {
                JsonObject account = store.accountByWechat(text(c.item(), "code"));
                if (account == null) return StubServer.error(400, "WECHAT_USER_NOT_BOUND", "该微信尚未绑定账号，请使用手机号登录");
                return logIn(account);
            }
            case "POST enocloud/security/logout":
                server.closeSession(c.session);
                return StubServer.ok(List.of(), null).cookie("SESSION=; Path=/; Max-Age=0");
            case "GET enocloud/security/user": {
                JsonObject account = store.accountOf(c.userId);
                if (account != null && account.has("passwordExpired") && account.get("passwordExpired").getAsBoolean()) {
                    return StubServer.error(400, "PASSWORD_IS_EXPIRED", "密码已过期，请修改密码");
                }
                JsonObject user = store.find(USERS, c.userId);
                return StubServer.ok(user == null ? List.of() : List.of(user.deepCopy()), null);
            }
            case "GET enoucenter/spray/security/me":
                return StubServer.ok(store.query(r.path(), Map.of("userId", List.of(String.valueOf(c.userId))), Set.of("userId")), null);
            case "POST enocloud/security/password": {
                JsonObject req = c.item();
                JsonObject account = store.accountOf(c.userId);
                if (account == null || !account.get("password").getAsString().equals(text(req, "originalPassword"))) {
                    return StubServer.error(400, "ORIGINAL_PASSWORD_INCORRECT", "原密码错误");
                }
                return setPassword(account, text(req, "newPassword"), text(req, "confirm"));
            }
            case "GET enocloud/security/password/cellphone/verify/code": {
                String phone = c.param("cellphone");
                if (store.account(phone) == null) return StubServer.error(400, "CELLPHONE_NOT_REGISTERED", "该手机号未注册");
                store.putSmsCode(phone, String.format("%06d", random.nextInt(1_000_000)));
                return StubServer.ok(List.of(), null);
            }
            case "POST enocloud/security/password/cellphone/verify/code": {
                JsonObject req = c.item();
                return codeMatches(req) ? StubServer.ok(List.of(), null) : StubServer.error(400, "VERIFY_CODE_INCORRECT", "验证码错误或已失效");
            }
            case "POST enocloud/security/password/cellphone": {
                JsonObject req = c.item();
                if (!codeMatches(req)) return StubServer.error(400, "VERIFY_CODE_INCORRECT", "验证码错误或已失效");
                StubServer.Reply reply = setPassword(store.account(text(req, "cellphone")), text(req, "newPassword"), null);
                if (reply.status() == 200) store.putSmsCode(text(req, "cellphone"), null);
                return reply;
            }
            case "POST enocloud/admin/user/{userId}/password": {
                JsonObject user = store.find(USERS, Long.parseLong(c.segs.get(3)));
                if (user == null || !user.has("cellphone")) return StubServer.error(400, "NOT_FOUND", "用户不存在");
                JsonObject account = store.account(user.get("cellphone").getAsString());
                if (account == null) {
                    account = new JsonObject();
                    account.addProperty("cellphone", user.get("cellphone").getAsString());
                    account.addProperty("userId", user.get("id").getAsLong());
                }
                account.addProperty("password", store.defaultPassword);
                account.addProperty("passwordExpired", true);
                store.putAccount(account);
                return StubServer.ok(List.of(), null);
            }
            case "POST enocloud/admin/user/{userId}/wechat/unbind": {
                long id = Long.parseLong(c.segs.get(3));
                JsonObject account = store.accountOf(id);
                if (account != null) account.remove("wechatCode");
                JsonObject user = store.find(USERS, id);
                if (user != null && user.has("ssoUser") && user.get("ssoUser").isJsonObject()) user.getAsJsonObject("ssoUser").remove("wechatUser");
                return StubServer.ok(List.of(), null);
            }
            case "POST enocloud/admin/user/{userId}/auditall": {
                // Marks all of the user's messages read (the seeded messages are all the user's).
                JsonObject read = new JsonObject();
                read.addProperty("code", "R");
                read.addProperty("message", "已读");
                synchronized (store) {
                    for (JsonObject m : store.query(USERS + "/message", Map.of(), Set.of())) m.add("status", read.deepCopy());
                }
                return StubServer.ok(List.of(), null);
            }
            case "POST enospray/workorder/selvelix/{workOrderId}/modify/surface/application/audit":
            case "POST enospray/workorder/selvelix/{workOrderId}/modify/surface/application/reject":
                return surfaceModify(Long.parseLong(c.segs.get(3)), key.endsWith("/audit"));
            case "POST enocloud/common/oss/signature":
            case "POST enocloud/common/ocr/signature":
                return StubServer.ok(List.of(signature(c)), null);
            case "POST enocloud/common/ocr/scan/plateno":
            case "POST enocloud/common/ocr/scan/vin":
            case "POST enocloud/common/ocr/scan/drivinglicence/face":
                return ocr(key.substring(key.lastIndexOf("scan/") + 5), c);
            case "PUT enocloud/service/{serviceId}/image":
            case "DELETE enocloud/service/{serviceId}/image":
                return images(c);
            case "GET enocloud/common/vehicle":
                return vehicles(r, c);
            case "GET enocloud/service/{id}":
                return service(r, c.segs.get(2));
            case "POST enocloud/service/rework":
                return rework(c.item());
            case "GET enocloud/dashboard":
                return StubServer.ok(List.of(dashboard(c.userId)), null);
            case "POST enocloud/mall/coupon/instance/customer/send":
                return sendCoupons(c.item());
            case "POST enospray/device/manage/color/monitor/verify":
                return ColorDevices.verify(store, c.item());
            case "POST enospray/workorder/img/analysis":
                return ColorDevices.analysis(c.item());
            case "POST enocloud/common/customer/topup":
                return topup(c.item());
            case "GET enospray/workorder/{workerServiceId}/qrcode":
                return warrantyQrcode(c.segs.get(2));
            case "GET enospray/workorder/service":
                return workOrderServices(c.query.getOrDefault("ids", List.of()));
            case "GET enocloud/mall/coupon/instance/sn/{serialNo}":
                return couponBySerialNo(r, c.segs.get(5));
            case "POST enocloud/mall/coupon/instance/{couponInstanceId}/verification":
                return writtenOff(c.segs.get(4));
            default:
                return null;
        }
    }

    /**
     * The vehicle lookup: the stored vehicles the query matches, each with the old-car reminder flags
     * the scanner reads (ScanViewModel.judgementToRemind), worked out from the store: inMaintenance Y
     * while one of its services is still open (status PR, IM, MC or AA), owner.overdue with value true
     * while its owner is the payer of a receivable not received yet (status P), flagStatus true when
     * another vehicle holds the same VIN.
     */
    private StubServer.Reply vehicles(Routes.Route r, StubServer.Call c) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> all = store.query("enocloud/common/vehicle", Map.of(), Set.of());
            for (JsonObject v : store.query("enocloud/common/vehicle", c.query, Set.of())) {
                JsonObject out = Generic.shape(v, r.fields());
                String id = text(v, "id"), vin = text(v, "vin");
                boolean open = false;
                for (JsonObject s : store.query("enocloud/service", Map.of("vehicleId", List.of(id)), Set.of("vehicleId"))) {
                    open |= s.has("status") && s.get("status").isJsonObject() && Set.of("PR", "IM", "MC", "AA").contains(text(s.getAsJsonObject("status"), "code"));
                }
                out.add("inMaintenance", lookup(open ? "Y" : "N", open ? "是" : "否"));
                JsonElement owner = out.get("owner");
                if (owner != null && owner.isJsonObject() && text(owner.getAsJsonObject(), "id") != null) {
                    boolean owes = !store.query("enocloud/settlement/receivable", Map.of("payerId", List.of(text(owner.getAsJsonObject(), "id")),
                        "statusCode", List.of("P")), Set.of("payerId", "statusCode")).isEmpty();
                    JsonObject overdue = lookup(owes ? "Y" : "N", owes ? "欠款" : "无欠款");
                    overdue.addProperty("value", owes);
                    owner.getAsJsonObject().add("overdue", overdue);
                }
                boolean twin = false;
                for (JsonObject other : all) twin |= vin != null && !vin.isEmpty() && vin.equalsIgnoreCase(text(other, "vin")) && !id.equals(text(other, "id"));
                out.addProperty("flagStatus", twin);
                found.add(out);
            }
        }
        return Generic.page(found, c);
    }

    /**
     * A service by id with the spray work orders the app reads on it: enosprayWorkOrder,
     * enospraySpotWorkOrder and enosprayCoverWorkOrder are the stored work orders of the service
     * (enospray/workorder, serviceId) whose sprayWorkOrderType is SY (or none), ST and CC, the latest
     * of each; one the service record itself holds is kept. Its goods rows are given ids and its
     * pickedMaterials and notPickMaterials are worked out (Materials.split). No such service: the
     * generic answer.
     */
    private StubServer.Reply service(Routes.Route r, String id) {
        synchronized (store) {
            JsonObject s = id.matches("\\d+") ? store.find("enocloud/service", Long.parseLong(id)) : null;
            if (s == null) return null;
            Materials.split(store, s);
            JsonObject out = Generic.shape(s, r.fields());
            for (JsonObject w : store.query("enospray/workorder", Map.of("serviceId", List.of(id)), Set.of("serviceId"))) {
                JsonElement type = w.get("sprayWorkOrderType");
                String code = type != null && type.isJsonObject() ? text(type.getAsJsonObject(), "code") : "SY";
                String field = "ST".equals(code) ? "enospraySpotWorkOrder" : "CC".equals(code) ? "enosprayCoverWorkOrder" : "enosprayWorkOrder";
                if (s.get(field) == null || s.get(field).isJsonNull()) out.add(field, w.deepCopy());
            }
            return StubServer.ok(List.of(out), null);
        }
    }

    /**
     * The spray work orders of each asked service (WorkOrderServiceDto): the stored work orders
     * (enospray/workorder) whose serviceId it is, each with its id, status, warranty status and
     * type; a service without any is left out.
     */
    private StubServer.Reply workOrderServices(List<String> asked) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (String ids : asked) {
                for (String id : ids.split(",")) {
                    if (!id.trim().matches("\\d+")) continue;
                    com.google.gson.JsonArray orders = new com.google.gson.JsonArray();
                    for (JsonObject w : store.query("enospray/workorder", Map.of("serviceId", List.of(id.trim())), Set.of("serviceId"))) {
                        JsonObject o = new JsonObject();
                        o.add("serviceId", w.get("serviceId"));
                        o.add("workOrderId", w.get("id"));
                        for (String f : new String[] {"status", "warrantyStatus", "sprayWorkOrderType"}) if (w.has(f)) o.add(f, w.get(f).deepCopy());
                        orders.add(o);
                    }
                    if (orders.isEmpty()) continue;
                    JsonObject service = new JsonObject();
                    service.addProperty("serviceId", Long.parseLong(id.trim()));
                    service.add("workOrders", orders);
                    out.add(service);
                }
            }
        }
        return StubServer.ok(out, null);
    }

    /** The mall coupon instances whose serial number is the one asked (not their id). */
    private StubServer.Reply couponBySerialNo(Routes.Route r, String serialNo) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject i : store.query("enocloud/mall/coupon/instance", Map.of(), Set.of())) {
                if (serialNo.equals(text(i, "serialNo"))) found.add(Generic.shape(i, r.fields()));
            }
        }
        return StubServer.ok(found, null);
    }

    /** A coupon instance already written off (status C) is refused; any other is written off by the generic action. */
    private StubServer.Reply writtenOff(String instanceId) {
        JsonObject instance = instanceId.matches("\\d+") ? store.find("enocloud/mall/coupon/instance", Long.parseLong(instanceId)) : null;
        JsonElement status = instance == null ? null : instance.get("status");
        boolean used = status != null && status.isJsonObject() && "C".equals(text(status.getAsJsonObject(), "code"));
        return used ? StubServer.error(400, "COUPON_INSTANCE_WRITTEN_OFF", "该卡券已核销") : null;
    }

    /**
     * A rework of a service (the body is the service, with the reasons in reworkTypes): a record of
     * its own in enocloud/service/rework, holding what was sent and the service it comes back on,
     * rather than merged into the service.
     */
    private StubServer.Reply rework(JsonObject sent) {
        synchronized (store) {
            JsonObject service = sent.has("id") && !sent.get("id").isJsonNull() ? store.find("enocloud/service", sent.get("id").getAsLong()) : null;
            if (service == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
            JsonObject rework = sent.deepCopy();
            rework.remove("id");
            JsonObject of = new JsonObject();
            of.add("id", service.get("id"));
            of.add("serialNo", service.get("serialNo"));
            rework.add("service", of);
            rework.addProperty("preparedDatetime", Store.now());
            return StubServer.ok(List.of(store.save("enocloud/service/rework", rework).deepCopy()), null);
        }
    }

    /** A lookup value {code, message} as the app's CommonTypeBean reads it (a null message is left out). */
    static JsonObject lookup(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /**
     * Sending coupons gives each customer named, for each coupon sent, an instance of that mall coupon
     * among the customer's coupons: usable from today for validityDays days, count as sent.
     */
    private StubServer.Reply sendCoupons(JsonObject req) {
        List<JsonObject> made = new ArrayList<>();
        synchronized (store) {
            for (JsonElement customerId : req.has("customerIds") ? req.getAsJsonArray("customerIds") : new com.google.gson.JsonArray()) {
                if (store.find("enocloud/common/customer", customerId.getAsLong()) == null) return StubServer.error(400, "NOT_FOUND", "客户不存在");
                for (JsonElement e : req.has("coupons") ? req.getAsJsonArray("coupons") : new com.google.gson.JsonArray()) {
                    JsonObject sent = e.getAsJsonObject();
                    JsonObject coupon = sent.has("mallCoupon") && sent.get("mallCoupon").isJsonObject() ? sent.getAsJsonObject("mallCoupon") : null;
                    JsonObject mall = coupon == null || !coupon.has("id") ? null : store.find("enocloud/mall/coupon", coupon.get("id").getAsLong());
                    if (mall == null) return StubServer.error(400, "NOT_FOUND", "优惠券不存在");
                    String days = text(sent, "validityDays"), count = text(sent, "count");
                    if (days == null || !days.matches("\\d+") || count == null || !count.matches("[1-9]\\d*")) {
                        return StubServer.error(400, "INVALID_VALUE", "有效期或数量不正确");
                    }
                    JsonObject instance = new JsonObject();
                    instance.add("customerId", customerId);
                    instance.add("mallCoupon", mall.deepCopy());
                    JsonObject status = new JsonObject();
                    status.addProperty("code", "A");
                    status.addProperty("message", "可用");
                    instance.add("status", status);
                    instance.addProperty("startDate", LocalDate.now().toString());
                    instance.addProperty("endDate", LocalDate.now().plusDays(Long.parseLong(days)).toString());
                    instance.addProperty("count", Integer.parseInt(count));
                    made.add(store.save("enocloud/mall/coupon/instance", instance).deepCopy());
                }
            }
        }
        return StubServer.ok(made, null);
    }

    /**
     * A top-up adds its chargeableAmount to the customer's accountInfo.chargeable (and topup), and
     * the services that carry this customer show the new account; the top-up itself is kept.
     */
    private StubServer.Reply topup(JsonObject req) {
        JsonObject who = req.has("customer") && req.get("customer").isJsonObject() ? req.getAsJsonObject("customer") : new JsonObject();
        String amount = text(req, "chargeableAmount");
        if (amount == null || !amount.trim().matches("\\d+(\\.\\d+)?")) return StubServer.error(400, "INVALID_VALUE", "充值金额不正确");
        synchronized (store) {
            JsonObject customer = who.has("id") ? store.find("enocloud/common/customer", who.get("id").getAsLong()) : null;
            if (customer == null) return StubServer.error(400, "NOT_FOUND", "客户不存在");
            if (!customer.has("accountInfo") || !customer.get("accountInfo").isJsonObject()) customer.add("accountInfo", new JsonObject());
            JsonObject account = customer.getAsJsonObject("accountInfo");
            for (String field : new String[] {"chargeable", "topup"}) {
                String was = text(account, field);
                account.addProperty(field, new java.math.BigDecimal(was == null ? "0" : was).add(new java.math.BigDecimal(amount.trim())).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            }
            for (JsonObject service : store.query("enocloud/service", Map.of(), Set.of())) {
                JsonElement c = service.get("customer");
                if (c != null && c.isJsonObject() && customer.get("id").equals(c.getAsJsonObject().get("id"))) c.getAsJsonObject().add("accountInfo", account.deepCopy());
            }
            return StubServer.ok(List.of(store.save("enocloud/common/customer/topup", req.deepCopy()).deepCopy()), null);
        }
    }

    /**
     * The images of a service live in its serviceVehicleImgUrls: PUT adds the sent ones (the uploaded
     * address the app sends as location becomes vehicleImgUrl, its lookupDto the type), DELETE
     * removes those of the ids given.
     */
    /**
     * Audit or reject of a work order's pending surface-modify application: the work order's
     * surfaceModifying becomes AUDITED or REJECTED, and so does the progress of its application
     * documents (taskType SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLY, sourceId the work order).
     */
    private StubServer.Reply surfaceModify(long workOrderId, boolean audit) {
        synchronized (store) {
            JsonObject order = store.find("enospray/workorder", workOrderId);
            if (order == null) return StubServer.error(400, "NOT_FOUND", "工单不存在: " + workOrderId);
            JsonElement now = order.get("surfaceModifying");
            if (now == null || !now.isJsonObject() || !"APPLYING".equals(text(now.getAsJsonObject(), "code"))) {
                return StubServer.error(400, "SURFACE_MODIFY_NOT_APPLYING", "该工单没有待审核的钣面修改申请");
            }
            JsonObject status = new JsonObject();
            status.addProperty("code", audit ? "AUDITED" : "REJECTED");
            status.addProperty("message", audit ? "已通过" : "已驳回");
            order.add("surfaceModifying", status);
            for (JsonObject doc : store.query("enocloud/common/document", Map.of(
                    "taskTypeCode", List.of("SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLY"), "sourceId", List.of(String.valueOf(workOrderId))),
                    Set.of("taskTypeCode", "sourceId"))) {
                JsonObject progress = new JsonObject();
                progress.addProperty("code", audit ? "SSMDAPLA" : "SSMDAPLR");
                progress.addProperty("message", audit ? "已通过" : "已驳回");
                doc.add("progress", progress);
            }
            return StubServer.ok(List.of(order.deepCopy()), null);
        }
    }

    private StubServer.Reply images(StubServer.Call c) {
        synchronized (store) {
            JsonObject service = store.find("enocloud/service", Long.parseLong(c.segs.get(2)));
            if (service == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
            if (!service.has("serviceVehicleImgUrls") || !service.get("serviceVehicleImgUrls").isJsonArray()) service.add("serviceVehicleImgUrls", new com.google.gson.JsonArray());
            com.google.gson.JsonArray images = service.getAsJsonArray("serviceVehicleImgUrls");
            if (c.method.equals("DELETE")) {
                List<String> ids = c.query.getOrDefault("id", List.of());
                for (int i = images.size() - 1; i >= 0; i--) {
                    JsonObject image = images.get(i).getAsJsonObject();
                    if (ids.contains(text(image, "id"))) images.remove(i);
                }
                return StubServer.ok(List.of(), null);
            }
            for (JsonElement e : c.items()) {
                JsonObject image = e.getAsJsonObject().deepCopy();
                if (text(image, "vehicleImgUrl") == null && text(image, "location") != null) image.add("vehicleImgUrl", image.get("location"));
                if (!image.has("type") && image.has("lookupDto")) image.add("type", image.get("lookupDto"));
                image.addProperty("id", store.newId());
                images.add(image);
            }
            return StubServer.ok(List.of(), null);
        }
    }

    private StubServer.Reply logIn(JsonObject account) {
        JsonObject user = store.find(USERS, account.get("userId").getAsLong());
        if (user == null) return StubServer.error(400, "USERNAME_OR_PASSWORD_INCORRECT", "用户名或密码错误");
        if (user.has("status") && user.get("status").isJsonObject() && "Y".equals(text(user.getAsJsonObject("status"), "code"))) {
            return StubServer.error(400, "USER_CANCELLED", "该账号已注销");
        }
        String session = server.openSession(user.get("id").getAsLong());
        return StubServer.ok(List.of(new JsonPrimitive(session)), null).cookie("SESSION=" + session + "; Path=/; HttpOnly");
    }

    private StubServer.Reply setPassword(JsonObject account, String password, String confirm) {
        if (account == null) return StubServer.error(400, "CELLPHONE_NOT_REGISTERED", "该手机号未注册");
        if (password == null || password.isEmpty()) return StubServer.error(400, "PASSWORD_REQUIRED", "请输入新密码");
        if (confirm != null && !confirm.equals(password)) return StubServer.error(400, "PASSWORD_INCONSISTENT", "两次输入的密码不一致");
        account.addProperty("password", password);
        account.addProperty("passwordExpired", false);
        store.putAccount(account);
        return StubServer.ok(List.of(), null);
    }

    private boolean codeMatches(JsonObject req) {
        String sent = store.lastSmsCode(text(req, "cellphone"));
        return sent != null && sent.equals(text(req, "verifyCode"));
    }

    /** OSS post policy for this server: the folder of the user, valid for half an hour. */
    private JsonObject signature(StubServer.Call c) {
        long expire = Instant.now().getEpochSecond() + 1800;
        String dir = "u" + c.userId;
        JsonObject policy = new JsonObject();
        policy.addProperty("expiration", Instant.ofEpochSecond(expire).toString());
        policy.addProperty("dir", dir);
        String encoded = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject s = new JsonObject();
        s.addProperty("accessId", "stub-" + c.userId);
        s.addProperty("dir", dir);
        s.addProperty("expire", expire);
        s.addProperty("host", server.baseUrl() + "oss");
        s.addProperty("policy", encoded);
        s.addProperty("signature", sign(encoded));
        return s;
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ossSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The OSS form upload: checks the policy's signature, expiry and folder, stores the file, 204. */
    private StubServer.Reply upload(StubServer.Call c) {
        Map<String, byte[]> form = multipart(c);
        String policy = form.containsKey("policy") ? new String(form.get("policy"), StandardCharsets.UTF_8) : "";
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : "";
        String signature = form.containsKey("Signature") ? new String(form.get("Signature"), StandardCharsets.UTF_8) : "";
        if (policy.isEmpty() || !sign(policy).equals(signature) || !form.containsKey("file")) {
            return StubServer.error(403, "SIGNATURE_DOES_NOT_MATCH", "上传签名无效");
        }
        JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Instant.parse(p.get("expiration").getAsString()).isBefore(Instant.now()) || !key.startsWith(p.get("dir").getAsString() + "/")) {
            return StubServer.error(403, "ACCESS_DENIED", "上传签名已过期或目录不符");
        }
        store.putUpload(key, form.get("file"));
        return new StubServer.Reply(204, "text/plain", new byte[0], new LinkedHashMap<>());
    }

    /** Parts of a multipart/form-data body by field name (the file part by its field "file"). */
    private static Map<String, byte[]> multipart(StubServer.Call c) {
        Map<String, byte[]> parts = new HashMap<>();
        if (c.contentType == null || !c.contentType.contains("boundary=")) return parts;
        byte[] boundary = ("--" + c.contentType.substring(c.contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = c.body;
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2; // boundary then CRLF (or "--" at the end)
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** OCR of an image uploaded to this server, by the rule at the top of this file. */
    private StubServer.Reply ocr(String kind, StubServer.Call c) {
        List<JsonElement> items = c.items();
        String url = items.isEmpty() || !items.get(0).isJsonPrimitive() ? "" : items.get(0).getAsString();
        String prefix = server.baseUrl() + "oss/";
        byte[] image = url.startsWith(prefix) ? store.upload(url.substring(prefix.length()).replaceAll("\\?.*$", "")) : null;
        if (image == null) return StubServer.error(400, "OCR_IMAGE_NOT_FOUND", "图片不存在，请重新拍摄");
        String text = imageText(image);
        if (text == null || text.isBlank()) return StubServer.error(400, "OCR_FAILED", "未能识别图片内容，请重新拍摄");
        text = text.trim();
        JsonObject parsed = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
        if (kind.equals("vin")) return StubServer.ok(List.of(new JsonPrimitive(parsed != null ? text(parsed, "Vin") : text)), null);
        JsonObject o = parsed != null ? parsed : new JsonObject();
        if (parsed == null) o.addProperty("PlateNumber", text);
        return StubServer.ok(List.of(o), null);
    }

    /** The first PNG tEXt/iTXt text or JPEG comment of an image, or null. */
    static String imageText(byte[] b) {
        ByteBuffer buf = ByteBuffer.wrap(b);
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            for (int at = 8; at + 12 <= b.length; ) {
                int len = buf.getInt(at);
                String type = new String(b, at + 4, 4, StandardCharsets.ISO_8859_1);
                if (len < 0 || at + 12 + len > b.length) return null;
                if (type.equals("tEXt") || type.equals("iTXt")) {
                    int nul = at + 8;
                    while (nul < at + 8 + len && b[nul] != 0) nul++;
                    int from = nul + 1;
                    if (type.equals("iTXt")) { // compression flag and method, language tag\0, translated keyword\0
                        if (b[from] != 0) return null;
                        from += 2;
                        for (int z = 0; z < 2; z++) { while (b[from] != 0) from++; from++; }
                    }
                    return new String(b, from, at + 8 + len - from, type.equals("iTXt") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
                }
                at += 12 + len;
            }
        } else if (b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            for (int at = 2; at + 4 <= b.length && (b[at] & 0xff) == 0xFF; ) {
                int marker = b[at + 1] & 0xff, len = buf.getShort(at + 2) & 0xffff;
                if (marker == 0xFE) return new String(b, at + 4, len - 2, StandardCharsets.UTF_8);
                if (marker == 0xDA) return null;
                at += 2 + len;
            }
        }
        return null;
    }

    /**
     * The warranty QR of a spray work order: a PNG of the QR code of its warranty address (the work
     * order's own address on this server, which the warranty scan reads its id from), stored as the
     * OSS object qrcode/workorder/{id}.png and answered by that object's address.
     */
    private StubServer.Reply warrantyQrcode(String workOrderId) {
        if (!workOrderId.matches("\\d+") || store.find("enospray/workorder", Long.parseLong(workOrderId)) == null) {
            return StubServer.error(400, "NOT_FOUND", "工单不存在: " + workOrderId);
        }
        String key = "qrcode/workorder/" + workOrderId + ".png";
        store.putUpload(key, qrPng(server.baseUrl() + "enospray/workorder/" + workOrderId));
        return StubServer.ok(List.of(new JsonPrimitive(server.baseUrl() + "oss/" + key)), null);
    }

    /**
     * A grey-scale PNG of the QR code of [text], 8 pixels a module, with the code's quiet zone. zxing's
     * finder (the app's reader) can take data modules that read 1:1:3:1:1 both ways for a finder pattern
     * and miss the code (about 1 address in 300): the first mask, zxing's own choice and then 0 to 7,
     * whose picture that reader finds is drawn.
     */
    static byte[] qrPng(String text) {
        int scale = 8, w = 0, h = 0;
        byte[] rows = null;
        for (int mask = -1; mask < 8; mask++) {
            com.google.zxing.common.BitMatrix m;
            try {
                m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0,
                    mask < 0 ? Map.of() : Map.of(com.google.zxing.EncodeHintType.QR_MASK_PATTERN, mask));
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalStateException(e);
            }
            w = m.getWidth() * scale;
            h = m.getHeight() * scale;
            rows = new byte[h * (w + 1)]; // each row: filter byte 0, then its pixels
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) rows[y * (w + 1) + 1 + x] = (byte) (m.get(x / scale, y / scale) ? 0 : 0xFF);
            }
            try {
                com.google.zxing.LuminanceSource pixels = new com.google.zxing.PlanarYUVLuminanceSource(rows, w + 1, h, 1, 0, w, h, false);
                if (text.equals(new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(pixels))).getText())) break;
            } catch (com.google.zxing.ReaderException e) {
                // not found: the next mask
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put(new byte[4]).array());
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf));
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A small grey PNG whose iTXt chunk (keyword "ocr") carries the text: the image the OCR rule reads. */
    static byte[] png(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(8).put((byte) 8).put(new byte[4]).array());
        ByteArrayOutputStream itxt = new ByteArrayOutputStream();
        itxt.writeBytes("ocr\0\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1));
        itxt.writeBytes(text.getBytes(StandardCharsets.UTF_8));
        chunk(out, "iTXt", itxt.toByteArray());
        byte[] rows = new byte[8 * 17]; // 8 rows of a filter byte and 16 grey pixels
        for (int i = 0; i < rows.length; i++) rows[i] = (byte) (i % 17 == 0 ? 0 : 0xC0);
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] packed = new byte[256];
        chunk(out, "IDAT", java.util.Arrays.copyOf(packed, deflater.deflate(packed)));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typed = ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.ISO_8859_1)).put(data).array();
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typed);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Counts on the main screen's dashboard, from the stored services, receivables, vehicles and customers. */
    private JsonObject dashboard(long userId) {
        List<JsonObject> services = store.records("enocloud/service");
        String today = LocalDate.now().toString();
        long inMaintenance = 0, settlement = 0, mineToday = 0;
        for (JsonObject s : services) {
            String status = s.has("status") && s.get("status").isJsonObject() ? text(s.getAsJsonObject("status"), "code") : null;
            if ("IM".equals(status)) inMaintenance++;
            if ("PD".equals(status)) settlement++;
            boolean mine = s.has("advisor") && s.get("advisor").isJsonObject() && s.getAsJsonObject("advisor").has("id")
                && s.getAsJsonObject("advisor").get("id").getAsLong() == userId;
            if (mine && String.valueOf(text(s, "preparedDatetime")).startsWith(today)) mineToday++;
        }
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonObject r : store.records("enocloud/settlement/receivable")) {
            if (r.has("status") && r.get("status").isJsonObject() && "P".equals(text(r.getAsJsonObject("status"), "code"))) unpaid.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("activeServiceCount", inMaintenance + settlement);
        d.addProperty("inMaintenanceCount", inMaintenance);
        d.addProperty("settlementServiceCount", settlement);
        d.addProperty("awaitingCashCount", unpaid.size());
        d.addProperty("serviceCreateTodayByCurrentUserCount", mineToday);
        d.addProperty("vehicleInTotalCount", store.records("enocloud/common/vehicle").size());
        d.addProperty("newCustomerCount", store.records("enocloud/common/customer").size());
        return d;
    }

    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }
}
