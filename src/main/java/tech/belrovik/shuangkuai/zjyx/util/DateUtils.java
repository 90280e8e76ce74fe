/*
 * Formats and parses dates with a new default-locale SimpleDateFormat on each call, so no
 * formatter is shared between calls.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatDate(long date, String pattern) {
        return getSimpleDateFormat(pattern).format(date);
    }

    private static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Unparseable input returns null, so callers can tell a failure from a real value.
     */
    public static Date parseDate(String date, String pattern) {
        // Only ParseException is caught; a null date or an invalid pattern still throws.
        Date d;
        try {
            d = getSimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            d = null;
        }
        return d;
    }
}
