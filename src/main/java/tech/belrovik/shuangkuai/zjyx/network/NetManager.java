/*
 * Turns an annotated Retrofit service interface into a working implementation that returns RxJava
 * 2 types, parses bodies with fastjson and sends through the one shared OkHttpClient. Each create
 * call builds a fresh Retrofit, and only the base URL differs per service. That URL comes from the
 * interface's annotations or from a constant.
 */
package tech.belrovik.shuangkuai.zjyx.network;

import java.lang.reflect.Field;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import tech.belrovik.shuangkuai.zjyx.annotation.AbsoluteBaseUrl;
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl;

public class NetManager {

    /**
     * 创建Server对象
     * @param service class clazz
     * @param <A> T
     * @return T
     */
    public static <A> A create(Class<A> service){
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(OkHttpUtils.getOkHttpClient());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(Retrofit2ConverterFactory.create());
        // Retrofit rejects a base URL that does not end in a slash, so the resolved value must end
        // with one.
        builder.baseUrl(getBaseUrl(service));
        return builder.build().create(service);
    }

    /**
     * 通过Class查找BaseUrl
     * 查找逻辑：
     * 1）使用 {@link BaseUrl} 获取版本号之后的路径，并取得baseUrl
     * 2）使用 {@link AbsoluteBaseUrl} 获取绝对的baseUrl地址
     * 3）读取类中的 BASE_URL 字段
     * @param service class clazz
     * @return String
     */
    private static String getBaseUrl(Class service){
        if(service.isAnnotationPresent(BaseUrl.class)){
            BaseUrl baseUrl = (BaseUrl) service.getAnnotation(BaseUrl.class);
            // For example, a BaseUrl value of "/user/" gives the domain, then "/api/1.0/user/".
            // The domain is set only after ServerRequest.init or debugable has run.
            return ServerRequest.getDomain() + ServerRequest.VERSION + baseUrl.value();
        }else if(service.isAnnotationPresent(AbsoluteBaseUrl.class)){
            AbsoluteBaseUrl baseUrl = (AbsoluteBaseUrl) service.getAnnotation(AbsoluteBaseUrl.class);
            return baseUrl.value();
        }else{
            try {
                Field field = service.getField("BASE_URL");
                // BASE_URL must be a public static String. A missing, non-public, non-static or
                // non-String field all end in the IllegalStateException below.
                Object obj = field.get(service);
                return (String) obj;
            } catch (Exception e) {
                throw new IllegalStateException("无法在该类中获取到 BASE_URL 注解或 Field，请确定是否已添加注解 或 添加该 Field。");
            }
        }
    }
}
