/*
 * Stand-in backend routes for posters, business cards, mini-program codes and share records.
 * Part of the backend stand-in (see BackendStub). Tables (seed-posters.json): "ads" (poster backgrounds:
 * id, type, adName, imagePath, createAt in seconds; an imagePath without a scheme is a path of this
 * stand-in, where it is drawn), "bizCards" (one card per salesId, made from the user on first
 * read), "bizCardCollections" (picked product sets). Share records go to "shareRecords", which the
 * income routes count. The mini-program code images are drawn from the request with zxing.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

public class PosterRoutes {

    /** The card fields a sales person can show or hide, in the order the settings list them. */
    static final String[][] VIEW_ITEMS = {{"salesPhone", "电话"}, {"position", "职位"}, {"email", "邮箱"},
            {"workTime", "工作时间"}, {"tags", "技能标签"}};

    private final BackendStub stub;

    PosterRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-posters.json");
        stub.route("ad/list", this::ads);
        for (Object row : stub.table("ads")) {
            JSONObject ad = (JSONObject) row;
            if (!ad.getString("imagePath").startsWith("http")) {
                stub.route(ad.getString("imagePath"), call -> adImage(ad));
            }
        }
        stub.route("salesbizcard/detail", this::cardDetail);
        stub.route("salesbizcard/edit", this::editCard);
        stub.route("salesbizcard/setting", this::setCard);
        stub.route("salesbizcard/product/pick", this::pick);
        stub.route("weixin/app/wxacode/create", call -> code(call, "appId"));
        stub.route("weixin/app/qrcode/create", call -> code(call, "appCode"));
        stub.route("statistics/action", this::shareRecord);
    }

    // ---- posters ----

    /** Posters of a type, newest first, older than lastTimeStamp when one is given, at most offset of them. */
    private Object ads(BackendStub.Call call) {
        stub.user(call);
        int type = call.body.getIntValue("type");
        long before = call.body.getLongValue("lastTimeStamp");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table("ads")) {
            JSONObject ad = (JSONObject) row;
            if (ad.getIntValue("type") == type && (before <= 0 || ad.getLongValue("createAt") < before)) {
                JSONObject shown = new JSONObject(new java.util.LinkedHashMap<>(ad));
                shown.put("imagePath", stub.fileUrl(ad.getString("imagePath")));
                rows.add(shown);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createAt")).reversed());
        int offset = call.body.containsKey("offset") ? call.body.getIntValue("offset") : rows.size();
        return BackendStub.ok(new JSONArray(new ArrayList<>(rows.subList(0, Math.min(Math.max(offset, 0), rows.size())))));
    }

    /** A poster background: a plain picture in the ad's colour. */
    private Object adImage(JSONObject ad) throws IOException {
        BufferedImage image = new BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(ad.getString("color")));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        return png(image);
    }

    // ---- business cards ----

    /** The card of a sales person; the first read makes it from the user's profile, every field shown. */
    private JSONObject card(String salesId) {
        for (Object row : stub.table("bizCards")) {
            if (((JSONObject) row).getString("salesId").equals(salesId)) {
                return (JSONObject) row;
            }
        }
        JSONObject user = stub.accounts.findUser("userid", salesId);
        if (user == null) {
            return null;
        }
        JSONObject card = new JSONObject();
        card.put("salesId", salesId);
        card.put("salesName", user.getString("name"));
        card.put("salesPhone", user.getString("phone"));
        card.put("portrait", user.getString("portrait"));
        card.put("email", "");
        card.put("position", "");
        card.put("workTime", "");
        card.put("bgImage", "");
        card.put("tags", new JSONArray());
        JSONArray settings = new JSONArray();
        for (String[] item : VIEW_ITEMS) {
            JSONObject setting = new JSONObject();
            setting.put("itemKey", item[0]);
            setting.put("itemName", item[1]);
            setting.put("display", true);
            settings.add(setting);
        }
        card.put("viewSettings", settings);
        long now = System.currentTimeMillis() / 1000;
        card.put("createAt", now);
        card.put("lastUpdate", now);
        stub.table("bizCards").add(card);
        return card;
    }

    private Object cardDetail(BackendStub.Call call) {
        stub.user(call);
        JSONObject card = card(call.body.getString("salesId"));
        return card == null ? BackendStub.fail(1, "销售员不存在") : BackendStub.ok(card);
    }

    /** Replaces the signed-in user's card fields with what the edit carries; a card needs a name and a portrait. */
    private Object editCard(BackendStub.Call call) {
        JSONObject card = card(stub.user(call).getString("userid"));
        JSONObject p = call.body;
        if (HomeRoutes.isBlank(p.getString("salesName"))) {
            return BackendStub.fail(1, "请填写姓名");
        }
        if (HomeRoutes.isBlank(p.getString("portrait"))) {
            return BackendStub.fail(1, "请上传头像");
        }
        for (String key : new String[]{"salesPhone", "salesName", "email", "position", "workTime", "bgImage", "portrait"}) {
            card.put(key, p.getString(key) == null ? "" : p.getString(key));
        }
        card.put("tags", p.getJSONArray("tags") == null ? new JSONArray() : p.getJSONArray("tags"));
        card.put("lastUpdate", System.currentTimeMillis() / 1000);
        return BackendStub.ok("保存成功");
    }

    /** Shows or hides one field of the signed-in user's card. */
    private Object setCard(BackendStub.Call call) {
        JSONObject card = card(stub.user(call).getString("userid"));
        for (Object row : card.getJSONArray("viewSettings")) {
            JSONObject setting = (JSONObject) row;
            if (setting.getString("itemKey").equals(call.body.getString("itemKey"))) {
                setting.put("display", call.body.getBooleanValue("display"));
                return BackendStub.ok("设置成功");
            }
        }
        return BackendStub.fail(1, "没有这一项");
    }

    /** Keeps a set of the company's products for the card and answers its collection id. */
    private Object pick(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONArray ids = call.body.getJSONArray("productIds");
        if (ids == null || ids.isEmpty()) {
            return BackendStub.fail(1, "请选择商品");
        }
        for (Object id : ids) {
            boolean found = false;
            for (Object row : stub.table("products")) {
                JSONObject product = (JSONObject) row;
                found |= product.getString("id").equals(id) && product.getString("companyId").equals(user.getString("companyId"));
            }
            if (!found) {
                return BackendStub.fail(1, "商品不存在：" + id);
            }
        }
        JSONArray collections = stub.table("bizCardCollections");
        JSONObject collection = new JSONObject();
        collection.put("collectionId", 3001 + collections.size());
        collection.put("salesId", user.getString("userid"));
        collection.put("productIds", ids);
        collection.put("createAt", System.currentTimeMillis() / 1000);
        collections.add(collection);
        JSONObject card = card(user.getString("userid"));
        card.put("lastCollectionId", collection.getIntValue("collectionId"));
        return BackendStub.ok(collection);
    }

    // ---- mini-program codes ----

    /** The code of a mini-program page: a QR code of the app's id and the page path, as PNG. */
    private Object code(BackendStub.Call call, String appKey) throws IOException, WriterException {
        String path = call.query.get("path");
        if (HomeRoutes.isBlank(path)) {
            return BackendStub.fail(1, "缺少页面路径");
        }
        String content = call.query.getOrDefault(appKey, "") + ":" + path;
        // whole pixels a module: the asked width (as the real service takes it), else 4
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0);
        String width = call.query.get("width");
        int scale = width == null ? 4 : Math.max(1, Integer.parseInt(width) / matrix.getWidth());
        BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
            }
        }
        return png(image);
    }

    private static BackendStub.Reply png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new BackendStub.Reply(200, "image/png", out.toByteArray());
    }

    // ---- shares ----

    /** Records a share of the signed-in user (the share record model is the body). */
    private Object shareRecord(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject record = new JSONObject();
        record.put("userId", user.getString("userid"));
        for (String key : new String[]{"actionTo", "objId", "objTitle", "objUrl", "objLogo"}) {
            record.put(key, call.body.getString(key) == null ? "" : call.body.getString(key));
        }
        record.put("createAt", System.currentTimeMillis() / 1000);
        stub.table("shareRecords").add(record);
        return BackendStub.ok("");
    }
}
