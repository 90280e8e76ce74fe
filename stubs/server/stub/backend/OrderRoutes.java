/*
 * Stand-in backend routes for orders: the order lists (mine and the admin review list), an order's detail
 * with its parameters, remarks, group-buy team and shipment, the actions on an order (price change,
 * close, remind, receipt data, finish, re-submit, modify, audit), the supplier's contacts, the product
 * parameters, and the company tree with each company's order count (the report figures themselves,
 * Statistics company_overview, are IncomeRoutes' "statistics" route).
 * Part of the backend stand-in (see BackendStub). State, seeded from stubs/data/seed-orders.json:
 * - "orders": one row per order, keyed by the bean properties of OrderDetailModel.ResultBean (id, sn,
 *   type, status, flowStatus, userId, companyId, companyName, sourceCompanyId, classModel, buyer*,
 *   payMoney, sumPrice, shippingFee, createAt/expireAt/payTime/sendTime in seconds, customParams,
 *   extraInfo, outOrderInfo, products[] ...), shared with the checkout routes that create orders.
 *   One key is the stand-in's own: "minPayMoney", the lowest price the order may be changed to
 *   (absent: the price cannot be changed). An order is found by its id or its sn.
 * - "orderRemarks" {orderId, content, createAt}, "orderTracks" {orderId, time, context},
 *   "orderReminds" {orderId, userId, createAt}, "groupbuyTeams" {teamId (a number: the app reads it as
 *   an int), orderId of the head's order, gid, minLimitNum, expireAt, status; an order that joined a team
 *   carries its "teamId"}, "groupbuyMembers" {teamId, memberName, memberImage, isHead, createAt},
 *   "productParams" {productId, paramCode, paramName, paramValue ...}, "staffs" {companyId, name,
 *   phone}, "companys" (CompanyModel.CompanysBean keys: companyId, companyName, parentId ...).
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class OrderRoutes {

    /** Base of the photo URLs that other keys (OSS objects) stand for (OssManager.OLD_URL). */
    static final String OSS_URL = "http://repository1.oss-cn-shenzhen.aliyuncs.com/";

    private final BackendStub stub;

    OrderRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-orders.json");
        stub.route("my/order/list", this::list);
        stub.route("my/order/detail", call -> detailOf(call, order -> BackendStub.ok(reply(order))));
        stub.route("order/customparams", call -> detailOf(call, order -> {
            JSONObject result = new JSONObject();
            result.put("customParams", order.getJSONArray("customParams") == null ? new JSONArray() : order.getJSONArray("customParams"));
            return BackendStub.ok(result);
        }));
        stub.route("order/remark/list", call -> detailOf(call, order -> BackendStub.ok(rowsOf("orderRemarks", "orderId", idOf(order),
                Comparator.comparingLong((JSONObject r) -> r.getLongValue("createAt")).reversed()))));
        stub.route("groupbuy/order/extra", this::groupbuyExtra);
        stub.route("groupbuy/team/member/list", this::groupbuyMembers);
        stub.route("order/money/min", this::minimum);
        stub.route("order/money/adjust", this::changePrice);
        stub.route("my/order/close", this::close);
        stub.route("order/remind", this::remind);
        stub.route("order/outorderinfo/modify", this::receipt);
        stub.route("my/order/finish", this::finish);
        stub.route("xiaobai/order/recommit", this::reSubmit);
        stub.route("my/order/track/list", this::track);
        stub.route("order/modify", this::modify);
        stub.route("order/aduit", this::audit);
        stub.route("product/param", call -> BackendStub.ok(rowsOf("productParams", "productId", call.body.getString("productId"), null)));
        stub.route("staff/list", call -> {
            stub.user(call);
            JSONObject result = new JSONObject();
            result.put("staffs", rowsOf("staffs", "companyId", call.body.getString("companyId"), null));
            return BackendStub.ok(result);
        });
        stub.route("companys", this::companies);
    }

    interface OrderAnswer {
        Object answer(JSONObject order) throws Exception;
    }

    /** Answers for the order that the body's orderId (or id) names, for a signed-in user. */
    private Object detailOf(BackendStub.Call call, OrderAnswer answer) throws Exception {
        stub.user(call);
        String key = call.body.containsKey("orderId") ? call.body.getString("orderId") : call.body.getString("id");
        JSONObject order = find(key);
        return order == null ? BackendStub.fail(-1, "订单不存在") : answer.answer(order);
    }

    /** The order whose id or sn is the given key. */
    JSONObject find(String key) {
        for (Object row : stub.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (key != null && (key.equals(order.getString("id")) || key.equals(order.getString("sn")))) {
                return order;
            }
        }
        return null;
    }

    /** An order's id; rows written without one go by their sn. */
    static String idOf(JSONObject order) {
        return order.getString("id") == null ? order.getString("sn") : order.getString("id");
    }

    /** An order as the app reads it: rows written without an id or class model get the ones the app needs. */
    static JSONObject reply(JSONObject order) {
        JSONObject copy = (JSONObject) JSON.parse(order.toJSONString());
        copy.put("id", idOf(order));
        if (copy.getString("classModel") == null) {
            copy.put("classModel", "");
        }
        return copy;
    }

    private JSONArray rowsOf(String table, String key, String value, Comparator<JSONObject> order) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table(table)) {
            if (value != null && value.equals(((JSONObject) row).getString(key))) {
                rows.add((JSONObject) row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return new JSONArray(new ArrayList<>(rows));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * My orders (no role) or, for the "superadmin" role, the orders of a company and its subsidiaries
     * (the user's own company when none is named), filtered by status, type and keyword, newest first,
     * page by page. Admin statuses 7, 9 and 10 are orders waiting for review, passed and failed.
     */
    private Object list(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        boolean admin = "superadmin".equals(p.getString("role"));
        Set<String> companies = admin ? subtree(HomeRoutes.isBlank(p.getString("companyId")) ? user.getString("companyId") : p.getString("companyId")) : null;
        String keyword = p.getString("sn");
        Integer status = p.getInteger("status");
        Integer type = p.getInteger("type");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table("orders")) {
            JSONObject order = (JSONObject) row;
            boolean mine = admin ? companies.contains(order.getString("companyId")) : user.getString("userid").equals(order.getString("userId"));
            if (mine && statusMatches(order, status) && typeMatches(order, type)
                    && (HomeRoutes.isBlank(keyword) || order.getString("sn").contains(keyword)
                    || String.valueOf(order.getString("buyerName")).contains(keyword)
                    || String.valueOf(order.getString("buyerPhone")).contains(keyword))) {
                rows.add(reply(order));
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createAt")).reversed());
        JSONObject page = new JSONObject();
        page.put("total", rows.size());
        page.put("result", new JSONArray(new ArrayList<>(HomeRoutes.pageOf(rows, p.getIntValue("page"), p.getIntValue("size")))));
        JSONObject reply = BackendStub.ok(null);
        reply.remove("result");
        reply.put("page", page);
        return reply;
    }

    private static boolean statusMatches(JSONObject order, Integer status) {
        if (status == null || status == -1) {
            return true;
        }
        int flow = order.getIntValue("flowStatus");
        switch (status) {
            case 7: return order.getIntValue("status") == 1 && flow == 2;
            case 9: return order.getIntValue("status") == 1 && flow == 4;
            case 10: return order.getIntValue("status") == 1 && flow == 3;
            default: return order.getIntValue("status") == status;
        }
    }

    /** Type 4 stands for every promotion order: group-buy, event and flash sale (1 to 3). */
    private static boolean typeMatches(JSONObject order, Integer type) {
        int own = order.getIntValue("type");
        return type == null || own == type || (type == 4 && own >= 1 && own <= 3);
    }

    /** A company and all companies below it. */
    Set<String> subtree(String companyId) {
        Set<String> ids = new TreeSet<>();
        ids.add(companyId);
        for (boolean grown = true; grown; ) {
            grown = false;
            for (Object row : stub.table("companys")) {
                JSONObject company = (JSONObject) row;
                if (ids.contains(company.getString("parentId")) && ids.add(company.getString("companyId"))) {
                    grown = true;
                }
            }
        }
        return ids;
    }

    /** The group-buy team an order heads, or the one it joined (its "teamId"). */
    private JSONObject team(JSONObject order) {
        for (Object row : stub.table("groupbuyTeams")) {
            JSONObject team = (JSONObject) row;
            if (idOf(order).equals(team.getString("orderId")) || team.getString("teamId").equals(order.getString("teamId"))) {
                return team;
            }
        }
        return null;
    }

    private Object groupbuyExtra(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            JSONObject team = team(order);
            if (team == null) {
                return BackendStub.fail(-1, "该订单不是拼团订单");
            }
            JSONObject result = new JSONObject();
            result.put("teamId", team.getIntValue("teamId"));
            result.put("gid", team.getString("gid"));
            result.put("classModel", order.getString("classModel"));
            result.put("minLimitNum", team.getIntValue("minLimitNum"));
            result.put("memberNum", rowsOf("groupbuyMembers", "teamId", team.getString("teamId"), null).size());
            result.put("expireAt", team.getLongValue("expireAt"));
            result.put("status", team.getIntValue("status"));
            return BackendStub.ok(result);
        });
    }

    /** The team's members, the head first, at most offset of them. */
    private Object groupbuyMembers(BackendStub.Call call) {
        stub.user(call);
        JSONArray members = rowsOf("groupbuyMembers", "teamId", call.body.getString("teamId"),
                Comparator.comparingInt((JSONObject m) -> -m.getIntValue("isHead")).thenComparingLong(m -> m.getLongValue("createAt")));
        int offset = call.body.getIntValue("offset");
        return BackendStub.ok(new JSONArray(new ArrayList<>(members.subList(0, Math.min(offset, members.size())))));
    }

    /** The lowest price an unpaid order may be changed to; -1 when its price cannot be changed. */
    private Object minimum(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            JSONObject result = new JSONObject();
            result.put("min_paymoney", order.getIntValue("status") == 0 && order.containsKey("minPayMoney") ? order.getDoubleValue("minPayMoney") : -1);
            return BackendStub.ok(result);
        });
    }

    /** Changes an unpaid order's price within its minimum and its goods plus shipping. */
    private Object changePrice(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            double money = call.body.getDoubleValue("money");
            double max = order.getDoubleValue("sumPrice") + order.getDoubleValue("shippingFee");
            if (order.getIntValue("status") != 0 || !order.containsKey("minPayMoney")) {
                return BackendStub.fail(-1, "该订单不能改价");
            }
            if (money < order.getDoubleValue("minPayMoney") || money > max) {
                return BackendStub.fail(-1, "价格超出可修改范围");
            }
            order.put("payMoney", money);
            order.put("revisedMoney", money);
            order.put("lastUpdate", now());
            return BackendStub.ok("");
        });
    }

    /** Closes an unpaid order and keeps the reason as its remark. */
    private Object close(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            if (order.getIntValue("status") != 0) {
                return BackendStub.fail(-1, "只有待付款的订单可以关闭");
            }
            order.put("status", 4);
            order.put("lastUpdate", now());
            JSONObject remark = new JSONObject();
            remark.put("orderId", idOf(order));
            remark.put("content", call.body.getString("remark"));
            remark.put("createAt", now());
            stub.table("orderRemarks").add(remark);
            return BackendStub.ok("");
        });
    }

    /** Reminds the merchant to ship an order that waits to be sent. */
    private Object remind(BackendStub.Call call) throws Exception {
        JSONObject user = stub.user(call);
        return detailOf(call, order -> {
            if (order.getIntValue("status") != 1) {
                return BackendStub.fail(-1, "该订单无需提醒发货");
            }
            JSONObject remind = new JSONObject();
            remind.put("orderId", idOf(order));
            remind.put("userId", user.getString("userid"));
            remind.put("createAt", now());
            stub.table("orderReminds").add(remind);
            return BackendStub.ok("");
        });
    }

    /** Fills the receipt data of an order: the acceptance number (required), asset and transaction numbers. */
    private Object receipt(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            if (HomeRoutes.isBlank(call.body.getString("outOrderNo"))) {
                return BackendStub.fail(-1, "受理工单号为必填项");
            }
            JSONObject info = new JSONObject();
            info.put("outOrderNo", call.body.getString("outOrderNo"));
            info.put("assetNo", call.body.getString("assetNo"));
            info.put("outTranscationNo", call.body.getString("outTranscationNo"));
            order.put("outOrderInfo", info);
            order.put("lastUpdate", now());
            return BackendStub.ok("");
        });
    }

    /** Marks a paid order that waits to be sent as shipped and done. */
    private Object finish(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            int status = order.getIntValue("status");
            if (status != 1 && status != 2) {
                return BackendStub.fail(-1, "该订单不能发货");
            }
            order.put("status", 3);
            order.put("sendTime", now());
            order.put("finishTime", now());
            return BackendStub.ok("");
        });
    }

    /** Submits an accepted XiaoBai order again: it goes back to waiting for acceptance. */
    private Object reSubmit(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            if (order.getIntValue("type") != 12 || order.getIntValue("status") != 2) {
                return BackendStub.fail(-1, "该订单不能重新提交");
            }
            order.put("status", 1);
            order.put("lastUpdate", now());
            return BackendStub.ok("");
        });
    }

    /** The shipment of an order and its track, as stored. */
    private Object track(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            if (HomeRoutes.isBlank(order.getString("shippingCode"))) {
                return BackendStub.fail(-1, "该订单暂无物流信息");
            }
            JSONObject info = new JSONObject();
            info.put("sn", order.getLongValue("sn"));
            info.put("logisticsComp", order.getString("logisticsComp"));
            info.put("shippingCode", order.getString("shippingCode"));
            info.put("sendTime", order.getLongValue("sendTime"));
            JSONArray products = order.getJSONArray("products");
            info.put("productImagePath", products == null || products.isEmpty() ? "" : products.getJSONObject(0).getString("imagePath"));
            JSONObject result = new JSONObject();
            result.put("logistics_info", info);
            result.put("track_info", rowsOf("orderTracks", "orderId", idOf(order), null));
            return BackendStub.ok(result);
        });
    }

    /** Changes an order's receiver, invoice or identity data (name, number, photo and bank-card tokens). */
    private Object modify(BackendStub.Call call) throws Exception {
        return detailOf(call, order -> {
            JSONObject buyer = call.body.getJSONObject("buyerInfo");
            if (buyer != null) {
                order.put("buyerName", buyer.getString("name"));
                order.put("buyerPhone", buyer.getString("phone"));
                order.put("buyerAddress", buyer.getString("address"));
            }
            JSONObject invoice = call.body.getJSONObject("invoiceInfo");
            if (invoice != null) {
                int type = invoice.getIntValue("type");
                if (type != 0 && HomeRoutes.isBlank(invoice.getString("title"))) {
                    return BackendStub.fail(-1, "请输入发票抬头");
                }
                order.put("invoiceType", type);
                order.put("isInvoice", type == 0 ? 0 : 1);
                order.put("invoiceTitle", type == 0 ? "" : invoice.getString("title"));
            }
            JSONObject auth = call.body.getJSONObject("identityAuth");
            if (auth != null) {
                JSONObject extra = order.getJSONObject("extraInfo");
                if (extra == null) {
                    extra = new JSONObject();
                    order.put("extraInfo", extra);
                }
                putIfGiven(extra, "buyerRealName", auth.getString("idenName"));
                putIfGiven(extra, "idCard", auth.getString("idenCode"));
                putIfGiven(extra, "idenPhotoFaceUrl", photoUrl(auth.getString("idenPhotoFaceToken")));
                putIfGiven(extra, "idenPhotoBackUrl", photoUrl(auth.getString("idenPhotoBackToken")));
                putIfGiven(extra, "idenPhotoHandUrl", photoUrl(auth.getString("idenPhotoHandToken")));
                putIfGiven(extra, "bankcardPhotoUrl", photoUrl(auth.getString("bankcardPhotoToken")));
            }
            order.put("lastUpdate", now());
            return BackendStub.ok("");
        });
    }

    private static void putIfGiven(JSONObject row, String key, String value) {
        if (value != null) {
            row.put(key, value);
        }
    }

    /**
     * The URL that a photo token stands for: an uploaded picture's (the "pictures" table of
     * picture/upload, where the register and bank screens upload) by its token; a URL as it is; any
     * other key under OSS_URL.
     */
    private String photoUrl(String token) {
        JSONObject picture = stub.find("pictures", "token", token);
        if (picture != null) {
            return picture.getString("imageUrl");
        }
        return token == null || token.startsWith("http") ? token : OSS_URL + token;
    }

    /**
     * Moves an order of the review flow: its own company submits it (waiting to submit or failed ->
     * waiting for review); another company passes or fails it while it waits for review.
     */
    private Object audit(BackendStub.Call call) throws Exception {
        JSONObject user = stub.user(call);
        return detailOf(call, order -> {
            int from = order.getIntValue("flowStatus");
            int to = call.body.getIntValue("flowStatus");
            boolean own = user.getString("companyId").equals(order.getString("companyId"));
            boolean allowed = to == 2 ? own && (from == 1 || from == 3) : (to == 3 || to == 4) && !own && from == 2;
            if (!allowed) {
                return BackendStub.fail(-1, "该订单当前不能执行此操作");
            }
            order.put("flowStatus", to);
            order.put("lastUpdate", now());
            return BackendStub.ok("");
        });
    }

    /** The companies directly below one company, each with its order count in the period and its own subsidiaries. */
    private Object companies(BackendStub.Call call) throws ParseException {
        stub.user(call);
        String parent = call.query.get("id");
        long[] period = period(call.query.get("between"));
        JSONArray companys = new JSONArray();
        for (Object row : stub.table("companys")) {
            JSONObject company = (JSONObject) row;
            if (parent != null && parent.equals(company.getString("parentId"))) {
                JSONObject bean = (JSONObject) JSON.parse(company.toJSONString());
                Set<String> below = subtree(company.getString("companyId"));
                bean.put("orders", ordersIn(below, period).size());
                bean.put("products", productsIn(below));
                bean.put("subCompanys", children(company.getString("companyId")));
                companys.add(bean);
            }
        }
        JSONObject result = new JSONObject();
        result.put("companys", companys);
        return BackendStub.ok(result);
    }

    /** The number of companies directly below a company. */
    private int children(String companyId) {
        int direct = 0;
        for (Object row : stub.table("companys")) {
            if (companyId.equals(((JSONObject) row).getString("parentId"))) {
                direct++;
            }
        }
        return direct;
    }

    /** "yyyy-MM-dd,yyyy-MM-dd" as [first second, second after the last day); no period: all time. */
    static long[] period(String between) throws ParseException {
        if (HomeRoutes.isBlank(between)) {
            return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
        }
        String[] days = between.split(",");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return new long[]{format.parse(days[0]).getTime() / 1000, format.parse(days[1]).getTime() / 1000 + 24 * 60 * 60};
    }

    private List<JSONObject> ordersIn(Set<String> companies, long[] period) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object row : stub.table("orders")) {
            JSONObject order = (JSONObject) row;
            long at = order.getLongValue("createAt");
            if (companies.contains(order.getString("companyId")) && at >= period[0] && at < period[1]) {
                orders.add(order);
            }
        }
        return orders;
    }

    private int productsIn(Set<String> companies) {
        int count = 0;
        for (Object row : stub.table("products")) {
            if (companies.contains(((JSONObject) row).getString("companyId"))) {
                count++;
            }
        }
        return count;
    }
}
