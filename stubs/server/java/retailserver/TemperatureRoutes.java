/*
 * Stand-in retail server (stubs/server): the temperature detection endpoints (api/temperature/...), answered from the
 * devices in State.temperatureDevices. A device's readings, alerts and offline spans carry minutesAgo, counted from
 * the moment the server started; the app's beans: TemperatureDeviceList, TemperatureDeviceStatusModel,
 * TemperatureNumListModel.
 */
package retailserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static retailserver.State.*;

class TemperatureRoutes {

    private final State st;
    private final LocalDateTime started = LocalDateTime.now();

    private TemperatureRoutes(State st) {
        this.st = st;
    }

    static void register(Map<String, RetailServer.Handler> routes, State st) {
        TemperatureRoutes t = new TemperatureRoutes(st);
        routes.put("temperature/getDeviceStatus", t::deviceStatus);
        routes.put("temperature/getDeviceList", t::deviceList);
        routes.put("temperature/getTempNumList", t::numList);
        routes.put("temperature/getAlertStatistics", r -> spans(t, r, "alerts"));
        routes.put("temperature/getOfflineStatistics", r -> spans(t, r, "offlines"));
    }

    private void needCid(RetailServer.Req r) throws RetailServer.ApiError {
        if (!strs(r.user, "cids").contains(String.valueOf(r.cid))) throw new RetailServer.ApiError(RetailServer.FORBIDDEN, "无权访问该客户");
    }

    private String time(int minutesAgo) {
        return started.minusMinutes(minutesAgo).format(RetailServer.TIME);
    }

    /** the customer's devices in the given shops (comma separated; none given = all of the customer's shops) */
    private List<JsonObject> devices(RetailServer.Req r) {
        String ids = str(r.body, "shopIds");
        List<String> shops = ids == null || ids.trim().isEmpty() ? null : Arrays.asList(ids.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.temperatureDevices) {
            if (st.cidOfShop(str(d, "shopId")) != r.cid) continue;
            if (shops == null || shops.contains(str(d, "shopId"))) out.add(d);
        }
        return out;
    }

    private JsonObject device(RetailServer.Req r) throws RetailServer.ApiError {
        String no = str(r.body, "deviceNo");
        for (JsonObject d : st.temperatureDevices) {
            if (str(d, "deviceNo").equals(no) && st.cidOfShop(str(d, "shopId")) == r.cid) return d;
        }
        throw new RetailServer.ApiError(RetailServer.NOT_FOUND, "设备不存在");
    }

    /** the newest reading: [minutesAgo, temp], or null */
    private static JsonArray lastReading(JsonObject d) {
        JsonArray last = null;
        for (JsonElement e : d.getAsJsonArray("readings")) {
            if (last == null || e.getAsJsonArray().get(0).getAsInt() < last.get(0).getAsInt()) last = e.getAsJsonArray();
        }
        return last;
    }

    /** online and the newest reading outside its limits */
    private static boolean warning(JsonObject d) {
        JsonArray last = lastReading(d);
        if (!bool(d, "online") || last == null) return false;
        double t = last.get(1).getAsDouble();
        return t > d.get("limitUpper").getAsDouble() || t < d.get("limitLower").getAsDouble();
    }

    private JsonElement deviceStatus(RetailServer.Req r) throws RetailServer.ApiError {
        needCid(r);
        List<JsonObject> l = devices(r);
        int offline = 0, warn = 0, alerts = 0;
        for (JsonObject d : l) {
            if (!bool(d, "online")) offline++;
            else if (warning(d)) warn++;
            alerts += d.getAsJsonArray("alerts").size();
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", l.size());
        o.addProperty("normalNum", l.size() - offline - warn);
        o.addProperty("offlineNum", offline);
        o.addProperty("warnNum", warn);
        o.addProperty("alertNum", alerts);
        return o;
    }

    /** TemperatureDeviceModel of each device of the page */
    private JsonElement deviceList(RetailServer.Req r) throws RetailServer.ApiError {
        needCid(r);
        List<JsonObject> all = devices(r);
        int pi = Math.max(num(r.body, "pi", 1), 1), ps = num(r.body, "ps", 0);
        int from = ps <= 0 ? 0 : Math.min(all.size(), (pi - 1) * ps);
        int to = ps <= 0 ? all.size() : Math.min(all.size(), from + ps);
        JsonArray list = new JsonArray();
        for (JsonObject d : all.subList(from, to)) {
            JsonObject o = new JsonObject();
            o.addProperty("deviceNo", str(d, "deviceNo"));
            o.addProperty("deviceName", str(d, "deviceName"));
            o.addProperty("online", bool(d, "online"));
            o.addProperty("shopId", str(d, "shopId"));
            o.addProperty("shopName", st.shopName(str(d, "shopId")));
            JsonArray last = lastReading(d);
            if (last != null) {
                JsonObject t = new JsonObject();
                t.addProperty("tempNum", last.get(1).getAsFloat());
                t.addProperty("tempTime", time(last.get(0).getAsInt()));
                o.add("lastTemp", t);
                o.addProperty("lastCheckTime", time(last.get(0).getAsInt()));
            }
            if (warning(d)) {
                JsonObject newest = null;
                for (JsonObject a : objs(d.getAsJsonArray("alerts"))) if (newest == null || num(a, "minutesAgo", 0) < num(newest, "minutesAgo", 0)) newest = a;
                if (newest != null) {
                    JsonObject a = new JsonObject();
                    a.addProperty("alertTime", time(num(newest, "minutesAgo", 0)));
                    a.addProperty("alertType", "超温");
                    a.addProperty("alertTemp", newest.get("temp").getAsFloat());
                    o.add("lastAlert", a);
                }
            }
            list.add(o);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pi", pi);
        page.addProperty("ps", ps);
        page.addProperty("total", all.size());
        page.addProperty("pc", ps <= 0 ? 1 : (all.size() + ps - 1) / ps);
        page.add("list", list);
        return page;
    }

    /** the asked range as minutesAgo bounds [newest, oldest]: 24 hours up to now, or whole days startDate..endDate */
    private long[] range(RetailServer.Req r) throws RetailServer.ApiError {
        if (bool(r.body, "hour24")) return new long[]{0, 24 * 60};
        String start = str(r.body, "startDate"), end = str(r.body, "endDate");
        if (start == null || end == null) throw new RetailServer.ApiError(RetailServer.BAD_REQUEST, "请选择时间范围");
        LocalDateTime s = date(start).atStartOfDay(), e = date(end).plusDays(1).atStartOfDay();
        if (s.isAfter(e)) throw new RetailServer.ApiError(RetailServer.BAD_REQUEST, "开始日期晚于结束日期");
        return new long[]{Math.max(0, ChronoUnit.MINUTES.between(e, started)), ChronoUnit.MINUTES.between(s, started)};
    }

    /** TemperatureNumListModel: the readings in the range, oldest first, with the device's limits and alerts */
    private JsonElement numList(RetailServer.Req r) throws RetailServer.ApiError {
        needCid(r);
        JsonObject d = device(r);
        long[] rg = range(r);
        List<JsonArray> in = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("readings")) {
            int m = e.getAsJsonArray().get(0).getAsInt();
            if (m >= rg[0] && m <= rg[1]) in.add(e.getAsJsonArray());
        }
        in.sort((a, b) -> b.get(0).getAsInt() - a.get(0).getAsInt());
        JsonArray temps = new JsonArray();
        for (JsonArray e : in) {
            JsonObject t = new JsonObject();
            t.addProperty("tempNum", e.get(1).getAsFloat());
            t.addProperty("tempTime", time(e.get(0).getAsInt()));
            temps.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("deviceNo", str(d, "deviceNo"));
        o.addProperty("deviceName", str(d, "deviceName"));
        o.addProperty("deviceType", str(d, "deviceType"));
        o.addProperty("shopName", st.shopName(str(d, "shopId")));
        o.addProperty("online", bool(d, "online"));
        o.addProperty("warnStatus", warning(d));
        o.addProperty("limitLower", d.get("limitLower").getAsFloat());
        o.addProperty("limitUpper", d.get("limitUpper").getAsFloat());
        if (!in.isEmpty()) {
            JsonArray last = in.get(in.size() - 1);
            o.addProperty("lastTempNum", last.get(1).getAsFloat());
            o.addProperty("lastTempTime", time(last.get(0).getAsInt()));
            o.addProperty("lastCheckTime", time(last.get(0).getAsInt()));
        }
        int warns = 0;
        for (JsonObject a : objs(d.getAsJsonArray("alerts"))) if (num(a, "minutesAgo", 0) >= rg[0] && num(a, "minutesAgo", 0) <= rg[1]) warns++;
        o.addProperty("warnTotal", warns);
        o.add("tempNums", temps);
        return o;
    }

    /** alarm or offline statistics of the range: count, total seconds, share of the range (percent) */
    private static JsonElement spans(TemperatureRoutes t, RetailServer.Req r, String kind) throws RetailServer.ApiError {
        t.needCid(r);
        JsonObject d = t.device(r);
        long[] rg = t.range(r);
        int count = 0;
        long seconds = 0;
        for (JsonObject a : objs(d.getAsJsonArray(kind))) {
            long m = num(a, "minutesAgo", 0);
            if (m < rg[0] || m > rg[1]) continue;
            count++;
            seconds += Math.min(num(a, "minutes", 0), m - rg[0]) * 60L;
        }
        JsonObject o = new JsonObject();
        o.addProperty("alertNum", "alerts".equals(kind) ? count : 0);
        o.addProperty("offlineNum", "offlines".equals(kind) ? count : 0);
        o.addProperty("duration", seconds);
        o.addProperty("percent", Math.round(seconds * 1000.0 / ((rg[1] - rg[0]) * 60)) / 10.0);
        return o;
    }
}
