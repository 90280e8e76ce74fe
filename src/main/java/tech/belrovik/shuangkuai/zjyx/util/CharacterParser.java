/*
 * Converts text to pinyin for grouping by initial letter, through one shared instance. On Android
 * 10 and later it uses an ICU transliterator, created on first use and then reused. Earlier
 * versions map each Chinese character to its initial via its GB2312 area-position code and leave
 * other characters unchanged.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.nio.charset.Charset;

/**
 * 汉字转拼音，用于联系人按首字母分组
 */
public class CharacterParser {

    /**
     * GB2312 一级汉字各拼音首字母的起始区位码（最后一项为结束）
     */
    private static final int[] SEC_POS_VALUES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Letter i covers codes from SEC_POS_VALUES[i] up to, but not including, SEC_POS_VALUES[i +
     * 1], which is why this array has one entry fewer.
     */
    private static final char[] FIRST_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static final CharacterParser instance = new CharacterParser();

    private Transliterator transliterator;

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * 把一段文字转成小写拼音（不带声调，字与字之间不加分隔），非汉字原样保留。
     * Android 10 以下没有 ICU 转写，汉字只转成拼音首字母
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (transliterator == null) {
                // Han-Latin yields toned pinyin, Latin-ASCII strips the tone marks and Any-Lower
                // lowercases the result. The spaces placed between syllables are removed below.
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Lower");
            }
            return transliterator.transliterate(chs).replace(" ", "");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            sb.append(getFirstLetter(chs.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * 汉字按 GB2312 区位码取拼音首字母；其他字符原样返回
     */
    private static char getFirstLetter(char c) {
        // ASCII characters are returned as they are, without encoding.
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // Characters that GB2312 cannot encode yield fewer than two bytes and are kept unchanged.
        if (bytes.length < 2) {
            return c;
        }
        // Each byte minus 160 gives the area and the position. For example, bytes 0xB0 0xA1 give
        // 16 * 100 + 1 = 1601, the first boundary, so the letter is 'a'.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTERS.length; i++) {
            if (code >= SEC_POS_VALUES[i] && code < SEC_POS_VALUES[i + 1]) {
                return FIRST_LETTERS[i];
            }
        }
        // Codes outside every range keep the original character.
        return c;
    }
}
