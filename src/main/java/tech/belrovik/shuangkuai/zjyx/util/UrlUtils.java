/*
 * Wraps UTF-8 URL encoding and decoding, and adds the app's appCode parameter to web links.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.constant.KeyNames;

/**
 * 链接参数编码与补全
 */
public class UrlUtils {

    /**
     * UTF-8 编码查询参数
     */
    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java platform, so the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * UTF-8 解码查询参数
     */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * http(s) 链接缺少 appCode 参数时补上 appCode=zjyx，其他链接（tel: 等）原样返回
     */
    public static String checkAndAppend(String url) {
        // The contains check looks at the whole string, so appCode= inside a fragment or inside
        // another parameter's value also counts as present.
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("appCode=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "appCode=" + KeyNames.APP_CODE;
    }
}
