/*
 * Static helpers for bank card numbers. They cover a Luhn validity check, issuer lookup by longest
 * matching prefix in a fixed BIN table, masking and formatting for display, and the BankName enum,
 * which maps an issuer name to a card colour. Every issuer name in the table has a BankName
 * constant with the same string, so getBankName's result can go straight into BankName.parse. The
 * lookups never check validity, so callers run checkBankCard separately.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.support.annotation.ColorRes;
import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * 银行卡号校验、按卡 BIN 识别发卡行和卡种、脱敏显示
 */
public class BankCardUtils {

    /**
     * 常见卡 BIN：前缀、发卡行、卡种
     */
    private static final String[][] BINS = {
            {"622202", "工商银行", "借记卡"}, {"622208", "工商银行", "借记卡"}, {"621226", "工商银行", "借记卡"},
            {"621225", "工商银行", "借记卡"}, {"620200", "工商银行", "借记卡"}, {"9558", "工商银行", "借记卡"},
            {"622848", "农业银行", "借记卡"}, {"622845", "农业银行", "借记卡"}, {"622846", "农业银行", "借记卡"},
            {"95599", "农业银行", "借记卡"}, {"103", "农业银行", "借记卡"},
            {"621661", "中国银行", "借记卡"}, {"621660", "中国银行", "借记卡"}, {"621663", "中国银行", "借记卡"},
            {"601382", "中国银行", "借记卡"},
            {"621700", "建设银行", "借记卡"}, {"622700", "建设银行", "借记卡"}, {"622280", "建设银行", "借记卡"},
            {"436742", "建设银行", "借记卡"},
            {"622260", "交通银行", "借记卡"}, {"622262", "交通银行", "借记卡"}, {"601428", "交通银行", "借记卡"},
            {"621483", "招商银行", "借记卡"}, {"621485", "招商银行", "借记卡"}, {"621486", "招商银行", "借记卡"},
            {"622588", "招商银行", "借记卡"}, {"622580", "招商银行", "借记卡"}, {"622575", "招商银行", "信用卡"},
            {"621799", "邮储银行", "借记卡"}, {"622188", "邮储银行", "借记卡"}, {"621098", "邮储银行", "借记卡"},
            {"620062", "邮储银行", "借记卡"},
            {"622909", "兴业银行", "借记卡"}, {"622908", "兴业银行", "借记卡"},
            {"621771", "中信银行", "借记卡"}, {"622690", "中信银行", "借记卡"}, {"622691", "中信银行", "借记卡"},
            {"622521", "浦发银行", "借记卡"}, {"622522", "浦发银行", "借记卡"}, {"621792", "浦发银行", "借记卡"},
            {"622622", "民生银行", "借记卡"}, {"622615", "民生银行", "借记卡"},
            {"622666", "光大银行", "借记卡"}, {"622660", "光大银行", "借记卡"}, {"622663", "光大银行", "借记卡"},
            {"622155", "平安银行", "借记卡"}, {"622156", "平安银行", "借记卡"}, {"621626", "平安银行", "借记卡"},
            {"622630", "华夏银行", "借记卡"}, {"622632", "华夏银行", "借记卡"},
            {"622568", "广发银行", "借记卡"}, {"621462", "广发银行", "借记卡"},
    };

    /**
     * Luhn 校验，15 到 19 位数字
     */
    public static boolean checkBankCard(String cardNo) {
        // The whole string must be 15 to 19 digits. Spaces, dashes or null fail here before any
        // arithmetic.
        if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
            return false;
        }
        // Walks from the rightmost digit and doubles every second one, starting with the second
        // from the right. A doubled 7 gives 14 and is counted as 5. The number passes when the
        // total is a multiple of 10.
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static String[] findBin(String cardNo) {
        // A null or empty number returns null, the same result as an unknown prefix.
        if (TextUtils.isEmpty(cardNo)) {
            return null;
        }
        String[] found = null;
        // The whole table is scanned rather than stopping at the first hit, and a tie in prefix
        // length keeps the earlier entry because the test is strictly longer. In the current table
        // no prefix starts another, so at most one entry matches.
        for (String[] bin : BINS) {
            // The longest matching prefix wins.
            if (cardNo.startsWith(bin[0]) && (found == null || bin[0].length() > found[0].length())) {
                found = bin;
            }
        }
        return found;
    }

    /**
     * 发卡行名称，未识别时为 null
     */
    public static String getBankName(String cardNo) {
        String[] bin = findBin(cardNo);
        // Index 1 holds the issuer name. A number that fails the Luhn check can still get a name
        // here.
        return bin == null ? null : bin[1];
    }

    /**
     * “发卡行·卡种”，如“工商银行·借记卡”；未识别时为 null
     */
    public static String getBankcardType(String cardNo) {
        String[] bin = findBin(cardNo);
        // For example, a number starting 622575 gives "招商银行·信用卡".
        return bin == null ? null : bin[1] + "·" + bin[2];
    }

    /**
     * 只露出前 4 位和后 4 位，中间每位换成 *
     */
    public static String maskBankCard(String cardNo) {
        // Null comes back as null, and numbers of 8 characters or fewer come back unmasked, since
        // there would be nothing left between the two ends.
        if (cardNo == null || cardNo.length() <= 8) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 4));
        // The length is kept: "6222021234567890" becomes "6222" plus 8 stars plus "7890".
        for (int i = 4; i < cardNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }

    /**
     * 去掉空白，连续的 * 收成 4 个，如“6222***********1234”变为“6222****1234”
     */
    public static String formatBankCard(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        // Whitespace is removed first, so spaced groups such as "6222 **** 1234" also join. Any
        // run of stars, even a single one, becomes exactly four, so the 11 stars that maskBankCard
        // produces for a 19-digit card shrink to 4.
        return cardNo.replaceAll("\\s", "").replaceAll("\\*+", "****");
    }

    /**
     * 卡片背景色按发卡行区分
     */
    public enum BankName {
        /**
         * Several banks share the same colour resource.
         */
        ICBC("工商银行", R.color.bank_red),
        ABC("农业银行", R.color.bank_green),
        BOC("中国银行", R.color.bank_red),
        CCB("建设银行", R.color.bank_blue),
        BOCOM("交通银行", R.color.bank_blue),
        CMB("招商银行", R.color.bank_red),
        PSBC("邮储银行", R.color.bank_green),
        CIB("兴业银行", R.color.bank_blue),
        CITIC("中信银行", R.color.bank_red),
        SPDB("浦发银行", R.color.bank_blue),
        CMBC("民生银行", R.color.bank_green),
        CEB("光大银行", R.color.bank_blue),
        PAB("平安银行", R.color.bank_red),
        HXB("华夏银行", R.color.bank_red),
        GDB("广发银行", R.color.bank_red),
        OTHER("", R.color.bank_blue);

        private final String bankName;
        /**
         * Holds a colour resource id, not an ARGB value, so callers resolve it through resources
         * before painting.
         */
        private final int color;

        BankName(String bankName, @ColorRes int color) {
            this.bankName = bankName;
            this.color = color;
        }

        @ColorRes
        public int getColor() {
            return color;
        }

        /**
         * 按名称找，未识别或 null 时为 OTHER
         */
        public static BankName parse(String name) {
            for (BankName bank : values()) {
                // OTHER is skipped, so it is only ever the fallback. A null name never equals a
                // constant's name, so it also ends at OTHER without throwing.
                if (bank != OTHER && bank.bankName.equals(name)) {
                    return bank;
                }
            }
            return OTHER;
        }
    }
}
