// Stand-in for the app's back end (stubs/server): the spray workshop flow (FlowApiService) over the
// stored flow orders (enocbootflow/flow/order). An order holds its projects (workOrderProject), its
// dispatches, its per-project operations (workOperation), its jobs (one per dispatched project and
// process, processStatus W 等待中 / DO 施工中 / P 已暂停 / D 施工已完成, processAssignee the
// technician's enocbootUserId) and the log of job changes (workOrderStatus, newest first). Dispatch creates the
// jobs; start, pause, do (restart) and finish move them and log the change; finishing the job of
// 完工待交车 delivers the order (deliveryDatetime). Statistics are counted from the orders at each
// call; the statistic types are the app's: inFactory, wait (not dispatched and not started), doing,
// pauseWork, back, inFactoryToday, deliveryToday, expectDeliveryToday, expectDeliveryTomorrow,
// deliveryTimeout (past predictDeliveryTime), timeOutWarning (due within 2 hours), lateDelivery
// (delivered after it); job/query types: todo (waiting jobs of no one), my_todo, my_do, my_pause.
// Saving a draft keeps the sent station, times and materials on each job (tempMessage), and so does
// finishing it; a finish of type (or finishType) "back" is an internal return: the job is done as a
// return (isBack) and keeps the sent backParam (return type, reason, images) as its backMessage. A
// branch job is a waiting job of another process on the same project. A job carries its process's
// id as flowProcessId too (the finish warnings are asked by it). The board's figures in m² (the
// statistic types' BoardCount) sum the orders' project areas. The technician's surfaces (flow/plate)
// are the orders holding a job of that technician finished this month, with just those jobs and
// their projects: the cars (orders) his month's counts count, and the projects (each once) whose plates
// his month's plate count sums. The flow's configuration (process groups, stations, materials,
// teams) is plain stored records that the generic mapping serves.
package com.selvelix.stubserver;

import static com.selvelix.stubserver.Specials.lookup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Flow {

    static final String ORDERS = "enocbootflow/flow/order";
    private static final String[] TYPES = {"inFactory", "wait", "doing", "pauseWork", "back", "inFactoryToday", "deliveryToday",
        "expectDeliveryToday", "expectDeliveryTomorrow", "deliveryTimeout", "timeOutWarning", "lateDelivery"};
    /** StatisticDto's per-process counts: prefix -> process name. */
    private static final Map<String, String> PROCESSES = Map.of("metal", "钣金整形", "plate", "钣件装配", "base", "做底处理",
        "spray", "喷涂处理", "polishing", "车辆抛光", "clean", "车辆清洗", "check", "车间总检", "frontCheck", "前台验收");

    private final Store store;

    Flow(Store store) { this.store = store; }

    StubServer.Reply handle(String key, StubServer.Call c) {
        synchronized (store) {
            switch (key) {
                case "GET enocbootflow/order/statistics": return StubServer.ok(List.of(statistics()), null);
                case "GET enocbootflow/order/statistics/query": return StubServer.ok(details(c.param("type")), null);
                case "GET enocbootflow/flow/job/query": return Generic.page(myOrders(c.param("type"), me(c)), c);
                case "GET enocbootflow/flow/job": return StubServer.ok(jobsOf(c.param("orderId"), j -> c.param("processName") == null
                    || c.param("processName").equals(text(j, "processName"))), null);
                case "GET enocbootflow/flow/job/detail": return StubServer.ok(jobsOf(c.param("orderId"), j -> c.query.getOrDefault("jobId", List.of())
                    .stream().flatMap(v -> List.of(v.split(",")).stream()).anyMatch(v -> v.equals(text(j, "id")))), null);
                case "GET enocbootflow/flow/process": return StubServer.ok(processes(c.param("orderId")), null);
                case "GET enocbootflow/flow/statistic": return StubServer.ok(List.of(mine(me(c))), null);
                case "GET enocbootflow/flow/plate": return StubServer.ok(surfaces(me(c)), null);
                case "POST enocbootflow/order/dispatch": return dispatch(c);
                case "GET enocbootflow/order/dispatch/detail": return dispatchDetail(c);
                case "POST enocbootflow/flow/temp/msg": return draft(c);
                case "POST enocbootflow/flow/other": return branch(c);
                case "POST enocbootflow/order/start": {
                    // The dispatch page sends only the statistic row's id, which is the order's id.
                    JsonElement id = c.item().get("orderId");
                    JsonObject order = order(id == null || id.isJsonNull() ? c.item().get("statisticId") : id);
                    if (order == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
                    if (!order.has("repairStartTime")) order.addProperty("repairStartTime", Store.now());
                    return StubServer.ok(List.of(new JsonPrimitive(text(order, "id"))), null);
                }
                case "POST enocbootflow/flow/start": return move(c, "DO", "施工中", true);
                case "POST enocbootflow/flow/pause": return move(c, "P", "已暂停", false);
                case "POST enocbootflow/flow/do": return move(c, "DO", "施工中", false);
                case "POST enocbootflow/flow/finish": return finish(c);
                default: return null;
            }
        }
    }

    /** The logged-in user's flow identity: {id (enocbootUserId, else the user id), name}. */
    private JsonObject me(StubServer.Call c) {
        JsonObject user = store.find("enocloud/admin/user", c.userId);
        JsonObject me = new JsonObject();
        me.addProperty("id", user != null && user.has("enocbootUserId") ? user.get("enocbootUserId").getAsString() : String.valueOf(c.userId));
        me.addProperty("name", user == null ? "" : text(user, "name"));
        return me;
    }

    private List<JsonObject> orders() { return store.query(ORDERS, Map.of(), java.util.Set.of()); }

    private JsonObject order(JsonElement id) {
        return id == null || id.isJsonNull() ? null : store.find(ORDERS, id.getAsLong());
    }

    private static List<JsonObject> list(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) for (JsonElement e : o.getAsJsonArray(field)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) o.add(field, new JsonArray());
        return o.getAsJsonArray(field);
    }

    private static String status(JsonObject job) {
        return job.has("processStatus") && job.get("processStatus").isJsonObject() ? text(job.getAsJsonObject("processStatus"), "code") : "W";
    }

    private static boolean anyJob(JsonObject o, Predicate<JsonObject> p) { return list(o, "job").stream().anyMatch(p); }

    private static boolean is(String type, JsonObject o) {
        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString(), now = Store.now();
        String delivered = text(o, "deliveryDatetime"), due = text(o, "predictDeliveryTime");
        boolean in = delivered == null;
        switch (type) {
            case "inFactory": return in;
            case "wait": return in && !o.has("repairStartTime") && list(o, "workOrderDispatch").isEmpty();
            case "doing": return in && anyJob(o, j -> status(j).equals("DO"));
            case "pauseWork": return in && anyJob(o, j -> status(j).equals("P")) && !anyJob(o, j -> status(j).equals("DO"));
            case "back": return in && (anyJob(o, j -> j.has("isBack") && j.get("isBack").getAsBoolean())
                || list(o, "workOrderStatus").stream().anyMatch(s -> s.has("isBack") && s.get("isBack").getAsBoolean()));
            case "inFactoryToday": return String.valueOf(text(o, "createDatetime")).startsWith(today);
            case "deliveryToday": return !in && delivered.startsWith(today);
            case "expectDeliveryToday": return in && String.valueOf(due).startsWith(today);
            case "expectDeliveryTomorrow": return in && String.valueOf(due).startsWith(tomorrow);
            case "deliveryTimeout": return in && due != null && due.compareTo(now) < 0;
            case "timeOutWarning": return in && due != null && due.compareTo(now) >= 0
                && due.compareTo(LocalDateTime.now().plusHours(2).format(Store.TIME)) <= 0;
            case "lateDelivery": return !in && due != null && delivered.compareTo(due) > 0;
            default: return false;
        }
    }

    private static int plates(JsonObject o) {
        int n = 0;
        for (JsonObject p : list(o, "workOrderProject")) n += p.has("plateCount") ? p.get("plateCount").getAsInt() : 0;
        return n;
    }

    private static BigDecimal area(JsonObject o) {
        BigDecimal area = BigDecimal.ZERO;
        for (JsonObject p : list(o, "workOrderProject")) area = area.add(Reports.num(p, "area"));
        return area;
    }

    private JsonObject statistics() {
        JsonObject s = new JsonObject();
        List<JsonObject> orders = orders();
        for (String type : TYPES) {
            int count = 0;
            BigDecimal area = BigDecimal.ZERO;
            for (JsonObject o : orders) if (is(type, o)) { count++; area = area.add(area(o)); }
            s.addProperty(type + "Count", count);
            s.addProperty(type + "BoardCount", area.toPlainString());
        }
        s.addProperty("doneCount", orders.stream().filter(o -> o.has("deliveryDatetime")).count());
        PROCESSES.forEach((prefix, process) -> {
            for (String[] st : new String[][] {{"Doing", "DO"}, {"Wait", "W"}}) {
                s.addProperty(prefix + st[0] + "Count", orders.stream().filter(o -> o.get("deliveryDatetime") == null
                    && anyJob(o, j -> process.equals(text(j, "processName")) && status(j).equals(st[1]))).count());
            }
        });
        return s;
    }

    /** StatisticDetailDto rows of the orders of a statistic type (all in factory when none is given). */
    private List<JsonElement> details(String type) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : orders()) {
            if (!is(type == null || type.isEmpty() ? "inFactory" : type, o)) continue;
            JsonObject d = new JsonObject();
            d.add("id", o.get("id"));
            for (String f : new String[] {"appointTime", "carBand", "carNumber", "carVehicle", "customerName", "predictDeliveryTime", "repairStartTime", "workOrderNumber"}) {
                if (o.has(f)) d.add(f, o.get(f));
            }
            d.addProperty("areaCount", area(o));
            d.addProperty("plateCount", plates(o));
            JsonObject current = list(o, "job").stream().filter(j -> !status(j).equals("D")).findFirst().orElse(null);
            if (current != null) {
                d.add("orderProcessId", current.get("processId"));
                d.add("orderProcessName", current.get("processName"));
                d.add("technician", current.get("processAssigneeName"));
                if (text(current, "processAssignee") != null) d.addProperty("technicianId", Long.parseLong(text(current, "processAssignee")));
            }
            d.add("flowWorkOrderDto", o.deepCopy());
            d.addProperty("type", type);
            out.add(d);
        }
        return out;
    }

    /** Orders with just their jobs of a job/query type. */
    private List<JsonObject> myOrders(String type, JsonObject me) {
        String id = text(me, "id");
        Predicate<JsonObject> pick = switch (type == null ? "" : type) {
            case "todo" -> j -> status(j).equals("W") && text(j, "processAssignee") == null;
            case "my_todo" -> j -> status(j).equals("W") && id.equals(text(j, "processAssignee"));
            case "my_do" -> j -> status(j).equals("DO") && id.equals(text(j, "processAssignee"));
            case "my_pause" -> j -> status(j).equals("P") && id.equals(text(j, "processAssignee"));
            default -> j -> !status(j).equals("D") && (text(j, "processAssignee") == null || id.equals(text(j, "processAssignee")));
        };
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders()) {
            JsonObject copy = withJobs(o, pick);
            if (!copy.getAsJsonArray("job").isEmpty()) out.add(copy);
        }
        return out;
    }

    private static JsonObject withJobs(JsonObject o, Predicate<JsonObject> pick) {
        JsonObject copy = o.deepCopy();
        JsonArray jobs = new JsonArray();
        for (JsonObject j : list(o, "job")) if (pick.test(j)) jobs.add(j.deepCopy());
        copy.add("job", jobs);
        return copy;
    }

    private List<JsonElement> jobsOf(String orderId, Predicate<JsonObject> pick) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : orders()) if (orderId == null || orderId.equals(text(o, "id"))) out.add(withJobs(o, pick));
        return out;
    }

    /** ProcessDto rows of an order: its processes with the count of jobs not done. */
    private List<JsonElement> processes(String orderId) {
        JsonObject o = orderId == null ? null : store.find(ORDERS, Long.parseLong(orderId));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        if (o == null) return List.of();
        for (JsonObject j : list(o, "job")) {
            JsonObject row = rows.computeIfAbsent(text(j, "processName"), name -> {
                JsonObject r = new JsonObject();
                r.add("processId", j.get("processId"));
                r.addProperty("processName", name);
                r.addProperty("sort", rows.size() + 1);
                r.addProperty("jobCount", 0);
                return r;
            });
            if (!status(j).equals("D")) row.addProperty("jobCount", row.get("jobCount").getAsInt() + 1);
        }
        return new ArrayList<>(rows.values());
    }

    /** True for a job of the technician finished this month. */
    private static boolean doneThisMonth(JsonObject j, JsonObject me) {
        String done = text(j, "finishDatetime");
        return status(j).equals("D") && done != null && text(me, "id").equals(text(j, "processAssignee")) && done.startsWith(LocalDate.now().toString().substring(0, 7));
    }

    /** FlowWorkOrderDto rows of the technician's surfaces: the orders with his jobs finished this month, with just those jobs and their projects. */
    private List<JsonObject> surfaces(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders()) {
            JsonObject copy = withJobs(o, j -> doneThisMonth(j, me));
            if (copy.getAsJsonArray("job").isEmpty()) continue;
            JsonArray projects = new JsonArray();
            for (JsonObject p : list(o, "workOrderProject")) {
                if (anyJob(copy, j -> p.get("id").equals(j.get("projectId")))) projects.add(p.deepCopy());
            }
            copy.add("workOrderProject", projects);
            out.add(copy);
        }
        return out;
    }

    /** MyStatisticsDto: the cars (orders) of the technician's jobs finished today and this month, each once; his plates are those of his surfaces, each project once. */
    private JsonObject mine(JsonObject me) {
        String today = LocalDate.now().toString();
        int day = 0, dayLate = 0, monthCount = 0, monthLate = 0, monthBack = 0, monthPlates = 0;
        for (JsonObject o : orders()) {
            boolean carDay = false, carDayLate = false, carMonth = false, carLate = false, carBack = false;
            for (JsonObject j : list(o, "job")) {
                String done = text(j, "finishDatetime");
                if (!doneThisMonth(j, me)) continue;
                boolean late = text(o, "predictDeliveryTime") != null && done.compareTo(text(o, "predictDeliveryTime")) > 0;
                carMonth = true;
                if (late) carLate = true;
                if (j.has("isBack") && j.get("isBack").getAsBoolean()) carBack = true;
                if (done.startsWith(today)) { carDay = true; if (late) carDayLate = true; }
            }
            if (carMonth) monthCount++;
            if (carLate) monthLate++;
            if (carBack) monthBack++;
            if (carDay) day++;
            if (carDayLate) dayLate++;
        }
        for (JsonObject o : surfaces(me)) monthPlates += plates(o);
        JsonObject s = new JsonObject();
        s.addProperty("toDayCount", day);
        s.addProperty("toDayTimeoutCount", dayLate);
        s.addProperty("monthCount", monthCount);
        s.addProperty("monthTimeoutCount", monthLate);
        s.addProperty("monthBackCount", monthBack);
        s.addProperty("monthPlateCount", monthPlates);
        return s;
    }

    /** Stores each dispatch on its order, marks the project's operation dispatched and adds its waiting job. */
    private StubServer.Reply dispatch(StubServer.Call c) {
        List<JsonElement> ids = new ArrayList<>();
        for (JsonElement e : c.items()) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            JsonObject o = order(d.get("orderId"));
            if (o == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
            if (!d.has("processName") && d.has("process") && d.get("process").isJsonObject()) d.add("processName", d.getAsJsonObject("process").get("processName"));
            if (!d.has("processId") && d.has("process") && d.get("process").isJsonObject()) d.add("processId", d.getAsJsonObject("process").get("id"));
            d.addProperty("id", store.newId());
            array(o, "workOrderDispatch").add(d);
            JsonObject op = list(o, "workOperation").stream().filter(x -> x.get("projectId") != null && x.get("projectId").equals(d.get("projectId"))).findFirst().orElse(null);
            if (op == null) {
                op = new JsonObject();
                op.add("projectId", d.get("projectId"));
                array(o, "workOperation").add(op);
            }
            op.addProperty("dispatch", true);
            for (String f : new String[] {"processId", "processName", "expectedStartTime", "expectedEndTime"}) if (d.has(f)) op.add(f, d.get(f));
            op.add("processStatus", lookup("W", "等待中"));
            JsonObject job = new JsonObject();
            job.addProperty("id", store.newId());
            job.add("orderId", o.get("id"));
            job.add("projectId", d.get("projectId"));
            job.add("processId", d.get("processId"));
            job.add("flowProcessId", d.get("processId"));
            job.add("processName", d.get("processName"));
            job.add("processNode", d.get("processName"));
            job.add("processStatus", lookup("W", "等待中"));
            job.add("orderVersion", d.get("orderVersion"));
            array(o, "job").add(job);
            ids.add(new JsonPrimitive(String.valueOf(d.get("id"))));
        }
        return StubServer.ok(ids, null);
    }

    /** The order's dispatches of the asked projects (all when none is asked), each with its process. */
    private StubServer.Reply dispatchDetail(StubServer.Call c) {
        JsonObject o = c.param("orderId") == null ? null : store.find(ORDERS, Long.parseLong(c.param("orderId")));
        if (o == null) return StubServer.error(400, "NOT_FOUND", "工单不存在");
        List<String> projects = c.query.getOrDefault("projectIds", List.of()).stream().flatMap(v -> List.of(v.split(",")).stream()).toList();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject d : list(o, "workOrderDispatch")) {
            if (!projects.isEmpty() && !projects.contains(String.valueOf(d.get("projectId")))) continue;
            JsonObject r = d.deepCopy();
            if (!r.has("process")) {
                JsonObject p = new JsonObject();
                p.add("id", d.get("processId"));
                p.add("processName", d.get("processName"));
                r.add("process", p);
            }
            r.add("orderVersion", o.get("orderVersion"));
            out.add(r);
        }
        return StubServer.ok(out, null);
    }

    /** Save draft: keeps the sent station, baking times and materials on each job as its tempMessage. */
    private StubServer.Reply draft(StubServer.Call c) {
        JsonObject task = c.item();
        List<JsonObject> jobs = list(task, "job");
        if (jobs.isEmpty()) return StubServer.error(400, "JOB_REQUIRED", "请选择工序");
        for (JsonObject sent : jobs) {
            JsonObject[] found = job(sent);
            if (found == null) return StubServer.error(400, "JOB_NOT_FOUND", "工序任务不存在");
            found[1].add("tempMessage", task.has("param") ? task.get("param").deepCopy() : new JsonObject());
        }
        return StubServer.ok(List.of(new JsonPrimitive(String.valueOf(jobs.size()))), null);
    }

    /** Branch job: a waiting job of the chosen process for each sent job's project, for the chosen technician. */
    private StubServer.Reply branch(StubServer.Call c) {
        JsonObject task = c.item();
        List<JsonObject> jobs = list(task, "job");
        if (jobs.isEmpty() || text(task, "processName") == null) return StubServer.error(400, "JOB_REQUIRED", "请选择作业和工序");
        JsonObject team = task.has("teamTechnician") && task.get("teamTechnician").isJsonObject() ? task.getAsJsonObject("teamTechnician") : new JsonObject();
        for (JsonObject sent : jobs) {
            JsonObject[] found = job(sent);
            if (found == null) return StubServer.error(400, "JOB_NOT_FOUND", "工序任务不存在");
            JsonObject j = new JsonObject();
            j.addProperty("id", store.newId());
            j.add("orderId", found[0].get("id"));
            j.add("projectId", found[1].get("projectId"));
            j.add("processId", task.get("processId"));
            j.add("flowProcessId", task.get("processId"));
            j.add("processName", task.get("processName"));
            j.add("processNode", task.get("processName"));
            j.addProperty("pprocessInstanceId", String.valueOf(found[1].get("id")));
            j.add("processStatus", lookup("W", "等待中"));
            if (team.has("technicianId")) j.addProperty("processAssignee", team.get("technicianId").getAsString());
            if (team.has("technician")) j.add("processAssigneeName", team.get("technician"));
            array(found[0], "job").add(j);
        }
        return StubServer.ok(List.of(), null);
    }

    /** Sets the sent jobs' status; start also takes them for the technician. Replies with the order and just the moved jobs. */
    private StubServer.Reply move(StubServer.Call c, String code, String message, boolean take) {
        JsonObject me = me(c), order = null;
        java.util.Set<JsonElement> moved = new java.util.HashSet<>();
        for (JsonElement e : c.items()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject[] found = job(sent);
            if (found == null) return StubServer.error(400, "JOB_NOT_FOUND", "工序任务不存在");
            String assignee = text(found[1], "processAssignee");
            if (!take && assignee != null && !assignee.equals(text(me, "id"))) return StubServer.error(400, "JOB_NOT_YOURS", "该工序由其他技师施工");
            if (take && !status(found[1]).equals("W") && !status(found[1]).equals("P")) return StubServer.error(400, "JOB_STARTED", "该工序已开始施工");
            change(found[0], found[1], code, message, me, false);
            if (take && !found[1].has("actualStartTime")) found[1].addProperty("actualStartTime", Store.now());
            if (!found[0].has("repairStartTime")) found[0].addProperty("repairStartTime", Store.now());
            order = found[0];
            moved.add(found[1].get("id"));
        }
        if (order == null) return StubServer.error(400, "JOB_REQUIRED", "请选择工序");
        return c.path.endsWith("/do") ? StubServer.ok(List.of(new JsonPrimitive(order.get("id").getAsLong())), null) : StubServer.ok(List.of(withJobs(order, j -> moved.contains(j.get("id")))), null);
    }

    private StubServer.Reply finish(StubServer.Call c) {
        JsonObject task = c.item(), me = me(c);
        boolean back = task.has("isBack") && task.get("isBack").getAsBoolean() || task.has("back") && task.get("back").getAsBoolean()
            || "back".equals(text(task, "type")) || "back".equals(text(task, "finishType"));
        List<JsonObject> jobs = list(task, "job");
        if (jobs.isEmpty()) return StubServer.error(400, "JOB_REQUIRED", "请选择工序");
        for (JsonObject sent : jobs) {
            JsonObject[] found = job(sent);
            if (found == null) return StubServer.error(400, "JOB_NOT_FOUND", "工序任务不存在");
            change(found[0], found[1], "D", "施工已完成", me, back);
            found[1].addProperty("finishDatetime", Store.now());
            if (back) found[1].addProperty("isBack", true);
            if (back && task.has("backParam")) found[1].add("backMessage", task.get("backParam").deepCopy());
            if (task.has("param") && task.get("param").isJsonObject()) found[1].add("tempMessage", task.get("param").deepCopy());
            if ("完工待交车".equals(text(found[1], "processName")) && !back) found[0].addProperty("deliveryDatetime", Store.now());
        }
        return StubServer.ok(List.of(), null);
    }

    /** {order, job} of a sent job (by id, else by order, project and process), or null. */
    private JsonObject[] job(JsonObject sent) {
        for (JsonObject o : orders()) {
            for (JsonObject j : list(o, "job")) {
                boolean byId = sent.has("id") && !sent.get("id").isJsonNull() && sent.get("id").equals(j.get("id"));
                boolean byParts = !sent.has("id") && o.get("id").equals(sent.get("orderId")) && String.valueOf(sent.get("projectId")).equals(String.valueOf(j.get("projectId")))
                    && String.valueOf(text(sent, "processName")).equals(text(j, "processName"));
                if (byId || byParts) return new JsonObject[] {o, j};
            }
        }
        return null;
    }

    /** Sets a job's status, mirrors it on the project's operation and logs it in workOrderStatus. */
    private void change(JsonObject order, JsonObject job, String code, String message, JsonObject me, boolean back) {
        job.add("processStatus", lookup(code, message));
        if (text(job, "processAssignee") == null) {
            job.add("processAssignee", me.get("id"));
            job.add("processAssigneeName", me.get("name"));
        }
        for (JsonObject op : list(order, "workOperation")) {
            if (op.get("projectId") != null && op.get("projectId").equals(job.get("projectId"))) {
                op.add("processStatus", lookup(code, message));
                op.add("processId", job.get("processId"));
                op.add("processName", job.get("processName"));
                op.addProperty("technicianId", Long.parseLong(text(job, "processAssignee")));
                op.add("technician", job.get("processAssigneeName"));
            }
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", store.newId());
        log.add("processId", job.get("processId"));
        log.add("processName", job.get("processName"));
        log.add("processStatus", lookup(code, message));
        log.addProperty("technicianId", Long.parseLong(text(me, "id")));
        log.add("technician", me.get("name"));
        log.addProperty("isBack", back);
        log.addProperty("createDatetime", Store.now());
        array(order, "workOrderStatus").asList().add(0, log);
    }

    private static String text(JsonObject o, String field) { return Specials.text(o, field); }
}
