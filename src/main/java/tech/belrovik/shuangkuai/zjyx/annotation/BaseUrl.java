/*
 * Annotation that carries a URL path prefix on a type, kept at runtime so reflection can read it.
 */
package tech.belrovik.shuangkuai.zjyx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记BaseUrl
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrl {
    String value();
}
