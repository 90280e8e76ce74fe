/*
 * Stand-in for AMap's web API district search (http://restapi.amap.com/v3/config/district), which
 * the app's Address interface calls. Not part of the app: answers from the district tree in
 * stubs/data/amap-districts.json as AMap does: the region named by "keywords" (the country when
 * empty) with "subdistrict" levels of its sub-regions, in {status, info, count, districts}.
 * Register it with new OutsideHosts().host("restapi.amap.com", new AmapStandIn()).
 */
package stub.outside;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import stub.backend.BackendStub;

public class AmapStandIn implements BackendStub.Route {

    private final JSONObject country;

    public AmapStandIn() throws IOException {
        try (InputStream in = AmapStandIn.class.getResourceAsStream("/amap-districts.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            country = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    @Override
    public Object handle(BackendStub.Call call) {
        if (!call.path.equals("/v3/config/district")) {
            return new BackendStub.Reply(404, "text/plain", call.path.getBytes(StandardCharsets.UTF_8));
        }
        String keywords = call.query.get("keywords");
        int levels = call.query.containsKey("subdistrict") ? Integer.parseInt(call.query.get("subdistrict")) : 1;
        JSONObject found = keywords == null || keywords.isEmpty() ? country : find(country, keywords);
        JSONArray districts = new JSONArray();
        if (found != null) {
            districts.add(cut(found, levels));
        }
        JSONObject reply = new JSONObject(true);
        reply.put("status", "1");
        reply.put("info", "OK");
        reply.put("count", String.valueOf(districts.size()));
        reply.put("districts", districts);
        return reply;
    }

    private static JSONObject find(JSONObject region, String name) {
        if (name.equals(region.getString("name"))) {
            return region;
        }
        for (Object child : region.getJSONArray("districts")) {
            JSONObject found = find((JSONObject) child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A copy of the region with the given number of sub-region levels. */
    private static JSONObject cut(JSONObject region, int levels) {
        JSONObject copy = new JSONObject(true);
        copy.put("name", region.getString("name"));
        copy.put("adcode", region.getString("adcode"));
        copy.put("level", region.getString("level"));
        JSONArray children = new JSONArray();
        if (levels > 0) {
            for (Object child : region.getJSONArray("districts")) {
                children.add(cut((JSONObject) child, levels - 1));
            }
        }
        copy.put("districts", children);
        return copy;
    }
}
