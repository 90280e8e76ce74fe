/*
 * Stand-in backend routes for accounts: sign-in, profile, token refresh, SMS codes and passwords.
 * Part of the backend stand-in (see BackendStub); state lives in the "users" table of the seed.
 */
package stub.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountRoutes {

    /** Lifetime of an access token, in seconds. */
    static final long TOKEN_SECONDS = 2 * 60 * 60;

    private final BackendStub stub;
    /** access token -> userid */
    final Map<String, String> sessions = new HashMap<>();
    /** refresh token -> userid */
    final Map<String, String> refreshTokens = new HashMap<>();
    /** phone -> the last SMS code sent */
    public final Map<String, String> sentCodes = new HashMap<>();
    private final Random random = new Random();

    AccountRoutes(BackendStub stub) {
        this.stub = stub;
        stub.accounts = this;
        stub.route("my/signin", this::signin);
        stub.route("my/profile", call -> BackendStub.ok(publicUser(stub.user(call))));
        stub.route("my/token/refresh", this::refresh);
        stub.route("request_verify", this::sendCode);
        stub.route("sms/verify/request", this::sendCode);
        stub.route("password/modify", this::resetPassword);
        stub.route("my/change_password", this::changePassword);
    }

    JSONObject findUser(String key, Object value) {
        return stub.find("users", key, value);
    }

    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = new JSONObject(new HashMap<>(user));
        copy.remove("password");
        return copy;
    }

    /** Issues a fresh token pair for the user, as sign-in does. */
    public JSONObject issueTokens(String userid) {
        JSONObject tokenInfo = new JSONObject();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(access, userid);
        refreshTokens.put(refresh, userid);
        tokenInfo.put("accessToken", access);
        tokenInfo.put("refreshToken", refresh);
        tokenInfo.put("expireAt", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        tokenInfo.put("refreshAt", System.currentTimeMillis());
        return tokenInfo;
    }

    private Object signin(BackendStub.Call call) {
        String account = call.body.getString("account");
        String password = call.body.getString("password");
        if ("wechat".equals(call.body.getString("social"))) {
            // WeChat: the account is the openId; an openId bound to no phone yet must be bound first.
            JSONObject user = findUser("wechatOpenId", account);
            return user == null ? BackendStub.fail(-1003, "请先绑定手机号") : signedIn(user);
        }
        JSONObject user = findUser("phone", account);
        if (user == null) {
            return BackendStub.fail(-1, "账号不存在");
        }
        if (!user.getString("password").equals(password)) {
            return BackendStub.fail(-1, "密码错误");
        }
        return signedIn(user);
    }

    private JSONObject signedIn(JSONObject user) {
        JSONObject reply = BackendStub.fail(0, "");
        reply.put("user", publicUser(user));
        reply.put("tokenInfo", issueTokens(user.getString("userid")));
        return reply;
    }

    private Object refresh(BackendStub.Call call) {
        String userid = refreshTokens.get(call.body.getString("refreshToken"));
        if (userid == null) {
            return BackendStub.fail(401, "登陆已过期");
        }
        JSONObject tokenInfo = issueTokens(userid);
        JSONObject result = new JSONObject();
        result.put("accessToken", tokenInfo.getString("accessToken"));
        result.put("expireAt", tokenInfo.getLongValue("expireAt"));
        return BackendStub.ok(result);
    }

    private Object sendCode(BackendStub.Call call) {
        String phone = call.body.getString("phone");
        boolean signup = "signup".equals(call.body.getString("type"));
        if (phone == null || phone.length() != 11) {
            return BackendStub.fail(-1, "手机号格式不正确");
        }
        if (signup == (findUser("phone", phone) != null)) {
            return BackendStub.fail(-1, signup ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(phone, code);
        return BackendStub.fail(0, "验证码已发送");
    }

    /** Checks and spends the SMS code sent to the phone. */
    public boolean takeCode(String phone, String code) {
        return code != null && code.equals(sentCodes.get(phone)) && sentCodes.remove(phone) != null;
    }

    private Object resetPassword(BackendStub.Call call) {
        String phone = call.body.getString("phone");
        JSONObject user = findUser("phone", phone);
        if (user == null) {
            return BackendStub.fail(-1, "该手机号未注册");
        }
        if (!takeCode(phone, call.body.getString("verifyCode"))) {
            return BackendStub.fail(-2, "验证码已失效");
        }
        user.put("password", call.body.getString("password"));
        return BackendStub.fail(0, "密码已重置");
    }

    private Object changePassword(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        if (!user.getString("password").equals(call.body.getString("oldPassword"))) {
            return BackendStub.fail(-1, "原密码错误");
        }
        user.put("password", call.body.getString("password"));
        return BackendStub.fail(0, "密码已修改");
    }
}
