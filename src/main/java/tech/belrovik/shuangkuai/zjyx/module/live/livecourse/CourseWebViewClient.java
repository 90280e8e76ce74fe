/*
 * WebViewClient for the course-detail WebView. It keeps the view on the loaded HTML by claiming
 * every link navigation, and it turns network image loading back on once a page finishes.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CourseWebViewClient extends WebViewClient {
    final LiveCourseFragment fragment;

    CourseWebViewClient(LiveCourseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning true marks the URL as handled, so link taps never navigate; both overloads do the
     * same.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Network images are allowed once the page is done, lifting any block set earlier.
        view.getSettings().setBlockNetworkImage(false);
    }
}
