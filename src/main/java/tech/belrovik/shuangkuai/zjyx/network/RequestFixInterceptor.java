/*
 * Rewrites each request from the shared client before it is sent. A JSON POST body, unless it is
 * an upload or goes to one of two excluded hosts, is reparsed and gets an appCode field. setHeader
 * then adds either the auth token or device headers, depending on the URL. The final URL plus any
 * POST body is logged and kept in the static url field, and the token is masked in the logged
 * headers.
 */
package tech.belrovik.shuangkuai.zjyx.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.DeviceInfoModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.RuntimeEnvironmentUtils;

/**
 * 描述：接口拦截器，修复请求（每次请求都会经过这里）.
 */

public class RequestFixInterceptor implements Interceptor {

    private final MediaType TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Fetched on first use and then reused for every later request through this interceptor
     * instance.
     */
    private DeviceInfoModel deviceInfo;

    /**
     * The last request URL, with any POST body appended as text; each intercept overwrites it.
     */
    public static String url = "";

    /**
     * 获取Body参数
     * @param request Request
     * @return Body string
     */
    private String getBody(Request request){
        Buffer buffer = new Buffer();
        try {
            // Writing the body into an in-memory buffer lets it be read back as text. If writing
            // fails, whatever reached the buffer, possibly nothing, is returned.
            request.body().writeTo(buffer);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        return buffer.readUtf8();
    }

    /**
     * Only JSON bodies are re-parsed; a form body (ShortUrl) is sent as it is.
     * @param body RequestBody
     * @return whether the body is JSON
     */
    private boolean isJson(RequestBody body) {
        MediaType contentType = body == null ? null : body.contentType();
        // Only the subtype is compared, so application/json with a charset parameter still
        // matches, while a form or multipart body does not.
        return contentType != null && "json".equalsIgnoreCase(contentType.subtype());
    }

    /**
     * 给请求添加Header
     * @param request Request
     * @return Request
     */
    private Request setHeader(Request request){
        Request.Builder builder = request.newBuilder();
        String url1 = request.url().toString();

        // Requests to the assistant host get no added headers at all.
        if (!url1.startsWith("http://assistant.vendor.example")) {
            if (!(url1.endsWith("/my/signin") || url1.contains("request_verify")
                    || url1.contains("password/modify") || url1.startsWith("http://api.fir.im") ||
                    url1.contains("aliyun/oss") || url1.startsWith("http://shortlink.example/api"))){
                // Signed out, getToken() is null, which OkHttp refuses as a header value.
                String token = SKApplication.getToken();
                builder.header("X-AUTH-TOKEN", token == null ? "" : token);
            } else if(url1.endsWith("/my/signin") || url1.endsWith("/my/profile") || url1.endsWith("/statistics/action")){
                // 未登录等接口不带Token，只添加设备信息

                if (deviceInfo == null){
                    deviceInfo = RuntimeEnvironmentUtils.getDeviceInfo();
                }
                String version = deviceInfo.getVersionName();

                builder.header("X-APP-Version", version);
                builder.header("User-Agent", deviceInfo.getAgent());
                builder.header("X-UDID", deviceInfo.getUdid());
                builder.header("X-APP-Build", deviceInfo.getBuild());
                builder.header("Network", deviceInfo.getNetwork());
                // For example, with versionCode 12 and a 1080 by 1920 screen, the value ends with
                // VersionCode=12&Width=1080&Height=1920.
                builder.header("X-APP-Param", String.format(Locale.getDefault(),
                        "OS=Android&Release=%s&Model=%s&VersionName=%s&VersionCode=%d&Width=%d&Height=%d",
                        android.os.Build.VERSION.RELEASE, deviceInfo.getModel(), version,
                        deviceInfo.getVersionCode(), deviceInfo.getWidth(), deviceInfo.getHeight()));
            }
        }
        return builder.build();
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // 请求
        Request request = chain.request();

        String url = request.url().toString();

        if("POST".equalsIgnoreCase(request.method())){
            if (!url.contains("upload_portrait") && !url.contains("picture/upload")
                    && !url.startsWith("http://assistant.vendor.example") && !url.startsWith("http://shortlink.example/api")
                    && isJson(request.body())){
                JSONObject json = JSON.parseObject(getBody(request));
                // For example, the body {"a":1} is sent as {"a":1,"appCode":"zjyx"}, re-encoded as
                // UTF-8 JSON.
                json.put("appCode", "zjyx");
                RequestBody body = RequestBody.create(TYPE, json.toJSONString());
                // The new request is built from the URL and body alone, so its headers come from
                // setHeader below.
                Request.Builder newBuilder = new Request.Builder();
                newBuilder.url(url);
                newBuilder.post(body);
                request = newBuilder.build();
            }

        }

        // 转为Header
        Request headerRequest = setHeader(request);

        LogUtils.i("请求Url:%s", url);
        // For a POST, the body text is appended directly to the URL: a URL ending in /x with the
        // body {"a":1} becomes /x{"a":1}.
        String lastUrl = url;
        if("POST".equalsIgnoreCase(request.method())){
            LogUtils.i("请求参数:%s", getBody(headerRequest));
            lastUrl += getBody(headerRequest);
        }
        RequestFixInterceptor.url = lastUrl;
        LogUtils.i("请求方法:%s", headerRequest.method());
        // 日志中不输出Token
        String headers = headerRequest.headers().toString();
        String token = SKApplication.getToken();
        if (!TextUtils.isEmpty(token)) {
            // Masks every occurrence of the token text in the header dump; a null or empty token
            // skips this.
            headers = headers.replace(token, "***");
        }
        LogUtils.i("请求Header:%s", headers);

        // 返回
        return chain.proceed(headerRequest);
    }
}
