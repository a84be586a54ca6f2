/*
 * Stand-in retail server (stubs/server): a small working replacement of the retail server that the app's
 * RetailApi talks to. It serves every RetailApi endpoint under <base>/api/ on a loopback port, with the JSON
 * shapes of the app's beans inside the BaseResponse envelope {"success","status","msg","data"}. Its state lives in
 * memory (State), loaded at start from data.json; every answer is computed from that state and the request.
 * Pictures, videos, live streams and the update package are small files served by this server itself.
 *
 * Start: RetailServer.start(port) (0 = any free port), or main(args) with the port as first argument (default 8090).
 */
package retailserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static retailserver.State.*;

public class RetailServer {

    /** status of a refused call; the app's BaseObserver / presenters look only at success=false */
    static final int OK = 200, BAD_REQUEST = 400, UNAUTHORIZED = 401, FORBIDDEN = 403, NOT_FOUND = 404;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** a refused call: answered with success=false, this status and message */
    static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** one request: query, body, headers, and (after the token check) the user and the customer */
    static class Req {
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        HttpExchange ex;
        JsonObject user;
        JsonObject session;
        int cid;
        /** set by handlers whose answer is a BaseDeriveResponse */
        String id;

        String q(String k) {
            return query.get(k);
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }
    }

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final State st;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> openRoutes = new LinkedHashMap<>();
    /** endpoint -> the headers of its last request (what the app sent: token, cid, pid, lang) */
    private final Map<String, com.sun.net.httpserver.Headers> lastHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private byte[] png;

    private RetailServer(HttpServer http, State st) {
        this.http = http;
        this.st = st;
        routeAll();
        http.createContext("/retail/", this::serve);
    }

    public static RetailServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        RetailServer s = new RetailServer(http, State.load());
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        InetAddress a = http.getAddress().getAddress();
        String host = a instanceof java.net.Inet6Address ? "[" + a.getHostAddress() + "]" : a.getHostAddress();
        return "http://" + host + ":" + port() + "/retail/";
    }

    /** a header of the last request to an endpoint (e.g. "current/getSpecialPower", "lang"), or null */
    public String lastHeader(String endpoint, String name) {
        com.sun.net.httpserver.Headers h = lastHeaders.get(endpoint);
        return h == null ? null : h.getFirst(name);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        RetailServer s = start(port);
        System.out.println("stand-in retail server: " + s.baseUrl());
    }

    // ================================================================ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/retail/".length());
            if (path.startsWith("media/")) {
                media(ex, path);
                return;
            }
            JsonObject env = new JsonObject();
            Req r = new Req();
            r.ex = ex;
            r.path = path;
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            try {
                if (!path.startsWith("api/")) throw new ApiError(NOT_FOUND, "no such path: " + path);
                String ep = path.substring(4);
                if ("POST".equals(ex.getRequestMethod())) {
                    String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
                    if (!text.isEmpty()) {
                        JsonElement b = JsonParser.parseString(text);
                        if (b.isJsonObject()) r.body = b.getAsJsonObject();
                    }
                }
                lastHeaders.put(ep, ex.getRequestHeaders());
                Handler h = openRoutes.get(ep);
                if (h == null) {
                    h = routes.get(ep);
                    if (h == null) throw new ApiError(NOT_FOUND, "no such endpoint: " + ep);
                    auth(r);
                }
                JsonElement data;
                synchronized (st) {
                    data = h.handle(r);
                }
                env.addProperty("success", true);
                env.addProperty("status", OK);
                env.addProperty("msg", "");
                env.add("data", data == null ? JsonNull.INSTANCE : data);
                if (r.id != null) env.addProperty("id", r.id);
            } catch (ApiError e) {
                env.addProperty("success", false);
                env.addProperty("status", e.status);
                env.addProperty("msg", e.getMessage());
                env.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                env.addProperty("success", false);
                env.addProperty("status", BAD_REQUEST);
                env.addProperty("msg", "bad request: " + e);
                env.add("data", JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** token header -> session -> user; header cid (else the session's) must be one of the user's customers */
    private void auth(Req r) throws ApiError {
        String token = r.header("token");
        JsonObject s = token == null ? null : st.sessions.get(token);
        if (s == null) throw new ApiError(UNAUTHORIZED, "登录已失效，请重新登录");
        r.session = s;
        r.user = st.user(num(s, "uid", -1));
        int cid = num(s, "cid", 0);
        String h = r.header("cid");
        if (h != null && !h.trim().isEmpty()) {
            try {
                cid = Integer.parseInt(h.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        if (cid == 0 && !strs(r.user, "cids").isEmpty()) cid = Integer.parseInt(strs(r.user, "cids").get(0));
        r.cid = cid;
    }

    /** the customer must be one of the user's (for every call that reads or changes customer data) */
    private void needCid(Req r) throws ApiError {
        if (!strs(r.user, "cids").contains(String.valueOf(r.cid))) throw new ApiError(FORBIDDEN, "无权访问该客户");
    }

    /** serves media/...: a small picture, a stand-in video or stream (text), the box replay address, the package */
    private void media(HttpExchange ex, String path) throws IOException {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(ex, 200, "image/png", png());
        } else if (path.startsWith("media/box")) {
            // getBoxM3u8: the replay address of an edge-box camera, in the envelope
            Map<String, String> q = new HashMap<>();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) if (kv.indexOf('=') > 0) q.put(kv.substring(0, kv.indexOf('=')), dec(kv.substring(kv.indexOf('=') + 1)));
            JsonObject env = new JsonObject();
            boolean known = st.camera(q.get("camera")) != null;
            env.addProperty("success", known);
            env.addProperty("status", known ? OK : NOT_FOUND);
            env.addProperty("msg", known ? "" : "no such camera");
            // seek is how many seconds before now the replay starts: the address names the camera and that moment
            long seek;
            try {
                seek = Long.parseLong(q.getOrDefault("seek", "0"));
            } catch (NumberFormatException e) {
                seek = 0;
            }
            String from = LocalDateTime.now().minusSeconds(seek).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            env.addProperty("data", known ? abs("media/replay/" + q.get("camera") + "-" + from + ".m3u8") : null);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } else {
            String text = "stand-in media file (no real video): " + path + "\n";
            send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x3F7FBF));
            g.fillRect(0, 0, 16, 16);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    /** a path of the data file (media/...) as an address on this server */
    private String abs(String p) {
        if (p == null || p.isEmpty() || p.startsWith("http") || p.startsWith("data:")) return p;
        return baseUrl() + p;
    }

    private JsonArray absAll(List<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) a.add(abs(s));
        return a;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static <T> List<T> page(List<T> l, int pi, int ps) {
        if (ps <= 0) return l;
        int from = Math.max(0, (Math.max(pi, 1) - 1) * ps);
        if (from >= l.size()) return new ArrayList<>();
        return l.subList(from, Math.min(l.size(), from + ps));
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : l) if (p.test(t)) out.add(t);
        return out;
    }

    /** {pi, ps, total, pc, list} */
    private static JsonObject paged(List<JsonObject> all, int pi, int ps) {
        JsonObject o = new JsonObject();
        o.addProperty("pi", Math.max(pi, 1));
        o.addProperty("ps", ps);
        o.addProperty("total", all.size());
        o.addProperty("pc", ps <= 0 ? 1 : (all.size() + ps - 1) / ps);
        o.add("list", arr(page(all, pi, ps)));
        return o;
    }

    private static void need(boolean ok, String msg) throws ApiError {
        if (!ok) throw new ApiError(BAD_REQUEST, msg);
    }

    // ================================================================ routes

    private void routeAll() {
        // login, user, customer
        openRoutes.put("auth/login/app", this::login);
        openRoutes.put("app/android", this::getUpdate);
        routes.put("current/getUserInfo", r -> userJson(r.user, r.session));
        routes.put("current/selectcus", this::selectCus);
        routes.put("current/getSpecialPower", this::specialPower);
        routes.put("current/shoptree", r -> tree(r, false));
        routes.put("current/cameratree", r -> tree(r, true));
        routes.put("current/saveAppToken", r -> deviceToken(r, 1));
        routes.put("current/setUrApp", this::logoutDevice);
        routes.put("current/saveAppMsg", this::saveAppMsg);
        routes.put("user/getRoleList", r -> roleList(r, false));
        routes.put("user/getRectRoleList", r -> roleList(r, true));
        // alarms
        routes.put("inspect/getItemsEnabledAI", this::alarmTypes);
        routes.put("inspect/getAlertCountUnread", this::alertCountUnread);
        routes.put("inspect/getAlertDetails", r -> alarmList(r, false));
        routes.put("inspect/getErrorReportDetails", r -> alarmList(r, true));
        routes.put("inspect/getAlertDetail", this::alarmDetail);
        routes.put("inspect/setAlertMsgAsRead", this::setAlertRead);
        routes.put("inspect/updateReportTag", this::updateReportTag);
        routes.put("inspect/getAlertStByType", this::alertStByType);
        routes.put("inspect/getAlertTrendByClassIdV2", this::alertTrend);
        routes.put("archive/getVidoeUrl", this::videoUrl);
        routes.put("tempshield/camera/liveBroadCast", this::live);
        // check items
        routes.put("inspect/getSIItems", this::checkItems);
        routes.put("inspect/getSIItemDetail", r -> itemStandard(r, r.q("itemId")));
        routes.put("rectification/getAssignmentRefer", r -> itemStandard(r, r.q("itemId")));
        // rectification
        routes.put("rectification/createRectification", this::createRectification);
        routes.put("rectification/getAssignmentByCreator", this::rectByCreator);
        routes.put("rectification/getUserAssignmentToDoList", r -> rectTodo(r, true));
        routes.put("rectification/getAssignmentResultListDone", r -> rectTodo(r, false));
        routes.put("rectification/getAssignmentDetail", this::assignmentDetail);
        routes.put("rectification/submitAssignment", this::submitRectification);
        // inspection plans and their assignments
        routes.put("inspect/addPlan/v2", r -> savePlan(r, true));
        routes.put("inspect/updatePlan/v2", r -> savePlan(r, false));
        routes.put("inspect/isPlanNameExist", this::planNameExists);
        routes.put("inspect/pausePlan", r -> planAction(r, 0));
        routes.put("inspect/restartPlan", r -> planAction(r, 1));
        routes.put("inspect/deletePlan", r -> planAction(r, -1));
        routes.put("inspect/getPlanListByCreator", this::planList);
        routes.put("inspect/getPlanDetail", this::planDetail);
        routes.put("inspect/getBatchStList", this::batchList);
        routes.put("inspect/getAssignmentListByBatch", r -> assignmentsOf(r, "batchId"));
        routes.put("inspect/getAssignmentListByPlan", r -> assignmentsOf(r, "planId"));
        routes.put("inspect/getUserAssignmentToDoList", r -> inspectTodo(r, true));
        routes.put("inspect/getAssignmentResultListDone", r -> inspectTodo(r, false));
        routes.put("inspect/getAssignmentDetail", this::assignmentDetail);
        routes.put("inspect/getAssignmentForm", this::assignmentDetail);
        routes.put("inspect/submitAssignment", this::submitInspect);
        routes.put("inspect/getUserAssignmentCnt", this::assignmentCount);
        new InspectTableRoutes(st).register(routes);
        // figures
        routes.put("consumption/getdata", this::storeValues);
        routes.put("stShop/getList", this::storeValues);
        routes.put("ShopCusPeriodFrequency/query", this::frequency);
        routes.put("stShopStayTime/getDistributionOnStayTime", this::stayTime);
        routes.put("saledata/getDatelinesUnsaved", this::datelinesUnsaved);
        routes.put("saledata/getStDataOfSale", this::saleStats);
        routes.put("saledata/getStDataOfChannel", this::channelStats);
        routes.put("saledata/getSaleDataByDateline", this::saleOfDay);
        routes.put("saledata/saveSaleDataByDateline", this::saveSale);
        routes.put("saledata/getStDataOfTotal", this::totals);
        routes.put("Cusattribute/getStCustomerList", this::customerAttributes);
        routes.put("PortraitInfo/querybyid", this::portrait);
        routes.put("PortraitInfo/querybyorg", this::portraitsOfOrg);
        TemperatureRoutes.register(routes, st);
    }

    // ================================================================ login, user, customer

    private JsonElement login(Req r) throws ApiError {
        String name = str(r.body, "username"), pw = str(r.body, "password");
        need(name != null && !name.isEmpty() && pw != null && !pw.isEmpty(), "请输入账号和密码");
        JsonObject u = null;
        for (JsonObject x : st.users) if (name.equals(str(x, "username"))) u = x;
        if (u == null || !pw.equals(str(u, "password"))) throw new ApiError(UNAUTHORIZED, "账号或密码错误");
        JsonObject s = new JsonObject();
        s.addProperty("uid", num(u, "uid", 0));
        List<String> cids = strs(u, "cids");
        s.addProperty("cid", cids.size() == 1 ? Integer.parseInt(cids.get(0)) : 0);
        s.addProperty("authTime", System.currentTimeMillis());
        String token = newToken();
        s.addProperty("token", token);
        st.sessions.put(token, s);
        return userJson(u, s);
    }

    /** UserResponse: token, uid, cid, authTime, name, loginName, mobile, email, cids[{cid, cname}] */
    private JsonObject userJson(JsonObject u, JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("token", str(s, "token"));
        o.addProperty("uid", num(u, "uid", 0));
        o.addProperty("cid", num(s, "cid", 0) == 0 ? "" : String.valueOf(num(s, "cid", 0)));
        o.addProperty("authTime", lnum(s, "authTime", 0));
        for (String k : new String[]{"name", "loginName", "mobile", "email"}) o.addProperty(k, str(u, k));
        JsonArray cids = new JsonArray();
        for (String c : strs(u, "cids")) {
            for (JsonObject cu : st.customers) {
                if (c.equals(str(cu, "cid"))) {
                    JsonObject x = new JsonObject();
                    x.addProperty("cid", num(cu, "cid", 0));
                    x.addProperty("cname", str(cu, "cname"));
                    cids.add(x);
                }
            }
        }
        o.add("cids", cids);
        return o;
    }

    private JsonElement selectCus(Req r) throws ApiError {
        int cid = num(r.body, "cid", 0);
        if (!strs(r.user, "cids").contains(String.valueOf(cid))) throw new ApiError(FORBIDDEN, "无权访问该客户");
        r.session.addProperty("cid", cid);
        return userJson(r.user, r.session);
    }

    private JsonElement specialPower(Req r) throws ApiError {
        needCid(r);
        return r.user.has("powers") ? r.user.getAsJsonObject("powers") : new JsonObject();
    }

    /** the customer's org tree (StoreListModel): root -> regions -> stores; with cameras when asked */
    private JsonElement tree(Req r, boolean withCameras) throws ApiError {
        needCid(r);
        JsonObject root = null;
        for (JsonObject o : st.orgs) if (num(o, "cid", -1) == r.cid && !has(o, "parent")) root = o;
        if (root == null) throw new ApiError(NOT_FOUND, "该客户没有门店");
        return node(root, 0, withCameras);
    }

    private JsonObject node(JsonObject org, int level, boolean withCameras) {
        JsonObject n = new JsonObject();
        String id = str(org, "shopId");
        n.addProperty("shopId", id);
        n.addProperty("orgcode", id);
        n.addProperty("parentCode", str(org, "parent"));
        n.addProperty("name", str(org, "name"));
        n.addProperty("level", level);
        n.addProperty("orgType", num(org, "orgType", 0));
        n.addProperty("prmType", 1);
        n.addProperty("enabled", true);
        JsonArray sub = new JsonArray();
        boolean onlyShops = true;
        for (JsonObject c : st.orgs) {
            if (id.equals(str(c, "parent"))) {
                sub.add(node(c, level + 1, withCameras));
                if (num(c, "orgType", 0) != 1) onlyShops = false;
            }
        }
        n.add("sublist", sub);
        n.addProperty("onlyHasShop", sub.size() > 0 && onlyShops);
        if (num(org, "orgType", 0) == 1) {
            JsonArray cams = new JsonArray();
            if (withCameras) {
                for (JsonObject c : st.cameras) if (id.equals(str(c, "shopId"))) cams.add(cameraJson(c));
            }
            n.add("cameraList", cams);
        }
        return n;
    }

    /** ShopCamera */
    private JsonObject cameraJson(JsonObject c) {
        JsonObject o = new JsonObject();
        String id = str(c, "cameraId"), shop = str(c, "shopId");
        o.addProperty("cameraId", id);
        o.addProperty("name", str(c, "name"));
        o.addProperty("location", str(c, "location"));
        o.addProperty("online", num(c, "online", 0));
        o.addProperty("shopId", shop);
        o.addProperty("shopCode", shop);
        o.addProperty("shopNo", shop);
        o.addProperty("shopName", st.shopName(shop));
        o.addProperty("backgroundImg", abs("media/img/camera-" + id + ".png"));
        o.addProperty("isEdgeBox", bool(c, "edgeBox"));
        o.addProperty("boxReplayUrl", abs("media/box?camera=" + id));
        o.addProperty("replayStreamUrl", abs("media/replay/" + id + ".m3u8?camera=" + id));
        o.addProperty("lastheartbeat", System.currentTimeMillis());
        return o;
    }

    private JsonElement deviceToken(Req r, int urapp) throws ApiError {
        String t = str(r.body, "token");
        JsonObject o = r.body.deepCopy();
        o.addProperty("uid", num(r.user, "uid", 0));
        o.addProperty("urapp", urapp);
        o.addProperty("cid", r.cid);
        if (t == null && st.deviceTokens.containsKey(num(r.user, "uid", 0))) o.addProperty("token", str(st.deviceTokens.get(num(r.user, "uid", 0)), "token"));
        st.deviceTokens.put(num(r.user, "uid", 0), o);
        return new JsonPrimitive(true);
    }

    /** logout (setUrApp with urapp 0): unbinds the device and ends the session */
    private JsonElement logoutDevice(Req r) throws ApiError {
        deviceToken(r, num(r.body, "urapp", 0));
        if (num(r.body, "urapp", 0) == 0) st.sessions.remove(str(r.session, "token"));
        return new JsonPrimitive(true);
    }

    private JsonElement saveAppMsg(Req r) {
        JsonObject o = r.body.deepCopy();
        o.addProperty("time", now());
        o.addProperty("uid", num(r.user, "uid", 0));
        st.appMessages.add(o);
        return new JsonPrimitive(true);
    }

    private JsonElement roleList(Req r, boolean rectOnly) throws ApiError {
        needCid(r);
        JsonArray a = new JsonArray();
        for (JsonObject ro : st.roles) {
            if (num(ro, "cid", -1) != r.cid || (rectOnly && !bool(ro, "rect"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("rid", num(ro, "rid", 0));
            o.addProperty("rname", str(ro, "rname"));
            a.add(o);
        }
        return a;
    }

    private JsonElement getUpdate(Req r) {
        // the app compares versionCode with its own version (q:version); the latest release is always answered
        JsonObject o = new JsonObject();
        int asked = 0;
        try {
            asked = Integer.parseInt(r.q("version"));
        } catch (RuntimeException ignored) {
        }
        for (String k : new String[]{"versionName", "releaseNotes", "md5"}) o.addProperty(k, str(st.app, k));
        o.addProperty("versionCode", num(st.app, "versionCode", 0));
        // a forced update (policy) only concerns an older app
        o.addProperty("policy", asked < num(st.app, "versionCode", 0) ? num(st.app, "policy", 0) : 0);
        o.addProperty("url", abs(str(st.app, "file")));
        return o;
    }

    // ================================================================ alarms

    private JsonElement alarmTypes(Req r) throws ApiError {
        needCid(r);
        JsonArray a = new JsonArray();
        for (JsonObject t : st.alarmTypes) if (num(t, "cid", -1) == r.cid) a.add(alarmTypeJson(t));
        return a;
    }

    private static JsonObject alarmTypeJson(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", num(t, "itemId", 0));
        o.addProperty("itemName", str(t, "itemName"));
        o.addProperty("etype", str(t, "etype"));
        return o;
    }

    private List<JsonObject> alarmsOf(int cid) {
        return filter(st.alarms, a -> st.cidOfShop(str(a, "shopId")) == cid);
    }

    private JsonElement alertCountUnread(Req r) throws ApiError {
        needCid(r);
        return new JsonPrimitive(filter(alarmsOf(r.cid), a -> num(a, "readStatus", 0) == 0 && num(a, "reportTag", 0) == 0).size());
    }

    /** alarms matching an AlarmRequest: eid, shops, dates, type ids (itemId or etype), error reports or not */
    private List<JsonObject> matchAlarms(Req r, boolean errorReports) {
        JsonObject q = r.body;
        List<String> shops = st.shops(r.cid, strs(q, "shopIds"));
        List<String> types = strs(q, "itemIds");
        Integer eid = has(q, "eid") ? num(q, "eid", 0) : null;
        // false reports and ignored alarms are left out unless includeError is 1 (statistics send none)
        boolean withErrors = num(q, "includeError", 0) != 0;
        String start = str(q, "startDate"), end = str(q, "endDate");
        List<JsonObject> l = filter(alarmsOf(r.cid), a -> {
            if (eid != null) return num(a, "eid", 0) == eid && (errorReports ? num(a, "reportTag", 0) != 0 : withErrors || num(a, "reportTag", 0) == 0);
            if (!shops.contains(str(a, "shopId"))) return false;
            if (!inRange(str(a, "alertTime"), start, end)) return false;
            JsonObject t = st.alarmType(num(a, "itemId", 0));
            if (!types.isEmpty() && !types.contains(str(a, "itemId")) && (t == null || !types.contains(str(t, "etype")))) return false;
            if (errorReports) return num(a, "reportTag", 0) != 0;
            return withErrors || num(a, "reportTag", 0) == 0;
        });
        boolean asc = "alertTime".equals(str(q, "order"));
        l.sort(Comparator.comparing((JsonObject a) -> str(a, "alertTime")));
        if (!asc) java.util.Collections.reverse(l);
        return l;
    }

    private JsonElement alarmList(Req r, boolean errorReports) throws ApiError {
        needCid(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : matchAlarms(r, errorReports)) out.add(alarmJson(a));
        return paged(out, num(r.body, "pi", 1), num(r.body, "ps", 10));
    }

    /** AlarmListItemModel */
    private JsonObject alarmJson(JsonObject a) {
        JsonObject o = new JsonObject();
        int eid = num(a, "eid", 0);
        JsonObject t = st.alarmType(num(a, "itemId", 0));
        JsonObject cam = st.camera(str(a, "cameraId"));
        boolean video = bool(a, "video");
        o.addProperty("eid", eid);
        o.addProperty("noticeid", "N" + eid);
        o.addProperty("itemId", str(a, "itemId"));
        o.addProperty("itemName", t == null ? null : str(t, "itemName"));
        o.addProperty("etype", t == null ? null : str(t, "etype"));
        o.addProperty("type", t == null ? null : str(t, "etype"));
        o.addProperty("alertMsg", str(a, "alertMsg"));
        o.addProperty("alertTime", str(a, "alertTime"));
        o.addProperty("prority", num(a, "prority", 1));
        o.addProperty("shopId", str(a, "shopId"));
        o.addProperty("shopName", st.shopName(str(a, "shopId")));
        o.addProperty("cameraId", str(a, "cameraId"));
        o.addProperty("cameraNo", cam == null ? null : str(cam, "name"));
        o.addProperty("imgUrl", abs("media/img/alarm-" + eid + ".png"));
        o.addProperty("imgDebugUrl", abs("media/img/alarm-" + eid + "-debug.png"));
        o.addProperty("videoStatus", video ? 2 : 1);
        if (video) {
            o.addProperty("alertVideoId", "VD" + eid);
            o.addProperty("videoUrl", abs("media/video/alarm-" + eid + ".mp4"));
            o.addProperty("mp4Url", abs("media/video/alarm-" + eid + ".mp4"));
        }
        o.addProperty("readStatus", num(a, "readStatus", 0));
        o.addProperty("msgStatus", num(a, "readStatus", 0));
        o.addProperty("tag", 0);
        o.addProperty("reportTag", num(a, "reportTag", 0));
        if (has(a, "reporter")) {
            o.addProperty("reporter", str(a, "reporter"));
            o.addProperty("reporterName", st.userName(num(a, "reporter", 0)));
        }
        JsonObject rect = st.rectification(str(a, "rectificationId"));
        o.addProperty("alertStatus", rect == null ? 0 : 1);
        if (rect != null) {
            o.addProperty("rectificationId", str(rect, "rectificationId"));
            o.addProperty("assignmentStatus", rectState(rect));
            o.addProperty("inceptRids", str(rect, "rids"));
            o.addProperty("inceptNames", roleNames(str(rect, "rids")));
        }
        return o;
    }

    private JsonElement alarmDetail(Req r) throws ApiError {
        needCid(r);
        JsonObject a = st.alarm(Integer.parseInt(r.q("eid")));
        if (a == null || st.cidOfShop(str(a, "shopId")) != r.cid) throw new ApiError(NOT_FOUND, "告警不存在");
        return alarmJson(a);
    }

    private JsonElement setAlertRead(Req r) throws ApiError {
        needCid(r);
        int n = 0;
        for (String e : strs(r.body, "eids")) {
            JsonObject a = st.alarm(Integer.parseInt(e));
            if (a != null && st.cidOfShop(str(a, "shopId")) == r.cid) {
                a.addProperty("readStatus", 1);
                n++;
            }
        }
        return new JsonPrimitive(n > 0);
    }

    /** reportTag 0 = normal, 1 = reported as false alarm, 2 = ignored */
    private JsonElement updateReportTag(Req r) throws ApiError {
        needCid(r);
        int tag = num(r.body, "reportTag", 0);
        need(tag >= 0 && tag <= 2, "reportTag must be 0, 1 or 2");
        List<String> eids = strs(r.body, "eids");
        need(!eids.isEmpty(), "no alarm given");
        for (String e : eids) {
            JsonObject a = st.alarm(Integer.parseInt(e));
            if (a == null || st.cidOfShop(str(a, "shopId")) != r.cid) throw new ApiError(NOT_FOUND, "告警不存在: " + e);
            if (tag != 0 && has(a, "rectificationId")) throw new ApiError(BAD_REQUEST, "已发起整改的告警不能误报");
        }
        for (String e : eids) {
            JsonObject a = st.alarm(Integer.parseInt(e));
            a.addProperty("reportTag", tag);
            if (tag == 0) a.remove("reporter");
            else a.addProperty("reporter", String.valueOf(num(r.user, "uid", 0)));
        }
        return new JsonPrimitive(true);
    }

    /** AlarmStatisticsModel per type: cnt, latestTime, etype, itemName */
    private JsonElement alertStByType(Req r) throws ApiError {
        needCid(r);
        List<JsonObject> l = matchAlarms(r, false);
        JsonArray out = new JsonArray();
        for (JsonObject t : st.alarmTypes) {
            if (num(t, "cid", -1) != r.cid) continue;
            List<JsonObject> of = filter(l, a -> num(a, "itemId", 0) == num(t, "itemId", 0));
            if (of.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cnt", of.size());
            o.addProperty("latestTime", str(of.get(0), "alertTime"));
            o.addProperty("etype", str(t, "etype"));
            o.addProperty("itemName", str(t, "itemName"));
            out.add(o);
        }
        return out;
    }

    /** AlarmTrendTypeModel: per day in the range, the count of each type */
    private JsonElement alertTrend(Req r) throws ApiError {
        needCid(r);
        JsonObject q = r.body.deepCopy();
        LocalDate s = date(str(q, "startDate")), e = date(str(q, "endDate"));
        if (s == null) s = st.today.minusDays(6);
        if (e == null) e = st.today;
        List<LocalDate> days = days(s, e);
        List<JsonObject> l = matchAlarms(r, false);
        JsonObject o = new JsonObject();
        o.addProperty("dateType", num(q, "dateType", 0));
        JsonArray trends = new JsonArray();
        for (LocalDate d : days) trends.add(d.format(DAY));
        o.add("trends", trends);
        JsonArray items = new JsonArray();
        for (JsonObject t : st.alarmTypes) {
            if (num(t, "cid", -1) != r.cid) continue;
            JsonObject it = new JsonObject();
            it.addProperty("etype", str(t, "etype"));
            it.addProperty("itemName", str(t, "itemName"));
            JsonArray datas = new JsonArray();
            for (LocalDate d : days) {
                String ds = d.format(DAY);
                List<JsonObject> of = filter(l, a -> num(a, "itemId", 0) == num(t, "itemId", 0) && str(a, "alertTime").startsWith(ds));
                JsonObject x = new JsonObject();
                x.addProperty("cnt", of.size());
                x.addProperty("trend", ds);
                x.addProperty("etype", str(t, "etype"));
                x.addProperty("itemName", str(t, "itemName"));
                if (!of.isEmpty()) x.addProperty("latestTime", str(of.get(0), "alertTime"));
                datas.add(x);
            }
            it.add("datas", datas);
            items.add(it);
        }
        o.add("items", items);
        return o;
    }

    /** VideoDetailModel of an alarm's clip (vdTaskId = alertVideoId "VD" + eid); vdStatus 2 = ready */
    private JsonElement videoUrl(Req r) throws ApiError {
        needCid(r);
        String id = r.q("vdTaskId");
        JsonObject a = id != null && id.startsWith("VD") ? st.alarm(Integer.parseInt(id.substring(2))) : null;
        if (a == null || st.cidOfShop(str(a, "shopId")) != r.cid) throw new ApiError(NOT_FOUND, "视频不存在");
        JsonObject o = new JsonObject();
        o.addProperty("vdTaskId", id);
        o.addProperty("vdStatus", bool(a, "video") ? 2 : 1);
        o.addProperty("vdMp4Url", bool(a, "video") ? abs("media/video/alarm-" + num(a, "eid", 0) + ".mp4") : null);
        o.addProperty("agstreamMsg", bool(a, "video") ? "" : "no clip for this alarm");
        return o;
    }

    private JsonElement live(Req r) throws ApiError {
        needCid(r);
        JsonObject c = st.camera(str(r.body, "cameraid"));
        if (c == null || st.cidOfShop(str(c, "shopId")) != r.cid) throw new ApiError(NOT_FOUND, "设备不存在");
        if (num(c, "online", 0) != 1) throw new ApiError(BAD_REQUEST, "设备离线");
        JsonObject o = new JsonObject();
        o.addProperty("boxRealtimeUrl", abs("media/live/" + str(c, "cameraId") + ".m3u8"));
        return o;
    }

    // ================================================================ check items

    private JsonElement checkItems(Req r) throws ApiError {
        needCid(r);
        String status = r.q("itemStatus");
        JsonArray a = new JsonArray();
        for (JsonObject c : st.checkItems) {
            if (num(c, "cid", -1) != r.cid || (status != null && !status.equals(str(c, "itemStatus")))) continue;
            JsonObject o = c.deepCopy();
            List<String> pics = new ArrayList<>();
            for (String p : strs(c, "referencePics")) pics.add(abs(p));
            o.addProperty("referencePics", String.join(",", pics));
            o.addProperty("createTime", st.today.minusDays(30).format(DAY) + " 10:00:00");
            o.addProperty("updateTime", st.today.minusDays(30).format(DAY) + " 10:00:00");
            a.add(o);
        }
        return a;
    }

    /** RectificationStanderModel: the check item with its reference pictures */
    private JsonElement itemStandard(Req r, String itemId) throws ApiError {
        needCid(r);
        JsonObject c = st.checkItem(itemId);
        if (c == null || num(c, "cid", -1) != r.cid) throw new ApiError(NOT_FOUND, "检查项不存在");
        JsonObject o = new JsonObject();
        o.addProperty("itemId", str(c, "itemId"));
        o.addProperty("itemName", str(c, "itemName"));
        o.addProperty("className", str(c, "className"));
        o.addProperty("desc", str(c, "desc"));
        o.addProperty("resultType", num(c, "resultType", 1));
        JsonArray pics = new JsonArray();
        for (String p : strs(c, "referencePics")) {
            JsonObject x = new JsonObject();
            x.addProperty("itemId", str(c, "itemId"));
            x.addProperty("cosUrl", abs(p));
            x.addProperty("fileName", p.substring(p.lastIndexOf('/') + 1));
            x.addProperty("fileSize", 0);
            pics.add(x);
        }
        o.add("referencePics", pics);
        return o;
    }

    // ================================================================ rectification

    /** 1 pending, 2 overdue, 3 completed, 4 completed after the deadline */
    private int rectState(JsonObject r) {
        int s = num(r, "state", 1);
        if (s == 1 && str(r, "endTime").compareTo(now()) < 0) return 2;
        return s;
    }

    private String roleNames(String rids) {
        List<String> names = new ArrayList<>();
        for (String rid : (rids == null ? "" : rids).split(",")) {
            for (JsonObject ro : st.roles) if (rid.trim().equals(str(ro, "rid"))) names.add(str(ro, "rname"));
        }
        return String.join(",", names);
    }

    /** RectificationListItemModel of a rectification */
    private JsonObject rectJson(JsonObject r) {
        JsonObject o = new JsonObject();
        String id = str(r, "rectificationId");
        JsonObject item = st.checkItem(str(r, "itemId"));
        JsonObject cam = st.camera(str(r, "cameraId"));
        o.addProperty("rectificationId", id);
        o.addProperty("assignmentId", id);
        o.addProperty("assignmentName", str(r, "assignmentName"));
        o.addProperty("description", str(r, "description"));
        o.addProperty("assignmentState", rectState(r));
        o.addProperty("assignmentResult", num(r, "result", 0));
        o.addProperty("shopId", str(r, "shopId"));
        o.addProperty("shopName", st.shopName(str(r, "shopId")));
        o.addProperty("itemId", str(r, "itemId"));
        o.addProperty("itemName", item == null ? str(r, "itemName") : str(item, "itemName"));
        o.addProperty("itemDesc", has(r, "itemDesc") ? str(r, "itemDesc") : item == null ? null : str(item, "desc"));
        o.addProperty("resultType", item == null ? 1 : num(item, "resultType", 1));
        o.add("itemReferImgs", absAll(has(r, "itemReferImgs") ? strs(r, "itemReferImgs") : item == null ? new ArrayList<>() : strs(item, "referencePics")));
        o.addProperty("cameraId", str(r, "cameraId"));
        o.addProperty("cameraNo", cam == null ? null : str(cam, "name"));
        o.addProperty("imgUrl", abs(str(r, "imgUrl")));
        // 问题照片 (the handler screens show them in a grid): the problem's photo, when it has one
        o.add("imgList", absAll(has(r, "imgList") ? strs(r, "imgList") : str(r, "imgUrl") == null ? new ArrayList<>() : List.of(str(r, "imgUrl"))));
        o.addProperty("createTime", str(r, "createTime"));
        o.addProperty("startTime", str(r, "createTime"));
        o.addProperty("endTime", str(r, "endTime"));
        o.addProperty("completeTime", str(r, "completeTime"));
        o.addProperty("creatorName", st.userName(num(r, "creatorUid", 0)));
        // the handler: who submitted, else the roles it is assigned to
        o.addProperty("inspectorName", has(r, "handlerUid") ? st.userName(num(r, "handlerUid", 0)) : roleNames(str(r, "rids")));
        o.addProperty("inspectTime", str(r, "completeTime"));
        o.addProperty("rid", str(r, "rids"));
        o.addProperty("source", num(r, "source", 0));
        o.addProperty("eId", num(r, "eid", 0));
        JsonArray res = new JsonArray();
        for (JsonObject x : objs(r.getAsJsonArray("results"))) {
            JsonObject y = x.deepCopy();
            y.addProperty("rectificationId", id);
            y.addProperty("imgUrl", abs(str(x, "imgUrl")));
            res.add(y);
        }
        o.add("results", res);
        return o;
    }

    private List<JsonObject> rectsOf(int cid) {
        return filter(st.rectifications, x -> num(x, "cid", -1) == cid);
    }

    /** the list filters of TodoRequestModel / AssignmentByCreatorRequest on a list item json */
    private boolean listFilter(Req r, JsonObject item, String timeKey) {
        JsonObject q = r.body;
        List<String> shops = st.shops(r.cid, strs(q, "shopIds"));
        if (!shops.contains(str(item, "shopId"))) return false;
        List<String> items = strs(q, "itemIds");
        if (!items.isEmpty() && !items.contains(str(item, "itemId"))) return false;
        if (has(q, "assignmentState") && num(q, "assignmentState", 0) != num(item, "assignmentState", 0)) return false;
        if (has(q, "source") && !str(q, "source").isEmpty() && !str(q, "source").equals(str(item, "source"))) return false;
        String kw = str(q, "keyword");
        if (kw != null && !kw.isEmpty()) {
            String text = str(item, "assignmentName") + " " + str(item, "planName") + " " + str(item, "shopName") + " " + str(item, "itemName");
            if (!text.contains(kw)) return false;
        }
        return inRange(str(item, timeKey), str(q, "startTime"), str(q, "endTime"));
    }

    private static List<JsonObject> sortBy(List<JsonObject> l, String order, String defKey) {
        String key = order == null || order.isEmpty() ? "-" + defKey : order;
        boolean desc = key.startsWith("-");
        String k = desc ? key.substring(1) : key;
        l.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, k))));
        if (desc) java.util.Collections.reverse(l);
        return l;
    }

    private JsonElement rectByCreator(Req r) throws ApiError {
        needCid(r);
        int uid = num(r.user, "uid", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rectsOf(r.cid)) {
            if (num(x, "creatorUid", 0) != uid) continue;
            JsonObject o = rectJson(x);
            if (listFilter(r, o, "createTime")) out.add(o);
        }
        return paged(sortBy(out, str(r.body, "order"), "createTime"), num(r.body, "pi", 1), num(r.body, "ps", 10));
    }

    /** to-do (pending or overdue) or done rectifications of the user's roles */
    private JsonElement rectTodo(Req r, boolean todo) throws ApiError {
        needCid(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rectsOf(r.cid)) {
            if (!forUser(r.user, str(x, "rids"))) continue;
            int s = rectState(x);
            if (todo != (s == 1 || s == 2)) continue;
            JsonObject o = rectJson(x);
            if (listFilter(r, o, todo ? "createTime" : "completeTime")) out.add(o);
        }
        return paged(sortBy(out, str(r.body, "order"), todo ? "endTime" : "completeTime"), num(r.body, "pi", 1), num(r.body, "ps", 10));
    }

    private JsonElement createRectification(Req r) throws ApiError {
        needCid(r);
        JsonObject q = r.body;
        String shop = str(q, "shopId");
        need(shop != null && st.cidOfShop(shop) == r.cid, "请选择门店");
        String rids = has(q, "rids") && !str(q, "rids").isEmpty() ? str(q, "rids") : num(q, "rid", 0) != 0 ? String.valueOf(num(q, "rid", 0)) : null;
        need(rids != null, "请选择整改人");
        long deadline = lnum(q, "deadLine", 0);
        need(deadline > 0, "请选择截止时间");
        String name = str(q, "assignmentName");
        JsonObject item = st.checkItem(str(q, "itemId"));
        if (name == null || name.isEmpty()) name = item != null ? str(item, "itemName") : str(q, "itemName");
        need(name != null && !name.isEmpty(), "请选择检查项");
        JsonObject x = new JsonObject();
        String id = st.newId("R");
        x.addProperty("rectificationId", id);
        x.addProperty("cid", r.cid);
        x.addProperty("shopId", shop);
        x.addProperty("itemId", str(q, "itemId"));
        x.addProperty("itemName", str(q, "itemName"));
        if (has(q, "itemDesc")) x.addProperty("itemDesc", str(q, "itemDesc"));
        if (has(q, "itemReferImgs")) x.add("itemReferImgs", q.get("itemReferImgs"));
        x.addProperty("assignmentName", name);
        x.addProperty("description", str(q, "description"));
        x.addProperty("creatorUid", num(r.user, "uid", 0));
        x.addProperty("rids", rids);
        x.addProperty("createTime", now());
        x.addProperty("endTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(deadline), java.time.ZoneId.systemDefault()).format(TIME));
        x.addProperty("state", 1);
        x.addProperty("result", 0);
        x.addProperty("source", num(q, "source", 0));
        x.addProperty("cameraId", str(q, "cameraId"));
        x.addProperty("imgUrl", str(q, "imgUrl"));
        // 问题照片 the creator took (urls or data uris)
        if (has(q, "imgList")) x.add("imgList", q.get("imgList"));
        x.add("results", new JsonArray());
        // msgId: the alarm the rectification comes from
        String msg = str(q, "msgId");
        if (msg != null && msg.matches("\\d+")) {
            JsonObject a = st.alarm(Integer.parseInt(msg));
            if (a != null && st.cidOfShop(str(a, "shopId")) == r.cid) {
                x.addProperty("eid", num(a, "eid", 0));
                a.addProperty("rectificationId", id);
                a.addProperty("readStatus", 1);
            }
        }
        st.rectifications.add(x);
        r.id = id;
        return new JsonPrimitive(true);
    }

    /** rectification/submitAssignment: the handler's feedback; completes the rectification */
    private JsonElement submitRectification(Req r) throws ApiError {
        needCid(r);
        String id = has(r.body, "rectificationId") ? str(r.body, "rectificationId") : str(r.body, "assignmentId");
        JsonObject x = st.rectification(id);
        if (x == null || num(x, "cid", -1) != r.cid) throw new ApiError(NOT_FOUND, "整改任务不存在");
        if (!forUser(r.user, str(x, "rids"))) throw new ApiError(FORBIDDEN, "不是该任务的整改人");
        int s = rectState(x);
        if (s == 3 || s == 4) throw new ApiError(BAD_REQUEST, "整改任务已完成");
        List<JsonObject> results = objs(has(r.body, "results") ? r.body.getAsJsonArray("results") : null);
        need(!results.isEmpty(), "请上传整改结果");
        String t = now();
        for (JsonObject res : results) {
            JsonObject y = new JsonObject();
            y.addProperty("cameraId", str(res, "cameraId"));
            y.addProperty("cameraNo", str(res, "cameraNo"));
            y.addProperty("imgUrl", str(res, "imgUrl"));
            y.addProperty("note", str(res, "note"));
            y.addProperty("createTime", t);
            x.getAsJsonArray("results").add(y);
        }
        x.addProperty("state", s == 2 ? 4 : 3);
        x.addProperty("result", num(r.body, "assignmentResult", 1));
        x.addProperty("completeTime", t);
        x.addProperty("handlerUid", num(r.user, "uid", 0));
        return new JsonPrimitive(id);
    }

    /** one assignment by id: an inspection assignment (assignmentId) or a rectification (rectificationId / assignmentId) */
    private JsonElement assignmentDetail(Req r) throws ApiError {
        needCid(r);
        String id = r.q("assignmentId") != null ? r.q("assignmentId") : r.q("rectificationId");
        JsonObject a = st.inspectAssignment(id);
        if (a != null && st.cidOfShop(str(a, "shopId")) == r.cid) return inspectJson(a);
        JsonObject x = st.rectification(id);
        if (x != null && num(x, "cid", -1) == r.cid) return rectJson(x);
        throw new ApiError(NOT_FOUND, "任务不存在");
    }

    // ================================================================ inspection plans

    /** inspection assignment state: 1 not active, 2 active, 3 expired, 4 done, 5 done late, 0 paused, -2 invalid */
    private int inspectState(JsonObject a) {
        int s = num(a, "state", 2);
        JsonObject b = st.batch(str(a, "batchId"));
        if (s == 2 && b != null && date(str(b, "date")).isBefore(st.today)) return 3;
        return s;
    }

    /** RectificationListItemModel of an inspection assignment */
    private JsonObject inspectJson(JsonObject a) {
        JsonObject p = st.planOfAssignment(a);
        JsonObject b = st.batch(str(a, "batchId"));
        JsonObject item = st.checkItem(str(p, "itemId"));
        JsonObject o = new JsonObject();
        o.addProperty("assignmentId", str(a, "assignmentId"));
        o.addProperty("assignmentName", str(p, "planName"));
        o.addProperty("planName", str(p, "planName"));
        o.addProperty("planType", num(p, "planType", 1));
        o.addProperty("planState", num(p, "planState", 1));
        o.addProperty("assignmentState", inspectState(a));
        o.addProperty("assignmentResult", num(a, "result", 0));
        o.addProperty("batchId", str(a, "batchId"));
        o.addProperty("inspectType", num(p, "inspectType", 0));
        o.addProperty("inspectName", item == null ? null : str(item, "itemName"));
        o.addProperty("ignoreResult", false);
        o.addProperty("ignoreScore", !has(a, "score"));
        if (has(a, "score")) o.addProperty("score", num(a, "score", 0));
        if (num(a, "result", 0) != 0) o.addProperty("passedRate", num(a, "result", 0) == 1 ? 100f : 0f);
        o.addProperty("shopId", str(a, "shopId"));
        o.addProperty("shopName", st.shopName(str(a, "shopId")));
        o.addProperty("itemId", str(p, "itemId"));
        o.addProperty("itemName", item == null ? null : str(item, "itemName"));
        o.addProperty("itemDesc", str(p, "itemDesc"));
        o.add("itemReferImgs", absAll(strs(p, "itemReferImgs")));
        o.addProperty("resultType", num(p, "resultType", 1));
        o.addProperty("limitTime", num(p, "limitTime", 0));
        o.addProperty("rid", str(p, "rids"));
        o.addProperty("startTime", str(b, "date") + " " + str(p, "beginTime") + ":00");
        o.addProperty("endTime", str(b, "date") + " 23:59:59");
        o.addProperty("createTime", str(p, "createTime"));
        o.addProperty("creatorName", st.userName(num(p, "creatorUid", 0)));
        o.addProperty("inspectTime", str(a, "inspectTime"));
        o.addProperty("completeTime", str(a, "completeTime"));
        o.addProperty("inspectorName", st.userName(num(a, "inspectorUid", 0)));
        o.addProperty("description", str(a, "note"));
        JsonArray res = new JsonArray();
        for (JsonObject x : objs(a.getAsJsonArray("results"))) {
            JsonObject y = x.deepCopy();
            y.addProperty("imgUrl", abs(str(x, "imgUrl")));
            y.addProperty("createTime", str(x, "startTime"));
            y.addProperty("inspectorName", st.userName(num(a, "inspectorUid", 0)));
            res.add(y);
        }
        o.add("results", res);
        return o;
    }

    private List<JsonObject> plansOf(int cid) {
        return filter(st.plans, p -> num(p, "cid", -1) == cid);
    }

    /** PlanListItemModel */
    private JsonObject planJson(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"planId", "planName", "beginTime", "createTime", "startDate", "endDate", "freqDate", "itemDesc", "itemId", "rids"}) {
            o.addProperty(k, str(p, k));
        }
        for (String k : new String[]{"planState", "planType", "resultType", "limitTime"}) o.addProperty(k, num(p, k, 0));
        JsonObject item = st.checkItem(str(p, "itemId"));
        o.addProperty("itemName", item == null ? null : str(item, "itemName"));
        o.add("itemReferImgs", absAll(strs(p, "itemReferImgs")));
        // creator plans: the inspection table (a check item, or a check class as the table picker offers) and reminders
        o.addProperty("inspectType", num(p, "inspectType", 0));
        o.addProperty("inspectId", str(p, "itemId"));
        o.addProperty("inspectName", item != null ? str(item, "itemName") : className(str(p, "itemId")));
        o.addProperty("startTime", str(p, "startTime"));
        o.addProperty("reminderExpiration", bool(p, "reminderExpiration"));
        o.addProperty("reminderDuration", num(p, "reminderDuration", 0));
        o.addProperty("reminderCreator", bool(p, "reminderCreator"));
        o.addProperty("reminderInspector", bool(p, "reminderInspector"));
        o.addProperty("creatorName", st.userName(num(p, "creatorUid", 0)));
        o.addProperty("rname", roleNames(str(p, "rids")));
        List<String> shops = strs(p, "shopIds");
        o.add("shopIds", strArr(shops));
        List<String> names = new ArrayList<>();
        for (String s : shops) names.add(st.shopName(s));
        o.addProperty("shopName", String.join(",", names));
        return o;
    }

    /** the name of a check class (an inspection table of the creator screens), null when none */
    private String className(String classId) {
        for (JsonObject c : st.checkItems) if (str(c, "classId").equals(classId)) return str(c, "className");
        return null;
    }

    private JsonElement planList(Req r) throws ApiError {
        needCid(r);
        JsonObject q = r.body;
        int uid = num(r.user, "uid", 0);
        List<String> shops = st.shops(r.cid, strs(q, "shopIds"));
        List<String> items = strs(q, "itemIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plansOf(r.cid)) {
            if (num(p, "creatorUid", 0) != uid) continue;
            if (has(q, "planState") && num(q, "planState", 0) != num(p, "planState", 0)) continue;
            // 1 cyclic, 2 single; "tasks I started" asks with 4: every type
            if (num(q, "planType", 0) != 0 && num(q, "planType", 0) != 4 && num(q, "planType", 0) != num(p, "planType", 0)) continue;
            if (!items.isEmpty() && !items.contains(str(p, "itemId"))) continue;
            if (has(q, "inspectType") && num(q, "inspectType", 0) != num(p, "inspectType", 0)) continue;
            boolean anyShop = false;
            for (String s : strs(p, "shopIds")) anyShop |= shops.contains(s);
            if (!anyShop) continue;
            String kw = str(q, "keyword");
            if (kw != null && !kw.isEmpty() && !str(p, "planName").contains(kw)) continue;
            if (!inRange(str(p, "createTime"), str(q, "startTime"), str(q, "endTime"))) continue;
            out.add(planJson(p));
        }
        sortBy(out, str(q, "order"), "createTime");
        r.id = null;
        return paged(out, num(q, "pi", 1), num(q, "ps", 10));
    }

    private JsonObject ownPlan(Req r, String planId) throws ApiError {
        JsonObject p = st.plan(planId);
        if (p == null || num(p, "cid", -1) != r.cid) throw new ApiError(NOT_FOUND, "计划不存在");
        return p;
    }

    private JsonElement planDetail(Req r) throws ApiError {
        needCid(r);
        JsonObject p = ownPlan(r, r.q("planId"));
        r.id = str(p, "planId");
        return planJson(p);
    }

    private JsonElement planNameExists(Req r) throws ApiError {
        needCid(r);
        String name = str(r.body, "planName"), id = str(r.body, "planId");
        need(name != null && !name.trim().isEmpty(), "请输入计划名称");
        for (JsonObject p : plansOf(r.cid)) {
            if (name.trim().equals(str(p, "planName")) && !str(p, "planId").equals(id) && num(p, "planState", 0) >= 0) return new JsonPrimitive(true);
        }
        return new JsonPrimitive(false);
    }

    /** addPlan/updatePlan (AddPlanModelRequest); a new plan gets a first batch today, one assignment per store */
    private JsonElement savePlan(Req r, boolean create) throws ApiError {
        needCid(r);
        JsonObject q = r.body;
        String name = str(q, "planName");
        need(name != null && !name.trim().isEmpty(), "请输入计划名称");
        List<String> shops = strs(q, "shopIds");
        need(!shops.isEmpty(), "请选择门店");
        for (String s : shops) need(st.cidOfShop(s) == r.cid, "门店不存在: " + s);
        need(str(q, "itemId") != null && (st.checkItem(str(q, "itemId")) != null || className(str(q, "itemId")) != null), "请选择检查项");
        need(str(q, "rids") != null && !str(q, "rids").isEmpty(), "请选择执行人");
        JsonObject p;
        if (create) {
            p = new JsonObject();
            p.addProperty("planId", st.newId("P"));
            p.addProperty("cid", r.cid);
            p.addProperty("creatorUid", num(r.user, "uid", 0));
            p.addProperty("createTime", now());
            p.addProperty("planState", 1);
        } else {
            p = ownPlan(r, str(q, "planId"));
        }
        for (JsonObject other : plansOf(r.cid)) {
            if (other != p && name.trim().equals(str(other, "planName")) && num(other, "planState", 0) >= 0) throw new ApiError(BAD_REQUEST, "计划名称已存在");
        }
        p.addProperty("planName", name.trim());
        p.addProperty("rids", str(q, "rids"));
        p.add("shopIds", strArr(shops));
        p.addProperty("itemId", str(q, "itemId"));
        // an update keeps what the request leaves out
        // a new plan's request carries no type (0): one that repeats on a weekday is cyclic (1), else single (2)
        int planType = num(q, "planType", 0);
        String freqDate = str(q, "freqDate");
        if (planType == 0) planType = freqDate != null && freqDate.contains("1") ? 1 : 2;
        if (create || has(q, "planType")) p.addProperty("planType", planType);
        if (create || has(q, "startDate")) p.addProperty("startDate", str(q, "startDate") != null ? str(q, "startDate") : st.today.format(DAY));
        if (create || has(q, "endDate") || has(q, "noEndDate")) p.addProperty("endDate", bool(q, "noEndDate") ? null : str(q, "endDate"));
        if (create || has(q, "beginTime")) p.addProperty("beginTime", str(q, "beginTime") != null ? str(q, "beginTime") : "09:00");
        if (create || has(q, "limitTime")) p.addProperty("limitTime", num(q, "limitTime", 0));
        if (create || has(q, "freqDate")) p.addProperty("freqDate", str(q, "freqDate"));
        if (create || has(q, "resultType")) p.addProperty("resultType", num(q, "resultType", 1));
        if (create || has(q, "itemDesc")) p.addProperty("itemDesc", str(q, "itemDesc"));
        if (create || has(q, "itemReferImgs")) p.add("itemReferImgs", has(q, "itemReferImgs") ? q.get("itemReferImgs") : new JsonArray());
        for (String k : new String[]{"inspectType", "reminderDuration"}) if (create || has(q, k)) p.addProperty(k, num(q, k, 0));
        for (String k : new String[]{"reminderExpiration", "reminderCreator", "reminderInspector"}) if (create || has(q, k)) p.addProperty(k, bool(q, k));
        if (create || has(q, "startTime")) p.addProperty("startTime", str(q, "startTime"));
        String planId = str(p, "planId");
        if (create) {
            st.plans.add(p);
            JsonObject b = new JsonObject();
            String batchId = st.newId("B");
            b.addProperty("batchId", batchId);
            b.addProperty("planId", planId);
            b.addProperty("date", st.today.format(DAY));
            st.batches.add(b);
            for (String s : shops) {
                JsonObject a = new JsonObject();
                a.addProperty("assignmentId", st.newId("A"));
                a.addProperty("batchId", batchId);
                a.addProperty("shopId", s);
                a.addProperty("state", 2);
                a.addProperty("result", 0);
                a.add("results", new JsonArray());
                st.inspectAssignments.add(a);
            }
        }
        r.id = planId;
        return new JsonPrimitive(true);
    }

    /** pausePlan (0), restartPlan (1), deletePlan (-1): the plan's state and its open assignments follow */
    private JsonElement planAction(Req r, int state) throws ApiError {
        needCid(r);
        JsonObject p = ownPlan(r, str(r.body, "planId"));
        int cur = num(p, "planState", 1);
        if (cur < 0) throw new ApiError(BAD_REQUEST, "计划已删除");
        if (state == 0) need(cur == 1, "计划不在执行中");
        if (state == 1) need(cur == 0, "计划未停用");
        p.addProperty("planState", state);
        for (JsonObject a : st.inspectAssignments) {
            if (!str(p, "planId").equals(str(st.batch(str(a, "batchId")), "planId"))) continue;
            int s = num(a, "state", 2);
            if (state == 0 && s == 2) a.addProperty("state", 0);
            else if (state == 1 && s == 0) a.addProperty("state", 2);
            else if (state == -1 && (s == 2 || s == 0 || s == 1)) a.addProperty("state", -2);
        }
        return new JsonPrimitive(true);
    }

    private List<JsonObject> assignmentsOfBatch(String batchId) {
        return filter(st.inspectAssignments, a -> batchId.equals(str(a, "batchId")));
    }

    /** PlanBatchListModel: the plan's batches with counts over their assignments */
    private JsonElement batchList(Req r) throws ApiError {
        needCid(r);
        JsonObject p = ownPlan(r, r.q("planId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.batches) {
            if (!str(p, "planId").equals(str(b, "planId"))) continue;
            List<JsonObject> as = assignmentsOfBatch(str(b, "batchId"));
            int done = 0, res = 0, pass = 0;
            for (JsonObject a : as) {
                int s = inspectState(a);
                if (s == 4 || s == 5) done++;
                if (num(a, "result", 0) != 0) res++;
                if (num(a, "result", 0) == 1) pass++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("batchId", str(b, "batchId"));
            o.addProperty("planName", str(p, "planName"));
            o.addProperty("startTime", str(b, "date") + " " + str(p, "beginTime") + ":00");
            o.addProperty("endTime", str(b, "date") + " 23:59:59");
            o.addProperty("assCnt", as.size());
            o.addProperty("assCmpCnt", done);
            o.addProperty("resCnt", res);
            o.addProperty("resPassCnt", pass);
            o.addProperty("percComplete", as.isEmpty() ? "0" : String.valueOf(Math.round(100.0 * done / as.size())));
            o.addProperty("percPass", res == 0 ? "0" : String.valueOf(Math.round(100.0 * pass / res)));
            int bs = date(str(b, "date")).isBefore(st.today) ? 2 : 1;
            o.addProperty("batchState", bs);
            o.addProperty("batchStatus", bs);
            out.add(o);
        }
        sortBy(out, null, "startTime");
        int pi = Integer.parseInt(r.q("pi") == null ? "1" : r.q("pi")), ps = Integer.parseInt(r.q("ps") == null ? "10" : r.q("ps"));
        JsonObject o = new JsonObject();
        o.addProperty("pi", pi);
        o.add("list", arr(page(out, pi, ps)));
        return o;
    }

    /** AssignmentListBatch: the assignments of a batch or of a plan, filtered by state, result, keyword */
    private JsonElement assignmentsOf(Req r, String by) throws ApiError {
        needCid(r);
        JsonObject q = r.body;
        String id = str(q, by);
        need(id != null, by + " missing");
        if ("planId".equals(by)) ownPlan(r, id);
        else need(st.batch(id) != null && num(ownPlan(r, str(st.batch(id), "planId")), "cid", -1) == r.cid, "批次不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.inspectAssignments) {
            JsonObject b = st.batch(str(a, "batchId"));
            if (!id.equals("planId".equals(by) ? str(b, "planId") : str(a, "batchId"))) continue;
            JsonObject o = new JsonObject();
            JsonObject full = inspectJson(a);
            for (String k : new String[]{"assignmentId", "assignmentResult", "assignmentState", "startTime", "endTime", "inspectTime", "inspectorName", "shopName", "completeTime"}) {
                o.add(k, full.get(k));
            }
            if (has(q, "assignmentState") && num(q, "assignmentState", 0) != num(o, "assignmentState", 0)) continue;
            if (has(q, "assignmentResult") && num(q, "assignmentResult", 0) != num(o, "assignmentResult", 0)) continue;
            String kw = str(q, "keyword");
            if (kw != null && !kw.isEmpty() && !(str(o, "shopName") + " " + str(o, "inspectorName")).contains(kw)) continue;
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pi", num(q, "pi", 1));
        o.add("list", arr(page(out, num(q, "pi", 1), num(q, "ps", 10))));
        return o;
    }

    /** the user's inspection assignments (plans naming one of their roles): to-do = active, done = 4/5 */
    private JsonElement inspectTodo(Req r, boolean todo) throws ApiError {
        needCid(r);
        List<JsonObject> out = new ArrayList<>();
        boolean byType = has(r.body, "inspectType");
        int type = num(r.body, "inspectType", 0);
        for (JsonObject a : st.inspectAssignments) {
            JsonObject p = st.planOfAssignment(a);
            if (p == null || num(p, "cid", -1) != r.cid || !forUser(r.user, str(p, "rids"))) continue;
            if (byType && num(p, "inspectType", 0) != type) continue;
            int s = inspectState(a);
            if (todo ? s != 2 : (s != 4 && s != 5)) continue;
            JsonObject o = inspectJson(a);
            if (listFilter(r, o, todo ? "startTime" : "inspectTime")) out.add(o);
        }
        return paged(sortBy(out, str(r.body, "order"), todo ? "endTime" : "inspectTime"), num(r.body, "pi", 1), num(r.body, "ps", 10));
    }

    /** inspect/submitAssignment: the inspector's result for an active assignment */
    private JsonElement submitInspect(Req r) throws ApiError {
        needCid(r);
        JsonObject a = st.inspectAssignment(str(r.body, "assignmentId"));
        if (a == null || st.cidOfShop(str(a, "shopId")) != r.cid) throw new ApiError(NOT_FOUND, "任务不存在");
        JsonObject p = st.planOfAssignment(a);
        if (!forUser(r.user, str(p, "rids"))) throw new ApiError(FORBIDDEN, "不是该任务的执行人");
        int s = inspectState(a);
        if (s != 2 && s != 3) throw new ApiError(BAD_REQUEST, "任务不可提交");
        int result = num(r.body, "assignmentResult", 0);
        need(result != 0, "请选择巡检结果");
        String t = now();
        JsonArray res = new JsonArray();
        for (JsonObject x : objs(has(r.body, "results") ? r.body.getAsJsonArray("results") : null)) {
            JsonObject y = x.deepCopy();
            y.addProperty("startTime", t);
            res.add(y);
        }
        a.add("results", res);
        a.addProperty("result", result);
        a.addProperty("state", s == 3 ? 5 : 4);
        a.addProperty("inspectorUid", num(r.user, "uid", 0));
        a.addProperty("inspectTime", t);
        a.addProperty("completeTime", t);
        return new JsonPrimitive(true);
    }

    /** RectificationCountModel: siCount = inspection to-dos, srCount = rectification to-dos of the user */
    private JsonElement assignmentCount(Req r) throws ApiError {
        needCid(r);
        int si = 0, sr = 0;
        for (JsonObject a : st.inspectAssignments) {
            JsonObject p = st.planOfAssignment(a);
            if (p != null && num(p, "cid", -1) == r.cid && forUser(r.user, str(p, "rids")) && inspectState(a) == 2) si++;
        }
        for (JsonObject x : rectsOf(r.cid)) {
            int s = rectState(x);
            if (forUser(r.user, str(x, "rids")) && (s == 1 || s == 2)) sr++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("siCount", si);
        o.addProperty("srCount", sr);
        return o;
    }

    // ================================================================ figures

    /** sums of the figures of some stores over some days */
    private class Sum {
        double passby, traffic, trafficCount, trafficBatch, durationWeighted, newV, deepV, repeatV, amount, orders, area, units;

        void add(String shop, LocalDate d, double share) {
            passby += st.fig(shop, "passby", d) * share;
            traffic += st.fig(shop, "traffic", d) * share;
            double tc = st.fig(shop, "trafficCount", d) * share;
            trafficCount += tc;
            trafficBatch += st.fig(shop, "trafficBatch", d) * share;
            durationWeighted += st.fig(shop, "avgduration", d) * tc;
            newV += st.fig(shop, "newVisitors", d) * share;
            deepV += st.fig(shop, "deepVisits", d) * share;
            repeatV += st.fig(shop, "repeatVisitors", d) * share;
            JsonObject s = st.sale(shop, d);
            if (s != null) {
                amount += lnum(s.getAsJsonObject("saleData"), "amount", 0) * share;
                orders += num(s.getAsJsonObject("saleData"), "orderQty", 0) * share;
                units += st.fig(shop, "units", d) * share;
            }
        }

        /** LastWeekItemModel (all values as text, as the bean holds them) */
        JsonObject item(String stshop, String stdate, String dayline, int shops) {
            JsonObject o = new JsonObject();
            o.addProperty("stshop", stshop);
            o.addProperty("stdate", stdate);
            o.addProperty("dayline", dayline);
            o.addProperty("stwork", 1);
            o.addProperty("passby", String.valueOf(Math.round(passby)));
            o.addProperty("traffic", String.valueOf(Math.round(traffic)));
            o.addProperty("trafficCount", String.valueOf(Math.round(trafficCount)));
            o.addProperty("trafficBatch", String.valueOf(Math.round(trafficBatch)));
            o.addProperty("capturerate", ratio(traffic, passby));
            o.addProperty("avgduration", String.valueOf(trafficCount == 0 ? 0 : Math.round(durationWeighted / trafficCount)));
            o.addProperty("newvisitorrate", ratio(newV, trafficCount));
            o.addProperty("deepvisitrate", ratio(deepV, trafficCount));
            o.addProperty("repeatvisitorrate", ratio(repeatV, trafficCount));
            o.addProperty("sales", money(amount));
            o.addProperty("salestransactions", String.valueOf(Math.round(orders)));
            o.addProperty("atv", orders == 0 ? "0" : money(amount / orders));
            o.addProperty("cvr", ratio(orders, trafficCount));
            o.addProperty("upt", orders == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", units / orders));
            o.addProperty("sy", area == 0 ? "0" : money(amount / area));
            return o;
        }
    }

    private static String ratio(double a, double b) {
        return b == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.4f", a / b);
    }

    /** cents -> yuan text */
    private static String money(double cents) {
        return String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0);
    }

    private static final String[] DATE_KEYS = {"today", "yesterDay", "beforeYesterDay", "todayOfLastWeek", "lastWeek", "lastWeekInterval",
            "thisWeekData", "beforeLastWeekData", "interval", "weekOfLastYear", "info", "lastYearData"};

    /**
     * consumption/getdata and stShop/getList (StoreDataRequest): for each date key of "dates" (a day or a
     * [first, last] range) a list of LastWeekItemModel grouped by the first group: 30 total, 1 per day,
     * 0 per hour, 20/21 per store. Also the ticket distribution of the orders over all requested days.
     */
    private JsonElement storeValues(Req r) throws ApiError {
        needCid(r);
        JsonObject q = r.body;
        List<String> req = strs(q, "shops");
        if (req.isEmpty()) req = strs(q, "shopid");
        List<String> shops = st.shops(r.cid, req);
        int group = 30;
        if (has(q, "groups") && q.getAsJsonArray("groups").size() > 0) group = q.getAsJsonArray("groups").get(0).getAsInt();
        JsonObject dates = has(q, "dates") ? q.getAsJsonObject("dates") : new JsonObject();
        if (dates.size() == 0 && str(q, "starttime") != null) {
            JsonArray a = new JsonArray();
            a.add(str(q, "starttime"));
            a.add(str(q, "endtime") == null ? str(q, "starttime") : str(q, "endtime"));
            dates.add("info", a);
        }
        JsonObject out = new JsonObject();
        List<LocalDate> allDays = new ArrayList<>();
        for (String key : DATE_KEYS) {
            List<String> range = strs(dates, key);
            if (range.isEmpty()) continue;
            LocalDate s = date(range.get(0)), e = date(range.get(range.size() - 1));
            need(s != null && e != null && !e.isBefore(s), "bad dates: " + key);
            List<LocalDate> days = days(s, e);
            allDays.addAll(days);
            // a second group 12 (non-work day) splits the items: work days (Mon-Fri) stwork 1, the others stwork 0
            boolean byWork = has(q, "groups") && q.getAsJsonArray("groups").contains(new com.google.gson.JsonPrimitive(12));
            List<LocalDate> work = new ArrayList<>(), rest = new ArrayList<>();
            for (LocalDate d : days) (d.getDayOfWeek().getValue() <= 5 ? work : rest).add(d);
            if (!byWork) out.add(key, arr(groupItems(shops, days, group)));
            else {
                List<JsonObject> items = work.isEmpty() ? new ArrayList<>() : groupItems(shops, work, group);
                if (!rest.isEmpty()) for (JsonObject o : groupItems(shops, rest, group)) {
                    o.addProperty("stwork", 0);
                    items.add(o);
                }
                out.add(key, arr(items));
            }
        }
        // ticket (客单价) distribution over the requested days: the orders of each store and day at that day's
        // average ticket, in five price bands from the lowest ticket up (infoList = bands, amountValueList = orders)
        List<String> names = new ArrayList<>(), values = new ArrayList<>();
        double min = Double.MAX_VALUE, max = 0;
        List<double[]> tickets = new ArrayList<>();
        for (String shop : shops) {
            for (LocalDate d : allDays) {
                Sum sum = new Sum();
                sum.add(shop, d, 1);
                if (sum.orders <= 0) continue;
                tickets.add(new double[]{sum.amount / sum.orders, sum.orders});
                min = Math.min(min, sum.amount / sum.orders);
                max = Math.max(max, sum.amount / sum.orders);
            }
        }
        if (tickets.isEmpty()) min = 0;
        long from = (long) Math.floor(min / 100), step = Math.max(1, (long) Math.ceil((max / 100 - from) / 5));
        long[] bands = new long[5];
        for (double[] t : tickets) bands[(int) Math.min(4, (long) ((t[0] / 100 - from) / step))] += Math.round(t[1]);
        for (int b = 0; b < 5; b++) {
            names.add(b < 4 ? (from + b * step) + "-" + (from + (b + 1) * step) : (from + 4 * step) + "元以上");
            values.add(String.valueOf(bands[b]));
        }
        double low = min + (max - min) / 3, high = min + (max - min) * 2 / 3;
        int lc = 0, mc = 0, hc = 0;
        for (double[] t : tickets) {
            if (t[0] < low) lc += Math.round(t[1]);
            else if (t[0] < high) mc += Math.round(t[1]);
            else hc += Math.round(t[1]);
        }
        out.add("infoList", strArr(names));
        out.add("amountValueList", strArr(values));
        out.add("amountRangeList", strArr(Arrays.asList(money(low), money(high))));
        out.addProperty("lowCount", lc);
        out.addProperty("middleCount", mc);
        out.addProperty("highCount", hc);
        return out;
    }

    private List<JsonObject> groupItems(List<String> shops, List<LocalDate> days, int group) {
        List<JsonObject> items = new ArrayList<>();
        String first = days.get(0).format(DAY), last = days.get(days.size() - 1).format(DAY);
        if (group == 20 || group == 21) {
            for (String shop : shops) {
                Sum s = new Sum();
                for (LocalDate d : days) s.add(shop, d, 1);
                JsonObject org = st.org(shop);
                s.area = org == null ? 0 : num(org, "area", 0);
                items.add(s.item(st.shopName(shop), first, last, 1));
            }
        } else if (group == 1 || group == 2 || group == 3 || group == 11 || group == 12) {
            for (LocalDate d : days) {
                Sum s = new Sum();
                for (String shop : shops) {
                    s.add(shop, d, 1);
                    s.area += num(st.org(shop), "area", 0);
                }
                items.add(s.item(null, d.format(DAY), d.format(DAY), shops.size()));
            }
        } else if (group == 0 || group == 6 || group == 10) {
            for (int h = 0; h < 24; h++) {
                Sum s = new Sum();
                double share = st.hourShare.get(h).getAsDouble();
                for (String shop : shops) {
                    for (LocalDate d : days) s.add(shop, d, share);
                    s.area += num(st.org(shop), "area", 0);
                }
                String hh = String.format("%02d:00", h);
                items.add(s.item(null, hh, first, shops.size()));
            }
        } else {
            Sum s = new Sum();
            for (String shop : shops) {
                for (LocalDate d : days) s.add(shop, d, 1);
                s.area += num(st.org(shop), "area", 0);
            }
            items.add(s.item(null, first, last, shops.size()));
        }
        return items;
    }

    /** FrequencyRequest: shops (shops / shopId / shopid, comma list) and the range begin|start .. end */
    private List<String> freqShops(Req r) {
        List<String> req = strs(r.body, "shops");
        if (req.isEmpty()) req = strs(r.body, "shopId");
        if (req.isEmpty()) req = strs(r.body, "shopid");
        return st.shops(r.cid, req);
    }

    private List<LocalDate> freqDays(Req r) throws ApiError {
        String b = str(r.body, "begin") != null ? str(r.body, "begin") : str(r.body, "start");
        LocalDate s = date(b), e = date(str(r.body, "end"));
        need(s != null && e != null && !e.isBefore(s), "请选择日期");
        return days(s, e);
    }

    /** FreqResponse: visitors by number of visits (1..5+) from the stores' frequency shares */
    private JsonElement frequency(Req r) throws ApiError {
        needCid(r);
        List<String> shops = freqShops(r);
        List<LocalDate> days = freqDays(r);
        double[] cnt = new double[5];
        double total = 0;
        for (String shop : shops) {
            JsonArray share = st.figures.getAsJsonObject(shop).getAsJsonArray("freqShare");
            for (LocalDate d : days) {
                double tc = st.fig(shop, "trafficCount", d);
                total += tc;
                for (int i = 0; i < 5; i++) cnt[i] += tc * share.get(i).getAsDouble();
            }
        }
        JsonObject o = new JsonObject();
        JsonArray def = new JsonArray(), c = new JsonArray(), whole = new JsonArray(), tdef = new JsonArray(), tper = new JsonArray();
        int high = 0;
        double visitsAll = 0;
        for (int i = 0; i < 5; i++) visitsAll += cnt[i] * (i + 1);
        for (int i = 0; i < 5; i++) {
            def.add(i + 1);
            tdef.add(i + 1);
            c.add(Math.round(cnt[i]));
            whole.add(total == 0 ? 0 : Math.round(10000 * cnt[i] / total) / 10000.0);
            // share of all visits made by each group
            tper.add(visitsAll == 0 ? 0 : Math.round(10000 * cnt[i] * (i + 1) / visitsAll) / 10000.0);
            if (i >= 2) high += Math.round(cnt[i]);
        }
        o.add("freq_definition", def);
        o.add("freq_cnt", c);
        o.add("whole_freq_percentage", whole);
        o.add("trffic_freq_definition", tdef);
        o.add("trffic_freq_percentage", tper);
        o.addProperty("high_freq_day", days.size());
        o.addProperty("high_freq_cnt", high);
        return o;
    }

    /** stay time: data = [man, woman, unknown] maps of bucket -> share of all visitors of the stores and days */
    private JsonElement stayTime(Req r) throws ApiError {
        needCid(r);
        List<String> shops = freqShops(r);
        List<LocalDate> days = freqDays(r);
        String[] buckets = {"0-2", "2-5", "5-10", "10-15", ">15"};
        double[][] v = new double[3][5];
        double total = 0;
        for (String shop : shops) {
            JsonArray stay = st.figures.getAsJsonObject(shop).getAsJsonArray("stay");
            for (LocalDate d : days) {
                double tc = st.fig(shop, "trafficCount", d);
                for (int b = 0; b < 5; b++) {
                    for (int g = 0; g < 3; g++) {
                        double x = tc * stay.get(b).getAsJsonArray().get(g).getAsDouble();
                        v[g][b] += x;
                        total += x;
                    }
                }
            }
        }
        JsonArray data = new JsonArray();
        if (total > 0) {
            for (int g = 0; g < 3; g++) {
                JsonObject m = new JsonObject();
                for (int b = 0; b < 5; b++) m.addProperty(buckets[b], Math.round(10000 * v[g][b] / total) / 10000.0);
                data.add(m);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private List<String> saleShops(Req r) throws ApiError {
        List<String> shops = st.shops(r.cid, strs(jsonOf("shopId", r.q("shopId")), "shopId"));
        need(r.q("shopId") != null && !shops.isEmpty(), "请选择门店");
        return shops;
    }

    private static JsonObject jsonOf(String k, String v) {
        JsonObject o = new JsonObject();
        if (v != null) o.addProperty(k, v);
        return o;
    }

    private List<LocalDate> saleDays(Req r) throws ApiError {
        LocalDate s = date(r.q("start")), e = date(r.q("end"));
        need(s != null && e != null && !e.isBefore(s), "请选择日期");
        return days(s, e);
    }

    /** dates of the range (not after today) for which no sale entry exists */
    private JsonElement datelinesUnsaved(Req r) throws ApiError {
        needCid(r);
        List<String> shops = saleShops(r);
        JsonArray a = new JsonArray();
        for (LocalDate d : saleDays(r)) {
            if (d.isAfter(st.today)) continue;
            for (String shop : shops) {
                if (st.sale(shop, d) == null) {
                    a.add(d.format(DAY));
                    break;
                }
            }
        }
        return a;
    }

    /** SaleDataModel of a sum */
    private static JsonObject saleData(double amount, double orders, double traffic) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", Math.round(amount));
        o.addProperty("orderQty", Math.round(orders));
        o.addProperty("trafficCount", Math.round(traffic));
        o.addProperty("atv", orders == 0 ? 0 : (float) (amount / orders));
        o.addProperty("cvr", traffic == 0 ? 0 : (float) (orders / traffic));
        return o;
    }

    private double[] saleSum(List<String> shops, List<LocalDate> days) {
        double[] s = new double[3];
        for (String shop : shops) {
            for (LocalDate d : days) {
                JsonObject e = st.sale(shop, d);
                if (e != null) {
                    s[0] += lnum(e.getAsJsonObject("saleData"), "amount", 0);
                    s[1] += num(e.getAsJsonObject("saleData"), "orderQty", 0);
                }
                s[2] += st.fig(shop, "trafficCount", d);
            }
        }
        return s;
    }

    /** SaleDataDateModel: sums over the range, the same-length range before it (saleDataCmp) and the days */
    private JsonElement saleStats(Req r) throws ApiError {
        needCid(r);
        List<String> shops = saleShops(r);
        List<LocalDate> days = saleDays(r);
        int n = days.size();
        List<LocalDate> before = days(days.get(0).minusDays(n), days.get(0).minusDays(1));
        double[] now = saleSum(shops, days), cmp = saleSum(shops, before);
        JsonObject o = new JsonObject();
        o.add("saleData", saleData(now[0], now[1], now[2]));
        o.add("saleDataCmp", saleData(cmp[0], cmp[1], cmp[2]));
        JsonArray trends = new JsonArray();
        for (LocalDate d : days) {
            double[] s = saleSum(shops, List.of(d));
            JsonObject t = saleData(s[0], s[1], s[2]);
            t.addProperty("dateline", d.format(DAY));
            trends.add(t);
        }
        o.add("saleDataTrends", trends);
        o.addProperty("shopId", r.q("shopId"));
        return o;
    }

    /** SaleDataDateModel with the channel and payment lists summed over the range */
    private JsonElement channelStats(Req r) throws ApiError {
        needCid(r);
        List<String> shops = saleShops(r);
        List<LocalDate> days = saleDays(r);
        JsonObject o = new JsonObject();
        for (String g : new String[]{"channel1", "channel2", "statDim3", "statDim4"}) {
            Map<String, JsonObject> sums = new LinkedHashMap<>();
            for (String shop : shops) {
                for (LocalDate d : days) {
                    JsonObject e = st.sale(shop, d);
                    if (e == null || !has(e, g)) continue;
                    for (JsonObject it : objs(e.getAsJsonArray(g))) {
                        JsonObject s = sums.computeIfAbsent(str(it, "id"), k -> {
                            JsonObject x = new JsonObject();
                            x.addProperty("id", k);
                            x.addProperty("name", str(it, "name"));
                            x.addProperty("valueType", num(it, "valueType", 1));
                            x.addProperty("amount", 0L);
                            x.addProperty("orderQty", 0);
                            return x;
                        });
                        s.addProperty("amount", lnum(s, "amount", 0) + lnum(it, "amount", 0));
                        s.addProperty("orderQty", num(s, "orderQty", 0) + num(it, "orderQty", 0));
                    }
                }
            }
            o.add(g, arr(new ArrayList<>(sums.values())));
        }
        double[] now = saleSum(shops, days);
        o.add("saleData", saleData(now[0], now[1], now[2]));
        o.addProperty("shopId", r.q("shopId"));
        return o;
    }

    /** the sale entry of one store and day: the saved one (hasSaved) or an empty form of the customer's channels */
    private JsonElement saleOfDay(Req r) throws ApiError {
        needCid(r);
        String shop = r.q("shopId");
        need(shop != null && st.cidOfShop(shop) == r.cid, "请选择门店");
        LocalDate d = date(r.q("dateline"));
        need(d != null, "请选择日期");
        JsonObject e = st.sale(shop, d);
        JsonObject o;
        if (e != null) {
            o = e.deepCopy();
            o.addProperty("hasSaved", true);
        } else {
            o = new JsonObject();
            o.add("saleData", saleData(0, 0, 0));
            for (String g : new String[]{"channel1", "channel2", "statDim3", "statDim4"}) {
                JsonArray l = new JsonArray();
                for (JsonObject c : st.saleChannels) {
                    if (num(c, "cid", -1) != r.cid || !g.equals(str(c, "group"))) continue;
                    JsonObject it = new JsonObject();
                    it.addProperty("id", str(c, "id"));
                    it.addProperty("name", str(c, "name"));
                    it.addProperty("valueType", num(c, "valueType", 1));
                    it.addProperty("amount", 0);
                    it.addProperty("orderQty", 0);
                    l.add(it);
                }
                o.add(g, l);
            }
            o.addProperty("hasSaved", false);
        }
        o.addProperty("shopId", shop);
        o.addProperty("dateline", d.format(DAY));
        o.addProperty("appEnable", bool(st.org(shop), "appEnable"));
        return o;
    }

    private JsonElement saveSale(Req r) throws ApiError {
        needCid(r);
        JsonObject q = r.body;
        String shop = str(q, "shopId");
        need(shop != null && st.cidOfShop(shop) == r.cid, "请选择门店");
        need(bool(st.org(shop), "appEnable"), "该门店未开通销售录入");
        LocalDate d = date(str(q, "dateline"));
        need(d != null && !d.isAfter(st.today), "日期不能晚于今天");
        need(has(q, "saleData"), "请填写销售额");
        JsonObject sd = q.getAsJsonObject("saleData");
        need(lnum(sd, "amount", -1) >= 0 && num(sd, "orderQty", -1) >= 0, "销售额和单数不能为负");
        JsonObject e = new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("amount", lnum(sd, "amount", 0));
        s.addProperty("orderQty", num(sd, "orderQty", 0));
        e.add("saleData", s);
        for (String g : new String[]{"channel1", "channel2", "statDim3", "statDim4"}) {
            JsonArray l = has(q, g) ? q.getAsJsonArray(g).deepCopy() : new JsonArray();
            // the app sends each channel's id and figures only: its name and value type come from the channels
            for (JsonObject it : objs(l)) for (JsonObject c : st.saleChannels) if (str(c, "id").equals(str(it, "id"))) {
                it.addProperty("name", str(c, "name"));
                it.addProperty("valueType", num(c, "valueType", 1));
            }
            e.add(g, l);
        }
        st.savedSales.put(shop + "|" + d.format(DAY), e);
        return new JsonPrimitive(true);
    }

    /** HomeTotalDataModel: totals of the stores over start..end and one item per day; alertQty counts alarms */
    private JsonElement totals(Req r) throws ApiError {
        needCid(r);
        List<String> shops = st.shops(r.cid, strs(r.body, "shopIds"));
        LocalDate s = date(str(r.body, "start")), e = date(str(r.body, "end"));
        need(s != null && e != null && !e.isBefore(s), "请选择日期");
        List<LocalDate> days = days(s, e);
        JsonObject o = new JsonObject();
        o.add("totalData", totalItem(shops, days, null));
        JsonArray trends = new JsonArray();
        for (LocalDate d : days) trends.add(totalItem(shops, List.of(d), d.format(DAY)));
        o.add("totalTrends", trends);
        return o;
    }

    private JsonObject totalItem(List<String> shops, List<LocalDate> days, String dateline) {
        Sum s = new Sum();
        for (String shop : shops) for (LocalDate d : days) s.add(shop, d, 1);
        String first = days.get(0).format(DAY), last = days.get(days.size() - 1).format(DAY);
        int alerts = filter(st.alarms, a -> shops.contains(str(a, "shopId")) && inRange(str(a, "alertTime"), first, last) && num(a, "reportTag", 0) == 0).size();
        JsonObject o = new JsonObject();
        o.addProperty("passby", Math.round(s.passby));
        o.addProperty("traffic", Math.round(s.traffic));
        o.addProperty("trafficCount", Math.round(s.trafficCount));
        o.addProperty("orderQty", Math.round(s.orders));
        o.addProperty("amount", Math.round(s.amount));
        o.addProperty("atv", s.orders == 0 ? 0 : (float) (s.amount / s.orders));
        o.addProperty("cvr", s.trafficCount == 0 ? 0 : (float) (s.orders / s.trafficCount));
        o.addProperty("alertQty", alerts);
        o.addProperty("dateline", dateline);
        return o;
    }

    /** STCustomerParModel: visitors by age range and gender (the customers' shares of the stores' visitors) */
    private JsonElement customerAttributes(Req r) throws ApiError {
        needCid(r);
        List<String> shops = st.shops(r.cid, strs(r.body, "shops"));
        LocalDate s = date(str(r.body, "startline")), e = date(str(r.body, "endline"));
        need(s != null && e != null && !e.isBefore(s), "请选择日期");
        double total = 0;
        for (String shop : shops) for (LocalDate d : days(s, e)) total += st.fig(shop, "trafficCount", d);
        JsonArray l = new JsonArray();
        for (JsonObject g : st.ageGender) {
            JsonObject o = new JsonObject();
            o.addProperty("agerange", str(g, "agerange"));
            o.addProperty("gender", num(g, "gender", 0));
            o.addProperty("traffic", String.valueOf(Math.round(total * g.get("share").getAsDouble())));
            l.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", l);
        return o;
    }

    private static final String[] PORTRAIT_LISTS = {"age", "app", "brand", "carBrand", "carModel", "education", "income", "interest", "job", "lifestage", "sex", "website"};

    /** PortraitResponse by id (StoreDataRequest.id): each list with its percent of the list's total */
    private JsonElement portrait(Req r) throws ApiError {
        needCid(r);
        int id = num(r.body, "id", 0);
        for (JsonObject p : st.portraits) {
            if (num(p, "id", -1) != id || num(p, "cid", -1) != r.cid) continue;
            JsonObject o = new JsonObject();
            for (String k : PORTRAIT_LISTS) o.add(k, withPercent(has(p, k) ? objs(p.getAsJsonArray(k)) : new ArrayList<>()));
            for (String k : new String[]{"heatlive", "heatvisit", "heatwork"}) {
                JsonObject h = new JsonObject();
                JsonObject src = has(p, k) ? p.getAsJsonObject(k) : new JsonObject();
                h.add("all", withPercent(list(src, "all")));
                h.add("cities", withPercent(list(src, "cities")));
                o.add(k, h);
            }
            return o;
        }
        throw new ApiError(NOT_FOUND, "画像不存在");
    }

    private static JsonArray withPercent(List<JsonObject> l) {
        double total = 0;
        for (JsonObject x : l) total += x.get("count").getAsDouble();
        JsonArray a = new JsonArray();
        for (JsonObject x : l) {
            JsonObject y = x.deepCopy();
            y.addProperty("percent", total == 0 ? 0 : (float) (x.get("count").getAsDouble() / total));
            y.addProperty("tgi", 100);
            a.add(y);
        }
        return a;
    }

    /** List<CustomerResponse>: the portraits covering one of the requested stores (orgid / shopid / shops) */
    private JsonElement portraitsOfOrg(Req r) throws ApiError {
        needCid(r);
        List<String> req = new ArrayList<>(strs(r.body, "shops"));
        req.addAll(strs(r.body, "shopid"));
        if (str(r.body, "orgid") != null) req.add(str(r.body, "orgid"));
        List<String> shops = st.shops(r.cid, req);
        JsonArray a = new JsonArray();
        for (JsonObject p : st.portraits) {
            if (num(p, "cid", -1) != r.cid) continue;
            boolean any = false;
            for (String s : strs(p, "shopIds")) any |= shops.contains(s);
            if (!any) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(p, "id", 0));
            o.addProperty("name", str(p, "name"));
            a.add(o);
        }
        return a;
    }
}
