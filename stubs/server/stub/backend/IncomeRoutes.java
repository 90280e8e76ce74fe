/*
 * Stand-in backend routes for income: payout accounts (bank cards, Alipay), commission records, bonus,
 * points, business statistics, the sales ranking and the toolbox's data-set figures.
 * Part of the backend stand-in (see BackendStub). Every figure is computed from the stored "orders"
 * (OrderRoutes' and CheckoutRoutes' table: sn, status, userId, companyId, buyerPhone, sumAmount, sumPrice,
 * sumCommission, createAt in seconds, products[].productId/integral/amount) and "users" (payout accounts
 * live in a user's "bankCard" list, which log-in returns), with the part-time "partners" and their
 * "partnerOrders" of TaskRoutes for the bonus. An order's commission is delivered once the
 * order is accepted (status 2) or finished (3), and settled once it is finished. Shares and visits come
 * from "shareRecords" {userId, actionTo, objId, objTitle, objUrl, objLogo, createAt} and "visits"
 * {userId, objId, visitor, createAt}, points rules from "integralRules" {id, name, typeName,
 * params[{paramName, weight}]} (seed-income.json). A negative seeded createAt means that many seconds
 * before the stand-in started, so the seed always holds shares and visits of today.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

public class IncomeRoutes {

    /** Share of a partner's order commission paid to the partner's boss as bonus. */
    static final double PARTNER_BONUS_RATE = 0.1;
    /** Bonus for each partner who joins. */
    static final double PARTNER_JOIN_BONUS = 10;
    /** Order states that count as sold: all but waiting for payment (0), closed (4) and refunded (6). */
    static final List<Integer> UNSOLD = Arrays.asList(0, 4, 6);

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    private final BackendStub stub;

    IncomeRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-income.json");
        long now = System.currentTimeMillis() / 1000;
        for (String table : new String[]{"shareRecords", "visits"}) {
            for (Object row : stub.table(table)) {
                if (((JSONObject) row).getLongValue("createAt") < 0) {
                    ((JSONObject) row).put("createAt", now + ((JSONObject) row).getLongValue("createAt"));
                }
            }
        }
        stub.route("my/card/list", this::accounts);
        stub.route("my/card/bind", this::bindBankcard);
        stub.route("my/alipay/bind", this::bindAlipay);
        stub.route("my/card/unbind", this::unbind);
        stub.route("my/commission/ym", this::commissionMonths);
        stub.route("my/commission/list", this::commissionRecords);
        stub.route("business/commission/list", this::settlementRecords);
        stub.route("user/bonus/list", this::bonus);
        stub.route("integral/my/brief", this::points);
        stub.route("integral/my/log", this::pointRecords);
        stub.route("integral/rule/list", this::rules);
        stub.route("integral/rule/calculate", this::calculate);
        stub.route("statistics", this::statistics);
        stub.route("market/ranking", this::ranking);
        stub.route("my/statistics", this::dataSet);
    }

    // ---- payout accounts ----

    private static JSONArray cards(JSONObject user) {
        JSONArray cards = user.getJSONArray("bankCard");
        if (cards == null) {
            cards = new JSONArray();
            user.put("bankCard", cards);
        }
        return cards;
    }

    private Object accounts(BackendStub.Call call) {
        int type = call.body.getIntValue("type");
        JSONArray result = new JSONArray();
        for (Object card : cards(stub.user(call))) {
            if (((JSONObject) card).getIntValue("type") == type) {
                result.add(card);
            }
        }
        return BackendStub.ok(result);
    }

    private Object bindBankcard(BackendStub.Call call) {
        JSONArray cards = cards(stub.user(call));
        String account = call.body.getString("account");
        if (!luhn(account)) {
            return BackendStub.fail(1, "银行卡号有误");
        }
        if (HomeRoutes.isBlank(call.body.getString("userName")) || HomeRoutes.isBlank(call.body.getString("subbranch"))) {
            return BackendStub.fail(1, "持卡人姓名和支行名称不能为空");
        }
        if (find(cards, 1, account) != null) {
            return BackendStub.fail(1, "该银行卡已绑定");
        }
        cards.add(card(1, account, call.body.getString("subbranch"), call.body.getString("userName")));
        return BackendStub.ok("ok");
    }

    private Object bindAlipay(BackendStub.Call call) {
        JSONArray cards = cards(stub.user(call));
        String account = call.body.getString("account");
        if (account == null || !(account.matches("1\\d{10}") || account.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}"))) {
            return BackendStub.fail(1, "支付宝账户应为手机号或邮箱");
        }
        if (HomeRoutes.isBlank(call.body.getString("userName"))) {
            return BackendStub.fail(1, "真实姓名不能为空");
        }
        for (Object card : cards) {
            if (((JSONObject) card).getIntValue("type") == 2) {
                return BackendStub.fail(1, "已绑定支付宝账户");
            }
        }
        cards.add(card(2, account, "支付宝", call.body.getString("userName")));
        return BackendStub.ok("ok");
    }

    private Object unbind(BackendStub.Call call) {
        JSONArray cards = cards(stub.user(call));
        JSONObject card = find(cards, call.body.getIntValue("type"), call.body.getString("account"));
        if (card == null) {
            return BackendStub.fail(1, "未绑定该账户");
        }
        cards.remove(card);
        return BackendStub.ok("ok");
    }

    private static JSONObject card(int type, String account, String bankName, String userName) {
        JSONObject card = new JSONObject();
        card.put("type", type);
        card.put("account", account);
        card.put("bankName", bankName);
        card.put("userName", userName);
        return card;
    }

    private static JSONObject find(JSONArray cards, int type, String account) {
        for (Object card : cards) {
            JSONObject c = (JSONObject) card;
            if (c.getIntValue("type") == type && c.getString("account").equals(account)) {
                return c;
            }
        }
        return null;
    }

    /** 15 to 19 digits passing the Luhn check. */
    static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    // ---- orders ----

    private List<JSONObject> orders(Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table("orders")) {
            if (filter.test((JSONObject) row)) {
                rows.add((JSONObject) row);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createAt")).reversed());
        return rows;
    }

    static boolean sold(JSONObject order) {
        return !UNSOLD.contains(order.getIntValue("status"));
    }

    static boolean delivered(JSONObject order) {
        int status = order.getIntValue("status");
        return status == 2 || status == 3;
    }

    static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate();
    }

    static String month(long seconds) {
        return day(seconds).format(MONTH);
    }

    /** True when the order's day lies in [from, to]. */
    static Predicate<JSONObject> between(LocalDate from, LocalDate to) {
        return o -> !day(o.getLongValue("createAt")).isBefore(from) && !day(o.getLongValue("createAt")).isAfter(to);
    }

    static Predicate<JSONObject> of(String userId) {
        return o -> userId.equals(o.getString("userId"));
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static int points(JSONObject order) {
        int points = 0;
        JSONArray products = order.getJSONArray("products");
        for (Object p : products == null ? new JSONArray() : products) {
            points += ((JSONObject) p).getIntValue("integral") * ((JSONObject) p).getIntValue("amount");
        }
        return points;
    }

    // ---- commission ----

    private Object commissionMonths(BackendStub.Call call) {
        Set<String> months = new TreeSet<>();
        for (JSONObject order : orders(of(stub.user(call).getString("userid")).and(IncomeRoutes::sold))) {
            months.add(month(order.getLongValue("createAt")));
        }
        return BackendStub.ok(new JSONArray(new ArrayList<>(months)));
    }

    private List<JSONObject> monthOrders(BackendStub.Call call) {
        String ym = call.body.getString("year") + "-" + call.body.getString("month");
        return orders(of(stub.user(call).getString("userid")).and(IncomeRoutes::sold)
                .and(o -> ym.equals(month(o.getLongValue("createAt")))));
    }

    /** The month's sold orders with their commission, delivered or not. */
    private Object commissionRecords(BackendStub.Call call) {
        return BackendStub.ok(records(monthOrders(call)));
    }

    /** The settlement of the month's delivered orders: status 1 settled (the order is finished), 0 not yet. */
    private Object settlementRecords(BackendStub.Call call) {
        List<JSONObject> delivered = new ArrayList<>();
        for (JSONObject order : monthOrders(call)) {
            if (delivered(order)) {
                delivered.add(order);
            }
        }
        return BackendStub.ok(records(delivered));
    }

    private static JSONObject records(List<JSONObject> orders) {
        JSONArray list = new JSONArray();
        double commission = 0, price = 0;
        for (JSONObject order : orders) {
            JSONObject record = new JSONObject();
            record.put("sn", order.getLongValue("sn"));
            record.put("businessOrderNo", order.getString("sn"));
            record.put("commission", order.getDoubleValue("sumCommission"));
            record.put("createAt", order.getLongValue("createAt"));
            record.put("status", order.getIntValue("status") == 3 ? 1 : 0);
            record.put("delivered", delivered(order));
            list.add(record);
            commission += order.getDoubleValue("sumCommission");
            price += order.getDoubleValue("sumPrice");
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        result.put("sumCommission", round(commission));
        result.put("sumPrice", round(price));
        return result;
    }

    // ---- bonus ----

    /**
     * A user's bonus comes from the user's part-time partners (TaskRoutes' "partners" {id, bossId, name,
     * phone, createAt} and "partnerOrders" {partnerId, sn, sumCommission, createAt or placedToday}):
     * PARTNER_JOIN_BONUS for each partner who joined in the month (type 0, source the phone) and
     * PARTNER_BONUS_RATE of the commission of each partner order of the month (type 1, source the sn).
     */
    private Object bonus(BackendStub.Call call) {
        String me = stub.user(call).getString("userid");
        String ym = call.body.getString("ym");
        long now = System.currentTimeMillis() / 1000;
        Map<String, JSONObject> partners = new LinkedHashMap<>();
        List<JSONObject> events = new ArrayList<>();
        for (Object row : stub.table("partners")) {
            JSONObject partner = (JSONObject) row;
            if (me.equals(partner.getString("bossId"))) {
                partners.put(partner.getString("id"), partner);
                events.add(bonus(0, "伙伴加入奖金", partner.getString("name"), partner.getString("phone"),
                        partner.getLongValue("createAt"), PARTNER_JOIN_BONUS));
            }
        }
        for (Object row : stub.table("partnerOrders")) {
            JSONObject order = (JSONObject) row;
            JSONObject partner = partners.get(order.getString("partnerId"));
            if (partner != null) {
                events.add(bonus(1, "伙伴订单奖金", partner.getString("name"), order.getString("sn"),
                        order.getBooleanValue("placedToday") ? now : order.getLongValue("createAt"),
                        order.getDoubleValue("sumCommission") * PARTNER_BONUS_RATE));
            }
        }
        events.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("createAt")).reversed());
        Set<String> months = new TreeSet<>();
        JSONArray bonuses = new JSONArray();
        double sum = 0;
        for (JSONObject event : events) {
            String month = month(event.getLongValue("createAt") / 1000);
            months.add(month);
            if (month.equals(ym)) {
                bonuses.add(event);
                sum += event.getDoubleValue("money");
            }
        }
        months.add(ym);
        JSONObject result = new JSONObject();
        result.put("yearMonths", new JSONArray(new ArrayList<>(months)));
        result.put("monthBonus", round(sum));
        result.put("bonuses", bonuses);
        return BackendStub.ok(result);
    }

    /** A BonusModel.BonusesBean; createAt in milliseconds, as the bonus list shows it. */
    private static JSONObject bonus(int type, String name, String from, String sourceId, long seconds, double money) {
        JSONObject bonus = new JSONObject();
        bonus.put("name", name);
        bonus.put("fromUserName", from);
        bonus.put("type", type);
        bonus.put("sourceId", sourceId);
        bonus.put("createAt", seconds * 1000);
        bonus.put("money", round(money));
        return bonus;
    }

    // ---- points ----

    private Object points(BackendStub.Call call) {
        int all = 0;
        for (JSONObject order : orders(of(stub.user(call).getString("userid")).and(IncomeRoutes::sold))) {
            all += points(order);
        }
        JSONObject result = new JSONObject();
        result.put("integralAll", all);
        return BackendStub.ok(result);
    }

    private Object pointRecords(BackendStub.Call call) {
        LocalDate from = LocalDate.parse(call.body.getString("startDay"));
        LocalDate to = LocalDate.parse(call.body.getString("endDay"));
        JSONArray logs = new JSONArray();
        int sum = 0;
        for (JSONObject order : orders(of(stub.user(call).getString("userid")).and(IncomeRoutes::sold).and(between(from, to)))) {
            JSONObject log = new JSONObject();
            log.put("reason", "订单" + order.getString("sn") + "积分");
            log.put("createAt", order.getLongValue("createAt"));
            log.put("integral", points(order));
            logs.add(log);
            sum += points(order);
        }
        JSONObject result = new JSONObject();
        result.put("sum", sum);
        result.put("logs", logs);
        return BackendStub.ok(result);
    }

    private List<JSONObject> sortedRules() {
        List<JSONObject> rules = new ArrayList<>();
        for (Object row : stub.table("integralRules")) {
            rules.add((JSONObject) row);
        }
        rules.sort(Comparator.comparingInt(r -> r.getIntValue("id")));
        return rules;
    }

    /** Rules by id, after lastTimeStamp (an id here; -1 = from the start), offset at a time; weights stay inside. */
    private Object rules(BackendStub.Call call) {
        int after = call.body.getIntValue("lastTimeStamp");
        JSONArray result = new JSONArray();
        for (JSONObject rule : sortedRules()) {
            if (rule.getIntValue("id") > after && result.size() < call.body.getIntValue("offset")) {
                JSONObject shown = new JSONObject();
                shown.put("id", rule.getIntValue("id"));
                shown.put("name", rule.getString("name"));
                shown.put("typeName", rule.getString("typeName"));
                JSONArray params = new JSONArray();
                for (Object p : rule.getJSONArray("params")) {
                    JSONObject param = new JSONObject();
                    param.put("paramName", ((JSONObject) p).getString("paramName"));
                    params.add(param);
                }
                shown.put("params", params);
                result.add(shown);
            }
        }
        return BackendStub.ok(result);
    }

    /** Points of a rule = the sum of each parameter's value times its weight. */
    private Object calculate(BackendStub.Call call) {
        JSONObject rule = null;
        for (JSONObject r : sortedRules()) {
            if (r.getIntValue("id") == call.body.getIntValue("ruleId")) {
                rule = r;
            }
        }
        if (rule == null) {
            return BackendStub.fail(1, "积分规则不存在");
        }
        Map<String, String> values = new LinkedHashMap<>();
        JSONArray sent = call.body.getJSONArray("params");
        for (Object p : sent == null ? new JSONArray() : sent) {
            values.put(((JSONObject) p).getString("paramName"), ((JSONObject) p).getString("paramValue"));
        }
        double value = 0;
        for (Object p : rule.getJSONArray("params")) {
            JSONObject param = (JSONObject) p;
            String given = values.get(param.getString("paramName"));
            if (given == null || !given.matches("\\d+(\\.\\d*)?|\\.\\d+")) {
                return BackendStub.fail(1, param.getString("paramName") + "应为数字");
            }
            value += Double.parseDouble(given) * param.getDoubleValue("weight");
        }
        JSONObject result = new JSONObject();
        result.put("value", round(value));
        return BackendStub.ok(result);
    }

    // ---- statistics ----

    /** GET statistics?type=overview|company_overview|product_share_info, with userId or companyId and between=from,to. */
    private Object statistics(BackendStub.Call call) {
        String[] between = call.query.get("between").split(",");
        LocalDate from = LocalDate.parse(between[0]);
        LocalDate to = LocalDate.parse(between[1]);
        String type = call.query.get("type");
        stub.user(call);
        if ("product_share_info".equals(type)) {
            return BackendStub.ok(sharedProducts(call.query.get("userId"), from, to));
        }
        boolean company = "company_overview".equals(type);
        String id = call.query.get(company ? "companyId" : "userId");
        Predicate<JSONObject> mine = company ? o -> id.equals(o.getString("companyId")) : of(id);
        Predicate<JSONObject> seller = company ? u -> id.equals(u.getString("companyId")) : u -> id.equals(u.getString("userid"));
        JSONObject datas = new JSONObject();
        double sumPrice = 0, commissions = 0;
        int orders = 0, waitPay = 0;
        for (JSONObject order : orders(mine.and(between(from, to)))) {
            if (sold(order)) {
                orders++;
                sumPrice += order.getDoubleValue("sumPrice");
                commissions += order.getDoubleValue("sumCommission");
            } else if (order.getIntValue("status") == 0) {
                waitPay++;
            }
        }
        Set<String> sellers = new LinkedHashSet<>();
        Set<String> companies = new LinkedHashSet<>();
        int partners = 0;
        for (Object row : stub.table("users")) {
            JSONObject user = (JSONObject) row;
            if (seller.test(user)) {
                sellers.add(user.getString("userid"));
                companies.add(user.getString("companyId"));
                datas.put("companyName", user.getString("companyName"));
            }
        }
        for (Object row : stub.table("partners")) {
            if (sellers.contains(((JSONObject) row).getString("bossId"))) {
                partners++;
            }
        }
        Set<String> visitors = new LinkedHashSet<>();
        Set<String> sharedProducts = new LinkedHashSet<>();
        int pvs = 0, shares = 0;
        for (Object row : stub.table("visits")) {
            JSONObject visit = (JSONObject) row;
            if (sellers.contains(visit.getString("userId")) && between(from, to).test(visit)) {
                visitors.add(visit.getString("visitor"));
                pvs++;
            }
        }
        for (Object row : stub.table("shareRecords")) {
            JSONObject share = (JSONObject) row;
            if (sellers.contains(share.getString("userId")) && between(from, to).test(share)) {
                sharedProducts.add(share.getString("objId"));
                shares++;
            }
        }
        int products = 0;
        for (Object row : stub.table("products")) {
            if (companies.contains(((JSONObject) row).getString("companyId"))) {
                products++;
            }
        }
        datas.put("companyId", companies.isEmpty() ? null : companies.iterator().next());
        datas.put("orders", orders);
        datas.put("waitPayOrders", waitPay);
        datas.put("orderSumPrice", round(sumPrice));
        datas.put("commissions", round(commissions));
        datas.put("uvs", visitors.size());
        datas.put("pvs", pvs);
        datas.put("shares", shares);
        datas.put("shareProducts", sharedProducts.size());
        datas.put("partners", partners);
        datas.put("salers", sellers.size());
        datas.put("products", products);
        int subCompanys = 0;
        for (Object row : stub.table("companys")) {
            if (companies.contains(((JSONObject) row).getString("parentId"))) {
                subCompanys++;
            }
        }
        datas.put("subCompanys", subCompanys);
        JSONObject result = new JSONObject();
        result.put("datas", datas);
        return BackendStub.ok(result);
    }

    /** Per product the user shared in the period: shares, visits and sold orders holding it. */
    private JSONObject sharedProducts(String userId, LocalDate from, LocalDate to) {
        Map<String, JSONObject> byProduct = new LinkedHashMap<>();
        Map<String, Set<String>> visitors = new LinkedHashMap<>();
        for (Object row : stub.table("shareRecords")) {
            JSONObject share = (JSONObject) row;
            if (userId.equals(share.getString("userId")) && between(from, to).test(share)) {
                JSONObject data = byProduct.computeIfAbsent(share.getString("objId"), id -> {
                    JSONObject d = new JSONObject();
                    d.put("productName", share.getString("objTitle"));
                    d.put("imagePath", share.getString("objLogo"));
                    visitors.put(id, new TreeSet<>());
                    return d;
                });
                data.put("shares", data.getIntValue("shares") + 1);
            }
        }
        for (Object row : stub.table("visits")) {
            JSONObject visit = (JSONObject) row;
            JSONObject data = byProduct.get(visit.getString("objId"));
            if (data != null && userId.equals(visit.getString("userId")) && between(from, to).test(visit)) {
                visitors.get(visit.getString("objId")).add(visit.getString("visitor"));
                data.put("pvs", data.getIntValue("pvs") + 1);
            }
        }
        for (JSONObject order : orders(of(userId).and(IncomeRoutes::sold).and(between(from, to)))) {
            JSONArray products = order.getJSONArray("products");
            for (Object p : products == null ? new JSONArray() : products) {
                JSONObject data = byProduct.get(((JSONObject) p).getString("productId"));
                if (data != null) {
                    data.put("orders", data.getIntValue("orders") + 1);
                }
            }
        }
        JSONArray datas = new JSONArray();
        for (Map.Entry<String, JSONObject> entry : byProduct.entrySet()) {
            JSONObject data = entry.getValue();
            data.put("uvs", visitors.get(entry.getKey()).size());
            data.put("pvs", data.getIntValue("pvs"));
            data.put("orders", data.getIntValue("orders"));
            datas.add(data);
        }
        JSONObject result = new JSONObject();
        result.put("datas", datas);
        return result;
    }

    // ---- ranking and data set ----

    /** Sellers of the user's company by turnover of sold orders in the period (type YESTERDAY, WEEKLY or MONTHLY). */
    private Object ranking(BackendStub.Call call) {
        JSONObject me = stub.user(call);
        LocalDate today = LocalDate.now(ZONE);
        LocalDate from, to = today;
        switch (call.body.getString("type")) {
            case "YESTERDAY": from = to = today.minusDays(1); break;
            case "WEEKLY": from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); break;
            case "MONTHLY": from = today.withDayOfMonth(1); break;
            default: return BackendStub.fail(1, "排行类型有误");
        }
        List<JSONObject> rank = new ArrayList<>();
        for (Object row : stub.table("users")) {
            JSONObject user = (JSONObject) row;
            if (me.getString("companyId").equals(user.getString("companyId"))) {
                double sum = 0;
                for (JSONObject order : orders(of(user.getString("userid")).and(IncomeRoutes::sold).and(between(from, to)))) {
                    sum += order.getDoubleValue("sumPrice");
                }
                if (sum > 0) {
                    JSONObject entry = new JSONObject();
                    entry.put("name", user.getString("name"));
                    entry.put("portrait", user.getString("portrait"));
                    entry.put("sumMoney", round(sum));
                    rank.add(entry);
                }
            }
        }
        rank.sort(Comparator.comparingDouble((JSONObject e) -> e.getDoubleValue("sumMoney")).reversed());
        return BackendStub.ok(new JSONArray(new ArrayList<>(rank)));
    }

    /** DataSetParams ids (101 income, 102 turnover, 201 orders; 801-807 platform) with type 0 all, 1 today, 2 week, 3 month. */
    private Object dataSet(BackendStub.Call call) {
        String userId = stub.user(call).getString("userid");
        LocalDate today = LocalDate.now(ZONE);
        JSONArray result = new JSONArray();
        JSONArray ids = call.body.getJSONArray("ids");
        for (Object item : ids == null ? new JSONArray() : ids) {
            JSONObject id = (JSONObject) item;
            LocalDate from;
            switch (id.getIntValue("type")) {
                case 1: from = today; break;
                case 2: from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); break;
                case 3: from = today.withDayOfMonth(1); break;
                default: from = LocalDate.MIN;
            }
            Predicate<JSONObject> sold = ((Predicate<JSONObject>) IncomeRoutes::sold).and(between(from, today));
            List<JSONObject> mine = orders(of(userId).and(sold));
            List<JSONObject> all = orders(sold);
            String name;
            Object value;
            switch (id.getIntValue("id")) {
                case 101: name = "收入"; value = money(mine, "sumCommission"); break;
                case 102: name = "成交额"; value = money(mine, "sumPrice"); break;
                case 201: name = "订单数"; value = String.valueOf(mine.size()); break;
                case 801: name = "平台在线产品数"; value = String.valueOf(stub.table("products").size()); break;
                case 802: name = "平台商家数"; value = String.valueOf(distinct(stub.table("users"), "companyId")); break;
                case 803: name = "平台订单总数"; value = String.valueOf(all.size()); break;
                case 804: name = "平台总成交额"; value = money(all, "sumPrice"); break;
                case 805: name = "平台销售产品总数"; value = String.valueOf(all.stream().mapToInt(o -> o.getIntValue("sumAmount")).sum()); break;
                case 806: name = "平台销售人员"; value = String.valueOf(stub.table("users").size()); break;
                case 807: name = "平台消费者数"; value = String.valueOf(distinct(new ArrayList<>(all), "buyerPhone")); break;
                default: return BackendStub.fail(1, "未知统计项 " + id.getIntValue("id"));
            }
            JSONObject data = new JSONObject();
            data.put("name", name);
            data.put("value", value);
            result.add(data);
        }
        return BackendStub.ok(result);
    }

    private static String money(List<JSONObject> orders, String key) {
        double sum = 0;
        for (JSONObject order : orders) {
            sum += order.getDoubleValue(key);
        }
        return String.format("%.2f", sum);
    }

    private static int distinct(List<?> rows, String key) {
        Set<String> values = new LinkedHashSet<>();
        for (Object row : rows) {
            values.add(((JSONObject) row).getString(key));
        }
        return values.size();
    }
}
