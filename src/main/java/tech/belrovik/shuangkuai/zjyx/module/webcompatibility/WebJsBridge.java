/*
 * Presenter behind the web compatibility page that turns calls from page script into native
 * actions. These are payment, order confirmation, QR code sharing, counter storage edits, WeChat
 * authorisation and copying the page link. Callback scripts registered through dispatchAction are
 * kept by id, and the pay-result methods look them up and post the chosen script to the WebView.
 * showFavoritesDialog builds the counter choices, and the user's selection goes to the counter API
 * through submitChoicesAndClose or submitChoices.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.counter.Counter;
import tech.belrovik.shuangkuai.zjyx.api.counter.CounterParams;
import tech.belrovik.shuangkuai.zjyx.model.BuyModel;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.model.WebActionModel;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class WebJsBridge implements WebPresenter {
    public WebJsBridge(WebCompatibilityView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * Last image URL passed from the page through setFirstImage.
     */
    private String currentUrl;
    WebCompatibilityView view;
    /**
     * Maps an id from the page to its callback scripts; a later dispatchAction with the same id
     * replaces the earlier entry.
     */
    private HashMap<String, WebActionModel> actions = new HashMap<>();

    /**
     * Each of these four button callbacks only writes a log line and changes no state.
     */
    @Override
    public void onX5ButtonClicked() {
        Log.i("jsToAndroid", "enableX5FullscreenFunc happend!");
    }

    @Override
    public void onCustomButtonClick() {
        Log.i("jsToAndroid", "disableX5FullscreenFunc happend!");
    }

    @Override
    public void onLiteWindowClicked() {
        Log.i("jsToAndroid", "enableLiteWndFunc happend!");
    }

    @Override
    public void onVideoClicked() {
        Log.i("jsToAndroid", "enablePageVideoFunc happend!");
    }

    private void evaluateScript(String script) {
        if (!TextUtils.isEmpty(script)) {
            // Posting puts the script on the WebView's UI thread message queue instead of running
            // it from the caller's thread.
            view.getWebView().post(new JsActionRunnable(this, script));
        }
    }

    @Override
    public void createPayment(String params) {
        JSONObject parseObject = JSON.parseObject(params);
        String sn = parseObject.getString("sn");
        // A needToPay of true sends the sn to payment; false or a missing flag opens the order
        // detail instead.
        if (parseObject.getBooleanValue("needToPay")) {
            CommonsUtils.toPay(view.getFragment(), sn, "");
        } else {
            CommonsUtils.toOrderDetail(view.getFragment(), sn);
        }
    }

    @Override
    public void addToCart(String str) {
    }

    @Override
    public void setFirstImage(String url) {
        currentUrl = url;
    }

    @Override
    public void queryPayResult(String param) {
        // Expects a product object with a name plus a top-level imageUrl; the QR code links to
        // getUrl, not the raw WebView URL.
        JSONObject jsonObject = JSON.parseObject(param);
        JSONObject jsonObject2 = jsonObject.getJSONObject("product");
        CommonsUtils.createQrCode(view.getFragment().getActivity(), jsonObject2.getString("name"), getUrl(), jsonObject.getString("imageUrl"), false, 0);
    }

    @Override
    public void queryOrderStatus(String params) {
        System.out.println("params:" + params);
        BuyModel buyModel = JSON.parseObject(params, BuyModel.class);
        // The order payload, the view's counter id and name, and a non-group flag are all stored
        // before either screen opens; AgreementActivity reads the buy model from the holder.
        ConfirmDataHolder.getInstance().setBuyModel(buyModel);
        ConfirmDataHolder.getInstance().setCounterId(view.getCounterId());
        ConfirmDataHolder.getInstance().setCounterName(view.getCounterName());
        ConfirmDataHolder.getInstance().setGroupBuy(false);
        // A non-empty agreement shows AgreementActivity first; otherwise the user goes straight to
        // ConfirmPaymentActivity.
        if (!TextUtils.isEmpty(buyModel.getAgreement())) {
            UIHelper.startActivity(view.getFragment().getActivity(), AgreementActivity.class);
        } else {
            ConfirmPaymentActivity.start(view.getFragment().getActivity());
        }
    }

    @Override
    public void requestTelecomTokens(String str) {
    }

    @Override
    public void payWithIds(String productIds, String relationIds) {
        // productIds goes in the same argument slot where createPayment passes an sn.
        CommonsUtils.toPay(view.getFragment(), productIds, "");
    }

    @Override
    public void payBySn(String parameters) {
        try {
            String sn = JSON.parseObject(parameters).getString("sn");
            view.toPay(sn);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onPaySucceeded(String id) {
        try {
            // If no callbacks were registered for the id, the map returns null and the resulting
            // exception is caught and logged, so no script runs. onPayCancelled and onPayFailed
            // behave the same way with the fail and error scripts.
            evaluateScript(actions.get(id).getOnSuccess());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onPayCancelled(String params) {
        try {
            evaluateScript(actions.get(params).getOnFail());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onPayFailed(String id) {
        try {
            evaluateScript(actions.get(id).getOnError());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void addToStorage(String params) {
        try {
            // Both storage methods take the id field from the JSON and differ only in the isAdd
            // flag they pass on.
            postPageLoad(JSON.parseObject(params).getString("id"), true);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void removeFromStorage(String params) {
        try {
            postPageLoad(JSON.parseObject(params).getString("id"), false);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    private void postPageLoad(String params, boolean isAdd) {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().post(new LoadCounterRunnable(this, params, isAdd));
    }

    @Override
    public void dispatchAction(String content, WebActionModel action) {
        actions.put(content, action);
    }

    @Override
    public void submitChoicesAndClose(List<String> datas, String key) {
        // A null or empty selection only closes the dialog, with no request. Otherwise the
        // selection and key go to Counter.add, and ProductUploadSubscriber handles the result.
        if (datas == null || datas.isEmpty()) {
            this.view.dismissChoiceDialog();
        } else {
            RxManager.getInstance().subscribe(this.view, NetManager.create(Counter.class).add(new CounterParams.Add(key, datas)), new ProductUploadSubscriber(this, true, false));
        }
    }

    @Override
    public void submitChoices(List<String> datas, String key) {
        // Same guard as above, but the selection goes to Counter.remove and
        // ProductOfflineSubscriber handles the result.
        if (datas == null || datas.isEmpty()) {
            this.view.dismissChoiceDialog();
        } else {
            RxManager.getInstance().subscribe(this.view, NetManager.create(Counter.class).remove(new CounterParams.Remove(key, datas)), new ProductOfflineSubscriber(this, true, false));
        }
    }

    // When adding, offers counters with fewer than 5 items that lack the product;
    // when removing, offers counters that hold it.
    final void showFavoritesDialog(List<CounterModel.FavoritesBean> challenges, String id, boolean first) {
        List names = new ArrayList();
        List ids = new ArrayList();
        for (CounterModel.FavoritesBean cb : challenges) {
            List<CounterModel.ItemBean> items = cb.getItems();
            // contains starts true and is cleared only when the scan ends without a match, so a
            // match leaves it true.
            boolean contains = true;
            if (first) {
                // Counters holding 5 or more items are skipped outright. For example, a counter of
                // 3 items with none equal to id is offered, while one of 3 items that includes id
                // is not.
                if (items.size() < 5) {
                    Iterator it = items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            contains = false;
                            break;
                        } else if (((CounterModel.ItemBean)it.next()).getItemId().equals(id)) {
                            break;
                        }
                    }
                    if (!contains) {
                        // ids and names are appended together so their indices stay aligned for
                        // showMultiChoice.
                        ids.add(cb.getFavId());
                        names.add(cb.getFavName());
                    }
                } else {
                    continue;
                }
            } else {
                // In the removal path, counters with no items are skipped because they cannot hold
                // the product.
                if (items.size() > 0) {
                    Iterator it2 = items.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            contains = false;
                            break;
                        } else if (((CounterModel.ItemBean)it2.next()).getItemId().equals(id)) {
                            break;
                        }
                    }
                    if (contains) {
                        ids.add(cb.getFavId());
                        names.add(cb.getFavName());
                    }
                }
            }
        }
        // When no counter qualifies, a toast worded for the current mode is shown instead of the
        // dialog.
        if (names.isEmpty()) {
            if (first) {
                UIHelper.showToast("暂无可用的柜台列表，快去管理柜台吧");
            } else {
                UIHelper.showToast("暂无可用的柜台列表，请先上架该商品");
            }
        } else {
            this.view.showMultiChoice(ids, names, first, id);
        }
    }

    @Override
    public void getOpenId(String url) {
        // The callback gets the text after the first dot: for example, "a.b.c" gives "b.c". A URL
        // with no dot is passed whole, because indexOf returns -1.
        ShareUtil.Companion.getInstance().weiXinAuthorize(this.view.getFragment().getActivity(), new ShareAuthCallback(this, url.substring(url.indexOf(".") + 1)));
    }

    // Rebuilds the current page URL without the mobile, imagePath and mobileMode parameters.
    @Override
    public String getUrl() {
        Uri uri = Uri.parse(view.getWebView().getUrl());
        // Scheme, encoded authority and encoded path are kept as they are; only query names and
        // values are re-encoded.
        StringBuilder builder = new StringBuilder(uri.getScheme()).append("://").append(uri.getEncodedAuthority()).append(uri.getEncodedPath()).append("?");
        // Each kept parameter name appears once with its first value only, so repeated parameters
        // collapse to one.
        for (String name : uri.getQueryParameterNames()) {
            boolean b;
            switch (name) {
                case "mobile":
                case "imagePath":
                case "mobileMode":
                    b = false;
                    break;
                default:
                    b = true;
                    break;
            }
            if (b) {
                builder.append(Uri.encode(name)).append("=").append(Uri.encode(uri.getQueryParameter(name))).append("&");
            }
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    @Override
    public void onCartClicked() {
        ClipboardManager cmb = (ClipboardManager) view.getFragment().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the link from getUrl, with the three parameters removed, rather than the raw
        // WebView URL.
        cmb.setText(getUrl());
        UIHelper.showToast("已复制至粘贴板");
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
    }
}
