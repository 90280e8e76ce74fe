/*
 * Formats numbers for display with DecimalFormat and checks password strength with one regular
 * expression.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 数字显示格式与密码强度
 */
public class NumberUtils {

    /**
     * 千分位、两位小数，如 1234567.8 → 1,234,567.80
     */
    public static String formatNumber(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    /**
     * 价格：一万及以上以“万”为单位，如 12345 → 1.23万；以下保留两位小数，如 99 → 99.00
     */
    public static String formatW(double value) {
        if (Math.abs(value) >= 10000) {
            // "0.##" drops trailing zeros, so 20000 gives "2万". DecimalFormat rounds half-even by
            // default.
            return new DecimalFormat("0.##").format(value / 10000) + "万";
        }
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 统计金额：一亿及以上用“亿”，一万及以上用“万”，其余原样；不是数字时原样返回
     */
    public static String formatBigNumber(String s) {
        double value;
        try {
            value = Double.parseDouble(s);
        } catch (Exception e) {
            // Non-numeric input, and null, come back unchanged.
            return s;
        }
        if (Math.abs(value) >= 100000000) {
            return new DecimalFormat("0.##").format(value / 100000000) + "亿";
        } else if (Math.abs(value) >= 10000) {
            return new DecimalFormat("0.##").format(value / 10000) + "万";
        }
        // Below ten thousand the input string is returned unformatted; for example, "0500" stays
        // "0500".
        return s;
    }

    /**
     * 密码是否够强：6 到 20 位，同时含字母和数字
     */
    public static boolean isRightPassword(String password) {
        // Both lookaheads scan the whole string, and matches requires the entire string to be 6 to
        // 20 characters long.
        return password != null && Pattern.matches("(?=.*[0-9])(?=.*[a-zA-Z]).{6,20}", password);
    }
}
