/*
 * Holds the process-wide choice between the test and production environments and collects device
 * details. isTest stays false until init runs. init pushes the flag into ServerRequest,
 * HtmlUrlUtils and BigDataUtils in one step so all three use the same environment.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import tech.belrovik.shuangkuai.zjyx.model.DeviceInfoModel;
import tech.belrovik.shuangkuai.zjyx.network.ServerRequest;

/**
 * 运行环境：测试/正式环境切换（SP 键 RUNTIME_TEST）和设备信息
 */
public class RuntimeEnvironmentUtils {

    private static boolean isTest;

    /**
     * 设定运行环境并初始化接口域名、网页域名和统计开关
     *
     * @param test 为 null 时读取保存的 RUNTIME_TEST（默认正式环境）
     */
    public static void init(Context context, Boolean test) {
        // An explicit argument wins and is not written back to SPUtils, so a later call with null
        // reads the stored value again.
        isTest = test != null ? test : (Boolean) SPUtils.get("RUNTIME_TEST", false);
        ServerRequest.init(isTest);
        HtmlUrlUtils.init(isTest);
        BigDataUtils.setEnvironment(isTest);
    }

    /**
     * 当前是否测试环境
     */
    public static boolean isIsTest() {
        return isTest;
    }

    /**
     * 设备与应用信息，用于请求头和统计
     */
    public static DeviceInfoModel getDeviceInfo() {
        Context context = UIHelper.getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int versionCode = UIHelper.getAppCode();
        DeviceInfoModel info = new DeviceInfoModel();
        info.setVersionName(UIHelper.getAppVersion());
        info.setVersionCode(versionCode);
        info.setBuild(String.valueOf(versionCode));
        info.setAgent(System.getProperty("http.agent", "Android"));
        // Objects.toString turns a missing ANDROID_ID into an empty string instead of null.
        info.setUdid(java.util.Objects.toString(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), ""));
        // On Wi-Fi the value is the word wifi; otherwise it is the result of hasMobile, turned
        // into a string and URI-encoded.
        info.setNetwork(NetConnectUtils.hasWiFi() ? "wifi" : android.net.Uri.encode(java.util.Objects.toString(NetConnectUtils.hasMobile(), "")));
        info.setModel(Build.MODEL);
        info.setWidth(metrics.widthPixels);
        info.setHeight(metrics.heightPixels);
        return info;
    }
}
