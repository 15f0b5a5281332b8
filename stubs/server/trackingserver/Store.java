/*
 * The data of the stand-in tracking server (see TrackingServer) and its answer to each cmd.
 * Times on the wire are local "yyyyMMddHHmmss" text; report ranges are seconds since 1970.
 * Tracks and alarms are kept per day relative to today (day 0 = today, -1 = yesterday), so the
 * date choices of the app always find data.
 */
package trackingserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Store {

    static final int HISTORY_PAGE = 100;

    final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int nextSid = 1;

    /** The folder of the data file, against which its photo paths are read. */
    private final java.nio.file.Path baseDir;

    public Store(JsonObject data, java.nio.file.Path baseDir) {
        this.data = data;
        this.baseDir = baseDir;
    }

    /** The live data: what the requests so far have made of the data file. */
    public JsonObject data() {
        return data;
    }

    JsonObject handle(JsonObject req) {
        String cmd = req.has("cmd") ? req.get("cmd").getAsString().toUpperCase(Locale.US) : "";
        JsonObject in = req.has("data") && req.get("data").isJsonObject()
                ? req.getAsJsonObject("data") : new JsonObject();
        Reply reply = new Reply(req.has("cmd") ? req.get("cmd").getAsString() : "00");
        switch (cmd) {
            case "01": register(in, reply); break;
            case "02": login(in, reply); break;
            case "05": changePassword(req, in, reply); break;
            case "06": addDevice(req, in, reply); break;
            case "07": deviceList(req, in, reply); break;
            case "08": rename(req, in, reply); break;
            case "10": address(in, reply); break;
            case "51": addFence(req, in, reply); break;
            case "52": location(in, reply); break;
            case "54": history(in, reply); break;
            case "62": commandList(in, reply); break;
            case "70": installInfo(in, reply); break;
            case "71": updateInstallInfo(in, reply); break;
            case "92": commandHistory(in, reply); break;
            case "93": alarmList(req, in, reply); break;
            case "94": homePage(in, reply); break;
            case "95": mileage(in, reply); break;
            case "96": parking(in, reply); break;
            case "97": alarmReport(in, reply); break;
            default: command(req, cmd, in, reply); break;
        }
        return reply.json;
    }

    /** The reply being built: errCode 0 and an empty data object until told otherwise. */
    static class Reply {
        final JsonObject json = new JsonObject();
        final JsonObject data = new JsonObject();

        Reply(String cmd) {
            json.addProperty("cmd", cmd);
            json.addProperty("errCode", 0);
            json.add("data", data);
        }

        void fail(int errCode, String msg) {
            json.addProperty("errCode", errCode);
            json.addProperty("content", msg);
        }

        void dataText(String text) {
            json.addProperty("data", text);
        }
    }

    // ---- accounts ----

    private void login(JsonObject in, Reply reply) {
        JsonObject user = findBy(array("users"), "UserName", str(in, "UserName"));
        if (user == null || !str(user, "Pwd").equals(str(in, "Pwd"))) {
            reply.fail(1, "用户名或密码错误");
            return;
        }
        String sid = "S" + (nextSid++);
        sessions.put(sid, user);
        JsonObject group = group(user.get("group_id").getAsInt());
        reply.data.addProperty("sid", sid);
        reply.data.addProperty("group_id", user.get("group_id").getAsInt());
        reply.data.addProperty("username", str(group, "group_name"));
        JsonArray tree = new JsonArray();
        tree.add(groupTree(group));
        reply.data.add("Group", tree);
    }

    private void register(JsonObject in, Reply reply) {
        String name = str(in, "UserName");
        if (name.isEmpty() || str(in, "Pwd").isEmpty() || findBy(array("users"), "UserName", name) != null) {
            reply.fail(1, "用户名已存在");
            return;
        }
        JsonObject device = findBy(array("devices"), "imei", str(in, "DevSN"));
        if (device == null || device.get("group_id").getAsInt() != 0
                || !str(device, "pwd").equals(str(in, "DevPwd"))) {
            reply.fail(2, "设备号无效或已被注册");
            return;
        }
        JsonObject group = new JsonObject();
        int id = 1;
        for (JsonElement g : array("groups")) {
            id = Math.max(id, g.getAsJsonObject().get("id").getAsInt() + 1);
        }
        group.addProperty("id", id);
        group.addProperty("group_name", str(in, "NewGroup").isEmpty() ? name : str(in, "NewGroup"));
        group.addProperty("parent", 0);
        array("groups").add(group);
        device.addProperty("group_id", id);
        JsonObject user = new JsonObject();
        user.addProperty("UserName", name);
        user.addProperty("Pwd", str(in, "Pwd"));
        user.addProperty("group_id", id);
        array("users").add(user);
    }

    private void changePassword(JsonObject req, JsonObject in, Reply reply) {
        JsonObject user = session(req, in);
        if (user == null || !str(user, "Pwd").equals(str(in, "Pwd")) || str(in, "newPwd").isEmpty()) {
            reply.fail(1, "原密码错误");
            return;
        }
        user.addProperty("Pwd", str(in, "newPwd"));
    }

    // ---- devices ----

    private void addDevice(JsonObject req, JsonObject in, Reply reply) {
        JsonObject user = session(req, in);
        JsonObject device = findBy(array("devices"), "imei", str(in, "sChar"));
        if (user == null) {
            reply.fail(3, "请重新登录");
        } else if (device == null) {
            reply.fail(1, "设备不存在");
        } else if (device.get("group_id").getAsInt() != 0) {
            reply.fail(2, "设备已被添加");
        } else if (!str(in, "PWD").isEmpty() && !str(device, "pwd").equals(str(in, "PWD"))) {
            reply.fail(4, "设备密码错误");
        } else {
            device.addProperty("group_id", user.get("group_id").getAsInt());
        }
    }

    private void deviceList(JsonObject req, JsonObject in, Reply reply) {
        List<Integer> groups = new ArrayList<>();
        int groupId = (int) num(in, "group_id");
        if (groupId == 0 && session(req, in) != null) {
            groupId = session(req, in).get("group_id").getAsInt();
        }
        collectGroups(groupId, num(in, "children") == 1, groups);
        String status = in.has("status") && !in.get("status").isJsonNull() ? in.get("status").getAsString() : null;
        boolean sleep = num(in, "sleep") == 1;
        String key = str(in, "key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!groups.contains(d.get("group_id").getAsInt())) continue;
            if (!key.isEmpty() && !str(d, "name").contains(key) && !str(d, "imei").contains(key)) continue;
            boolean online = num(d, "online") == 1;
            boolean sleeping = isSleeping(d);
            if (sleep && !sleeping) continue;
            if ("1".equals(status) && !online) continue;
            if ("0".equals(status) && (online || sleeping)) continue;
            found.add(d);
        }
        int page = Math.max(1, (int) num(in, "page"));
        int limit = Math.max(1, (int) num(in, "limit"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            result.add(listItem(found.get(i)));
        }
        reply.data.addProperty("page", page);
        reply.data.addProperty("limit", limit);
        reply.data.addProperty("total", found.size());
        reply.data.addProperty("nCount", Math.min(found.size(), page * limit));
        reply.data.add("result", result);
    }

    private JsonObject listItem(JsonObject d) {
        JsonObject item = new JsonObject();
        item.addProperty("DevName", str(d, "name"));
        item.addProperty("sChar", str(d, "imei"));
        item.addProperty("Status", d.has("removed") ? -1 : (int) num(d, "online"));
        item.addProperty("Speed", num(d, "speed"));
        item.addProperty("Direct", (int) num(d, "direct"));
        item.addProperty("IsAlarm", (int) num(d, "isAlarm"));
        item.addProperty("TimeCount", timeCount(d));
        item.addProperty("model", str(d, "model"));
        item.addProperty("version", str(d, "version"));
        return item;
    }

    /** Online: minutes standing still; offline: minus the minutes offline. */
    private static int timeCount(JsonObject d) {
        return num(d, "online") == 1 ? (int) num(d, "minutesStill") : -(int) num(d, "offlineMinutes");
    }

    private static boolean isSleeping(JsonObject d) {
        return num(d, "online") != 1 && !d.has("removed") && "无线".equals(str(d, "model"))
                && num(d, "offlineMinutes") <= 1440;
    }

    private void rename(JsonObject req, JsonObject in, Reply reply) {
        JsonObject device = findBy(array("devices"), "imei", str(in, "DevSN"));
        if (session(req, in) == null || device == null || str(in, "Name").trim().isEmpty()) {
            reply.fail(1, "修改失败");
            return;
        }
        device.addProperty("name", str(in, "Name").trim());
    }

    private void location(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "DevSN"));
        if (d == null) {
            reply.fail(1, "设备不存在");
            return;
        }
        JsonObject r = reply.data;
        r.addProperty("DevName", str(d, "name"));
        r.addProperty("Lati", num(d, "lat"));
        r.addProperty("Long", num(d, "lon"));
        r.addProperty("Online", (int) num(d, "online"));
        r.addProperty("Speed", num(d, "speed"));
        r.addProperty("Direct", (int) num(d, "direct"));
        r.addProperty("IsAlarm", (int) num(d, "isAlarm"));
        r.addProperty("EquState", (int) num(d, "equState"));
        r.addProperty("Power", (int) num(d, "power"));
        r.addProperty("PosType", (int) num(d, "posType"));
        r.addProperty("AccState", (int) num(d, "acc"));
        r.addProperty("TimeCount", timeCount(d));
        r.addProperty("StopTime", (long) num(d, "minutesStill") * 60);
        long now = System.currentTimeMillis();
        long fix = now - (long) (num(d, "offlineMinutes") + num(d, "minutesStill")) * 60000L;
        r.addProperty("PosTime", wire(new Date(fix)));
        r.addProperty("SignalTime", wire(new Date(now - (long) num(d, "offlineMinutes") * 60000L)));
    }

    /** The nearest named place of the data file; the stand-in has no geocoder. */
    private void address(JsonObject in, Reply reply) {
        double lat = num(in, "lat");
        double lon = num(in, "lon");
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : array("places")) {
            JsonObject p = e.getAsJsonObject();
            double distance = metres(lat, lon, num(p, "lat"), num(p, "lon"));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        if (best == null) {
            reply.fail(1, "无地址");
            return;
        }
        reply.dataText(str(best, "name") + (bestDistance < 50 ? "" : "附近" + Math.round(bestDistance) + "米"));
    }

    private void addFence(JsonObject req, JsonObject in, Reply reply) {
        JsonObject device = findBy(array("devices"), "imei", str(in, "sChar"));
        if (session(req, in) == null || device == null || num(in, "Radius") <= 0) {
            reply.fail(1, "添加围栏失败");
            return;
        }
        if (!device.has("fences")) device.add("fences", new JsonArray());
        JsonObject fence = in.deepCopy();
        fence.remove("Sid");
        device.getAsJsonArray("fences").add(fence);
        reply.data.addProperty("Err", "0");
    }

    // ---- history ----

    private void history(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "DevSN"));
        Date from = parseWire(str(in, "DateTime1"));
        Date to = parseWire(str(in, "DateTime2"));
        if (d == null || from == null || to == null) {
            reply.fail(1, "参数错误");
            return;
        }
        boolean lbs = num(in, "LBS") == 1;
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject p : timeOrdered(trackPoints(d))) {
            Date t = parseWire(str(p, "Time"));
            if (t.before(from) || t.after(to)) continue;
            if (!lbs && num(p, "PosType") != 1) continue;
            points.add(p);
        }
        int page = Math.max(1, (int) num(in, "page"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * HISTORY_PAGE; i < Math.min(points.size(), page * HISTORY_PAGE); i++) {
            result.add(points.get(i));
        }
        reply.data.addProperty("total", points.size());
        reply.data.addProperty("page", page);
        reply.data.add("result", result);
    }

    /**
     * The device's track: each trip of the data file gives count points, every everySeconds from
     * its start on its day, evenly along its route; every tenth point is an LBS fix.
     */
    List<JsonObject> trackPoints(JsonObject d) {
        List<JsonObject> points = new ArrayList<>();
        if (!d.has("trips")) return points;
        for (JsonElement te : d.getAsJsonArray("trips")) {
            JsonObject trip = te.getAsJsonObject();
            JsonArray route = trip.getAsJsonArray("route");
            int count = (int) num(trip, "count");
            long start = dayStart((int) num(trip, "day")) + seconds(str(trip, "start")) * 1000L;
            for (int i = 0; i < count; i++) {
                double f = count == 1 ? 0 : (double) i / (count - 1) * (route.size() - 1);
                int seg = Math.min((int) f, route.size() - 2);
                double t = f - seg;
                JsonArray a = route.get(seg).getAsJsonArray();
                JsonArray b = route.get(seg + 1).getAsJsonArray();
                double lat = a.get(0).getAsDouble() + (b.get(0).getAsDouble() - a.get(0).getAsDouble()) * t;
                double lon = a.get(1).getAsDouble() + (b.get(1).getAsDouble() - a.get(1).getAsDouble()) * t;
                double bearing = Math.toDegrees(Math.atan2(b.get(1).getAsDouble() - a.get(1).getAsDouble(),
                        b.get(0).getAsDouble() - a.get(0).getAsDouble()));
                JsonObject p = new JsonObject();
                p.addProperty("PosType", i % 10 == 9 ? 3 : 1);
                p.addProperty("Lati", Math.round(lat * 1e6) / 1e6);
                p.addProperty("Long", Math.round(lon * 1e6) / 1e6);
                p.addProperty("Direct", String.valueOf((int) ((bearing + 360) % 360)));
                p.addProperty("Speed", i == 0 || i == count - 1 ? 0 : num(trip, "speed"));
                p.addProperty("Time", wire(new Date(start + i * (long) num(trip, "everySeconds") * 1000L)));
                p.addProperty("Address", "");
                points.add(p);
            }
        }
        return points;
    }

    // ---- commands ----

    private void commandList(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "imei"));
        String version = str(in, "version").isEmpty() && d != null ? str(d, "version") : str(in, "version");
        JsonObject lists = data.getAsJsonObject("commands");
        JsonArray result = lists.has(version) ? lists.getAsJsonArray(version) : new JsonArray();
        reply.data.addProperty("total", result.size());
        reply.data.add("result", result);
    }

    /** Any other cmd is a command for a tracker: checked, kept for the command report, answered. */
    private void command(JsonObject req, String cmd, JsonObject in, Reply reply) {
        String imei = str(in, "sChar");
        JsonObject d = findBy(array("devices"), "imei", imei);
        if (d == null || session(req, in) == null) {
            reply.fail(1, "设备不存在");
            return;
        }
        String refusal = refusal(in);
        reply.data.addProperty("Err", refusal == null ? "0" : refusal);
        if (refusal != null) return;
        if (!d.has("sent")) d.add("sent", new JsonArray());
        JsonObject sent = in.deepCopy();
        sent.remove("Sid");
        sent.addProperty("user", str(session(req, in), "UserName"));
        sent.addProperty("cmd", cmd);
        sent.addProperty("sentAt", System.currentTimeMillis() / 1000);
        d.getAsJsonArray("sent").add(sent);
    }

    /**
     * What a tracker would not take: a phone number (also the SOS and centre numbers Num, Num1,
     * Num2; FFFFFF clears one) that is not digits, a speed or port out of range.
     */
    private static String refusal(JsonObject in) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String key = e.getKey().toLowerCase(Locale.US);
            String value = e.getValue().getAsString().trim();
            if (value.isEmpty()) continue;
            boolean phone = key.contains("phone") || key.contains("number")
                    || key.matches("num[0-9]?") && !value.equals("FFFFFF");
            if (phone && !value.matches("\\+?[0-9]{3,20}")) {
                return "号码格式错误";
            }
            if ((key.equals("speed") || key.equals("maxspeed")) && !inRange(value, 0, 250)) {
                return "速度超出范围";
            }
            if (key.equals("port") && !inRange(value, 1, 65535)) {
                return "端口超出范围";
            }
        }
        return null;
    }

    private static boolean inRange(String value, double min, double max) {
        try {
            double v = Double.parseDouble(value);
            return v >= min && v <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- install orders ----

    /** The device's install order, its photo paths made absolute; none: data "" (errCode 1 for the app). */
    private void installInfo(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "imei").split(",")[0]);
        if (d == null || !d.has("order")) {
            reply.dataText("");
            return;
        }
        JsonObject order = d.getAsJsonObject("order").deepCopy();
        StringBuilder images = new StringBuilder();
        for (String image : str(order, "img").split(",")) {
            if (image.isEmpty()) continue;
            if (images.length() > 0) images.append(',');
            images.append(image.contains(":") || image.startsWith("/") ? image : baseDir.resolve(image).toAbsolutePath());
        }
        order.addProperty("img", images.toString());
        reply.json.add("data", order);
    }

    /** Saves the edited order; the photos keep the paths of the data file. */
    private void updateInstallInfo(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "imei").split(",")[0]);
        if (d == null || !d.has("order")) {
            reply.fail(1, "安装单不存在");
            return;
        }
        JsonObject order = d.getAsJsonObject("order");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals("imei") && !e.getKey().equals("img")) order.add(e.getKey(), e.getValue());
        }
        reply.dataText("success");
    }

    // ---- reports and alarms ----

    private void commandHistory(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "imei"));
        JsonArray cmds = new JsonArray();
        if (d != null && d.has("sent")) {
            for (JsonElement e : d.getAsJsonArray("sent")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("username", str(s, "user"));
                bean.addProperty("createTime", s.get("sentAt").getAsLong());
                JsonObject sentData = s.deepCopy();
                for (String k : new String[]{"user", "sentAt", "sChar", "open", "Week1", "Week2", "Week3", "Week4", "Week5", "Week6", "Week7"}) {
                    if (!k.startsWith("Week") && !k.equals("open") || num(sentData, k) == 0) sentData.remove(k);
                }
                bean.addProperty("cmd_data", sentData.toString());
                bean.addProperty("status_text", "已发送");
                bean.addProperty("backTime", 0);
                cmds.add(bean);
            }
        }
        reply.data.add("cmds", cmds);
    }

    private void alarmList(JsonObject req, JsonObject in, Reply reply) {
        JsonObject user = session(req, in);
        String imei = str(in, "imei");
        List<Integer> groups = new ArrayList<>();
        if (user != null) collectGroups(user.get("group_id").getAsInt(), true, groups);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!imei.isEmpty() ? !str(d, "imei").equals(imei) : !groups.contains(d.get("group_id").getAsInt())) continue;
            for (JsonObject a : alarms(d)) {
                JsonObject row = new JsonObject();
                row.addProperty("DateTime", wire(new Date(a.get("at").getAsLong())));
                row.addProperty("DevSN", str(d, "imei"));
                row.addProperty("DevName", str(d, "name"));
                row.addProperty("Type", str(a, "type"));
                found.add(row);
            }
        }
        found.sort((a, b) -> str(b, "DateTime").compareTo(str(a, "DateTime")));
        int page = Math.max(1, (int) num(in, "page"));
        int limit = Math.max(1, (int) num(in, "limit"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            result.add(found.get(i));
        }
        reply.data.addProperty("total", found.size());
        reply.data.add("result", result);
    }

    /** The alarms of a device, each with "at" in ms. */
    private List<JsonObject> alarms(JsonObject d) {
        List<JsonObject> list = new ArrayList<>();
        if (!d.has("alarms")) return list;
        for (JsonElement e : d.getAsJsonArray("alarms")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("at", dayStart((int) num(a, "day")) + seconds(str(a, "time")) * 1000L);
            list.add(a);
        }
        return list;
    }

    private void homePage(JsonObject in, Reply reply) {
        if (group((int) num(in, "group_id")) == null) {
            reply.fail(1, "分组不存在");
            return;
        }
        List<Integer> groups = new ArrayList<>();
        collectGroups((int) num(in, "group_id"), true, groups);
        int total = 0, online = 0, offline = 0, unknown = 0, stopped = 0;
        Map<String, Integer> warns = new java.util.TreeMap<>();
        for (JsonElement e : array("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!groups.contains(d.get("group_id").getAsInt())) continue;
            total++;
            if (d.has("removed")) unknown++;
            else if (num(d, "online") == 1) {
                online++;
                if (num(d, "speed") == 0) stopped++;
            } else offline++;
            for (JsonObject a : alarms(d)) {
                warns.merge(str(a, "type"), 1, Integer::sum);
            }
        }
        JsonObject state = new JsonObject();
        state.addProperty("total", total);
        state.addProperty("unknown", unknown);
        state.addProperty("online", online);
        state.addProperty("offLine", offline);
        JsonObject stop = new JsonObject();
        stop.addProperty("total", stopped);
        JsonArray warn = new JsonArray();
        for (Map.Entry<String, Integer> w : warns.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("warn_type", w.getKey());
            o.addProperty("total", w.getValue());
            warn.add(o);
        }
        reply.data.add("state", state);
        reply.data.add("stop", stop);
        reply.data.add("warn", warn);
    }

    /** Kilometres driven per day of the range, from the track. */
    private void mileage(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "imei"));
        long from = (long) num(in, "startTime") * 1000L;
        long to = (long) num(in, "endTime") * 1000L;
        Map<Long, double[]> days = new java.util.TreeMap<>();
        JsonObject last = null;
        for (JsonObject p : d == null ? new ArrayList<JsonObject>() : timeOrdered(trackPoints(d))) {
            long t = parseWire(str(p, "Time")).getTime();
            if (t < from || t > to) { last = null; continue; }
            if (last != null) {
                double m = metres(num(last, "Lati"), num(last, "Long"), num(p, "Lati"), num(p, "Long"));
                days.computeIfAbsent(dayOf(t), k -> new double[1])[0] += m;
            }
            last = p;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, double[]> e : days.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("reportTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(e.getKey())));
            bean.addProperty("mileage", Math.round(e.getValue()[0] / 10.0) / 100.0);
            list.add(bean);
        }
        reply.data.add("mileages", list);
    }

    /** Stops: the track's ends and its points at speed 0, with the time until it moved again. */
    private void parking(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "imei"));
        long from = (long) num(in, "startTime") * 1000L;
        long to = (long) num(in, "endTime") * 1000L;
        JsonArray stops = new JsonArray();
        List<JsonObject> points = d == null ? new ArrayList<JsonObject>() : timeOrdered(trackPoints(d));
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i);
            if (num(p, "Speed") != 0) continue;
            long start = parseWire(str(p, "Time")).getTime();
            if (start < from || start > to) continue;
            long end = i + 1 < points.size() ? parseWire(str(points.get(i + 1), "Time")).getTime() : System.currentTimeMillis();
            if (end <= start) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("startTime", start / 1000);
            bean.addProperty("endTime", end / 1000);
            bean.addProperty("lat", num(p, "Lati"));
            bean.addProperty("lon", num(p, "Long"));
            bean.addProperty("address", "");
            stops.add(bean);
        }
        reply.data.add("stops", stops);
    }

    /** The track by time: the data file's trips are in any order, and a stop lasts until the next point. */
    private static List<JsonObject> timeOrdered(List<JsonObject> points) {
        points.sort((a, b) -> str(a, "Time").compareTo(str(b, "Time")));
        return points;
    }

    private void alarmReport(JsonObject in, Reply reply) {
        JsonObject d = findBy(array("devices"), "imei", str(in, "imei"));
        long from = (long) num(in, "startTime") * 1000L;
        long to = (long) num(in, "endTime") * 1000L;
        JsonArray warns = new JsonArray();
        for (JsonObject a : d == null ? new ArrayList<JsonObject>() : alarms(d)) {
            long at = a.get("at").getAsLong();
            if (at < from || at > to) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("warn_type", (int) num(a, "type"));
            bean.addProperty("warnTime", at / 1000);
            bean.addProperty("lat", num(a, "lat"));
            bean.addProperty("lon", num(a, "lon"));
            bean.addProperty("address", "");
            warns.add(bean);
        }
        reply.data.add("warns", warns);
    }

    // ---- helpers ----

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    private JsonObject session(JsonObject req, JsonObject in) {
        String sid = str(in, "Sid");
        if (sid.isEmpty() && req.has("sid") && !req.get("sid").isJsonNull()) sid = req.get("sid").getAsString();
        return sessions.get(sid);
    }

    private JsonObject group(int id) {
        return findBy(array("groups"), "id", String.valueOf(id));
    }

    private JsonObject groupTree(JsonObject group) {
        JsonObject node = new JsonObject();
        node.addProperty("id", group.get("id").getAsInt());
        node.addProperty("group_name", str(group, "group_name"));
        JsonArray nodes = new JsonArray();
        for (JsonElement e : array("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("parent").getAsInt() == group.get("id").getAsInt()) nodes.add(groupTree(g));
        }
        node.add("nodes", nodes);
        return node;
    }

    private void collectGroups(int id, boolean children, List<Integer> into) {
        into.add(id);
        if (!children) return;
        for (JsonElement e : array("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("parent").getAsInt() == id && g.get("id").getAsInt() != id) collectGroups(g.get("id").getAsInt(), true, into);
        }
    }

    static JsonObject findBy(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key) instanceof JsonNull) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && o.get(key) instanceof JsonPrimitive ? Double.parseDouble(o.get(key).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String wire(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date);
    }

    static Date parseWire(String text) {
        try {
            String t = text.replaceAll("[^0-9]", "");
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    static long dayStart(int day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayOf(System.currentTimeMillis()));
        c.add(Calendar.DAY_OF_MONTH, day);
        return c.getTimeInMillis();
    }

    private static long dayOf(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long seconds(String hms) {
        String[] p = hms.split(":");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + (p.length > 2 ? Long.parseLong(p[2]) : 0);
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
