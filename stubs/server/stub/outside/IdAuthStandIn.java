/*
 * Stand-in for the ID-auth service of the app's ZjAuth interface (https://idauth.example/api):
 * real-name applications, ID card recognition, face photo upload and face comparison. Not part of
 * the app, and a plain stand-in: no served package reads ID cards or compares faces, so the card
 * it "reads" is the one it is given (holder name and number), and a photo counts when it is a
 * picture in Base64. It keeps each application (bizNo) and answers as the service does, in
 * {code, msg, data} with code "0" for success, taking the steps in their order: apply, the
 * portrait side of the card (side "1"), the face photo (upload), then compare.
 * Register it with new OutsideHosts().host(IdAuthStandIn.HOST, new IdAuthStandIn(name, idCode)).
 */
package stub.outside;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.backend.BackendStub;

public class IdAuthStandIn implements BackendStub.Route {

    public static final String HOST = "idauth.example";

    private final String cardName;
    private final String cardIdCode;
    /** Applications by bizNo: mobile, realName, idCode, and which steps are done. */
    public final Map<String, JSONObject> applications = new ConcurrentHashMap<>();

    /** The card in front of the camera: its holder's name and ID number. */
    public IdAuthStandIn(String cardName, String cardIdCode) {
        this.cardName = cardName;
        this.cardIdCode = cardIdCode;
    }

    @Override
    public Object handle(BackendStub.Call call) {
        if (!"/api".equals(call.path) || !"POST".equals(call.method)) {
            return new BackendStub.Reply(404, "text/plain", call.path.getBytes(StandardCharsets.UTF_8));
        }
        JSONObject p = call.body;
        String method = p.getString("method");
        if ("apply".equals(method)) {
            return apply(p);
        }
        JSONObject application = p.getString("bizNo") == null ? null : applications.get(p.getString("bizNo"));
        if (application == null) {
            return reply("2001", "认证申请不存在，请重新申请", null);
        }
        switch (method == null ? "" : method) {
            case "idCardRec":
                return recognize(application, p);
            case "upload":
                if (!isImage(p.getString("image"))) {
                    return reply("1001", "照片无法识别，请重新拍摄", null);
                }
                application.put("face", true);
                return reply("0", "上传成功", null);
            case "compare":
                return compare(application);
            default:
                return reply("9999", "不支持的方法", null);
        }
    }

    private Object apply(JSONObject p) {
        String mobile = p.getString("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply("1003", "手机号码有误", null);
        }
        String bizNo = "BIZ" + (applications.size() + 1);
        JSONObject application = new JSONObject();
        application.put("mobile", mobile);
        application.put("realName", p.getString("realName"));
        application.put("idCode", p.getString("idCode"));
        applications.put(bizNo, application);
        JSONObject data = new JSONObject();
        data.put("id", bizNo);
        return reply("0", "申请成功", data);
    }

    /** Side "1" is the portrait side: it gives the holder's name and number; side "2" the emblem side. */
    private Object recognize(JSONObject application, JSONObject p) {
        if (!isImage(p.getString("image"))) {
            return reply("1001", "证件照片无法识别，请重新拍摄", null);
        }
        JSONObject data = new JSONObject();
        if ("1".equals(p.getString("side"))) {
            application.put("realName", cardName);
            application.put("idCode", cardIdCode);
            application.put("front", true);
            data.put("imgType", 1);
            data.put("realName", cardName);
            data.put("idCode", cardIdCode);
        } else if ("2".equals(p.getString("side"))) {
            application.put("back", true);
            data.put("imgType", 2);
        } else {
            return reply("1002", "证件面有误", null);
        }
        return reply("0", "识别成功", data);
    }

    private Object compare(JSONObject application) {
        if (!application.getBooleanValue("front")) {
            return reply("1004", "请先上传身份证人像面", null);
        }
        if (!application.getBooleanValue("face")) {
            return reply("1005", "请先上传人脸照片", null);
        }
        JSONObject data = new JSONObject();
        data.put("picResult", "1");
        data.put("picResultMessage", "人像比对一致");
        application.put("compared", true);
        return reply("0", "比对成功", data);
    }

    /** Whether the text is a picture in Base64 (some bytes; what they show is not looked at). */
    static boolean isImage(String base64) {
        try {
            return base64 != null && Base64.getMimeDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static JSONObject reply(String code, String msg, JSONObject data) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }
}
