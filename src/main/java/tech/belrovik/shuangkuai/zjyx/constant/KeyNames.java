/*
 * Holds string keys and names shared across the app: the app code, service keys, SharedPreferences
 * entry keys, QR-code prefixes, broadcast action names, the database name and runtime test keys.
 * Most are plain constants; only the messaging key is chosen at call time, from the runtime
 * environment.
 */
package tech.belrovik.shuangkuai.zjyx.constant;

import tech.belrovik.shuangkuai.zjyx.util.RuntimeEnvironmentUtils;

public class KeyNames {
    // 应用code
    public static final String APP_CODE = "zjyx";

    /**
     * 获取融云APPKEY
     *
     * @return 融云APPKEY
     */
    public static String getRCIMKey() {
        // Chosen on every call from RuntimeEnvironmentUtils.isIsTest(): true yields the test key
        // and false the production key.
        return RuntimeEnvironmentUtils.isIsTest() ? "YOUR_RONGCLOUD_TEST_APP_KEY" : "YOUR_RONGCLOUD_APP_KEY";
    }

    // shared preference key
    public static final String CACHE_USER = "sk_user";
    public static final String SEARCH_RECORD = "SEARCH_RECORD";
    public static final String LOGIN_ACCOUNT_LIST = "LOGIN_ACCOUNT_LIST";
    public static final String SHARE_TO_WX_MP = "SHARE_TO_WX_MP";
    public static final String HANGDIAN_PINGXX_KEY = "YOUR_PINGXX_APP_ID";
    public static final String RESULT_COMPANY_ID = "RESULT_COMPANY_ID";
    public static final String COMMISSION_STATUS = "COMMISSION_STATUS";
    /**
     * LOGIN_PHONE and LOGIN_LAST_OPEN_VERSION have lowercase values, unlike most keys around them.
     * Stored data is found by these exact strings, so changing a value orphans whatever was saved
     * under it.
     */
    public static final String LOGIN_PHONE = "phone";
    public static final String LOGIN_LAST_OPEN_VERSION = "last_open_version";
    public static final String LAST_OPEN_PAGE = "LAST_OPEN_PAGE";
    public static final String LAST_LOGIN_BACKGROUND = "LAST_LOGIN_BACKGROUND";
    public static final String CROP_RECORDS = "CROP_RECORDS";
    public static final String SP_NAME = "sk_zjyx";

    public static final String ONLINE_STORE_PARAMS = "ONLINE_STORE_PARAMS";
    public static final String VIDEO_LAST_OPEN_TIME = "VIDEO_LAST_OPEN_TIME";


    /**
     * Each prefix includes its trailing colon, so stripping the prefix by its length leaves only
     * the data after it.
     */
    public static final String QRCODE_PERSONAL = "SK-PROFILE:";
    public static final String QRCODE_EVENT = "SK-REGISTRATION_EVENT:";

    /**
     * Action strings for in-app broadcasts. Each value repeats its constant name, which keeps the
     * actions distinct as long as the names are distinct.
     */
    public static final String BROADCAST_RECEIVE_PARTNER_MESSAGE = "BROADCAST_RECEIVE_PARTNER_MESSAGE";
    public static final String BROADCAST_RECEIVE_CUSTOMER_MESSAGE = "BROADCAST_RECEIVE_CUSTOMER_MESSAGE";
    public static final String BROADCAST_REFRESH_MESSAGE = "BROADCAST_REFRESH_MESSAGE";
    public static final String BROADCAST_PAY_SUCCESS = "BROADCAST_PAY_SUCCESS";
    public static final String BROADCAST_COUNTER_UPDATE = "BROADCAST_COUNTER_UPDATE";
    public static final String BROADCAST_NEW_ORDER = "BROADCAST_NEW_ORDER";
    public static final String BROADCAST_PORTRAIT_UPDATE = "BROADCAST_PORTRAIT_UPDATE";
    public static final String BROADCAST_PROFILE_UPDATE = "BROADCAST_PROFILE_UPDATE";
    public static final String BROADCAST_NEW_EVENT = "BROADCAST_NEW_EVENT";
    public static final String BROADCAST_CLEAR_ORDER = "BROADCAST_CLEAR_ORDER";
    public static final String BROADCAST_WEBVIEW_RELOAD = "BROADCAST_WEBVIEW_RELOAD";
    public static final String BROADCAST_MY_MISSION_REFRESH = "BROADCAST_MY_MISSION_REFRESH";
    public static final String BROADCAST_PARTNER_MISSION_REFRESH = "BROADCAST_PARTNER_MISSION_REFRESH";
    public static final String BROADCAST_COMMISSION_SHOW = "BROADCAST_COMMISSION_SHOW";
    public static final String BROADCAST_NEW_SECKILL = "BROADCAST_NEW_SECKILL";
    public static final String BROADCAST_NEW_GROUPBUY = "BROADCAST_NEW_GROUPBUY";
    public static final String BROADCAST_NEW_ADMIN_ORDER = "BROADCAST_NEW_ADMIN_ORDER";
    public static final String BROADCAST_NEWEST_BROADCAST = "BROADCAST_NEWEST_BROADCAST";
    public static final String BROADCAST_NEW_COMPANY_MESSAGE = "BROADCAST_NEW_COMPANY_MESSAGE";
    public static final String BROADCAST_ME_USER = "BROADCAST_ME_USER";
    public static final String BROADCAST_PRODUCT_ADD_REMOVE = "BROADCAST_PRODUCT_ADD_REMOVE";
    public static final String BROADCAST_NO_CAMARC_PERMISSION = "BROADCAST_NO_CAMARC_PERMISSION";

    /**
     * File name of the local database.
     */
    public static final String DB_NAME = "sk.db";

    public static final String RUNTIME_TEST = "RUNTIME_TEST";
    public static final String RUNTIME_TEST_API = "RUNTIME_TEST_API";
    public static final String RUNTIME_TEST_HTML = "RUNTIME_TEST_HTML";
}
