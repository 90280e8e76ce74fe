/*
 * Stand-in for Aliyun OSS, bucket "repository1" (https://repository1.oss-cn-shenzhen.aliyuncs.com),
 * which the app reaches through the real OSS SDK. Not part of the app: keeps the objects put into
 * the bucket in memory and returns them on get. A request must carry temporary credentials issued
 * by the backend stand-in (aliyun/oss/securitytoken/get) and be signed with them as OSS asks
 * (Authorization "OSS <AccessKeyId>:<signature>", x-oss-security-token); others are refused with
 * OSS's XML error.
 * Register it with new OutsideHosts().host(OssStandIn.HOST, new OssStandIn()).
 */
package stub.outside;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stub.backend.BackendStub;
import stub.backend.CheckoutRoutes;

public class OssStandIn implements BackendStub.Route {

    public static final String BUCKET = "repository1";
    public static final String HOST = BUCKET + ".oss-cn-shenzhen.aliyuncs.com";

    /** Stored objects by key, and their content types. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final Map<String, String> types = new ConcurrentHashMap<>();

    @Override
    public Object handle(BackendStub.Call call) throws Exception {
        String key = call.path.startsWith("/") ? call.path.substring(1) : call.path;
        String refused = refusal(call, key);
        if (refused != null) {
            return error(403, refused.startsWith("Invalid") ? "InvalidAccessKeyId" : "SignatureDoesNotMatch", refused);
        }
        switch (call.method) {
            case "PUT":
                objects.put(key, call.raw);
                types.put(key, call.headers.getOrDefault("content-type", "application/octet-stream"));
                return new BackendStub.Reply(200, "text/plain", new byte[0]);
            case "GET":
                byte[] object = objects.get(key);
                return object == null ? error(404, "NoSuchKey", "The specified key does not exist.")
                        : new BackendStub.Reply(200, types.get(key), object);
            case "DELETE":
                objects.remove(key);
                return new BackendStub.Reply(204, "text/plain", new byte[0]);
            default:
                return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** Why the request's credentials or signature do not hold, or null when they do. */
    static String refusal(BackendStub.Call call, String key) throws Exception {
        String authorization = call.headers.get("authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || !authorization.contains(":")) {
            return "InvalidAccessKeyId: no OSS authorization";
        }
        String keyId = authorization.substring(4, authorization.lastIndexOf(':'));
        if (!CheckoutRoutes.ossTokenValid(keyId, call.headers.get("x-oss-security-token"))) {
            return "InvalidAccessKeyId: the security token is not valid or has expired";
        }
        // VERB \n Content-MD5 \n Content-Type \n Date \n x-oss-* headers, sorted \n /bucket/key
        StringBuilder canonical = new StringBuilder()
                .append(call.method).append('\n')
                .append(call.headers.getOrDefault("content-md5", "")).append('\n')
                .append(call.headers.getOrDefault("content-type", "")).append('\n')
                .append(call.headers.getOrDefault("date", "")).append('\n');
        for (Map.Entry<String, String> header : new TreeMap<>(call.headers).entrySet()) {
            if (header.getKey().startsWith("x-oss-")) {
                canonical.append(header.getKey()).append(':').append(header.getValue().trim()).append('\n');
            }
        }
        canonical.append('/').append(BUCKET).append('/').append(key);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(CheckoutRoutes.ossSecret(keyId).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8)));
        return authorization.endsWith(":" + signature) ? null
                : "The request signature we calculated does not match the signature you provided. String to sign: " + canonical;
    }

    static BackendStub.Reply error(int code, String name, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + name + "</Code><Message>"
                + message.replace("&", "&amp;").replace("<", "&lt;").replace("\n", " ")
                + "</Message><RequestId>stand-in</RequestId><HostId>" + HOST + "</HostId></Error>";
        return new BackendStub.Reply(code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
