/*
 * Answers connectivity questions from the active network reported by ConnectivityManager.
 * getNetworkInfo is the single lookup that the three queries share. hasNetwork and hasWiFi return
 * booleans. hasMobile goes further for mobile connections: it reads the radio type from
 * TelephonyManager and maps it through getNetworkClassByType to a label such as "2g", "3g" or
 * "4g". openSetting sends the user to the system settings screens.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import tech.belrovik.shuangkuai.zjyx.SKApplication;

public class NetConnectUtils {

    /**
     * 没有连接网络
     */
    private static final int NETWORK_TYPE_UNAVAILABLE = -1;

    /**
     * wifi网络
     */
    private static final int NETWORK_TYPE_WIFI = -101;

    /**
     * TelephonyManager 中的网络类型
     */
    static final int NETWORK_TYPE_GPRS = 1;
    static final int NETWORK_TYPE_EDGE = 2;
    static final int NETWORK_TYPE_UMTS = 3;
    static final int NETWORK_TYPE_CDMA = 4;
    static final int NETWORK_TYPE_EVDO_0 = 5;
    static final int NETWORK_TYPE_EVDO_A = 6;
    static final int NETWORK_TYPE_1xRTT = 7;
    static final int NETWORK_TYPE_HSDPA = 8;
    static final int NETWORK_TYPE_HSUPA = 9;
    static final int NETWORK_TYPE_HSPA = 10;
    static final int NETWORK_TYPE_IDEN = 11;
    static final int NETWORK_TYPE_EVDO_B = 12;
    static final int NETWORK_TYPE_LTE = 13;
    static final int NETWORK_TYPE_EHRPD = 14;
    static final int NETWORK_TYPE_HSPAP = 15;
    /**
     * 0 is the unknown radio type. It maps to the unknown class, and so does any code not listed
     * in getNetworkClassByType.
     */
    static final int NETWORK_TYPE_UNKNOWN = 0;

    /**
     * 网络类别
     */
    private static final int NETWORK_CLASS_WIFI = -101;
    /**
     * The class values for wifi and unavailable use the same numbers as the matching type values,
     * so getNetworkClassByType passes those two through unchanged.
     */
    private static final int NETWORK_CLASS_UNAVAILABLE = -1;
    /**
     * Unknown network class
     */
    private static final int NETWORK_CLASS_UNKNOWN = 0;
    /**
     * 2G
     */
    private static final int NETWORK_CLASS_2_G = 1;
    /**
     * 3G
     */
    private static final int NETWORK_CLASS_3_G = 2;
    /**
     * 4G
     */
    private static final int NETWORK_CLASS_4_G = 3;

    /**
     * 获取联网方式(WiFi/Mobile/null)
     *
     * @return NetworkInfo
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        // Fails fast with a descriptive NullPointerException instead of failing later inside
        // getSystemService.
        if (context == null) {
            throw new NullPointerException("context不能为空");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Null means there is no active network. Every caller here treats null as offline.
        return cm.getActiveNetworkInfo();
    }

    /**
     * 使用流量网络是2/3/4G
     */
    public static String hasMobile() {
        NetworkInfo info = getNetworkInfo(UIHelper.getApplicationContext());
        // Only mobile connections go on to the radio lookup. No network, wifi and other types
        // return "". isConnected() is not checked here, so a mobile network that is still
        // connecting still gets a label.
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            @SuppressWarnings("static-access") TelephonyManager manager = (TelephonyManager)
                    UIHelper.getApplicationContext().getSystemService(UIHelper
                            .getApplicationContext().TELEPHONY_SERVICE);
            int subType = manager.getNetworkType();
            int generalSubType = getNetworkClassByType(subType);
            // "未知" stays in place for the unknown class. For example, type 13 maps to class 3 and
            // gives "4g", and type 8 maps to the 3G class and gives "3g".
            String typeName = "未知";
            switch (generalSubType) {
                case NETWORK_CLASS_UNAVAILABLE:
                    typeName = "无";
                    break;
                case NETWORK_CLASS_UNKNOWN:
                    break;
                case NETWORK_CLASS_2_G:
                    typeName = "2g";
                    break;
                case NETWORK_CLASS_3_G:
                    typeName = "3g";
                    break;
                case NETWORK_CLASS_4_G:
                    typeName = "4g";
                    break;
                case NETWORK_CLASS_WIFI:
                    typeName = "wifi";
                    break;
            }
            return typeName;
        }
        return "";
    }

    /**
     * @return 是否连接了Wifi或流量网络
     */
    public static boolean hasNetwork() {
        NetworkInfo info = getNetworkInfo(UIHelper.getApplicationContext());
        // True only when an active network exists and reports itself connected.
        return info != null && info.isConnected();
    }

    /**
     * @return 是否是wifi网络
     */
    public static boolean hasWiFi() {
        NetworkInfo info = getNetworkInfo(UIHelper.getApplicationContext());
        // Requires both the wifi type and a connected state. A wifi network that is still
        // connecting gives false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI &&
                info.isConnected();
    }

    /**
     * @param activity Activity
     */
    public static void openSetting(Activity activity) {
        // A null activity falls back to the application's current activity.
        if (activity == null) {
            activity = SKApplication.getCurrentActivity();
        }
        // If the wireless settings screen cannot be started, it falls back to the general settings
        // screen. A failure there is not caught.
        try {
            // 打开网络设置
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (Exception e) {
            // 打开手机设置
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * 根据网络类型返回网络的速度级别
     *
     * @param networkType see android.telephony.TelephonyManager#getNetworkType
     */
    private static int getNetworkClassByType(int networkType) {
        // Groups telephony radio codes into speed classes. For example, 1 (GPRS) gives 2G, 15
        // (HSPAP) gives 3G and 13 (LTE) gives 4G. Any code not listed gives the unknown class.
        switch (networkType) {
            case NETWORK_TYPE_UNKNOWN:
                return NETWORK_CLASS_UNKNOWN;
            case NETWORK_TYPE_WIFI:
                return NETWORK_CLASS_WIFI;
            case NETWORK_TYPE_UNAVAILABLE:
                return NETWORK_CLASS_UNAVAILABLE;
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_1xRTT:
            case NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2_G;
            case NETWORK_TYPE_UMTS:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_HSPAP:
            case NETWORK_TYPE_EHRPD:
                return NETWORK_CLASS_3_G;
            case NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }
}
