/*
 * Stand-in for the app-store version check (api.jappstore.com, api/version Debug and Release): keeps the
 * releases published per app id and answers the latest one ({build, changelog, installUrl}).
 * Registered on its host in OutsideHosts.
 */
package stub.outside;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stub.backend.BackendStub;

public class VersionStandIn implements BackendStub.Route {

    /** app id -> its latest release */
    private final Map<String, JSONObject> latest = new HashMap<>();

    /** Publishes a release of the app id, as the store's upload would. */
    public VersionStandIn publish(String appId, int build, String changelog) {
        JSONObject release = new JSONObject();
        release.put("build", String.valueOf(build));
        release.put("changelog", changelog);
        release.put("installUrl", "http://api.jappstore.com/apps/" + appId + "/" + build + ".apk");
        latest.put(appId, release);
        return this;
    }

    @Override
    public Object handle(BackendStub.Call call) {
        String prefix = "/apps/latest/";
        JSONObject release = call.path.startsWith(prefix) ? latest.get(call.path.substring(prefix.length())) : null;
        return release != null ? release
                : new BackendStub.Reply(404, "text/plain", "no release".getBytes(StandardCharsets.UTF_8));
    }
}
