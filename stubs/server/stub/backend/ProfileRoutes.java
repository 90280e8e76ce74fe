/*
 * Stand-in backend routes for the account screens: sign-up, WeChat binding, profile editing and
 * portraits, industry tags, feedback, push devices and friend confirmations.
 * Part of the backend stand-in (see BackendStub); users live in the "users" table of backend-seed.json,
 * the rest in the tables of seed-profile.json.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileRoutes {

    /** The profile fields that ProfileParams.Modify may change. */
    static final List<String> EDITABLE = Arrays.asList("name", "intro", "gender", "address", "companyName",
            "telephone", "induTag", "workPhone", "code", "innerCode");

    private final BackendStub stub;
    /** portrait id -> image bytes, served under files/portrait */
    final Map<String, byte[]> portraits = new HashMap<>();

    ProfileRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-profile.json");
        stub.route("my/signup", this::signup);
        stub.route("my/social/bind", this::bind);
        stub.route("my/profile/edit", this::edit);
        stub.route("my/upload_portrait", this::uploadPortrait);
        stub.route("files/portrait", call -> new BackendStub.Reply(200, "image/png", portraits.get(call.query.get("id"))));
        stub.route("common/indutags", call -> BackendStub.ok(JSON.toJSONString(stub.table("indutags"))));
        stub.route("my/addFeedback", this::feedback);
        stub.route("my/addDevice", call -> device(call, true));
        stub.route("message/offline/list", call -> device(call, false));
        stub.route("message/findMessage", this::clearPushes);
        stub.route("my/add/userRelation", this::confirmFriend);
    }

    private Object signup(BackendStub.Call call) {
        String phone = call.body.getString("phone");
        if (stub.accounts.findUser("phone", phone) != null) {
            return BackendStub.fail(-1, "该手机号已注册");
        }
        String password = call.body.getString("password");
        if (password == null || password.length() < 6 || password.length() > 20) {
            return BackendStub.fail(-1, "请输入6到20位的登陆密码");
        }
        if (!stub.accounts.takeCode(phone, call.body.getString("verifyCode"))) {
            return BackendStub.fail(-2, "验证码错误");
        }
        JSONObject user = new JSONObject();
        user.put("userid", String.valueOf(10001 + stub.table("users").size()));
        user.put("phone", phone);
        user.put("password", call.body.getString("password"));
        user.put("name", phone);
        user.put("roles", new java.util.ArrayList<>());
        user.put("createAt", System.currentTimeMillis() / 1000);
        stub.table("users").add(user);
        return BackendStub.fail(0, "注册成功");
    }

    private Object bind(BackendStub.Call call) {
        JSONObject user = stub.accounts.findUser("phone", call.body.getString("phone"));
        if (user == null) {
            return BackendStub.fail(-1, "该手机号未注册");
        }
        if (!stub.accounts.takeCode(user.getString("phone"), call.body.getString("verifyCode"))) {
            return BackendStub.fail(-2, "验证码错误");
        }
        user.put("wechatOpenId", call.body.getString("openId"));
        return BackendStub.ok("");
    }

    private Object edit(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        for (String field : EDITABLE) {
            if (call.body.containsKey(field)) {
                user.put(field, call.body.get(field));
            }
        }
        return BackendStub.ok("");
    }

    private Object uploadPortrait(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        byte[] image = filePart(call.raw);
        String id = user.getString("userid") + "-" + portraits.size();
        portraits.put(id, image);
        String url = "http://" + call.headers.get("host") + BackendStub.PREFIX + "files/portrait?id=" + id;
        user.put("portrait", url);
        JSONObject result = new JSONObject();
        result.put("portrait_url", url);
        return BackendStub.ok(result);
    }

    /** The bytes of the first part of a multipart body (after its blank line, before the closing boundary). */
    static byte[] filePart(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return Arrays.copyOfRange(raw, start, end);
    }

    private Object feedback(BackendStub.Call call) {
        String content = call.body.getString("content");
        if (content == null || content.trim().isEmpty()) {
            return BackendStub.fail(-1, "反馈内容不能为空");
        }
        JSONObject row = new JSONObject();
        row.put("userid", stub.user(call).getString("userid"));
        row.put("content", content);
        row.put("platform", call.body.getString("platform"));
        stub.table("feedback").add(row);
        return BackendStub.ok("");
    }

    private Object device(BackendStub.Call call, boolean bind) {
        JSONObject user = stub.user(call);
        if (bind) {
            user.put("deviceId", call.body.getString("deviceId"));
            user.put("allowPush", call.body.getIntValue("allowPush"));
        } else {
            user.remove("deviceId");
        }
        return BackendStub.ok("");
    }

    /** Push.feedback: the pushed messages the app has handled, one row per request, no longer to be pushed. */
    private Object clearPushes(BackendStub.Call call) {
        JSONObject row = new JSONObject();
        row.put("userid", stub.user(call).getString("userid"));
        row.put("messageId", call.body.getJSONArray("messageId"));
        stub.table("clearedPushes").add(row);
        return BackendStub.ok("");
    }

    private Object confirmFriend(BackendStub.Call call) {
        JSONObject row = new JSONObject();
        row.put("userid", stub.user(call).getString("userid"));
        row.put("friendId", call.body.getString("userId"));
        row.put("status", call.body.getIntValue("status"));
        stub.table("friends").add(row);
        return BackendStub.ok("");
    }
}
