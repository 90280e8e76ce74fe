/*
 * Checks identity document numbers by format using regular expressions. Only the 18-digit resident
 * ID also verifies a check character. isCard accepts a number if any specific check passes or it
 * matches the credit-code pattern.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import java.util.regex.Pattern;

/**
 * 证件号码格式校验
 */
public class CardUtils {

    /**
     * Holds one weight for each of the first 17 digits, paired with the digit at the same index.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 居民身份证：18 位（校验码按 GB 11643 计算）或旧的 15 位
     */
    public static boolean isIDCard(String card) {
        if (card == null) {
            return false;
        }
        // Trimming and upper-casing let a lowercase x check character match.
        card = card.trim().toUpperCase();
        if (card.length() == 15) {
            // 15-digit numbers are only checked to be all digits, with no check character.
            return Pattern.matches("\\d{15}", card);
        }
        if (!Pattern.matches("\\d{17}[\\dX]", card)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes the check codes. For example, a sum of 189 gives 189 %
        // 11 = 2, so the last character must be 'X'.
        return ID_CHECK_CODES[sum % 11] == card.charAt(17);
    }

    /**
     * 外国护照：5 到 17 位字母或数字
     */
    public static boolean isPassport(String card) {
        return card != null && Pattern.matches("[a-zA-Z0-9]{5,17}", card.trim());
    }

    /**
     * 港澳居民来往内地通行证：H 或 M 开头，后跟 8 或 10 位数字
     */
    public static boolean isHMPassport(String card) {
        return card != null && Pattern.matches("[HMhm](\\d{8}|\\d{10})", card.trim());
    }

    /**
     * 台湾居民来往内地通行证：8 位或 10 位数字（10 位的可带括号内的字母）
     */
    public static boolean isTPPassport(String card) {
        return card != null && Pattern.matches("\\d{8}|\\d{10}|\\d{10}\\(?[a-zA-Z]\\)?", card.trim());
    }

    /**
     * 外国人永久居留身份证：3 位国籍字母加 12 位数字
     */
    public static boolean isForeigner(String card) {
        return card != null && Pattern.matches("[a-zA-Z]{3}\\d{12}", card.trim());
    }

    /**
     * 其他证件：任一种上述证件，或 18 位统一社会信用代码
     */
    public static boolean isCard(String card) {
        // Each check trims its own input, so surrounding spaces are tolerated by every branch.
        return isIDCard(card) || isPassport(card) || isHMPassport(card) || isTPPassport(card) || isForeigner(card)
                || (card != null && Pattern.matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}", card.trim()));
    }
}
