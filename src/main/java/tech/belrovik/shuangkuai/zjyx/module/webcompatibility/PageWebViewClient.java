/*
 * WebViewClient for the fragment that finishes page setup after each load, refuses pages with SSL
 * errors and takes over every navigation. Links containing tel: become phone calls, behind a
 * CALL_PHONE permission check. All other URLs are stored on the fragment and reloaded through it.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.util.UrlUtils;

class PageWebViewClient extends WebViewClient {
    final WebCompatibilityFragment fragment;

    PageWebViewClient(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Network image loading is turned on again once the page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        fragment.showTitle(webView.getTitle());
        // The title is shown before the banner click script is injected into the finished page.
        fragment.injectBannerClick(webView);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops the load of any page whose certificate fails.
        handler.cancel();
    }

    // 拦截URL链接
    @SuppressWarnings("all")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The normalized URL is written to fragment.url before branching, so fragment state
        // changes on every intercepted navigation, tel links included.
        fragment.url = UrlUtils.checkAndAppend(url);
        // The test is contains, not startsWith, so tel: anywhere in the URL selects the call path.
        if (fragment.url.contains("tel:")) {
            if (fragment.url.contains("?"))
                fragment.phoneNumber = fragment.url.substring(0, fragment.url.indexOf("?")).replace("/", "");
            else fragment.phoneNumber = fragment.url.replace("/", "");
            // Without the permission, a request with code 1 is made and no call is placed here.
            // The number stays on fragment.phoneNumber.
            if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(fragment.activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            else
                UIHelper.callPhone(fragment.activity, Uri.parse(fragment.phoneNumber));
        } else {
            fragment.loadFirstUrl();
        }
        // Returning true stops WebView from loading the URL itself in both branches.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same steps as the String overload, for API 21 and later, with the URL read from the
        // request.
        fragment.url = UrlUtils.checkAndAppend(request.getUrl().toString());
        if (fragment.url.contains("tel:")) {
            if (fragment.url.contains("?"))
                fragment.phoneNumber = fragment.url.substring(0, fragment.url.indexOf("?")).replace("/", "");
            else fragment.phoneNumber = fragment.url.replace("/", "");
            if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(fragment.activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            else
                UIHelper.callPhone(fragment.activity, Uri.parse(fragment.phoneNumber));
        } else {
            fragment.loadFirstUrl();
        }
        return true;
    }
}
