/*
 * Stand-in backend routes for products, promotions, coupons and counters: the mall's category
 * trees, seckill / group-buy / event / award lists, coupons, the user's counters (collections)
 * and picture upload. Part of the backend stand-in (see BackendStub); the product
 * list itself (product/list) is HomeRoutes', over the same "products" table. Tables are seeded from
 * stubs/data/seed-products.json. A "transboundary" source asks for what other companies offer
 * (cloud), no source for the signed-in user's company.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class ProductRoutes {

    private final BackendStub stub;

    ProductRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-products.json");
        stub.route("product/mainclass/list", this::mainClasses);
        stub.route("product/class/list", this::classes);
        stub.route("product/brands", call -> BackendStub.ok(stub.table("productBrands")));
        stub.route("seckill/master/list", this::seckillMasters);
        stub.route("seckill/product/list", this::seckillProducts);
        stub.route("groupbuy/master/list/complex", this::groupbuys);
        stub.route("groupbuy/master/list", this::groupbuys);
        stub.route("promotion/master/list", call -> BackendStub.ok(latest(call, "events")));
        stub.route("award/list", this::awards);
        stub.route("coupon/list", this::coupons);
        stub.route("coupon/detail", this::couponDetail);
        stub.route("couponcipher/list", this::couponCiphers);
        stub.route("collection/storage/list", this::counters);
        stub.route("collection/add", call -> changeCounters(call, true));
        stub.route("collection/remove2", call -> changeCounters(call, false));
        stub.route("collection/storage/update", this::updateCounter);
        stub.route("collection/storage/reset", this::resetCounter);
        stub.route("picture/upload", this::upload);
        stub.route("picture/view", this::view);
    }

    /** The flat three-level tree of the mall's main classes; the app links children by parentId. */
    private Object mainClasses(BackendStub.Call call) {
        stub.user(call);
        return BackendStub.ok(stub.table("productMainClasses"));
    }

    /** The classes of a company ("platform" for the cloud mall; none: the user's company and the platform). */
    private Object classes(BackendStub.Call call) {
        String companyId = stub.user(call).getString("companyId");
        String asked = call.body.getString("companyId");
        JSONArray classes = new JSONArray();
        for (Object row : stub.table("productClasses")) {
            String owner = ((JSONObject) row).getString("companyId");
            if (owner.equals(asked) || (asked == null && (owner.equals(companyId) || owner.equals("platform")))) {
                classes.add(row);
            }
        }
        JSONObject result = new JSONObject();
        result.put("classes", classes);
        return BackendStub.ok(result);
    }

    private Object seckillMasters(BackendStub.Call call) {
        return BackendStub.ok(latest(call, "seckillMasters"));
    }

    /**
     * One session's products whose status (from their times, now: 0 not started, 1 on, 2 ended) is
     * among those asked; the app itself tells a sold-out product by its stock.
     */
    private Object seckillProducts(BackendStub.Call call) {
        stub.user(call);
        String masterId = call.body.getString("masterId");
        JSONArray statuses = call.body.getJSONArray("status");
        long now = System.currentTimeMillis() / 1000;
        JSONArray products = new JSONArray();
        for (Object row : stub.table("seckillProducts")) {
            JSONObject product = (JSONObject) row;
            if (masterId.equals(product.getString("masterId"))) {
                int status = product.getLongValue("startTime") > now ? 0 : product.getLongValue("endTime") <= now ? 2 : 1;
                if (statuses == null || statuses.contains(status)) {
                    JSONObject item = (JSONObject) product.clone();
                    item.put("seckillStatus", status);
                    products.add(item);
                }
            }
        }
        JSONObject result = new JSONObject();
        result.put("seckillMaster", find("seckillMasters", "id", masterId));
        result.put("seckillProductList", products);
        return BackendStub.ok(result);
    }

    /** The group-buy sessions of the source, and the deals of those sessions. */
    private Object groupbuys(BackendStub.Call call) {
        List<JSONObject> masters = latest(call, "groupbuyMasters");
        JSONArray details = new JSONArray();
        for (Object row : stub.table("groupbuyDetails")) {
            for (JSONObject master : masters) {
                if (master.getString("id").equals(((JSONObject) row).getString("masterId"))) {
                    details.add(row);
                }
            }
        }
        JSONObject result = new JSONObject();
        result.put("groupbuyMasterList", masters);
        result.put("groupbuyDetailList", details);
        return BackendStub.ok(result);
    }

    private Object awards(BackendStub.Call call) {
        JSONObject result = new JSONObject();
        result.put("awards", latest(call, "awards"));
        return BackendStub.ok(result);
    }

    private Object coupons(BackendStub.Call call) {
        JSONObject result = new JSONObject();
        result.put("coupons", latest(call, "coupons"));
        return BackendStub.ok(result);
    }

    private Object couponCiphers(BackendStub.Call call) {
        JSONObject result = new JSONObject();
        result.put("couponciphers", latest(call, "couponCiphers"));
        return BackendStub.ok(result);
    }

    /** A coupon of the user's company, by its id; another id is refused. */
    private Object couponDetail(BackendStub.Call call) {
        String companyId = stub.user(call).getString("companyId");
        JSONObject coupon = find("coupons", "id", call.body.getString("cid"));
        if (coupon == null || !companyId.equals(coupon.getString("companyId"))) {
            return BackendStub.fail(1, "优惠券不存在");
        }
        JSONObject result = new JSONObject();
        result.put("coupon", coupon);
        return BackendStub.ok(result);
    }

    /** The user's counters with their products in the stored order. */
    private Object counters(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONArray favorites = new JSONArray();
        for (JSONObject counter : countersOf(userid)) {
            JSONObject favorite = new JSONObject();
            for (String key : new String[]{"favId", "favName", "descr", "bgImage", "logoImage", "type"}) {
                favorite.put(key, counter.get(key));
            }
            JSONArray items = new JSONArray();
            for (Object id : counter.getJSONArray("productIds")) {
                JSONObject product = find("products", "id", String.valueOf(id));
                if (product != null) {
                    JSONObject item = new JSONObject();
                    item.put("itemId", product.getString("id"));
                    item.put("itemName", product.getString("name"));
                    item.put("adImage", product.getString("adImage"));
                    JSONArray images = product.getJSONArray("imagePath");
                    item.put("imagePath", images == null || images.isEmpty() ? "" : images.getString(0));
                    item.put("classModel", product.getString("classModel"));
                    item.put("isTransboundary", product.getIntValue("isTransboundary"));
                    item.put("finalPrice", product.getDoubleValue("finalPrice"));
                    items.add(item);
                }
            }
            favorite.put("items", items);
            favorites.add(favorite);
        }
        JSONObject result = new JSONObject();
        result.put("favorites", favorites);
        return BackendStub.ok(result);
    }

    /** Adds the product to (or removes it from) each of the user's counters named in favIds. */
    private Object changeCounters(BackendStub.Call call, boolean add) {
        String userid = stub.user(call).getString("userid");
        String itemId = call.body.getString("itemId");
        JSONArray favIds = call.body.getJSONArray("favIds");
        if (find("products", "id", itemId) == null) {
            return BackendStub.fail(1, "商品不存在");
        }
        for (JSONObject counter : countersOf(userid)) {
            if (favIds != null && favIds.contains(counter.getString("favId"))) {
                JSONArray ids = counter.getJSONArray("productIds");
                ids.remove(itemId);
                if (add) {
                    ids.add(itemId);
                }
            }
        }
        return BackendStub.ok(add ? "添加成功" : "移除成功");
    }

    /** Sets what the update carries: name, description, and background / logo by an uploaded picture's token. */
    private Object updateCounter(BackendStub.Call call) {
        JSONObject counter = ownCounter(call);
        if (counter == null) {
            return BackendStub.fail(1, "柜台不存在");
        }
        JSONObject p = call.body;
        if (p.getString("name") != null) {
            counter.put("favName", p.getString("name"));
        }
        if (p.getString("descr") != null) {
            counter.put("descr", p.getString("descr"));
        }
        String[][] images = {{"imageToken", "bgImage"}, {"logoImageToken", "logoImage"}};
        for (String[] image : images) {
            if (p.getString(image[0]) != null) {
                JSONObject picture = find("pictures", "token", p.getString(image[0]));
                if (picture == null) {
                    return BackendStub.fail(1, "图片不存在");
                }
                counter.put(image[1], picture.getString("imageUrl"));
            }
        }
        return BackendStub.ok("修改成功");
    }

    /** Replaces a counter's products with the given ones, in their order. */
    private Object resetCounter(BackendStub.Call call) {
        JSONObject counter = ownCounter(call);
        if (counter == null) {
            return BackendStub.fail(1, "柜台不存在");
        }
        JSONArray ids = call.body.getJSONArray("productIds");
        counter.put("productIds", ids == null ? new JSONArray() : ids);
        return BackendStub.ok("保存成功");
    }

    /** Keeps the multipart "file" part and answers its URL and token. */
    private Object upload(BackendStub.Call call) {
        stub.user(call);
        byte[] file = filePart(call);
        if (file == null || file.length == 0) {
            return BackendStub.fail(1, "没有图片");
        }
        JSONArray pictures = stub.table("pictures");
        String token = "pic" + (pictures.size() + 1);
        JSONObject picture = new JSONObject();
        picture.put("token", token);
        picture.put("imageUrl", stub.url() + BackendStub.PREFIX + "picture/view?token=" + token);
        picture.put("bytes", file);
        pictures.add(picture);
        JSONObject result = new JSONObject();
        result.put("imageUrl", picture.getString("imageUrl"));
        result.put("token", token);
        return BackendStub.ok(result);
    }

    private Object view(BackendStub.Call call) {
        JSONObject picture = find("pictures", "token", call.query.get("token"));
        return picture == null ? new BackendStub.Reply(404, "text/plain", new byte[0])
                : new BackendStub.Reply(200, "image/jpeg", picture.getBytes("bytes"));
    }

    /** The content of the part named "file" of a multipart body. */
    static byte[] filePart(BackendStub.Call call) {
        String type = call.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(mark))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"file\"")) {
                String content = part.substring(headerEnd + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private JSONObject ownCounter(BackendStub.Call call) {
        String favId = call.body.getString("favId");
        for (JSONObject counter : countersOf(stub.user(call).getString("userid"))) {
            if (counter.getString("favId").equals(favId)) {
                return counter;
            }
        }
        return null;
    }

    private List<JSONObject> countersOf(String userid) {
        List<JSONObject> counters = new ArrayList<>();
        for (Object row : stub.table("counters")) {
            if (userid.equals(((JSONObject) row).getString("userid"))) {
                counters.add((JSONObject) row);
            }
        }
        return counters;
    }

    /**
     * Rows of the call's source (own company, or other companies for "transboundary"), newest first,
     * older than lastTimeStamp when one is given (> 0), at most offset of them.
     */
    private List<JSONObject> latest(BackendStub.Call call, String table) {
        String companyId = stub.user(call).getString("companyId");
        boolean cross = "transboundary".equals(call.body.getString("source"));
        long before = call.body.getLongValue("lastTimeStamp");
        Predicate<JSONObject> wanted = row -> cross != Objects.equals(companyId, row.getString("companyId"))
                && (before <= 0 || row.getLongValue("createAt") < before);
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table(table)) {
            if (wanted.test((JSONObject) row)) {
                rows.add((JSONObject) row);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createAt")).reversed());
        int offset = call.body.containsKey("offset") ? call.body.getIntValue("offset") : rows.size();
        return new ArrayList<>(rows.subList(0, Math.min(offset, rows.size())));
    }

    private JSONObject find(String table, String key, String value) {
        return stub.find(table, key, value);
    }
}
