/*
 * Stand-in backend routes for the home screen: the user's messages and the product lists.
 * Part of the backend stand-in (see BackendStub); state lives in the "messages" and "products" tables.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeRoutes {

    private final BackendStub stub;

    HomeRoutes(BackendStub stub) {
        this.stub = stub;
        stub.route("msg/list", this::messages);
        stub.route("msg/read", this::read);
        stub.route("product/list", this::products);
    }

    private Object messages(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        long before = call.body.getLongValue("lastTimeStamp");
        int status = call.body.getIntValue("status");
        int offset = call.body.getIntValue("offset");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table("messages")) {
            JSONObject message = (JSONObject) row;
            if (userid.equals(message.getString("userid"))
                    && message.getIntValue("isSite") == call.body.getIntValue("isSite")
                    && (status < 0 || message.getIntValue("receiveStatus") == status)
                    && (before <= 0 || message.getLongValue("sendTime") < before)) {
                rows.add(message);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("sendTime")).reversed());
        return BackendStub.ok(new JSONArray(new ArrayList<>(rows.subList(0, Math.min(offset, rows.size())))));
    }

    private Object read(BackendStub.Call call) {
        JSONArray ids = call.body.getJSONArray("msgIds");
        for (Object row : stub.table("messages")) {
            JSONObject message = (JSONObject) row;
            if (ids != null && ids.contains(message.getString("id"))) {
                message.put("receiveStatus", 1);
            }
        }
        return BackendStub.ok("");
    }

    /** Filters, sorts (ProductParams.SortType ordinals) and pages the products. */
    private Object products(BackendStub.Call call) {
        JSONObject p = call.body;
        String name = p.getString("name");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table("products")) {
            JSONObject product = (JSONObject) row;
            // source "transboundary": other companies' (cloud) products; "all": those and the company's own
            boolean cross = product.getIntValue("isTransboundary") == 1;
            boolean own = isBlank(p.getString("companyId")) || p.getString("companyId").equals(product.getString("companyId"));
            String source = p.getString("source");
            if (("transboundary".equals(source) ? cross : "all".equals(source) ? own || cross : own)
                    && (isBlank(p.getString("classId")) || p.getString("classId").equals(product.getString("classId")))
                    // class codes nest (TC > TC01): a class takes the products of its sub-classes
                    && (isBlank(p.getString("classCode")) || product.getString("classCode").startsWith(p.getString("classCode")))
                    && (isBlank(name) || product.getString("name").contains(name))
                    // a brand and a product type (5: Huabei) when asked; type 0 is every list's default
                    && (p.getInteger("brandId") == null || p.getInteger("brandId").equals(product.getInteger("brandId")))
                    && (p.getIntValue("type") == 0 || p.getIntValue("type") == product.getIntValue("type"))
                    && (p.getIntValue("isRecommend") == 0 || product.getIntValue("isRecommend") == 1)) {
                rows.add(product);
            }
        }
        Comparator<JSONObject> order;
        switch (p.getIntValue("sorttype")) {
            case 1: order = Comparator.comparingDouble(r -> r.getDoubleValue("finalPrice")); break;
            case 2: order = Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("finalPrice")).reversed(); break;
            case 3: order = Comparator.comparingInt((JSONObject r) -> r.getIntValue("sales")).reversed(); break;
            case 4: order = Comparator.comparingDouble(r -> r.getDoubleValue("commission")); break;
            case 5: order = Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("commission")).reversed(); break;
            case 6: order = Comparator.comparingLong((JSONObject r) -> r.getLongValue("createAt")).reversed(); break;
            default: order = Comparator.comparing(r -> r.getString("id"));
        }
        rows.sort(order);
        JSONObject page = new JSONObject();
        // the page size asked (the mall tells its 5-item recommendation from a page by it)
        page.put("size", p.getIntValue("size"));
        page.put("result", new JSONArray(new ArrayList<>(pageOf(rows, p.getIntValue("page"), p.getIntValue("size")))));
        return BackendStub.ok(page);
    }

    static boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    /** Page n (1-based) of the given size. */
    static <T> List<T> pageOf(List<T> rows, int page, int size) {
        int from = Math.min(Math.max(page - 1, 0) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }
}
