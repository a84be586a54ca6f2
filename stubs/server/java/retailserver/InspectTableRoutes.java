package retailserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static retailserver.State.*;

/**
 * Inspection tables of the stand-in: the check items of one batch at one store, grouped by check
 * class (InspectTableForClassModel). The creator reads a store's result, the inspector loads the
 * table, saves a draft (kept apart from the result, read back by the next load) and submits it
 * (the assignments get their result and move from to-do to records). getInspectTableList lists
 * the tables (one per check class) a plan can use.
 */
class InspectTableRoutes {

    private final State st;

    InspectTableRoutes(State st) {
        this.st = st;
    }

    void register(Map<String, RetailServer.Handler> routes) {
        routes.put("inspect/getInspectResult", r -> tableJson(r, r.q("batchId"), r.q("shopId"), false));
        routes.put("inspect/getInspectDetail", r -> tableJson(r, r.q("batchId"), r.q("shopId"), true));
        routes.put("inspect/getInspectTable", r -> tableJson(r, r.q("batchId"), r.q("shopId"), true));
        routes.put("inspect/saveInspectTable", r -> save(r, false));
        routes.put("inspect/submitInspectTable", r -> save(r, true));
        routes.put("inspect/getInspectTableList", this::tableList);
    }

    private static RetailServer.ApiError error(int status, String msg) {
        return new RetailServer.ApiError(status, msg);
    }

    private void needCid(RetailServer.Req r) throws RetailServer.ApiError {
        if (!strs(r.user, "cids").contains(String.valueOf(r.cid))) throw error(RetailServer.FORBIDDEN, "无权访问该客户");
    }

    private int state(JsonObject a) {
        int s = num(a, "state", 2);
        JsonObject b = st.batch(str(a, "batchId"));
        if (s == 2 && b != null && date(str(b, "date")).isBefore(st.today)) return 3;
        return s;
    }

    private static boolean active(int s) {
        return s == 2 || s == 3;
    }

    /** the assignments of a batch at a store, after the customer (and for the inspector the role) checks */
    private List<JsonObject> assignments(RetailServer.Req r, String batchId, String shopId, boolean inspector) throws RetailServer.ApiError {
        needCid(r);
        if (batchId == null || shopId == null) throw error(RetailServer.BAD_REQUEST, "batchId / shopId missing");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.inspectAssignments) {
            if (batchId.equals(str(a, "batchId")) && shopId.equals(str(a, "shopId"))) out.add(a);
        }
        JsonObject p = out.isEmpty() ? null : st.planOfAssignment(out.get(0));
        if (p == null || num(p, "cid", -1) != r.cid) throw error(RetailServer.NOT_FOUND, "巡检表不存在");
        if (inspector && num(p, "creatorUid", 0) != num(r.user, "uid", 0) && !forUser(r.user, str(p, "rids"))) {
            throw error(RetailServer.FORBIDDEN, "不是该任务的执行人");
        }
        return out;
    }

    private JsonElement tableJson(RetailServer.Req r, String batchId, String shopId, boolean inspector) throws RetailServer.ApiError {
        List<JsonObject> as = assignments(r, batchId, shopId, inspector);
        JsonObject p = st.planOfAssignment(as.get(0));
        JsonObject b = st.batch(batchId);
        String start = str(b, "date") + " " + str(p, "beginTime") + ":00", end = str(b, "date") + " 23:59:59";
        int inspectType = num(p, "inspectType", 0);
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        int valid = 0, passed = 0, scoreSum = 0, state = 4;
        boolean scored = false;
        String inspectorName = null, inspectTime = null;
        for (JsonObject a : as) {
            String itemId = has(a, "itemId") ? str(a, "itemId") : str(p, "itemId");
            JsonObject item = st.checkItem(itemId);
            int s = state(a);
            boolean draft = active(s) && bool(a, "draft");
            int result = draft ? num(a, "draftResult", 0) : num(a, "result", 0);
            JsonObject o = new JsonObject();
            o.addProperty("assignmentId", str(a, "assignmentId"));
            o.addProperty("assignmentState", s);
            o.addProperty("assignmentResult", result);
            o.addProperty("classId", item == null ? null : str(item, "classId"));
            o.addProperty("className", item == null ? null : str(item, "className"));
            o.addProperty("itemId", itemId);
            o.addProperty("itemName", item == null ? null : str(item, "itemName"));
            o.addProperty("itemDesc", item == null ? null : str(item, "desc"));
            o.add("itemReferImgs", item == null ? new JsonArray() : item.get("referencePics"));
            o.addProperty("note", draft ? str(a, "draftNote") : str(a, "note"));
            if (has(a, draft ? "draftScore" : "score")) o.addProperty("score", num(a, draft ? "draftScore" : "score", 0));
            o.addProperty("ignoreScore", false);
            o.addProperty("ignoreResult", false);
            o.addProperty("inspectType", inspectType);
            o.addProperty("resultType", num(p, "resultType", 1));
            o.addProperty("batchId", batchId);
            o.addProperty("shopId", shopId);
            o.addProperty("shopName", st.shopName(shopId));
            o.addProperty("planId", str(p, "planId"));
            o.addProperty("planName", str(p, "planName"));
            o.addProperty("startTime", start);
            o.addProperty("endTime", end);
            o.addProperty("inspectTime", str(a, "inspectTime"));
            o.addProperty("completeTime", str(a, "completeTime"));
            o.addProperty("inspectorName", st.userName(num(a, "inspectorUid", 0)));
            o.add("resultList", draft ? a.get("draftResults") : has(a, "results") ? a.get("results") : new JsonArray());
            String classId = str(o, "classId");
            JsonObject c = classes.get(classId);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("classId", classId);
                c.addProperty("className", str(o, "className"));
                c.addProperty("ignoreScore", false);
                c.add("assignList", new JsonArray());
                classes.put(classId, c);
            }
            c.getAsJsonArray("assignList").add(o);
            c.addProperty("checkItemCount", c.getAsJsonArray("assignList").size());
            c.addProperty("assCnt", c.getAsJsonArray("assignList").size());
            if (has(o, "score")) {
                c.addProperty("score", num(c, "score", 0) + num(o, "score", 0));
                scoreSum += num(o, "score", 0);
                scored = true;
            }
            if (!active(s) || s == 0) state = s; else if (state == 4 || state == 5) state = s;
            if (result != 0) valid++;
            if (result == 1) passed++;
            if (has(a, "inspectorUid")) inspectorName = st.userName(num(a, "inspectorUid", 0));
            if (has(a, "inspectTime")) inspectTime = str(a, "inspectTime");
        }
        JsonObject t = new JsonObject();
        t.addProperty("shopId", shopId);
        t.addProperty("shopName", st.shopName(shopId));
        t.addProperty("planId", str(p, "planId"));
        t.addProperty("planName", str(p, "planName"));
        t.addProperty("planType", num(p, "planType", 1));
        t.addProperty("inspectType", inspectType);
        t.addProperty("batchId", batchId);
        t.addProperty("startTime", start);
        t.addProperty("endTime", end);
        t.addProperty("createTime", str(p, "createTime"));
        t.addProperty("creatorName", st.userName(num(p, "creatorUid", 0)));
        t.addProperty("assignmentState", state);
        t.addProperty("assCnt", as.size());
        t.addProperty("validCnt", valid);
        t.addProperty("passedCnt", passed);
        if (valid > 0) t.addProperty("passedRate", Math.round(1000.0 * passed / valid) / 10.0);
        if (scored) t.addProperty("score", scoreSum);
        t.addProperty("ignoreScore", false);
        t.addProperty("ignoreResult", false);
        JsonObject first = st.checkItem(str(p, "itemId"));
        t.addProperty("inspectId", first == null ? null : str(first, "classId"));
        t.addProperty("inspectName", first == null ? str(p, "planName") : str(first, "className"));
        t.addProperty("inspectorName", inspectorName);
        t.addProperty("inspectTime", inspectTime);
        t.add("shopIds", p.get("shopIds"));
        t.add("classList", arr(new ArrayList<>(classes.values())));
        return t;
    }

    /** saveInspectTable / submitInspectTable (InspectTableForClassRequest) */
    private JsonElement save(RetailServer.Req r, boolean submit) throws RetailServer.ApiError {
        JsonObject q = r.body;
        List<JsonObject> as = assignments(r, str(q, "batchId"), str(q, "shopId"), true);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : objs(has(q, "classList") ? q.getAsJsonArray("classList") : null)) {
            items.addAll(objs(has(c, "assignList") ? c.getAsJsonArray("assignList") : null));
        }
        if (items.isEmpty()) throw error(RetailServer.BAD_REQUEST, "巡检表为空");
        List<JsonObject> targets = new ArrayList<>();
        for (JsonObject x : items) {
            JsonObject a = null;
            for (JsonObject y : as) if (str(y, "assignmentId").equals(str(x, "assignmentId"))) a = y;
            if (a == null) throw error(RetailServer.NOT_FOUND, "检查项不存在: " + str(x, "assignmentId"));
            if (!active(state(a))) throw error(RetailServer.BAD_REQUEST, "任务不可提交");
            if (submit && !bool(q, "ignoreResult") && num(x, "assignmentResult", 0) == 0) throw error(RetailServer.BAD_REQUEST, "请选择巡检结果");
            targets.add(a);
        }
        String t = LocalDateTime.now().format(RetailServer.TIME);
        for (int i = 0; i < items.size(); i++) {
            JsonObject x = items.get(i), a = targets.get(i);
            JsonArray res = has(x, "resultList") ? x.getAsJsonArray("resultList").deepCopy() : new JsonArray();
            if (submit) {
                int s = state(a);
                a.addProperty("result", num(x, "assignmentResult", 0));
                a.addProperty("note", str(x, "note"));
                if (has(x, "score")) a.addProperty("score", num(x, "score", 0));
                a.add("results", res);
                a.addProperty("state", s == 3 ? 5 : 4);
                a.addProperty("inspectorUid", num(r.user, "uid", 0));
                a.addProperty("inspectTime", t);
                a.addProperty("completeTime", t);
                a.remove("draft");
            } else {
                a.addProperty("draft", true);
                a.addProperty("draftResult", num(x, "assignmentResult", 0));
                a.addProperty("draftNote", str(x, "note"));
                if (has(x, "score")) a.addProperty("draftScore", num(x, "score", 0)); else a.remove("draftScore");
                a.add("draftResults", res);
            }
        }
        return new JsonPrimitive(true);
    }

    /** InspectTableListModel: one table per check class of the customer, by name, paged */
    private JsonElement tableList(RetailServer.Req r) throws RetailServer.ApiError {
        needCid(r);
        String kw = str(r.body, "name");
        Map<String, JsonObject> tables = new LinkedHashMap<>();
        for (JsonObject c : st.checkItems) {
            if (num(c, "cid", -1) != r.cid) continue;
            String id = str(c, "classId");
            JsonObject t = tables.get(id);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("inspectionId", id);
                t.addProperty("name", str(c, "className"));
                t.add("itemContentModels", new JsonArray());
                tables.put(id, t);
            }
            JsonObject i = new JsonObject();
            i.addProperty("itemId", str(c, "itemId"));
            i.addProperty("itemName", str(c, "itemName"));
            t.getAsJsonArray("itemContentModels").add(i);
            t.addProperty("itemNum", t.getAsJsonArray("itemContentModels").size());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tables.values()) if (kw == null || kw.isEmpty() || str(t, "name").contains(kw)) out.add(t);
        int pi = Math.max(num(r.body, "pageNum", 1), 1), ps = num(r.body, "pageSize", 10);
        int from = Math.min((pi - 1) * ps, out.size()), to = ps <= 0 ? out.size() : Math.min(from + ps, out.size());
        JsonObject o = new JsonObject();
        o.addProperty("pi", pi);
        o.addProperty("ps", ps);
        o.addProperty("pc", ps <= 0 ? 1 : (out.size() + ps - 1) / ps);
        o.add("list", arr(out.subList(from, to)));
        return o;
    }
}
