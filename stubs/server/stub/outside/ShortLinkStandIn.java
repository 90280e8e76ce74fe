/*
 * Stand-in for the short-link services the app names: v7.ink (ShortLink, POST /api/s/gen with a JSON
 * {url}, answers {status, message, result: short link}) and ni2.org (ShortUrl, form posts of "url" to
 * /api/image.json, which shortens, and /api/parse.json, which answers the long link of a short one
 * as {status, location}). Not part of the app: keeps the links it makes in memory; a GET of a short
 * link answers a page that forwards to its long link. One instance may serve both hosts:
 * new OutsideHosts().host("v7.ink", links).host("ni2.org", links).
 */
package stub.outside;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.backend.BackendStub;

public class ShortLinkStandIn implements BackendStub.Route {

    /** Long links by short link ("http://v7.ink/1", ...). */
    public final Map<String, String> links = new ConcurrentHashMap<>();

    @Override
    public Object handle(BackendStub.Call call) throws Exception {
        String host = call.headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
        JSONObject reply = new JSONObject();
        if ("POST".equals(call.method) && call.path.equals("/api/s/gen")) {
            String url = call.body.getString("url");
            if (url == null || !url.matches("https?://.+")) {
                return fail("url不合法");
            }
            reply.put("status", 0);
            reply.put("message", "");
            reply.put("result", shorten(host, url));
            return reply;
        }
        if ("POST".equals(call.method) && (call.path.equals("/api/image.json") || call.path.equals("/api/parse.json"))) {
            String url = formField(call, "url");
            if (url == null || !url.matches("https?://.+")) {
                return fail("url不合法");
            }
            String location = call.path.equals("/api/image.json") ? shorten(host, url) : links.get(url);
            if (location == null) {
                return fail("短链接不存在");
            }
            reply.put("status", 0);
            reply.put("message", "");
            reply.put("location", location);
            return reply;
        }
        String target = links.get("http://" + host + call.path);
        if ("GET".equals(call.method) && target != null) {
            return redirect(target);
        }
        return new BackendStub.Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The short link of a long one on this host, made once and kept. */
    private synchronized String shorten(String host, String url) {
        for (Map.Entry<String, String> link : links.entrySet()) {
            if (link.getValue().equals(url) && link.getKey().startsWith("http://" + host + "/")) {
                return link.getKey();
            }
        }
        String shortLink = "http://" + host + "/" + Integer.toString(links.size() + 1, 36);
        links.put(shortLink, url);
        return shortLink;
    }

    private static JSONObject fail(String message) {
        JSONObject reply = new JSONObject();
        reply.put("status", 1);
        reply.put("message", message);
        return reply;
    }

    /** A page that sends the browser on to the long link. */
    private static BackendStub.Reply redirect(String target) {
        String page = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + target + "\"></head></html>";
        return new BackendStub.Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String formField(BackendStub.Call call, String name) throws Exception {
        for (String pair : new String(call.raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
