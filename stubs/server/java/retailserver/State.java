/*
 * Stand-in retail server (stubs/server): the in-memory state. It is loaded once from data.json (beside this
 * folder) and changed only in memory by the requests that create, submit or mark things. Dated records in the
 * file carry day offsets (0 = the day the server starts); they are turned into dates here.
 */
package retailserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class State {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final LocalDate today = LocalDate.now();
    final JsonObject app;
    final List<JsonObject> users, customers, roles, orgs, cameras, alarmTypes, alarms, checkItems,
            rectifications, plans, batches, inspectAssignments, saleChannels, ageGender, portraits;
    /** temperature detection devices (TemperatureRoutes) */
    final List<JsonObject> temperatureDevices;
    final JsonObject figures;
    /** share of a day's figures in each hour 0..23 */
    final JsonArray hourShare;
    /** days covered by the figures arrays; the last one is today */
    final int figureDays;
    /** saved sale entries: shopId + "|" + dateline -> SaleDataDateModel json */
    final Map<String, JsonObject> savedSales = new HashMap<>();
    /** session token -> {uid, cid} */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** device tokens saved by saveAppToken: uid -> Token json (urapp 1 bound, 0 unbound) */
    final Map<Integer, JsonObject> deviceTokens = new LinkedHashMap<>();
    /** reports saved by saveAppMsg */
    final List<JsonObject> appMessages = new ArrayList<>();
    int nextId = 1;

    State(JsonObject data) {
        app = data.getAsJsonObject("app");
        users = list(data, "users");
        customers = list(data, "customers");
        roles = list(data, "roles");
        orgs = list(data, "orgs");
        cameras = list(data, "cameras");
        alarmTypes = list(data, "alarmTypes");
        alarms = list(data, "alarms");
        checkItems = list(data, "checkItems");
        rectifications = list(data, "rectifications");
        plans = list(data, "plans");
        batches = list(data, "batches");
        inspectAssignments = list(data, "inspectAssignments");
        saleChannels = list(data, "saleChannels");
        ageGender = list(data, "ageGender");
        portraits = list(data, "portraits");
        temperatureDevices = list(data, "temperatureDevices");
        figures = data.getAsJsonObject("figures");
        hourShare = data.getAsJsonArray("hourShare");
        int n = 0;
        for (String s : figures.keySet()) {
            n = Math.max(n, figures.getAsJsonObject(s).getAsJsonArray("passby").size());
        }
        figureDays = n;
        // day offsets -> dates
        for (JsonObject a : alarms) a.addProperty("alertTime", day(a, "day") + " " + str(a, "time"));
        for (JsonObject r : rectifications) {
            r.addProperty("createTime", day(r, "day") + " 09:00:00");
            r.addProperty("endTime", day(r, "deadlineDay") + " 23:59:59");
            if (r.has("completeDay")) r.addProperty("completeTime", day(r, "completeDay") + " 18:00:00");
            for (JsonObject res : objs(r.getAsJsonArray("results"))) res.addProperty("createTime", day(res, "day") + " 18:00:00");
        }
        for (JsonObject p : plans) {
            p.addProperty("startDate", day(p, "startDay"));
            p.addProperty("endDate", day(p, "endDay"));
            p.addProperty("createTime", day(p, "createDay") + " 08:00:00");
        }
        for (JsonObject b : batches) b.addProperty("date", day(b, "day"));
        for (JsonObject a : inspectAssignments) {
            if (a.has("inspectDay")) {
                a.addProperty("inspectTime", day(a, "inspectDay") + " 15:00:00");
                a.addProperty("completeTime", day(a, "inspectDay") + " 15:10:00");
            }
            for (JsonObject res : objs(a.getAsJsonArray("results"))) res.addProperty("startTime", day(res, "day") + " 15:00:00");
        }
    }

    static State load() throws IOException {
        String path = System.getProperty("retailserver.data");
        Path p = null;
        if (path != null) {
            p = Paths.get(path);
        } else {
            for (String c : new String[]{"stubs/server/data.json", "data.json", "../data.json"}) {
                if (Files.exists(Paths.get(c))) {
                    p = Paths.get(c);
                    break;
                }
            }
        }
        if (p == null) throw new IOException("data.json not found (run from the project folder or set -Dretailserver.data)");
        try (InputStream in = Files.newInputStream(p)) {
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- json helpers

    static List<JsonObject> list(JsonObject o, String key) {
        return o.has(key) ? objs(o.getAsJsonArray(key)) : new ArrayList<>();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        if (!has(o, k)) return def;
        try {
            return o.get(k).getAsInt();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long lnum(JsonObject o, String k, long def) {
        if (!has(o, k)) return def;
        try {
            return o.get(k).getAsLong();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    /** a String[] / List field, or a comma-joined String field, as a list (empty when absent) */
    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (!has(o, k)) return l;
        JsonElement e = o.get(k);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isEmpty()) l.add(x.getAsString());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        }
        return l;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    static JsonArray strArr(List<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) a.add(s);
        return a;
    }

    String day(JsonObject o, String k) {
        return today.plusDays(num(o, k, 0)).format(DAY);
    }

    static LocalDate date(String s) {
        if (s == null) return null;
        try {
            // the app also sends unpadded days ("2026-12-7", DateUtil.getStartDayOfWeekNo)
            return LocalDate.parse(s.trim().split("[ T]")[0], DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** whether the date part of time lies in [start, end] (open ends when null) */
    static boolean inRange(String time, String start, String end) {
        LocalDate d = date(time), s = date(start), e = date(end);
        if (d == null) return s == null && e == null;
        return (s == null || !d.isBefore(s)) && (e == null || !d.isAfter(e));
    }

    synchronized String newId(String prefix) {
        return prefix + (9000 + nextId++);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- lookups

    JsonObject user(int uid) {
        for (JsonObject u : users) if (num(u, "uid", -1) == uid) return u;
        return null;
    }

    String userName(int uid) {
        JsonObject u = user(uid);
        return u == null ? null : str(u, "name");
    }

    JsonObject org(String shopId) {
        for (JsonObject o : orgs) if (shopId != null && shopId.equals(str(o, "shopId"))) return o;
        return null;
    }

    String shopName(String shopId) {
        JsonObject o = org(shopId);
        return o == null ? null : str(o, "name");
    }

    int cidOfShop(String shopId) {
        JsonObject o = org(shopId);
        return o == null ? -1 : num(o, "cid", -1);
    }

    /** ids of the stores (orgType 1) of a customer */
    List<String> storesOf(int cid) {
        List<String> l = new ArrayList<>();
        for (JsonObject o : orgs) if (num(o, "cid", -1) == cid && num(o, "orgType", 0) == 1) l.add(str(o, "shopId"));
        return l;
    }

    /** the requested shop ids that are stores of the customer; all its stores when none was requested */
    List<String> shops(int cid, List<String> requested) {
        List<String> all = storesOf(cid);
        if (requested == null || requested.isEmpty()) return all;
        List<String> l = new ArrayList<>();
        for (String s : requested) {
            if (all.contains(s) && !l.contains(s)) l.add(s);
            else for (String st : all) if (isUnder(st, s) && !l.contains(st)) l.add(st); // a region id stands for its stores
        }
        return l;
    }

    boolean isUnder(String shopId, String ancestor) {
        JsonObject o = org(shopId);
        while (o != null && has(o, "parent")) {
            if (ancestor.equals(str(o, "parent"))) return true;
            o = org(str(o, "parent"));
        }
        return false;
    }

    JsonObject camera(String id) {
        for (JsonObject c : cameras) if (id != null && id.equals(str(c, "cameraId"))) return c;
        return null;
    }

    JsonObject alarmType(int itemId) {
        for (JsonObject t : alarmTypes) if (num(t, "itemId", -1) == itemId) return t;
        return null;
    }

    JsonObject checkItem(String itemId) {
        for (JsonObject c : checkItems) if (itemId != null && itemId.equals(str(c, "itemId"))) return c;
        return null;
    }

    JsonObject alarm(int eid) {
        for (JsonObject a : alarms) if (num(a, "eid", -1) == eid) return a;
        return null;
    }

    JsonObject rectification(String id) {
        for (JsonObject r : rectifications) if (id != null && id.equals(str(r, "rectificationId"))) return r;
        return null;
    }

    JsonObject plan(String id) {
        for (JsonObject p : plans) if (id != null && id.equals(str(p, "planId"))) return p;
        return null;
    }

    JsonObject batch(String id) {
        for (JsonObject b : batches) if (id != null && id.equals(str(b, "batchId"))) return b;
        return null;
    }

    JsonObject inspectAssignment(String id) {
        for (JsonObject a : inspectAssignments) if (id != null && id.equals(str(a, "assignmentId"))) return a;
        return null;
    }

    JsonObject planOfAssignment(JsonObject a) {
        JsonObject b = batch(str(a, "batchId"));
        return b == null ? null : plan(str(b, "planId"));
    }

    /** whether a comma-joined rid list names one of the user's roles */
    static boolean forUser(JsonObject user, String rids) {
        List<String> mine = strs(user, "rids");
        for (String r : (rids == null ? "" : rids).split(",")) if (mine.contains(r.trim())) return true;
        return false;
    }

    /** figure of a store on a date (0 after today; earlier days repeat the figures); key as in data.json */
    double fig(String shopId, String key, LocalDate d) {
        JsonObject f = figures.getAsJsonObject(shopId);
        if (f == null || !f.has(key)) return 0;
        JsonArray a = f.getAsJsonArray(key);
        int i = (int) (a.size() - 1 - (today.toEpochDay() - d.toEpochDay()));
        if (i < 0) i = Math.floorMod(i, a.size()); // days before the figures repeat them (same weekdays)
        if (i < 0 || i >= a.size() || a.get(i).isJsonNull()) return 0;
        return a.get(i).getAsDouble();
    }

    boolean hasFig(String shopId, String key, LocalDate d) {
        JsonObject f = figures.getAsJsonObject(shopId);
        if (f == null || !f.has(key)) return false;
        JsonArray a = f.getAsJsonArray(key);
        int i = (int) (a.size() - 1 - (today.toEpochDay() - d.toEpochDay()));
        if (i < 0) i = Math.floorMod(i, a.size()); // days before the figures repeat them (same weekdays)
        return i >= 0 && i < a.size() && !a.get(i).isJsonNull();
    }

    /** sale entry of a store on a day: the one saved through the app, else the one in the figures, else null */
    JsonObject sale(String shopId, LocalDate d) {
        JsonObject s = savedSales.get(shopId + "|" + d.format(DAY));
        if (s != null) return s;
        if (!hasFig(shopId, "amount", d)) return null;
        long amount = (long) fig(shopId, "amount", d);
        int orders = (int) fig(shopId, "orderQty", d);
        JsonObject m = new JsonObject();
        JsonObject sd = new JsonObject();
        sd.addProperty("amount", amount);
        sd.addProperty("orderQty", orders);
        m.add("saleData", sd);
        int cid = cidOfShop(shopId);
        for (String g : new String[]{"channel1", "channel2", "statDim3", "statDim4"}) {
            JsonArray l = new JsonArray();
            for (JsonObject c : saleChannels) {
                if (num(c, "cid", -1) != cid || !g.equals(str(c, "group"))) continue;
                double share = c.get("share").getAsDouble();
                JsonObject it = new JsonObject();
                it.addProperty("id", str(c, "id"));
                it.addProperty("name", str(c, "name"));
                it.addProperty("valueType", num(c, "valueType", 1));
                it.addProperty("amount", num(c, "valueType", 1) == 1 ? Math.round(amount * share) : Math.round(orders * share));
                it.addProperty("orderQty", Math.round(orders * share));
                l.add(it);
            }
            m.add(g, l);
        }
        return m;
    }

    static List<LocalDate> days(LocalDate s, LocalDate e) {
        List<LocalDate> l = new ArrayList<>();
        if (s == null || e == null) return l;
        for (LocalDate d = s; !d.isAfter(e) && l.size() < 400; d = d.plusDays(1)) l.add(d);
        return l;
    }
}
