/*
 * Changes the course text in LiveCourseFragment's WebView when a tab is chosen. Position 0 loads
 * the course's selling-point HTML, 1 loads the getSalesPatte HTML, 2 loads the selling-point HTML
 * again, and other positions load nothing. It reads fragment.course, so the course must be set
 * before a tab is selected.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.webkit.WebView;

class CourseTabListener implements TabLayout.OnTabSelectedListener {
    final LiveCourseFragment fragment;

    CourseTabListener(LiveCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        switch (pos) {
            case 0:
                // A null base URL and a null history URL: the string is rendered directly as UTF-8
                // HTML instead of being fetched.
                fragment.webView.loadDataWithBaseURL(null, fragment.course.getSellingPoint(), "text/html;charset=UTF-8", "UTF-8", null);
                break;
            case 1:
                fragment.webView.loadDataWithBaseURL(null, fragment.course.getSalesPatte(), "text/html;charset=UTF-8", "UTF-8", null);
                break;
            case 2:
                fragment.webView.loadDataWithBaseURL(null, fragment.course.getSellingPoint(), "text/html;charset=UTF-8", "UTF-8", null);
                break;
        }
        // Only the height field of the WebView's current layout params is set to WRAP_CONTENT.
        WebView webView = fragment.webView;
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
