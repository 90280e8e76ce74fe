package tech.belrovik.shuangkuai.zjyx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记绝对的BaseUrl：接口不在 ServerRequest 的域名下时使用
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AbsoluteBaseUrl {
    /**
     * The whole base URL of the API interface, read at runtime by NetManager.
     */
    String value();
}
