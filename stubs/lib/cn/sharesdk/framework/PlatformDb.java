// Stand-in for ShareSDK (MobTech): the store of a platform's signed-in account (token, openid,
// nickname, icon), filled when the stand-in Platform signs in.
package cn.sharesdk.framework;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;

/**
 * 平台账号数据
 */
public class PlatformDb {
    private final LinkedHashMap<String, String> data = new LinkedHashMap<>();

    void put(String key, String value) {
        data.put(key, value);
    }

    void clear() {
        data.clear();
    }

    /** All stored account data as one JSON object, e.g. {"token":"…","openid":"…",…}. */
    public String exportData() {
        return JSON.toJSONString(data);
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }
}
