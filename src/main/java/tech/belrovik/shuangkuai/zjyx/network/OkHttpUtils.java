/*
 * Holds one OkHttpClient for the whole process, with RequestFixInterceptor on every call and
 * one-minute connect, read and write timeouts. It is built on first access through a holder class.
 */
package tech.belrovik.shuangkuai.zjyx.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    // OkHttpClient缓存
    private OkHttpClient okHttpClient;

    /**
     * 获取本类对象
     *
     * @return OkHttpUtils
     */
    public static OkHttpUtils getInstance() {
        return OkHttpUtilsInstance.instance;
    }

    /**
     * 获取OkHttpClient
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        return getInstance().okHttpClient;
    }

    private OkHttpUtils() {
        // 设置OkHttpClient各种参数并缓存
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 添加拦截器
        builder.addInterceptor(new RequestFixInterceptor());

        // 设置超时时间
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        // 创建
        okHttpClient = builder.build();
    }

    private static class OkHttpUtilsInstance {
        /**
         * Class initialization of this holder runs the constructor once, on the first getInstance
         * call, so getInstance needs no locking.
         */
        private static OkHttpUtils instance = new OkHttpUtils();
    }
}
