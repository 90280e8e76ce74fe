/*
 * Produces the MD5 hex digest of a string's UTF-8 bytes.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class CryptTool {

    /**
     * 字符串的 MD5，32 位小写十六进制
     */
    public static String md5Digest(String src) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null src throws NullPointerException here.
            byte[] bytes = digest.digest(src.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each of the 16 digest bytes becomes two zero-padded hex characters, so the
                // result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
