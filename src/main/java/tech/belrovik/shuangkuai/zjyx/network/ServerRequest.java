/*
 * Holds the API host that BaseUrl services build on, chosen at startup. init picks the public host
 * or a test host, and debugable(true) can then switch to the LAN host; whichever sets domain last
 * wins.
 */
package tech.belrovik.shuangkuai.zjyx.network;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/**
 * 接口请求完整地址
 *
 */

public class ServerRequest {

    public static final String VERSION = "/api/1.0";

    private static final String PUBLIC_API = "https://api.mobile.vendor.example";
    private static final String LAN_API = "http://192.168.1.250:8282";
    private static final String TEST_API = "http://t.api.mobile.vendor.example";



    private static String domain;

    public static void debugable(Boolean debuggable){
        if(debuggable){
            domain = LAN_API;
        }
    }

    public static String getDomain() {
        return domain;
    }

    public static void init(Boolean test){
        if(test){
            // A stored preference overrides the default test host, and an empty stored value falls
            // back to that default.
            String api = (String) SPUtils.get("RUNTIME_TEST_API", TEST_API);
            if(TextUtils.isEmpty(api)){
                api = TEST_API;
            }
            domain = api;
        }else{
            domain = PUBLIC_API;
        }
    }


}
