package tech.belrovik.shuangkuai.zjyx.module.marketing;

import android.view.View;
import android.webkit.WebView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;

/**
 * Marketing screen showing a page bundled in the app's assets; presenter is consulted only when
 * non-null.
 */
public class MarketingFragment extends BaseFragment implements MarketingView {

    private MarketingPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_marketing;
    }

    @Override
    protected void initViews() {
        WebView webView=findView(R.id.market_webview);
        // The page is read from the APK's asset folder, so no network is needed to show it.
        webView.loadUrl("file:///android_asset/html/share_guide_page.html");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onResult(MarketingPresenter presenter) {
        this.presenter = presenter;
    }
}
