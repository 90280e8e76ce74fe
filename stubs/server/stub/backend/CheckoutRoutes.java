/*
 * Stand-in backend routes for checkout and payment: prices, coupons, orders in their several forms,
 * payment QR codes and charges, Huabei instalments, ID checks, cities and schools,
 * the Aliyun OSS security token and the health code. Part of the backend stand-in (see BackendStub).
 * Orders go into the "orders" table with the keys of OrderDetailModel.ResultBean (read by the order
 * routes too); the rest of the state lives in the tables of stubs/data/seed-checkout.json.
 * Nothing here passes a payment: an order only leaves "unpaid" without money (free) or for cash on
 * delivery.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CheckoutRoutes {

    /** Order states (module/orderdetail/OrderStatus). */
    static final int WAIT_PAY = 0, WAIT_SEND = 1;
    /** Order types (OrderParams.OrderType). */
    static final int NORMAL = 0, GROUP_BUY = 1, HUA_BEI = 5;
    /** Lifetime of an OSS security token, in seconds. */
    static final long OSS_TOKEN_SECONDS = 60 * 60;
    /** Key the stand-in signs its OSS credentials with, so the OSS stand-in can check them. */
    private static final String OSS_STS_KEY = "checkout-stand-in-sts";

    private final BackendStub stub;

    CheckoutRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-checkout.json");
        stub.route("my/order/calculate", call -> calculate(call, false));
        stub.route("groupbuy/order/calculate", call -> calculate(call, true));
        stub.route("coupon/check", this::checkCoupon);
        stub.route("my/order/settle", this::settle);
        stub.route("product/newjmjt/order/create", this::newSettle);
        stub.route("groupbuy/order/settle", this::groupbuySettle);
        stub.route("pay/pingpp/charge", this::charge);
        stub.route("pay/unifiedorder", this::unifiedOrder);
        stub.route("alipay/order/query", this::query);
        stub.route("companys/setting/detail", this::companySetting);
        stub.route("alipay/order/huabei/recommend", this::mixRecommend);
        stub.route("alipay/order/huabei/settle", this::huabeiSettle);
        stub.route("credit/zjyx/idencheck", this::idenCheck);
        stub.route("credit/zjyx/yzwhcheck", this::yzwhCheck);
        stub.route("citys", this::cities);
        stub.route("citys/corporations", this::schools);
        stub.route("aliyun/oss/securitytoken/get", this::ossToken);
        stub.route("my/healthcode/query", this::healthCode);
    }

    // ---- prices ----

    /** The checkout row of a product or spec id: its product, price, shipping and instalment terms. */
    JSONObject item(String id) {
        JSONObject row = find("checkoutProducts", "id", id);
        JSONObject product = find("products", "id", row == null ? id : row.getString("productId"));
        if (product == null) {
            return null;
        }
        JSONObject item = new JSONObject();
        item.put("productId", product.getString("id"));
        item.put("productName", product.getString("name"));
        item.put("companyId", product.getString("companyId"));
        item.put("classModel", product.getString("classModel"));
        item.put("imagePath", product.getString("adImage"));
        item.put("commission", product.getDoubleValue("commission"));
        item.put("price", product.getDoubleValue("price"));
        item.put("finalPrice", row != null && row.containsKey("price") ? row.getDoubleValue("price") : product.getDoubleValue("finalPrice"));
        item.put("sku", row == null ? "" : row.getString("sku"));
        item.put("shippingFee", row == null ? 0 : row.getDoubleValue("shippingFee"));
        item.put("installmentNums", row == null || row.getJSONArray("installmentNums") == null ? new JSONArray() : row.getJSONArray("installmentNums"));
        item.put("groupbuyPrice", row == null ? null : row.get("groupbuyPrice"));
        item.put("headPrice", row == null ? null : row.get("headPrice"));
        return item;
    }

    /** A coupon usable for the product now, or null. */
    JSONObject usableCoupon(String code, String productId) {
        JSONObject coupon = find("couponCodes", "code", code);
        if (coupon == null || coupon.getBooleanValue("used") || coupon.getLongValue("expireAt") < now()
                || !(isBlank(coupon.getString("productId")) || coupon.getString("productId").equals(productId))) {
            return null;
        }
        return coupon;
    }

    /**
     * Prices amount items: unit price (group-buy: head price for a new team, group price to join),
     * less a usable coupon, plus shipping; the instalment terms of the product with Huabei fees.
     */
    JSONObject price(JSONObject item, int amount, String couponCode, JSONObject groupStart) {
        double unit = item.getDoubleValue("finalPrice");
        if (groupStart != null && item.get("groupbuyPrice") != null) {
            unit = isBlank(groupStart.getString("teamId")) ? item.getDoubleValue("headPrice") : item.getDoubleValue("groupbuyPrice");
        }
        double sum = round(unit * amount);
        JSONObject coupon = isBlank(couponCode) ? null : usableCoupon(couponCode, item.getString("productId"));
        double couponValue = coupon == null ? 0 : Math.min(sum, coupon.getDoubleValue("value"));
        double shipping = item.getDoubleValue("shippingFee");
        double pay = round(sum - couponValue + shipping);
        JSONObject result = new JSONObject();
        result.put("unit", unit);
        result.put("orderSumPrice", sum);
        result.put("orderShippingFee", shipping);
        result.put("orderPayMoney", pay);
        result.put("couponCode", coupon == null ? null : coupon.getString("code"));
        result.put("couponValue", couponValue);
        JSONArray terms = new JSONArray();
        for (Object num : item.getJSONArray("installmentNums")) {
            terms.add(instalment(pay, Integer.parseInt(num.toString())));
        }
        result.put("installmentInfos", terms);
        return result;
    }

    /** One Huabei instalment plan: principal and fee, each period's and in total (InstallmentInfosModel keys). */
    JSONObject instalment(double principal, int num) {
        JSONObject rate = find("installmentRates", "installmentNum", num);
        double feeRate = rate == null ? 0 : rate.getDoubleValue("feeRate");
        double fee = round(principal * feeRate / 100);
        JSONObject plan = new JSONObject();
        plan.put("installmentNum", num);
        plan.put("feeRate", feeRate);
        plan.put("eachPrin", round(principal / num));
        plan.put("eachFee", round(fee / num));
        plan.put("totalPrin", principal);
        plan.put("totalFee", fee);
        // as Alipay's Huabei terms: prinAndFee is what each period pays
        plan.put("prinAndFee", round(principal / num + fee / num));
        plan.put("type", 1);
        return plan;
    }

    private Object calculate(BackendStub.Call call, boolean groupBuy) {
        stub.user(call);
        JSONObject p = call.body;
        JSONObject item = item(first(p.getJSONArray("productIds")));
        if (item == null) {
            return BackendStub.fail(-1, "商品不存在");
        }
        JSONObject coupon = p.getJSONObject("coupon");
        JSONObject price = price(item, Math.max(p.getIntValue("amount"), 1), coupon == null ? null : coupon.getString("code"),
                groupBuy ? p.getJSONObject("groupbuyStartInfo") : null);
        JSONObject result = new JSONObject();
        for (String key : new String[]{"orderSumPrice", "orderShippingFee", "orderPayMoney", "installmentInfos"}) {
            result.put(key, price.get(key));
        }
        return BackendStub.ok(result);
    }

    private Object checkCoupon(BackendStub.Call call) {
        stub.user(call);
        String code = call.body.getString("code");
        JSONObject coupon = find("couponCodes", "code", code);
        JSONObject result = new JSONObject();
        result.put("coupon", coupon);
        if (usableCoupon(code, call.body.getString("productId")) != null) {
            result.put("useStatus", 0);
            result.put("useMsg", "可以使用");
        } else {
            result.put("useStatus", 1);
            result.put("useMsg", coupon == null ? "优惠码不存在" : coupon.getBooleanValue("used") ? "优惠码已使用"
                    : coupon.getLongValue("expireAt") < now() ? "优惠码已过期" : "该商品不可使用此优惠码");
        }
        return BackendStub.ok(result);
    }

    // ---- orders ----

    private Object settle(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        JSONObject item = item(first(p.getJSONArray("productIds")));
        if (item == null) {
            return BackendStub.fail(-1, "商品不存在");
        }
        JSONObject coupon = p.getJSONObject("coupon");
        JSONObject price = price(item, Math.max(p.getIntValue("amount"), 1), coupon == null ? null : coupon.getString("code"), null);
        JSONObject installment = p.getJSONObject("installmentInfo");
        if (installment != null && !item.getJSONArray("installmentNums").contains(installment.getIntValue("installmentNum"))) {
            return BackendStub.fail(-1, "该商品不支持" + installment.getIntValue("installmentNum") + "期分期");
        }
        Object refused = checkBuyer(p.getString("buyerName"), p.getString("buyerPhone"));
        if (refused != null) {
            return refused;
        }
        JSONObject order = newOrder(user, item, NORMAL, Math.max(p.getIntValue("amount"), 1), price, p);
        order.put("isInvoice", p.getIntValue("isInvoice"));
        order.put("invoiceType", p.getIntValue("invoiceType"));
        order.put("invoiceTitle", p.getString("invoiceTitle"));
        order.put("extraInfo", extraInfo(p.getJSONObject("extra")));
        if (installment != null) {
            order.put("installmentNum", installment.getIntValue("installmentNum"));
        }
        return placed(order);
    }

    private Object newSettle(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        JSONObject item = item(p.getString("productId"));
        if (item == null) {
            return BackendStub.fail(-1, "商品不存在");
        }
        if (isBlank(p.getString("idenNo")) || isBlank(p.getString("realName"))) {
            return BackendStub.fail(-1, "请先完成实名认证");
        }
        Object refused = checkBuyer(p.getString("buyerName"), p.getString("buyerPhone"));
        if (refused != null) {
            return refused;
        }
        JSONObject order = newOrder(user, item, NORMAL, 1, price(item, 1, null, null), p);
        order.put("classModel", "newDianxinBuyPass");
        order.put("area", p.getString("area"));
        JSONObject extra = new JSONObject();
        extra.put("idCard", p.getString("idenNo"));
        extra.put("buyerRealName", p.getString("realName"));
        order.put("extraInfo", extra);
        return placed(order);
    }

    private Object groupbuySettle(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        JSONObject item = item(first(p.getJSONArray("productIds")));
        if (item == null || item.get("groupbuyPrice") == null) {
            return BackendStub.fail(-1, "该商品不在拼团中");
        }
        Object refused = checkBuyer(p.getString("buyerName"), p.getString("buyerPhone"));
        if (refused != null) {
            return refused;
        }
        JSONObject start = p.getJSONObject("groupbuyStartInfo");
        JSONObject order = newOrder(user, item, GROUP_BUY, Math.max(p.getIntValue("amount"), 1),
                price(item, Math.max(p.getIntValue("amount"), 1), null, start == null ? new JSONObject() : start), p);
        order.put("extraInfo", extraInfo(p.getJSONObject("extra")));
        // a new team has this order at its head; a team id joins that team (the order routes' tables)
        String teamId = start == null ? null : start.getString("teamId");
        boolean head = isBlank(teamId);
        if (head) {
            teamId = "t" + order.getLongValue("sn");
            JSONObject team = new JSONObject();
            team.put("teamId", teamId);
            team.put("orderId", order.getString("id"));
            team.put("gid", item.getString("productId"));
            team.put("minLimitNum", 2);
            team.put("expireAt", now() + 24 * 3600);
            team.put("status", 0);
            stub.table("groupbuyTeams").add(team);
        }
        order.put("teamId", teamId);
        JSONObject member = new JSONObject();
        member.put("teamId", teamId);
        member.put("memberName", start == null ? user.getString("name") : start.getString("memberName"));
        member.put("memberImage", start == null ? user.getString("portrait") : start.getString("memberImage"));
        member.put("isHead", head ? 1 : 0);
        member.put("createAt", now());
        stub.table("groupbuyMembers").add(member);
        return placed(order);
    }

    /** The buyer needs a name and an 11-digit phone number. */
    static Object checkBuyer(String name, String phone) {
        if (isBlank(name)) {
            return BackendStub.fail(-1, "请填写收货人");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendStub.fail(-1, "联系电话有误");
        }
        return null;
    }

    /** A new order row with one product line, priced; a used coupon is spent. */
    JSONObject newOrder(JSONObject user, JSONObject item, int type, int amount, JSONObject price, JSONObject p) {
        long sn = nextSn();
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(sn));
        order.put("sn", sn);
        order.put("type", type);
        order.put("userId", user.getString("userid"));
        order.put("userName", user.getString("name"));
        order.put("companyId", item.getString("companyId"));
        order.put("companyName", user.getString("companyName"));
        order.put("classModel", item.getString("classModel"));
        order.put("buyerName", p.getString("buyerName"));
        order.put("buyerPhone", p.getString("buyerPhone"));
        order.put("buyerAddress", isBlank(p.getString("buyerAddress")) ? p.getString("buyerPhone") : p.getString("buyerAddress"));
        order.put("memo", p.getString("memo"));
        order.put("customParams", p.getJSONArray("customParams") == null ? new JSONArray() : p.getJSONArray("customParams"));
        order.put("sumAmount", amount);
        order.put("sumPrice", price.getDoubleValue("orderSumPrice"));
        order.put("shippingFee", price.getDoubleValue("orderShippingFee"));
        order.put("payMoney", price.getDoubleValue("orderPayMoney"));
        order.put("realPayMoney", 0);
        order.put("sumCommission", round(item.getDoubleValue("commission") * amount));
        order.put("couponCode", price.getString("couponCode"));
        order.put("couponValue", price.getDoubleValue("couponValue"));
        order.put("status", price.getDoubleValue("orderPayMoney") > 0 ? WAIT_PAY : WAIT_SEND);
        order.put("payStatus", 0);
        order.put("createAt", now());
        order.put("expireAt", now() + 24 * 3600);
        order.put("sourceSalerId", user.getString("userid"));
        order.put("sourceSalerName", user.getString("name"));
        order.put("sourceCompanyId", item.getString("companyId"));
        order.put("sourceCompanyName", find("companys", "companyId", item.getString("companyId")).getString("companyName"));
        JSONObject line = new JSONObject();
        line.put("id", sn + "-1");
        line.put("orderId", String.valueOf(sn));
        line.put("productId", item.getString("productId"));
        line.put("productName", item.getString("productName"));
        line.put("imagePath", item.getString("imagePath"));
        line.put("sku", item.getString("sku"));
        line.put("price", item.getDoubleValue("price"));
        line.put("finalPrice", price.getDoubleValue("unit"));
        line.put("amount", amount);
        line.put("shippingFee", price.getDoubleValue("orderShippingFee"));
        line.put("subOrderNo", sn + "-1");
        line.put("subPayStatus", 0);
        JSONArray products = new JSONArray();
        products.add(line);
        order.put("products", products);
        if (price.getString("couponCode") != null) {
            find("couponCodes", "code", price.getString("couponCode")).put("used", true);
        }
        return order;
    }

    /** Stores the order and answers OrderSettleModel: its numbers, and status 1 when nothing is to pay. */
    private Object placed(JSONObject order) {
        stub.table("orders").add(order);
        JSONObject result = new JSONObject();
        result.put("orderSn", order.getLongValue("sn"));
        result.put("masterOrderSn", order.getLongValue("sn"));
        result.put("status", order.getIntValue("status"));
        return BackendStub.ok(result);
    }

    /** The order's ID details (ExtraInfoBean keys) from the settle extra; picture tokens become their urls. */
    JSONObject extraInfo(JSONObject extra) {
        JSONObject info = new JSONObject();
        if (extra == null) {
            return info;
        }
        info.put("cardType", extra.getString("cardType"));
        info.put("idCard", isBlank(extra.getString("idCard")) ? extra.getString("creditCode") : extra.getString("idCard"));
        info.put("creditCode", extra.getString("creditCode"));
        info.put("corpName", extra.getString("corpName"));
        info.put("buyerRealName", extra.getString("real_name"));
        info.put("firstName", extra.getString("firstName"));
        info.put("secondName", extra.getString("secondName"));
        info.put("idenPhotoFaceUrl", pictureUrl(extra.getString("doc1_token")));
        info.put("idenPhotoBackUrl", pictureUrl(extra.getString("doc2_token")));
        info.put("idenPhotoHandUrl", pictureUrl(extra.getString("doc3_token")));
        info.put("bankcardPhotoUrl", pictureUrl(extra.getString("doc4_token")));
        info.put("bizNo", extra.getString("bizNo"));
        info.put("phone", extra.getString("phone"));
        info.put("viceCards", extra.getJSONArray("viceCards"));
        return info;
    }

    long nextSn() {
        long max = 2025000000L;
        for (Object row : stub.table("orders")) {
            max = Math.max(max, ((JSONObject) row).getLongValue("sn"));
        }
        return max + 1;
    }

    /** The signed-in user's order by its sn or id. */
    JSONObject order(JSONObject user, String sn) {
        for (Object row : stub.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (sn != null && (sn.equals(order.getString("sn")) || sn.equals(order.getString("id")))
                    && user.getString("userid").equals(order.getString("userId"))) {
                return order;
            }
        }
        return null;
    }

    /** The product line (sub-order) of the order with this number, or null. */
    static JSONObject subOrder(JSONObject order, String subOrderNo) {
        for (Object line : order.getJSONArray("products")) {
            if (subOrderNo != null && subOrderNo.equals(((JSONObject) line).getString("subOrderNo"))) {
                return (JSONObject) line;
            }
        }
        return null;
    }

    // ---- payment ----

    /** A Ping++ charge for an online channel; cash on delivery and free orders go on unpaid. */
    private Object charge(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject order = order(user, call.body.getString("orderNo"));
        String channel = call.body.getString("channel");
        if (order == null) {
            return BackendStub.fail(-1, "订单不存在");
        }
        if (isBlank(channel)) {
            return BackendStub.fail(-1, "请选择支付方式");
        }
        if (order.getIntValue("status") != WAIT_PAY) {
            return BackendStub.fail(30005, "订单已提交，无需支付");
        }
        order.put("channel", channel);
        if ("cod".equals(channel)) {
            order.put("status", WAIT_SEND);
            return BackendStub.ok("");
        }
        if ("free".equals(channel)) {
            if (order.getDoubleValue("payMoney") > 0) {
                return BackendStub.fail(-1, "订单金额不为0，请选择支付方式");
            }
            order.put("status", WAIT_SEND);
            return BackendStub.ok("");
        }
        JSONObject charge = new JSONObject();
        charge.put("id", "ch_" + order.getString("sn") + "_" + channel);
        charge.put("object", "charge");
        charge.put("order_no", order.getString("sn"));
        charge.put("channel", channel);
        charge.put("amount", Math.round(order.getDoubleValue("payMoney") * 100));
        charge.put("paid", false);
        // The credential object stays empty and paid is always false in this stub, whereas a real
        // Ping++ charge carries the channel's payment parameters in its credential for the client
        // SDK to start the payment, so no payment can begin from this charge.
        charge.put("credential", new JSONObject());
        order.put("chargeId", charge.getString("id"));
        return BackendStub.ok(charge.toJSONString());
    }

    /**
     * A payment QR code for an unpaid order or one of its sub-orders (new_trade_no): an Alipay code,
     * or with channel bestpay a Bestpay order string for the phone account in extra.
     */
    private Object unifiedOrder(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        JSONObject order = order(user, p.getString("orderId"));
        if (order == null) {
            return BackendStub.fail(-1, "订单不存在");
        }
        JSONObject line = isBlank(p.getString("new_trade_no")) ? null : subOrder(order, p.getString("new_trade_no"));
        if (!isBlank(p.getString("new_trade_no")) && line == null) {
            return BackendStub.fail(-1, "子订单不存在");
        }
        if (order.getIntValue("status") != WAIT_PAY || line != null && line.getIntValue("subPayStatus") != 0) {
            return BackendStub.fail(-1, "订单无需支付");
        }
        String tradeNo = (line == null ? order.getString("sn") : line.getString("subOrderNo")) + "T" + (stub.table("trades").size() + 1);
        String qrCode;
        if ("bestpay".equals(p.getString("channel"))) {
            String phone = p.getJSONObject("extra") == null ? null : p.getJSONObject("extra").getString("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return BackendStub.fail(-1, "翼支付账号有误");
            }
            qrCode = "bestpay://pay?orderNo=" + tradeNo + "&account=" + phone + "&amount=" + order.getDoubleValue("payMoney");
        } else {
            qrCode = "https://qr.alipay.com/" + tradeNo;
        }
        JSONObject trade = new JSONObject();
        trade.put("tradeNo", tradeNo);
        trade.put("orderSn", order.getString("sn"));
        trade.put("subOrderNo", line == null ? null : line.getString("subOrderNo"));
        stub.table("trades").add(trade);
        if (line == null) {
            order.put("transactionNo", tradeNo);
        } else {
            line.put("subTransactionNo", tradeNo);
        }
        JSONObject info = new JSONObject();
        info.put("orderSn", order.getString("sn"));
        info.put("qrCode", qrCode);
        JSONObject result = new JSONObject();
        result.put("trade_info", info);
        return BackendStub.ok(result);
    }

    /** The Alipay trade state of an order or sub-order: unpaid while a code was made, none before. */
    private Object query(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        String id = call.body.getString("orderId");
        String state = null;
        for (Object row : stub.table("orders")) {
            JSONObject order = (JSONObject) row;
            JSONObject line = subOrder(order, id);
            if (line != null && user.getString("userid").equals(order.getString("userId"))) {
                state = line.getIntValue("subPayStatus") == 1 ? "TRADE_SUCCESS" : isBlank(line.getString("subTransactionNo")) ? "TRADE_NOT_EXIST" : "WAIT_BUYER_PAY";
            }
        }
        JSONObject order = order(user, id);
        if (state == null && order != null) {
            state = order.getIntValue("payStatus") == 1 ? "TRADE_SUCCESS" : isBlank(order.getString("transactionNo")) ? "TRADE_NOT_EXIST" : "WAIT_BUYER_PAY";
        }
        if (state == null) {
            return BackendStub.fail(-1, "订单不存在");
        }
        JSONObject result = new JSONObject();
        result.put("tradeStatus", state);
        return BackendStub.ok(result);
    }

    // ---- Huabei ----

    private Object companySetting(BackendStub.Call call) {
        JSONObject setting = find("companySettings", "companyId", stub.user(call).getString("companyId"));
        if (setting == null) {
            return BackendStub.fail(-1, "商家未开通花呗分期");
        }
        return BackendStub.ok(setting);
    }

    private boolean allowed(JSONObject user, String installmentNum) {
        JSONObject setting = find("companySettings", "companyId", user.getString("companyId"));
        return setting != null && installmentNum != null && setting.getJSONArray("allowInstallmentNums").contains(installmentNum);
    }

    /** How a price splits between the Huabei credit and cash, and the instalment plan of the credit part. */
    JSONObject mix(double credit, double price, int num) {
        double canUse = round(Math.min(credit, price));
        JSONObject result = new JSONObject();
        result.put("huabeiCredit", credit);
        result.put("customMoney", price);
        result.put("canUsePayCredit", canUse);
        result.put("cashPayMoney", round(price - canUse));
        JSONObject plan = instalment(canUse, num);
        plan.remove("feeRate");
        result.put("installmentInfo", plan);
        result.put("totalPayMoney", round(price + plan.getDoubleValue("totalFee")));
        result.put("responseAt", now());
        return result;
    }

    private Object mixRecommend(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        if (p.getDoubleValue("customMoney") <= 0 || p.getDoubleValue("huabeiCredit") <= 0) {
            return BackendStub.fail(-1, "金额需要大于0元");
        }
        if (!allowed(user, p.getString("installmentNum"))) {
            return BackendStub.fail(-1, "商家不支持" + p.getString("installmentNum") + "期分期");
        }
        return BackendStub.ok(mix(p.getDoubleValue("huabeiCredit"), p.getDoubleValue("customMoney"), p.getIntValue("installmentNum")));
    }

    /** A Huabei order: the credit part paid by instalments first, then the cash difference, each its own sub-order. */
    private Object huabeiSettle(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        JSONObject info = p.getJSONObject("installmentInfo");
        Object refused = checkBuyer(p.getString("buyerName"), p.getString("buyerPhone"));
        if (refused != null) {
            return refused;
        }
        if (isBlank(p.getString("brandName")) || isBlank(p.getString("modelName")) || isBlank(p.getString("barCode"))) {
            return BackendStub.fail(-1, "请填写商品名称、型号和编码");
        }
        if (info == null || info.getDoubleValue("customMoney") <= 0 || info.getDoubleValue("huabeiCredit") <= 0) {
            return BackendStub.fail(-1, "金额需要大于0元");
        }
        if (!allowed(user, info.getString("installmentNum"))) {
            return BackendStub.fail(-1, "商家不支持" + info.getString("installmentNum") + "期分期");
        }
        JSONObject mix = mix(info.getDoubleValue("huabeiCredit"), info.getDoubleValue("customMoney"), info.getIntValue("installmentNum"));
        long sn = nextSn();
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(sn));
        order.put("sn", sn);
        order.put("type", HUA_BEI);
        order.put("userId", user.getString("userid"));
        order.put("userName", user.getString("name"));
        order.put("companyId", user.getString("companyId"));
        order.put("companyName", user.getString("companyName"));
        order.put("sourceCompanyId", user.getString("companyId"));
        order.put("sourceCompanyName", user.getString("companyName"));
        order.put("buyerName", p.getString("buyerName"));
        order.put("buyerPhone", p.getString("buyerPhone"));
        order.put("buyerAddress", isBlank(p.getString("buyerAddress")) ? p.getString("buyerPhone") : p.getString("buyerAddress"));
        order.put("memo", p.getString("memo"));
        order.put("channel", p.getString("payMode"));
        order.put("installmentNum", info.getIntValue("installmentNum"));
        order.put("sumAmount", 1);
        order.put("sumPrice", mix.getDoubleValue("customMoney"));
        order.put("payMoney", mix.getDoubleValue("totalPayMoney"));
        order.put("realPayMoney", 0);
        order.put("status", WAIT_PAY);
        order.put("payStatus", 0);
        order.put("createAt", now());
        order.put("expireAt", now() + 24 * 3600);
        JSONArray lines = new JSONArray();
        JSONArray subOrders = new JSONArray();
        String product = p.getString("brandName") + " " + p.getString("modelName");
        addSubOrder(order, lines, subOrders, product + " 花呗" + info.getIntValue("installmentNum") + "期",
                round(mix.getJSONObject("installmentInfo").getDoubleValue("totalPrin") + mix.getJSONObject("installmentInfo").getDoubleValue("totalFee")), p.getString("barCode"));
        if (mix.getDoubleValue("cashPayMoney") > 0) {
            addSubOrder(order, lines, subOrders, product + " 差价", mix.getDoubleValue("cashPayMoney"), p.getString("barCode"));
        }
        order.put("products", lines);
        stub.table("orders").add(order);
        JSONObject result = new JSONObject();
        result.put("orderId", order.getString("id"));
        result.put("orderSn", sn);
        result.put("createAt", now());
        result.put("expireAt", now() + 24 * 3600);
        result.put("subOrderInfos", subOrders);
        return BackendStub.ok(result);
    }

    private void addSubOrder(JSONObject order, JSONArray lines, JSONArray subOrders, String subject, double money, String barCode) {
        String no = order.getString("sn") + "-" + (lines.size() + 1);
        JSONObject line = new JSONObject();
        line.put("id", no);
        line.put("orderId", order.getString("id"));
        line.put("productName", subject);
        line.put("barCode", barCode);
        line.put("price", money);
        line.put("finalPrice", money);
        line.put("amount", 1);
        line.put("subOrderNo", no);
        line.put("subPayStatus", 0);
        line.put("subTransactionNo", no + "T0");
        lines.add(line);
        JSONObject sub = new JSONObject();
        sub.put("subOrderNo", no);
        sub.put("subject", subject);
        sub.put("payMoney", money);
        sub.put("paySort", lines.size());
        sub.put("qrCode", "https://qr.alipay.com/" + no + "T0");
        subOrders.add(sub);
    }

    /** The url of an uploaded picture (the "pictures" table of picture/upload) by its token; other values as they are. */
    String pictureUrl(String token) {
        JSONObject picture = find("pictures", "token", token);
        return picture == null ? token : picture.getString("imageUrl");
    }

    // ---- identity ----

    /** Name and ID number against the identity register (IdenCheckModel: result_code "0" when they match). */
    private Object idenCheck(BackendStub.Call call) {
        stub.user(call);
        JSONObject person = find("identities", "idCard", call.body.getString("cardNum"));
        JSONObject result = new JSONObject();
        if (person == null) {
            result.put("result_code", "1");
            result.put("result_msg", "核查结果：无此号");
        } else if (!person.getString("name").equals(call.body.getString("name"))) {
            result.put("result_code", "2");
            result.put("result_msg", "核查结果：姓名与证件号码不一致");
        } else {
            result.put("result_code", "0");
            result.put("result_msg", "核查结果：一致");
        }
        return BackendStub.ok(result);
    }

    /** How many numbers are registered under an ID (YzwhCheckModel). */
    private Object yzwhCheck(BackendStub.Call call) {
        stub.user(call);
        String certNum = call.body.getString("certNum");
        JSONObject result = new JSONObject();
        if (isBlank(certNum)) {
            result.put("result_code", "1");
            result.put("result_msg", "证件号码不能为空");
            return BackendStub.ok(result);
        }
        int count = 0;
        for (Object row : stub.table("idNumbers")) {
            if (certNum.equalsIgnoreCase(((JSONObject) row).getString("certNum"))) {
                count++;
            }
        }
        result.put("result_code", "0");
        result.put("result_msg", "");
        result.put("count", String.valueOf(count));
        return BackendStub.ok(result);
    }

    // ---- places ----

    /** The cities under a province (Address2Model). */
    private Object cities(BackendStub.Call call) {
        JSONArray cities = new JSONArray();
        for (Object row : stub.table("cities")) {
            if (((JSONObject) row).getString("pid").equals(call.query.get("cid"))) {
                cities.add(row);
            }
        }
        JSONObject result = new JSONObject();
        result.put("citys", cities);
        return BackendStub.ok(result);
    }

    /** The schools of a city (RelatedSchoolModel). */
    private Object schools(BackendStub.Call call) {
        JSONArray schools = new JSONArray();
        for (Object row : stub.table("schools")) {
            JSONObject school = (JSONObject) row;
            if (school.getString("cityCode").equals(call.query.get("cityCode")) && school.getString("cityId").equals(call.query.get("cityId"))) {
                schools.add(school);
            }
        }
        return BackendStub.ok(schools);
    }

    // ---- Aliyun OSS ----

    /**
     * Temporary OSS credentials for the app (OssTokenModel); the app asks for them without its
     * log-in token. They are signed with the stand-in's key, so the OSS stand-in checks them with
     * ossSecret and ossTokenValid.
     */
    private Object ossToken(BackendStub.Call call) {
        long expiration = System.currentTimeMillis() / 1000 + OSS_TOKEN_SECONDS;
        // The key id carries its own expiry, in epoch seconds after the last dot, which
        // ossTokenValid parses back; Aliyun STS issues its credentials from its own service rather
        // than deriving them locally as here, so only ids made by this method pass ossTokenValid.
        String keyId = "STS.zjyx." + expiration;
        JSONObject result = new JSONObject();
        result.put("accessKeyId", keyId);
        result.put("accessKeySecret", ossSecret(keyId));
        result.put("securityToken", hmac("token:" + keyId));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        result.put("expiration", format.format(new Date(expiration * 1000)));
        return BackendStub.ok(result);
    }

    /** The secret that goes with an access key id issued here. */
    public static String ossSecret(String keyId) {
        return hmac("secret:" + keyId);
    }

    /** Whether an access key id and security token were issued here and have not expired. */
    public static boolean ossTokenValid(String keyId, String token) {
        if (keyId == null || token == null || !keyId.startsWith("STS.") || !token.equals(hmac("token:" + keyId))) {
            return false;
        }
        return Long.parseLong(keyId.substring(keyId.lastIndexOf('.') + 1)) > System.currentTimeMillis() / 1000;
    }

    static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(OSS_STS_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- health code ----

    /**
     * The user's health code: the code standard his points fall in, his order count, and the
     * update time (a refresh updates it now).
     */
    private Object healthCode(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject code = find("healthCodes", "userId", call.body.getString("userId"));
        if (code == null && !call.body.getBooleanValue("refresh") && user.getString("userid").equals(call.body.getString("userId"))) {
            // a user without a health code: the plain query answers NONE (the profile hides the row, checks let the action on)
            JSONObject none = new JSONObject();
            none.put("queryStatus", "NONE");
            none.put("queryMsg", "暂无健康码数据");
            return BackendStub.ok(none);
        }
        if (code == null || !user.getString("userid").equals(call.body.getString("userId"))) {
            return BackendStub.fail(-1, "暂无健康码数据");
        }
        if (call.body.getBooleanValue("refresh")) {
            code.put("lastUpdate", now());
        }
        int points = code.getIntValue("points");
        JSONObject result = new JSONObject(new HashMap<>(code));
        for (Object row : stub.table("healthCodeStds")) {
            JSONObject std = (JSONObject) row;
            if (points >= std.getIntValue("minValue") && points <= std.getIntValue("maxValue")) {
                result.put("codeName", std.getString("name"));
                result.put("codeColor", std.getString("code"));
                result.put("codeColorLogo", std.getString("logoPath"));
                result.put("allow", std.getString("allow"));
            }
        }
        int orders = 0;
        for (Object row : stub.table("orders")) {
            if (user.getString("userid").equals(((JSONObject) row).getString("userId"))) {
                orders++;
            }
        }
        result.put("points", String.valueOf(points));
        result.put("orderNum", String.valueOf(orders));
        result.put("codeStds", stub.table("healthCodeStds"));
        result.put("queryStatus", "0");
        return BackendStub.ok(result);
    }

    // ---- helpers ----

    JSONObject find(String table, String key, Object value) {
        return stub.find(table, key, value);
    }

    static String first(JSONArray values) {
        return values == null || values.isEmpty() ? null : values.getString(0);
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
