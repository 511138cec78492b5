// Stand-in for the app's back end (stubs/server): the routes of the colour devices.
//   POST enospray/device/manage/color/monitor/verify  the sent panel is the device's reading of its
//        white calibration tile; deltaE is the largest CIE76 colour difference between the reading and
//        the tile's reference L, a, b (the device record's whiteTile, by angle), threshold the device's
//        own. The check is kept under verify/history with the device's serial number (sn), where
//        querySpectroVerifyHistoryForClient lists it.
//   POST enospray/workorder/img/analysis  checks the texture images of a panel read by an X-Rite device
//        before it is used: each angle needs an image of its own. Fewer images than angles must be
//        measured again (mustBeRetry); an image sent for more than one angle is a severe flaw
//        (isSeverely, the app asks before using it); otherwise the textures are fine (level NORMAL).
package com.selvelix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ColorDevices {

    private ColorDevices() {}

    static StubServer.Reply verify(Store store, JsonObject panel) {
        String sn = Specials.text(panel, "deviceSerialNo");
        List<JsonObject> devices = sn == null ? List.of()
            : store.query("enospray/workorder/device/owner", Map.of("serialNo", List.of(sn)), Set.of("serialNo"));
        JsonObject device = devices.isEmpty() ? null : devices.get(0);
        if (device == null || !device.has("whiteTile")) return StubServer.error(400, "NOT_FOUND", "设备不存在: " + sn);
        Double deltaE = null;
        for (JsonElement e : panel.has("angles") ? panel.getAsJsonArray("angles") : new com.google.gson.JsonArray()) {
            JsonObject read = e.getAsJsonObject();
            for (JsonElement t : device.getAsJsonArray("whiteTile")) {
                JsonObject ref = t.getAsJsonObject();
                if (!ref.get("angle").equals(read.get("angle"))) continue;
                double d = Math.sqrt(sq(read, ref, "l") + sq(read, ref, "a") + sq(read, ref, "b"));
                deltaE = deltaE == null ? d : Math.max(deltaE, d);
            }
        }
        if (deltaE == null) return StubServer.error(400, "INVALID_VALUE", "测量数据缺少角度");
        JsonObject result = new JsonObject();
        result.addProperty("deltaE", Math.round(deltaE * 100) / 100.0);
        result.add("threshold", device.get("threshold"));
        JsonObject history = result.deepCopy();
        history.addProperty("sn", sn);
        history.add("colorPanel", panel.deepCopy());
        history.addProperty("preparedDatetime", Store.now());
        store.save("enospray/device/manage/color/monitor/verify/history", history);
        return StubServer.ok(List.of(result), null);
    }

    static StubServer.Reply analysis(JsonObject req) {
        List<String> urls = new java.util.ArrayList<>();
        for (JsonElement e : req.has("urls") ? req.getAsJsonArray("urls") : new com.google.gson.JsonArray()) urls.add(e.getAsString());
        int angles = req.has("angles") ? req.getAsJsonArray("angles").size() : 0;
        JsonObject result = new JsonObject();
        boolean missing = urls.size() < angles, repeated = new java.util.HashSet<>(urls).size() < urls.size();
        result.addProperty("code", missing ? 2 : repeated ? 1 : 0);
        result.addProperty("level", missing ? "RETRY" : repeated ? "SEVERE" : "NORMAL");
        result.addProperty("version", "1");
        result.addProperty("mustBeRetry", missing);
        result.addProperty("isSeverely", repeated);
        result.addProperty("msg", missing ? "贴图不全：" + angles + " 个角度只有 " + urls.size() + " 张贴图，请重新测量"
            : repeated ? "贴图重复，瑕疵严重" : "贴图完整");
        return StubServer.ok(List.of(result), null);
    }

    private static double sq(JsonObject read, JsonObject ref, String field) {
        double d = read.get(field).getAsDouble() - ref.get(field).getAsDouble();
        return d * d;
    }
}
