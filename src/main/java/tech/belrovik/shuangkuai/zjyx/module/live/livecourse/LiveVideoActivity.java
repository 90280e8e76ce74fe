/*
 * Plays a video page in a full-screen WebView. The URL comes from the intent, and the WebView's
 * size depends on orientation: it fills the screen in landscape, and in portrait it takes the full
 * width with a height scaled by width over height. initView sets this up and loads the URL,
 * onConfigurationChanged resizes the view on rotation, and onDestroy tears the WebView down.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.video.VideoActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveVideoActivity extends VideoActivity {
    /**
     * Stays null when initView ends early on an empty URL; onConfigurationChanged and onDestroy
     * check for that.
     */
    private WebView webView;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, LiveVideoActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    private void adjustLayout(WebView webView) {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Height is width times width over height. On a 1080x1920 portrait screen that is
        // 1080*1080/1920 = 607 px, because integer division truncates 607.5.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * screenWidth / screenHeight);
        webView.setLayoutParams(layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The current orientation picks the layout; an orientation that is neither landscape nor
        // portrait leaves the size as it was.
        if (webView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setFullScreenLayout(webView);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT){
                adjustLayout(webView);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @Override
    protected void initView() {
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String url = getIntent().getStringExtra("url");
        // A missing or empty URL shows a toast and finishes the activity without building the
        // WebView.
        if (TextUtils.isEmpty(url)) {
            UIHelper.showToast("源视频有误");
            finish();
        } else {
            webView = (WebView) findViewById(R.id.wv_live_video);
            // Start-up sizing uses the same rule as onConfigurationChanged, so the layout is right
            // even if the activity opens already rotated.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setFullScreenLayout(webView);
            } else {
                adjustLayout(webView);
            }
            UIHelper.initWebViewEasy(webView);
            webView.setWebViewClient(new LiveVideoWebViewClient(this));
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    private void setFullScreenLayout(WebView webView) {
        // MATCH_PARENT in both directions lets the video page fill the screen in landscape.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

    }
}
