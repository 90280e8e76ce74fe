/*
 * Hosts a web page in a WebView and connects it to native screens: JsBridge, registered as
 * window.Android, receives page calls for payment, cart and storage, scanning, sharing, posters
 * and large images. Data work goes to a WebPresenter that arrives through onResult and reports
 * back through the WebCompatibilityView methods, while view changes requested from the bridge are
 * posted to handler. onActivityResult routes returns from payment (request 11), the scanner (14),
 * the file chooser (0) and the camera or album back into the page. The URL comes from the field or
 * the launching intent, a local broadcast reloads the page, and onDestroy tears the WebView down.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.BuyModel;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.WebActionModel;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;
import tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp.PosterMPActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CaptureActivity;
import tech.belrovik.shuangkuai.zjyx.util.BigDataUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.util.UrlUtils;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class WebCompatibilityFragment extends BaseFragment implements WebCompatibilityView,
        Handler.Callback,
        CommonToolBar.NavigationTextClickListener,
        CommonToolBar.TitleClickListener {

    WebView webView;
    ProgressBar progressBar;

    /**
     * Created in a field initializer, so it posts to the looper of the thread that builds the
     * fragment; bridge methods use it to leave the WebView's JavaScript thread before touching
     * views.
     */
    private Handler handler = new Handler(this);
    /**
     * Set only by onResult; bridge methods and onActivityResult call through it.
     */
    WebPresenter presenter;
    private MaterialDialog loadingDialog;
    private WebChromeClient chromeClient = new FileChooserChromeClient(this);
    private WebViewClient viewClient = new PageWebViewClient(this);
    /**
     * Shared with DismissDialogRunnable, which dismisses it and resets it to null.
     */
    MaterialDialog choiceDialog;
    private LocalBroadcastManager broadcastManager;
    /**
     * Name of the page's JavaScript success function, saved by scanQrCode and called when request
     * code 14 returns.
     */
    private String successCallback;
    PopupWindow popupWindow;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private ReloadReceiver reloadReceiver = new ReloadReceiver();

    /**
     * May already be set before initViews; KEY_WEB_URL is read from the launching intent only when
     * it is empty.
     */
    String url;
    /**
     * Pending file-chooser answer; each branch of onActivityResult that handles it sets it back to
     * null so the page is answered once.
     */
    ValueCallback filePathCallback;
    String phoneNumber;

    public static WebCompatibilityFragment newInstance() {
        WebCompatibilityFragment fragment = new WebCompatibilityFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_setting_compatibility;
    }

    @Override
    protected void initViews() {
        webView = findView(R.id.x5_web_view_x5);
        progressBar = findView(R.id.pb_web_page_progress);
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        UIHelper.initWebView(webView);
        // Registered under the name Android, so page scripts call window.Android.<method>; the
        // script in injectBannerClick relies on that name.
        webView.addJavascriptInterface(new JsBridge(), "Android");
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        getToolBar().setNavigationTextClickListener(this);
        // With no URL the host closes, and returning here also skips registering the reload
        // receiver, which is why onDestroy tests broadcastManager for null.
        if (TextUtils.isEmpty(url)) {
            url = getStringExtra("KEY_WEB_URL");
            if (TextUtils.isEmpty(url)) {
                closeHost();
                return;
            }
        }
        loadFirstUrl();
        LogUtils.print_i("The First Url Is ", url);

        // Any local broadcast with action BROADCAST_WEBVIEW_RELOAD reloads the page through
        // ReloadReceiver.
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_WEBVIEW_RELOAD");
        registerLocalReceiver(broadcastManager, reloadReceiver, filter);

    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns false so no message is consumed here; the shown code only posts runnables to the
     * handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Creates the photo directory on every call and returns one fixed file name, so takePhoto and
     * the camera result branch of onActivityResult use the same path.
     */
    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "diy_image.jpg";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 maps three result codes to presenter outcome calls, all tagged payNowBySn;
        // any other result code is ignored.
        if (requestCode == 11) {
            switch (resultCode) {
                case 22:
                    presenter.onPaySucceeded("payNowBySn");
                    break;
                case 23:
                    presenter.onPayFailed("payNowBySn");
                    break;
                case 21:
                    presenter.onPayCancelled("payNowBySn");
                    break;
            }
        }
        // Request 14 is the scanner started by scanQrCode. The result is JSON-quoted before it is
        // passed to the page function, e.g. successCallback onScan and result abc run
        // onScan("abc").
        if (resultCode == Activity.RESULT_OK && requestCode == 14) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            if (!TextUtils.isEmpty(successCallback) && !TextUtils.isEmpty(result)) {
                UIHelper.loadJavaScript(webView, successCallback + "(" + JSON.toJSONString(result) + ")", null);
            }
        }

        // Request 0 answers the file chooser. A single pick arrives as the data string; several
        // picks arrive as ClipData on Jelly Bean and later, one Uri per item.
        if (requestCode == 0 && filePathCallback != null) {
            Uri[] results = null;
            if (data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                }
            }
            // Lollipop and later take a Uri array, which may be null; older versions take a single
            // Uri, so only the first pick is sent and nothing is sent when there was no pick.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallback.onReceiveValue(results);
            } else {
                if (results != null) {
                    filePathCallback.onReceiveValue(results[0]);
                }
            }
            filePathCallback = null;
        }

        // A cancelled camera or album request answers the chooser with null and returns at once.
        if (resultCode == Activity.RESULT_CANCELED && (requestCode == PhotoUtils.REQUEST_CAMERA || requestCode == PhotoUtils.REQUEST_ALBUM)) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
        }
        if (resultCode == Activity.RESULT_OK && filePathCallback != null) {
            Uri[] result = null;
            // The camera writes to the path that takePhoto handed it, so the result is rebuilt
            // from getPhotoPath rather than read from data.
            if (requestCode == PhotoUtils.REQUEST_CAMERA) {
                String takePhotoPath = getPhotoPath();
                result = new Uri[]{Uri.fromFile(new File(takePhotoPath))};
            } else if (requestCode == PhotoUtils.REQUEST_ALBUM) {
                String path;
                // 4.4及以上系统使用这个方法处理图片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    path = PhotoUtils.handleImageAfterKitKat(activity, data);
                } else {
                    // 4.4以下系统使用这个方法处理图片
                    path = PhotoUtils.handleImageBeforeKitKat(activity, data);
                }
                // An unresolved path leaves result null, so the callback is still answered.
                if (path != null) {
                    result = new Uri[]{Uri.fromFile(new File(path))};
                }
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    /**
     * Methods called by page JavaScript through window.Android. They run on the WebView's bridge
     * thread, so the ones that change views post a runnable to handler. Argument strings usually
     * go through decodeParam first; getOpenId, openImage, toShare and buyNow pass theirs on
     * unchanged.
     */
    class JsBridge {
        final WebCompatibilityFragment fragment = WebCompatibilityFragment.this;

        private JsBridge() {
        }

        @JavascriptInterface
        public void getDianxinTokens(String json) {
            String params = decodeParam(json);
            presenter.requestTelecomTokens(params);
        }

        @JavascriptInterface
        public void getOpenId(String json) {
            String code = json;
            presenter.getOpenId(code);
        }

        @JavascriptInterface
        public void hideActionBar(String msg) {
            handler.post(new PresenterStartRunnable(this));
        }

        @JavascriptInterface
        public void onJsFunctionCalled(String msg) {
            UIHelper.showToast(msg);
        }

        @JavascriptInterface
        public void openUrl(String json) {
            JSONObject jsonObject = JSON.parseObject(decodeParam(json));
            String url = jsonObject.getString("url");
            handler.post(new OpenUrlRunnable(this, url));
        }

        @JavascriptInterface
        public void payNowBySn(String payCenterBaseApi, String sn, String mobile, String openId) {
            // After decoding, openId carries two comma-separated values: "a,b" gives
            // payWithIds("a", "b"). The action is recorded through dispatchAction before that
            // call.
            String[] arr = decodeParam(openId).split(",");
            presenter.dispatchAction("payNowBySn", WebActionModel.create(decodeParam(payCenterBaseApi), decodeParam(sn), decodeParam(mobile)));
            presenter.payWithIds(arr[0], arr[1]);
        }

        /**
         * Single-argument overload of payNowBySn; the JavaScript bridge picks the overload by
         * argument count.
         */
        @JavascriptInterface
        public void payNowBySn(String json) {
            String decode = decodeParam(json);
            presenter.payBySn(decode);
        }

        @JavascriptInterface
        public void addToCart(String json) {
            String decode = decodeParam(json);
            presenter.addToCart(decode);
        }

        @JavascriptInterface
        public void addToStorage(String json) {
            String decode = decodeParam(json);
            presenter.addToStorage(decode);
        }

        @JavascriptInterface
        public void removeForStorage(String json) {
            String decode = decodeParam(json);
            presenter.removeFromStorage(decode);
        }

        @JavascriptInterface
        public void generateQrcode(String qrAcsUrl) {
            final String decode = decodeParam(qrAcsUrl);
            handler.post(new ForwardRunnable(this, decode));
        }

        @JavascriptInterface
        public void setFirstImage(String json) {
            String decode = decodeParam(json);
            presenter.setFirstImage(decode);
        }

        @JavascriptInterface
        public void showActionBar(String json) {
            handler.post(new PresenterStopRunnable(this));
        }

        @JavascriptInterface
        public void toShare(String json) {
            handler.post(new ShareDataRunnable(this, json));
        }

        @JavascriptInterface
        public void onX5ButtonClicked() {
            presenter.onX5ButtonClicked();
        }

        @JavascriptInterface
        public void onCustomButtonClicked() {
            presenter.onCustomButtonClick();
        }

        @JavascriptInterface
        public void onLiteWndButtonClicked() {
            presenter.onLiteWindowClicked();
        }

        @JavascriptInterface
        public void onPageVideoClicked() {
            presenter.onVideoClicked();
        }

        @JavascriptInterface
        public void titleName(String json) {
            JSONObject jsb = JSON.parseObject(decodeParam(json));
            String name = jsb.getString("title");
            // showTitle shortens long titles and posts the toolbar change to the handler.
            showTitle(name);
        }

        /**
         * 打开大图
         *
         * @param json urls: 需要查看的图片列表, url: 当前图片
         */
        @JavascriptInterface
        public void showLargeImage(String json) {
            JSONObject jsb = JSON.parseObject(decodeParam(json));
            try {
                String images = jsb.getString("urls");
                String url = jsb.getString("url");
                // index is the position of url within the parsed urls array, or -1 when it is
                // absent; the raw urls string is forwarded as the path list. Failures inside the
                // try are only logged.
                int index = JSON.parseArray(images, String.class).indexOf(url);
                Intent intent = new Intent(activity, LargerImageActivity.class);
                intent.putExtra("KEY_LARGER_IMAGE_INDEX", index);
                intent.putExtra("KEY_LARGER_IMAGE_PATHS", images);
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
        }

        /**
         * Target of the banner click script built by injectBannerClick; it receives a JSON array
         * of image URLs and sends no index extra.
         */
        @JavascriptInterface
        public void openImage(String images) {
            Intent intent = new Intent(activity, LargerImageActivity.class);
            intent.putExtra("KEY_LARGER_IMAGE_PATHS", images);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void groupBuySettle(String json) {
            // The parsed order, and the counter id and name from the launching intent, are stored
            // in the ConfirmDataHolder singleton for the next screen. A non-empty agreement routes
            // through AgreementActivity, whose capture listener snapshots the agreement before
            // signing; otherwise payment confirmation opens directly.
            BuyModel buyModel = JSON.parseObject(decodeParam(json), BuyModel.class);
            ConfirmDataHolder confirmDataHolder = ConfirmDataHolder.getInstance();
            confirmDataHolder.setBuyModel(buyModel);
            confirmDataHolder.setCounterId(getCounterId());
            confirmDataHolder.setCounterName(getCounterName());
            confirmDataHolder.setGroupBuy(true);
            if (!TextUtils.isEmpty(buyModel.getAgreement())) {
                UIHelper.startActivity(activity, AgreementActivity.class);
            } else {
                ConfirmPaymentActivity.start(activity);
            }
        }

        @JavascriptInterface
        public void toSign() {
            CommonsUtils.toQrcodeScanner(getFragment());
        }

        @JavascriptInterface
        public void toCart() {

        }

        @JavascriptInterface
        public void toBack() {
            closeHost();
        }

        @JavascriptInterface
        public void scanQrCode(String json) {
            JSONObject jsonObject = JSON.parseObject(decodeParam(json));
            // The page names its success function under onSuccess; onActivityResult calls that
            // function for request code 14.
            successCallback = jsonObject.getString("onSuccess");
            Intent intent = new Intent(activity, CaptureActivity.class);
            activity.startActivityForResult(intent, 14);
        }

        @JavascriptInterface
        public void buyNow(String json) {
            handler.post(new ResultCallbackRunnable(this, json));
        }

        @JavascriptInterface
        public void toBack(String json) {
            // Overload for page calls that pass an argument; the argument is unused.
            closeHost();
        }

        /**
         * 生成海报
         *
         * @param json qrCode, name, phone, logo, images, module
         */
        @JavascriptInterface
        public void createMpPoster(String json) {
            JSONObject jsb = JSON.parseObject(decodeParam(json));
            String qrCode = jsb.getString("qrCode");
            String name = jsb.getString("name");
            String phone = jsb.getString("phone");
            String logo = jsb.getString("logo");
            String images = jsb.getString("images");
            String module = jsb.getString("module");
            // Only the OnlineStore and MultiChannel modules open the poster screen, both with
            // identical arguments; any other module value does nothing.
            if (TextUtils.equals("OnlineStore", module)) {
                PosterMPActivity.start(activity, module,logo, qrCode, name, phone, images);
            } else if (TextUtils.equals("MultiChannel", module)) {
                PosterMPActivity.start(activity, module, logo, qrCode, name, phone, images);
            }
        }

        @JavascriptInterface
        public void createPayment(String json) {
            String decode = decodeParam(json);
            presenter.createPayment(decode);
        }

    }

    /**
     * Drops everything up to and including the first dot, then passes a non-empty remainder to
     * UrlUtils.decode. With no dot, indexOf gives -1, so the whole string is kept. For example,
     * "x.a%20b" keeps "a%20b" before decoding. A null argument throws NullPointerException.
     */
    final String decodeParam(String s) {
        String params = s.substring(s.indexOf(".") + 1, s.length());
        if (!TextUtils.isEmpty(params))
            params = UrlUtils.decode(params);
        LogUtils.print_i("接口参数:", params);
        return params;
    }

    @Override
    public BaseFragment getFragment() {
        return WebCompatibilityFragment.this;
    }

    @Override
    public String getCounterName() {
        // Read from the KEY_COUNTER_NAME extra of the intent that getActivityIntent returns; null
        // when the extra is absent.
        return getActivityIntent().getStringExtra("KEY_COUNTER_NAME");
    }

    @Override
    public String getCounterId() {
        return getActivityIntent().getStringExtra("KEY_COUNTER_ID");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request codes 2 and 3 match requestCameraPermission and requestStoragePermission, and
        // code 1 dials phoneNumber. An empty grantResults, as for an interrupted request, counts
        // as denied.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIHelper.callPhone(activity, Uri.parse(phoneNumber));
                } else {
                    UIHelper.showToast("请前往设置中心授权！");
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            }
            case 3: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
            }
        }
    }

    /**
     * 权限检查
     */
    final void requestCameraPermission() {
        // 权限检查
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    2);
        } else {
            // Permission is already granted, so the camera opens directly; otherwise case 2 of
            // onRequestPermissionsResult calls takePhoto after a grant.
            takePhoto();
        }
    }

    /**
     * 权限检查
     */
    final void requestStoragePermission() {
        // 权限检查
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    3);
        } else {
            // Permission is already granted, so the album opens directly; otherwise case 3 of
            // onRequestPermissionsResult calls openAlbum after a grant.
            openAlbum();
        }
    }

    private void takePhoto() {
        PhotoUtils.takePhoto(activity, getPhotoPath(), PhotoUtils.REQUEST_CAMERA);
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(activity, PhotoUtils.REQUEST_ALBUM);
    }

    /**
     * Titles over 8 characters keep their first 8 plus "...", so a 10-character title shows as 11
     * characters; an empty or null title leaves the toolbar unchanged. The update is posted
     * because bridge calls arrive off the UI thread.
     */
    final void showTitle(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            handler.post(new ToolbarUpdateRunnable(this, name));
        }
    }

    @Override
    public void toPay(String json) {
        CommonsUtils.toPay(activity, json, false);
        // After the order goes to CommonsUtils.toPay, the WebView steps back one page in its
        // history.
        webView.goBack();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void onResult(WebPresenter presenter) {
        // The presenter arrives through the ResultCallback contract of WebCompatibilityView.
        this.presenter = presenter;
    }

    @Override
    public void showMultiChoice(final List<String> titles, List<String> options,
                                final boolean useAltCallback, final String tag) {
        // options are displayed, while MultiChoiceListener maps the selected positions into
        // titles. autoDismiss(false) keeps the dialog open after submission until
        // dismissChoiceDialog closes it. The title resource differs when submission also closes.
        choiceDialog = new MaterialDialog.Builder(activity)
                .title(useAltCallback ? R.string.choice_submit_and_close : R.string.choice_submit)
                .items(options)
                .itemsCallbackMultiChoice(null, new MultiChoiceListener(this, titles, useAltCallback, tag))
                .autoDismiss(false)
                .positiveText(R.string.quick_entry_submit)
                .show();
    }

    /**
     * Reports the URL to BigDataUtils, then loads it.
     */
    final void loadFirstUrl() {
        BigDataUtils.openUrl(url);
        webView.loadUrl(url);
    }

    @Override
    public void onNavigationTextClick(View v) {
        // Back walks the WebView history first and closes the host only when no earlier page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeHost();
        }
    }

    /**
     * The chosen upload option goes to ShareSheetCallback, and cancelling the dialog goes to
     * FileChooserCancelListener.
     */
    final void showOptionsDialog() {
        new MaterialDialog.Builder(activity)
                .title(R.string.upload_file)
                .items(R.array.upload_options)
                .itemsCallback(new ShareSheetCallback(this))
                .cancelListener(new FileChooserCancelListener(this))
                .show();
    }

    @Override
    public void dismissChoiceDialog() {
        // runOnUiThread runs the runnable at once when already on the UI thread, and posts it
        // otherwise.
        activity.runOnUiThread(new DismissDialogRunnable(this));
    }

    class ReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("BROADCAST_WEBVIEW_RELOAD".equals(intent.getAction())) {
                    WebCompatibilityFragment.this.webView.reload();
                }
            }
        }
    }

    void injectBannerClick(WebView view) {
        // The script takes the first element with class banner and collects the src of each img
        // inside it. A click on any of them then sends the whole list as JSON to openImage through
        // the Android bridge.
        String javaScript = "(function(){" +
                "var paths = new Array();" +
                "var img = document.getElementsByClassName(\"banner\")[0].getElementsByTagName(\"img\");" +
                "for(var i=0;i<img.length;i++){" +
                "paths[i] = img[i].src;" +
                "}" +
                "for(var i=0;i<img.length;i++){" +
                "img[i].onclick=function(){" +
                "window." + "Android.openImage(JSON.stringify(paths));" +
                "}}})()";
        UIHelper.loadJavaScript(view, javaScript, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the WebView pauses and resumes along with the fragment.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Blank content and cleared history and cache come first. The WebView is removed from
            // its parent before destroy, as destroy requires, then dropped so later calls see
            // null.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // The presenter is stopped only if onResult ever delivered one.
        if(presenter != null) {
            presenter.onStop();
        }
        // broadcastManager is null when initViews closed early for a missing URL, so unregistering
        // is skipped.
        if (broadcastManager != null) {
            unregisterLocalReceiver(broadcastManager, reloadReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onMenuClick(View v) {
        // The current page's imagePath query parameter selects menu_array when present and
        // menu_array2 when absent. It is also handed to ShareMenuItemClick.
        Uri url = Uri.parse(webView.getUrl());
        final String imagePath = url.getQueryParameter("imagePath");
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(activity, new ShareMenuItemClick(this, imagePath));
        CommonAdapter commonAdapter = (CommonAdapter) recyclerView.getAdapter();
        int array = R.array.menu_array;
        if (TextUtils.isEmpty(imagePath)) {
            array = R.array.menu_array2;
        }
        commonAdapter.setData(Arrays.asList(getStringArray(array)));
        popupWindow = new PopupWindow(recyclerView, getResources().getDimensionPixelSize(R.dimen.menu_width_light), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches and back can dismiss the focusable popup
        // on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown below the toolbar's more button, lifted by the menu_release__ dimension.
        popupWindow.showAsDropDown(getToolBar().findViewById(R.id.common_tool_bar_more), 0, -(getDimenSize(R.dimen.menu_release__)));
    }


}
