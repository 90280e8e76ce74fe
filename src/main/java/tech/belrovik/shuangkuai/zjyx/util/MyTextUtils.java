/*
 * Small helpers that build colored HTML fragments, mask mobile numbers and set text on a view
 * without failing if it is not a TextView.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;

public class MyTextUtils {

  /**
   * Each array is {text, color} and must have at least two elements. For example {"Hi","#f00"}
   * gives <font color='#f00'><span>Hi</span></font>.
   */
  public static String getHtmlText(String[]... strings) {
    StringBuilder builder = new StringBuilder();
    for (String[] string : strings) {
      builder.append("<font color='");
      builder.append(string[1]);
      builder.append("'><span>");
      builder.append(string[0]);
      builder.append("</span></font>");
    }
    return builder.toString();
  }

  public static String phoneToText(String phone) {
    if (RegexUtils.isMobileExact(phone)) {
      // Keeps the first three and last four digits, e.g. 13812345678 becomes 138****5678. Only
      // numbers accepted by isMobileExact are masked.
      return phone.substring(0, 3) + "****" + phone.substring(7);
    }
    return phone;
  }

  public static void setText(View v, CharSequence text) {
    try {
      ((TextView) v).setText(text);
    } catch (Exception e) {
    }
  }
}
