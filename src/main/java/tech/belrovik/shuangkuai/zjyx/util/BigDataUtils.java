/*
 * Sends usage statistics to LeanCloud REST class endpoints: a daily sign-in record, each opened
 * page and each opened link. Public entry points first call submitable(), which also reloads the
 * cached user id and user info from the application's user model, and later body builders read
 * those cached fields. Each request is built as a Body map. GET turns it into a query string,
 * while POST and PUT send it as JSON with device info added. Requests go out asynchronously
 * through one shared OkHttp client, and replies reach SimpleCallback subclasses.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.module.forgetpwd.ForgetPasswordActivity;
import tech.belrovik.shuangkuai.zjyx.module.launch.LaunchActivity;
import tech.belrovik.shuangkuai.zjyx.module.newVersion.NewVersionActivity;

public class BigDataUtils {
    /**
     * Every request carries the application id and key in the two LeanCloud headers; url() appends
     * a class name, or a class name plus an object id, to BASE_URL.
     */
    private static final String ID = "YOUR_LEANCLOUD_APP_ID",
            KEY = "YOUR_LEANCLOUD_APP_KEY",
            HEADER_ID = "x-avoscloud-application-id",
            HEADER_KEY = "x-avoscloud-application-key",
            BASE_URL = "https://leancloud.cn/1.1/classes/";

    // 是否是测试环境（不统计）
    private static boolean isTest;
    private static OkHttpClient httpClient;
    /**
     * userId and userInfo are set only as a side effect of userId(). getDefaultBody reads
     * userInfo, so it must run after a submitable() check has loaded it.
     */
    private static String userId;
    private static UserModel.UserBean userInfo;

    /**
     * 每天打开app时的最后时间
     *
     * @lastDay 具体日期
     * @lastTime 具体时间戳
     */
    public static void lastSignIn() {
        // One timestamp feeds both the day key and lastTime, so the two cannot fall on different
        // days around midnight.
        final long time = time();
        final String lastDay = dateFormat(time, TimeFormat.YearMonthDay);
        if (submitable()) {
            // Looks up this user's rows for today, newest first. The where value is itself a Body,
            // so params() sends it as a JSON object that also carries appCode and device beside
            // userId and lastDay.
            getData(LeanCloudClass.LastSignIn,
                    Body.create()
                            .add("where", getUserIdBody()
                                    .add("lastDay", lastDay))
                            .add("order", "-updatedAt"),
                    new SimpleCallback() {
                        @Override
                        void onResult(boolean success, JSONObject json) {
                            if (success) {
                                // When a row exists it gets the new lastTime plus user fields;
                                // when none exists a row with both lastDay and lastTime is
                                // created. A failed lookup writes nothing.
                                createOrUpdate(json,
                                        getDefaultBody()
                                                .add("lastDay", lastDay)
                                                .add("lastTime", time),
                                        getDefaultBody().add("lastTime", time));
                            }
                        }
                    });
        }
    }

    /**
     * 打开url
     *
     * @Url <string>
     */
    public static void openUrl(String targetUrl) {
        // Null or empty links are ignored. No callback is given, so call() substitutes an empty
        // SimpleCallback.
        if (submitable() && !TextUtils.isEmpty(targetUrl)) {
            addData(LeanCloudClass.OpenUrl,
                    getUserIdBody()
                            .add("Url", targetUrl),
                    null);
        }
    }

    /**
     * 打开页面
     *
     * @ClassName <string>
     */
    public static void openPage(final Class clazz) {
        // The launch, new-version and forgot-password screens are never recorded. These checks run
        // before submitable(), so skipped pages do not reload the user.
        if (clazz != null &&
                clazz != LaunchActivity.class &&
                clazz != NewVersionActivity.class &&
                clazz != ForgetPasswordActivity.class &&
                submitable()) {
            addData(LeanCloudClass.OpenPage,
                    getUserIdBody()
                            .add("ClassName", clazz.getName()),
                    null);
        }
    }


    private static void addData(LeanCloudClass cls, Body body, Callback callback) {
        post(cls.className, body, callback);
    }

    public static void getData(LeanCloudClass cls, Body body, Callback callback) {
        get(cls.className, body, callback);
    }

    /**
     * Expects a query reply shaped as {"results":[...]}. A null json, a missing array or an empty
     * array leads to an insert; otherwise the first row, the newest under the -updatedAt order, is
     * updated by objectId.
     */
    private static void createOrUpdate(JSONObject json, Body add, Body update) {
        final JSONArray results = json != null ? json.getJSONArray("results") : null;
        if (results != null && !results.isEmpty()) {
            final JSONObject obj = results.getJSONObject(0);
            upData(LeanCloudClass.LastSignIn, obj.getString("objectId"), update, null);
        } else {
            addData(LeanCloudClass.LastSignIn, add, null);
        }
    }


    private static void post(String table, Body body, Callback callback) {
        System.out.println("chan=>post url " + url(table));
        Request.Builder builder = requestBuilder(url(table));
        builder.post(requestBody(body));
        call(builder.build(), callback);
    }

    /**
     * A GET has no body, so fields travel as URL parameters and deviceInfo is never added.
     */
    private static void get(String table, Body body, Callback callback) {
        System.out.println("chan=>get url " + url(table) + "?" + body.params());
        Request.Builder builder = requestBuilder(url(table) + "?" + body.params());
        builder.get();
        call(builder.build(), callback);
    }

    private static void upData(LeanCloudClass cls, String objId, Body body, Callback callback) {
        put(cls.className + "/" + objId, body, callback);
    }

    private static void put(String table, Body body, Callback callback) {
        System.out.println("chan=>put url " + url(table));
        Request.Builder builder = requestBuilder(url(table));
        builder.put(requestBody(body));
        call(builder.build(), callback);
    }

    /**
     * Besides the test flag, this refreshes userId and userInfo through checkUserId(). The isTest
     * check short-circuits, so in test mode the user is not reloaded.
     */
    private static boolean submitable() {
        // 测试环境直接返回 不统计
        return !isTest() && checkUserId();
    }

    /**
     * The request is enqueued from a new thread and then runs on OkHttp's threads, so callbacks
     * never arrive on the caller's thread.
     */
    private static void call(final Request request, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                httpClient().newCall(request).enqueue(callback != null ? callback : SimpleCallback.empty());
            }
        }).start();
    }

    private static RequestBody requestBody(Body body) {
        // Mutates the caller's Body, so POST and PUT bodies carry deviceInfo, stored as a JSON
        // string rather than a nested object.
        body.add("deviceInfo", getDeviceInfo());
        return RequestBody.create(MediaType.parse("application/json"), body.json());
    }

    private static Request.Builder requestBuilder(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header(HEADER_ID, ID);
        builder.header(HEADER_KEY, KEY);
        return builder;
    }

    private static String getDeviceInfo() {
        // Round-trips the runtime device info through fastjson to get a mutable JSONObject, then
        // nests the Build model and OS versions under its own deviceInfo key.
        JSONObject info = JSON.parseObject(JSON.toJSONString(RuntimeEnvironmentUtils.getDeviceInfo()));
        JSONObject phone = new JSONObject();
        phone.put("model", Build.MODEL);
        phone.put("versionSdk", Build.VERSION.SDK_INT);
        phone.put("versionRelease", Build.VERSION.RELEASE);
        info.put("deviceInfo", phone);
        return info.toJSONString();
    }


    /**
     * 默认body
     *
     * @userId <string>
     * @phone <string>
     * @name <string>
     * @companyName <string>
     * @companyId <string>
     */
    private static Body getDefaultBody() {
        // Each call builds a fresh map, so the insert and update bodies in lastSignIn share no
        // state.
        return getUserIdBody()
                .add("phone", userInfo.getPhone())
                .add("name", userInfo.getName())
                .add("companyName", userInfo.getCompanyName())
                .add("companyId", userInfo.getCompanyId());
    }

    private static Body getUserIdBody() {
        return Body.create().add("userId", userId);
    }

    // 参数填充
    private static class Body extends HashMap<String, Object> {

        /**
         * Every body starts with appCode and device, including nested where bodies.
         */
        static Body create() {
            final Body body = new Body();
            body.add("appCode", "zjyx");
            body.add("device", "Android");
            return body;
        }

        Body add(String key, Object value) {
            put(key, value);
            return this;
        }

        String json() {
            return JSON.toJSONString(this);
        }

        /**
         * Nested maps are serialized to JSON first and other values pass through String.valueOf,
         * so null becomes "null". Each result is then UTF-8 URL-encoded and the pairs are joined
         * with &. For example, order=-updatedAt stays unchanged because the hyphen is not escaped.
         * Pair order follows HashMap iteration.
         */
        String params() {
            final StringBuilder builder = new StringBuilder();
            for (String key : keySet()) {
                Object value = get(key);
                try {
                    value = URLEncoder.encode(
                            value instanceof Map ? JSON.toJSONString(value) : String.valueOf(value),
                            "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    value = String.valueOf(value);
                }
                builder.append(key).append("=").append(value).append("&");
            }
            if (builder.length() > 0) {
                // Drops the trailing & left by the loop; the guard covers an empty map.
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }
    }

    enum LeanCloudClass {

        LastSignIn("lastSignIn", "每天最后登录时间"),
        OpenPage("openPage", "打开的界面"),
        OpenUrl("openUrl", "打开的链接");

        LeanCloudClass(String className, String classDescription) {
            this.className = className;
            this.classDescription = classDescription;
        }

        String className;
        String classDescription;
    }

    private enum TimeFormat {
        YearMonthDay("yyyy-MM-dd"),
        YearMonthDayHourMinuteSecond("yyyy-MM-dd HH:mm:ss");

        TimeFormat(String string) {
            this.string = string;
        }

        String string;
    }

    private static String dateFormat(long time, TimeFormat tFormat) {
        // Creates a new formatter per call because SimpleDateFormat instances are not thread-safe.
        // Uses the default time zone and locale.
        return new SimpleDateFormat(tFormat.string, Locale.getDefault()).format(time);
    }

    /**
     * Synchronized so concurrent first calls build only one client; only the connect timeout
     * differs from OkHttp defaults.
     */
    private static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS).build();
        }
        return httpClient;
    }

    private static boolean checkUserId() {
        return !TextUtils.isEmpty(userId());
    }

    private static long time() {
        return System.currentTimeMillis();
    }

    private static String url(String table) {
        return BASE_URL + table;
    }

    private static boolean isTest() {
        return isTest;
    }

    private static abstract class SimpleCallback implements Callback {

        abstract void onResult(boolean success, JSONObject json);

        private static final JSONObject EMPTY_OBJECT = JSON.parseObject("{}");

        static SimpleCallback empty() {
            return new SimpleCallback() {
                @Override
                void onResult(boolean success, JSONObject json) {
                }
            };
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Failures report false with an empty object, so onResult never receives null.
            onResult(false, EMPTY_OBJECT);
            LogUtils.e("Exception:%s", e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            // The HTTP status is not examined: any non-empty body, even from an error response, is
            // parsed and reported as success.
            final ResponseBody body = response.body();
            if (body != null) {
                final String string = body.string();
                if (!TextUtils.isEmpty(string)) {
                    try {
                        onResult(true, JSON.parseObject(string));
                    } catch (Exception e) {
                        // A parse failure, or an exception thrown inside onResult, is only logged,
                        // and onResult is not called again with false.
                        LogUtils.e("Exception:%s", e);
                    }
                    return;
                }
            }
            onResult(false, EMPTY_OBJECT);
        }
    }

    /**
     * Passing true makes submitable() false, so no statistic is sent.
     */
    public static void setEnvironment(boolean test) {
        isTest = test;
    }

    public static String userId() {
        UserModel model = SKApplication.getUserModel();
        // The chained assignments stop at the first null or empty step, so each field is
        // reassigned only as far as the chain gets. With a null model both fields keep what an
        // earlier call stored, and that userId is returned.
        if (model == null || (userInfo = model.getUser()) == null
                || TextUtils.isEmpty(userId = userInfo.getUserid())) {
            System.out.println("chan=>user is null");
        }
        return userId;
    }
}
