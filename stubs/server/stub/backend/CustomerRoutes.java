/*
 * Stand-in backend routes for customers (list, detail, add, modify, delete, notes, targets, orders,
 * intention products), the buddies of the contacts screen and business leads. Part of the backend
 * stand-in (see BackendStub); state lives in the tables of stubs/data/seed-customers.json, each row
 * owned by a user ("userid"). A customer's orders are the rows of the shared "orders" table that the
 * user took for the customer's phone; the intention products come from the "products" table. (The
 * team list of the contacts screen, doTeam/list, is TaskRoutes' partner list.)
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class CustomerRoutes {

    private final BackendStub stub;
    private final AtomicLong ids = new AtomicLong(1000);

    CustomerRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-customers.json");
        stub.route("customer/findList", this::list);
        stub.route("customer/details", this::details);
        stub.route("customer/add", this::add);
        stub.route("customer/modify", this::modify);
        stub.route("customer/delete", this::delete);
        stub.route("customer/salesorder/list", this::orders);
        stub.route("customer/trackingLog/save", this::addNote);
        stub.route("customer/trackingLog/delete", this::deleteNote);
        stub.route("customer/target/get/list", this::targets);
        stub.route("customer/target/add", this::addTarget);
        stub.route("customer/target/delete", this::deleteTarget);
        stub.route("follow/product/query", this::intentionProducts);
        stub.route("buddy/list", this::buddies);
        stub.route("business/list", this::leads);
        stub.route("business/update", this::updateLead);
    }

    private String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    /** The rows of a table owned by the given user. */
    private List<JSONObject> owned(String table, String ownerKey, String userid) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table(table)) {
            if (userid.equals(((JSONObject) row).getString(ownerKey))) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    private JSONObject find(String table, String ownerKey, String userid, String idKey, String id) {
        for (JSONObject row : owned(table, ownerKey, userid)) {
            if (row.getString(idKey).equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** A customer as the app reads it, with its order count computed from the stored orders. */
    private JSONObject customerView(JSONObject customer) {
        JSONObject view = new JSONObject(new LinkedHashMap<>(customer));
        view.remove("userid");
        view.put("sumOrder", ordersOf(customer.getString("userid"), customer.getString("phone")).size());
        return view;
    }

    /**
     * Customers of the user, filtered by name, target, level and buy rating; type 0 sorts by orders
     * descending, 1 ascending, none by last update; then the page: rows updated before lastTimeStamp
     * (when positive), at most offset rows.
     */
    private Object list(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject p = call.body;
        String name = p.getString("name");
        String target = p.getString("target");
        Integer level = p.getInteger("level");
        Integer buyRating = p.getInteger("buyRating");
        long before = p.getLongValue("lastTimeStamp");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject customer : owned("customers", "userid", userid)) {
            if ((HomeRoutes.isBlank(name) || customer.getString("name").contains(name) || customer.getString("phone").contains(name))
                    && (HomeRoutes.isBlank(target) || String.valueOf(customer.getString("target")).contains(target))
                    && (level == null || customer.getIntValue("level") == level)
                    && (buyRating == null || customer.getIntValue("buyRating") == buyRating)
                    && (before <= 0 || customer.getLongValue("lastUpdate") < before)) {
                rows.add(customerView(customer));
            }
        }
        Comparator<JSONObject> byUpdate = Comparator.comparingLong((JSONObject c) -> c.getLongValue("lastUpdate")).reversed();
        Integer type = p.getInteger("type");
        if (type == null) {
            rows.sort(byUpdate);
        } else if (type == 0) {
            rows.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("sumOrder")).reversed().thenComparing(byUpdate));
        } else {
            rows.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("sumOrder")).thenComparing(byUpdate));
        }
        return BackendStub.ok(new JSONArray(new ArrayList<>(rows.subList(0, Math.min(Math.max(p.getIntValue("offset"), 0), rows.size())))));
    }

    private Object details(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject customer = find("customers", "userid", userid, "id", call.body.getString("id"));
        if (customer == null) {
            return BackendStub.fail(-1, "客户不存在");
        }
        List<JSONObject> logs = new ArrayList<>();
        for (Object row : stub.table("customerLogs")) {
            if (customer.getString("id").equals(((JSONObject) row).getString("customerId"))) {
                logs.add((JSONObject) row);
            }
        }
        logs.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("createAt")).reversed());
        JSONObject result = new JSONObject();
        result.put("customer", customerView(customer));
        result.put("workLogList", new JSONArray(new ArrayList<>(logs)));
        return BackendStub.ok(result);
    }

    /** The fields that add and modify store. */
    private static void copyFields(JSONObject from, JSONObject to) {
        for (String key : new String[]{"name", "phone", "address", "email", "purpose", "target"}) {
            to.put(key, from.getString(key));
        }
        to.put("buyRating", from.getIntValue("buyRating"));
        to.put("level", from.getIntValue("level"));
        to.put("lastUpdate", System.currentTimeMillis());
    }

    private Object add(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject p = call.body;
        if (HomeRoutes.isBlank(p.getString("name")) || HomeRoutes.isBlank(p.getString("phone"))) {
            return BackendStub.fail(-1, "客户姓名和联系电话不能为空");
        }
        for (JSONObject customer : owned("customers", "userid", userid)) {
            if (customer.getString("phone").equals(p.getString("phone"))) {
                return BackendStub.fail(-1, "该联系电话的客户已存在");
            }
        }
        JSONObject customer = new JSONObject(new LinkedHashMap<>());
        customer.put("id", newId("c"));
        customer.put("userid", userid);
        copyFields(p, customer);
        stub.table("customers").add(customer);
        return BackendStub.ok(customer.getString("id"));
    }

    private Object modify(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject customer = find("customers", "userid", userid, "id", call.body.getString("id"));
        if (customer == null) {
            return BackendStub.fail(-1, "客户不存在");
        }
        copyFields(call.body, customer);
        return BackendStub.ok(customer.getString("id"));
    }

    private Object delete(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject customer = find("customers", "userid", userid, "id", call.body.getString("id"));
        if (customer == null) {
            return BackendStub.fail(-1, "客户不存在");
        }
        stub.table("customers").remove(customer);
        stub.table("customerLogs").removeIf(l -> customer.getString("id").equals(((JSONObject) l).getString("customerId")));
        return BackendStub.ok("");
    }

    /** The orders the user took for this phone, newest first. */
    private List<JSONObject> ordersOf(String userid, String phone) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : owned("orders", "userId", userid)) {
            if (phone != null && phone.equals(order.getString("buyerPhone"))) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createAt")).reversed());
        return rows;
    }

    private Object orders(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        return BackendStub.ok(new JSONArray(new ArrayList<>(ordersOf(userid, call.body.getString("phone")))));
    }

    private Object addNote(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject customer = find("customers", "userid", userid, "id", call.body.getString("customerId"));
        String content = call.body.getString("content");
        if (customer == null || HomeRoutes.isBlank(content)) {
            return BackendStub.fail(-1, customer == null ? "客户不存在" : "备注不能为空");
        }
        JSONObject log = new JSONObject(new LinkedHashMap<>());
        log.put("id", newId("l"));
        log.put("customerId", customer.getString("id"));
        log.put("content", content);
        log.put("createAt", System.currentTimeMillis() / 1000);
        stub.table("customerLogs").add(log);
        customer.put("lastUpdate", System.currentTimeMillis());
        return BackendStub.ok(log.getString("id"));
    }

    private Object deleteNote(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        String customerId = call.body.getString("customerId");
        String logId = call.body.getString("logId");
        boolean removed = find("customers", "userid", userid, "id", customerId) != null
                && stub.table("customerLogs").removeIf(l -> logId != null && logId.equals(((JSONObject) l).getString("id"))
                && customerId.equals(((JSONObject) l).getString("customerId")));
        return removed ? BackendStub.ok("") : BackendStub.fail(-1, "备注不存在");
    }

    private Object targets(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONArray rows = new JSONArray();
        for (JSONObject target : owned("customerTargets", "userid", userid)) {
            JSONObject view = new JSONObject(new LinkedHashMap<>());
            view.put("id", target.getString("id"));
            view.put("name", target.getString("name"));
            rows.add(view);
        }
        return BackendStub.ok(rows);
    }

    private Object addTarget(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        String name = call.body.getString("name");
        if (HomeRoutes.isBlank(name)) {
            return BackendStub.fail(-1, "标签不能为空");
        }
        for (JSONObject target : owned("customerTargets", "userid", userid)) {
            if (target.getString("name").equals(name)) {
                return BackendStub.fail(-1, "该标签已存在");
            }
        }
        JSONObject target = new JSONObject(new LinkedHashMap<>());
        target.put("id", newId("t"));
        target.put("userid", userid);
        target.put("name", name);
        stub.table("customerTargets").add(target);
        return BackendStub.ok(target.getString("id"));
    }

    private Object deleteTarget(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject target = find("customerTargets", "userid", userid, "id", call.body.getString("targetId"));
        if (target == null) {
            return BackendStub.fail(-1, "标签不存在");
        }
        stub.table("customerTargets").remove(target);
        return BackendStub.ok("");
    }

    /** The stored products whose ids are asked for, in the order asked. */
    private Object intentionProducts(BackendStub.Call call) {
        stub.user(call);
        JSONArray wanted = call.body.getJSONArray("productIds");
        JSONArray rows = new JSONArray();
        if (wanted != null) {
            for (Object id : wanted) {
                for (Object row : stub.table("products")) {
                    if (((JSONObject) row).getString("id").equals(id)) {
                        rows.add(row);
                    }
                }
            }
        }
        return BackendStub.ok(rows);
    }

    private Object buddies(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        String name = call.body.getString("name");
        JSONArray rows = new JSONArray();
        for (JSONObject buddy : owned("buddies", "userid", userid)) {
            if (HomeRoutes.isBlank(name) || buddy.getString("name").contains(name)) {
                JSONObject view = new JSONObject(new LinkedHashMap<>());
                view.put("name", buddy.getString("name"));
                view.put("portrait", buddy.getString("portrait"));
                rows.add(view);
            }
        }
        return BackendStub.ok(rows);
    }

    private Object leads(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject lead : owned("businessLeads", "userid", userid)) {
            JSONObject view = new JSONObject(new LinkedHashMap<>(lead));
            view.remove("userid");
            rows.add(view);
        }
        rows.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("createAt")).reversed());
        return BackendStub.ok(new JSONArray(new ArrayList<>(rows)));
    }

    /** Stores the lead's remark, product (its name from the products table) and status; a new status stamps acceptTime. */
    private Object updateLead(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject p = call.body;
        JSONObject lead = find("businessLeads", "userid", userid, "id", p.getString("id"));
        if (lead == null) {
            return BackendStub.fail(-1, "商机不存在");
        }
        String productId = p.getString("productId");
        String productName = "";
        for (Object row : stub.table("products")) {
            if (((JSONObject) row).getString("id").equals(productId)) {
                productName = ((JSONObject) row).getString("name");
            }
        }
        if (lead.getIntValue("status") != p.getIntValue("status")) {
            lead.put("acceptTime", System.currentTimeMillis() / 1000);
        }
        lead.put("remark", p.getString("remark"));
        lead.put("productId", productId == null ? "" : productId);
        lead.put("productName", productName);
        lead.put("status", p.getIntValue("status"));
        lead.put("statusText", p.getString("statusText"));
        return BackendStub.ok(JSON.parseObject("{}"));
    }
}
