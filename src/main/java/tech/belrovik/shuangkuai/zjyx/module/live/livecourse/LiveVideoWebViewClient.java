/*
 * WebViewClient for LiveVideoActivity that keeps the WebView on its current page by refusing every
 * navigation.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LiveVideoWebViewClient extends WebViewClient {
    final LiveVideoActivity activity;

    LiveVideoWebViewClient(LiveVideoActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
                                            WebResourceRequest request) {
        // Returning true tells the WebView the URL was handled, and nothing loads it, so links and
        // redirects go nowhere. The request form is used from Lollipop on, and the String form
        // below serves older versions.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
