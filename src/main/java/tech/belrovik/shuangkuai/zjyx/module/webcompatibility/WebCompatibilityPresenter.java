/*
 * Carries out web page requests with native services: fastjson parses the string arguments, which
 * then become counter API calls, checkout navigation, payment, weiXinAuthorize authorization,
 * clipboard and QR code actions. Shelving and unshelving take two steps. First, addToStorage or
 * removeForStorage fetches the counter list and shows a picker of eligible counters. Then the list
 * overloads send the chosen ids. Callbacks stored by putAction in actionMap are run later in the
 * WebView by the toAction methods, after a function-name check. The firstImage field, set by
 * setFirstImage, feeds genQrcode.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.counter.Counter;
import tech.belrovik.shuangkuai.zjyx.api.counter.CounterParams;
import tech.belrovik.shuangkuai.zjyx.model.BuyModel;
import tech.belrovik.shuangkuai.zjyx.model.ConfirmDataHolder;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.WebActionModel;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class WebCompatibilityPresenter implements WebCompatibilityContract.Presenter {

    /**
     * Registers itself with the view at once, so the view holds its presenter as soon as
     * construction ends.
     */
    public WebCompatibilityPresenter(WebCompatibilityContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Maps a method name to the callbacks supplied for it. putAction overwrites any earlier entry
     * for the same name. An unknown name makes a toAction method throw inside its try, so only a
     * stack trace results.
     */
    private HashMap<String, WebActionModel> actionMap = new HashMap<>();
    /**
     * Image used by genQrcode; when it is empty, the logged-in user's portrait is used instead.
     */
    private String firstImage;
    private WebCompatibilityContract.View mView;

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    /**
     * Only logs under the jsToAndroid tag; no native state changes.
     */
    @Override
    public void enableX5FullscreenFunc() {
        Log.i("jsToAndroid", "enableX5FullscreenFunc happend!");
    }

    @Override
    public void disableX5FullscreenFunc() {
        Log.i("jsToAndroid", "disableX5FullscreenFunc happend!");
    }

    @Override
    public void enableLiteWndFunc() {
        Log.i("jsToAndroid", "enableLiteWndFunc happend!");
    }

    @Override
    public void enablePageVideoFunc() {
        Log.i("jsToAndroid", "enablePageVideoFunc happend!");
    }

    @Override
    public void addToCart(String id) {

    }

    /**
     * The argument is a JSON object string whose "id" field is the product id. Parse errors are
     * printed and nothing else happens.
     */
    @Override
    public void addToStorage(String params) {
        try {
            JSONObject productInfo = JSON.parseObject(params);
            String productID = productInfo.getString("id");
            getCounter(productID, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same JSON shape as addToStorage, but leads to a picker of the counters that
     * already hold the product.
     */
    @Override
    public void removeForStorage(String id) {
        try {
            JSONObject productInfo = JSON.parseObject(id);
            String productID = productInfo.getString("id");
            getCounter(productID, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so that thread must have one. The counter
     * list is fetched, and only a status of 0 goes on to parseCounter; errors are silently
     * ignored.
     */
    private void getCounter(final String productID, final boolean isAdd) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                RxManager.getInstance().doSubscribe(mView,
                        NetManager.create(Counter.class).list(CounterParams.createList()),
                        new RxSubscriber<Response<CounterModel>>(true, false) {
                            @Override
                            protected void showLoading() {
                                mView.showLoading();
                            }

                            @Override
                            protected void hideLoading() {
                                mView.hideLoading();
                            }

                            @Override
                            protected void _onNext(Response<CounterModel> o) {
                                if (o.getStatus() == 0)
                                    parseCounter(o.getResult().getFavorites(), productID, isAdd);
                            }

                            @Override
                            protected void _onError() {
                            }
                        });
            }
        });
    }

    /**
     * When adding, a counter qualifies if it has fewer than 5 items and none of them equals
     * productID. When removing, a counter qualifies if it contains productID. Example: A has 5
     * items without the product, B has 2 items without it, C has 1 item equal to it. Adding offers
     * only B; removing offers only C.
     */
    private void parseCounter(List<CounterModel.FavoritesBean> results, String productID, boolean isAdd) {
        List<String> bizNames = new ArrayList<>();
        List<String> bizIDs = new ArrayList<>();
        for (CounterModel.FavoritesBean b : results) {
            List<CounterModel.ItemBean> items = b.getItems();
            if (isAdd) {
                if (items.size() < 5) {
                    boolean hasAdd = false;
                    for (CounterModel.ItemBean i : items) {
                        if (i.getItemId().equals(productID)) {
                            hasAdd = true;
                            break;
                        }
                    }
                    if (!hasAdd) {
                        bizIDs.add(b.getFavId());
                        bizNames.add(b.getFavName());
                    }
                }
            } else {
                if (items.size() > 0) {
                    boolean hasAdd = false;
                    for (CounterModel.ItemBean i : items) {
                        if (i.getItemId().equals(productID)) {
                            hasAdd = true;
                            break;
                        }
                    }
                    if (hasAdd) {
                        bizIDs.add(b.getFavId());
                        bizNames.add(b.getFavName());
                    }
                }
            }
        }

        // Names and ids are always filled together, so checking names covers both lists. An empty
        // result shows a toast chosen by isAdd instead of the dialog.
        if (bizNames.isEmpty())
            if (isAdd)
                UIHelper.showToast("暂无可用的柜台列表，快去管理柜台吧");
            else
                UIHelper.showToast("暂无可用的柜台列表，请先上架该商品");
        else
            mView.showCounterListDialog(bizIDs, bizNames, isAdd, productID);
    }

    /**
     * Takes the counters picked in the dialog; a null or empty list just closes the dialog and
     * sends no request. On status 0 the dialog closes, a success toast shows and
     * BROADCAST_PRODUCT_ADD_REMOVE is broadcast. Any other status runs _onError, which shows the
     * failure toast.
     */
    @Override
    public void addToStorage(List<String> idList, String id) {
        if (idList == null || idList.isEmpty()) {
            mView.dismissCounterDialog();
            return;
        }
        RxManager.getInstance().doSubscribe(mView,
                NetManager.create(Counter.class).add(CounterParams.createAdd(id, idList)),
                new RxSubscriber<Response<String>>(true, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        UIHelper.showToast("上架失败");
                    }

                    @Override
                    protected void _onNext(Response<String> o) {
                        if (o.getStatus() == 0) {
                            mView.dismissCounterDialog();
                            UIHelper.showToast("上架成功");
                            CommonsUtils.sendBroadCast(mView.getFragment().getActivity(), "BROADCAST_PRODUCT_ADD_REMOVE");
                        } else _onError();
                    }
                });
    }

    /**
     * Mirrors the add overload, but uses the remove request and its own toasts.
     */
    @Override
    public void removeToStorage(List<String> idList, String id) {
        if (idList == null || idList.isEmpty()) {
            mView.dismissCounterDialog();
            return;
        }
        RxManager.getInstance().doSubscribe(mView,
                NetManager.create(Counter.class).remove(CounterParams.createRemove(id, idList)),
                new RxSubscriber<Response<String>>(true, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onError() {
                        UIHelper.showToast("下架失败");
                    }

                    @Override
                    protected void _onNext(Response<String> o) {
                        if (o.getStatus() == 0) {
                            mView.dismissCounterDialog();
                            UIHelper.showToast("下架成功");
                            CommonsUtils.sendBroadCast(mView.getFragment().getActivity(), "BROADCAST_PRODUCT_ADD_REMOVE");
                        } else _onError();
                    }
                });
    }

    /**
     * Stores the parsed BuyModel, together with the view's current counter id and name, in the
     * shared ConfirmDataHolder before navigating. A non-empty agreement opens AgreementActivity
     * first; otherwise payment confirmation opens directly. There is no try block here, so a parse
     * failure reaches the caller.
     */
    @Override
    public void buyNow(String params) {
        System.out.println("++=buyNow params:" + params);
        BuyModel obj = JSON.parseObject(params, BuyModel.class);
        ConfirmDataHolder h = ConfirmDataHolder.getInstance();
        h.setBuyModel(obj);
        h.setCounterId(mView.getCounterId());
        h.setCounterName(mView.getCounterName());
        if (!TextUtils.isEmpty(obj.getAgreement()))
            UIHelper.startActivity(mView.getFragment().getActivity(), AgreementActivity.class); //协议
        else
            ConfirmPaymentActivity.start(mView.getFragment().getActivity());
    }

    /**
     * Expects JSON with "sn" and "needToPay". getBooleanValue reads a missing needToPay as false,
     * which opens the order detail instead of payment.
     */
    @Override
    public void createPayment(String sn) {
        JSONObject obj = JSON.parseObject(sn);
        String sn2 = obj.getString("sn");
        Boolean needToPay = obj.getBooleanValue("needToPay");
        if (needToPay) //需要支付
            CommonsUtils.toPay(mView.getFragment(), sn2, "");
        else
            CommonsUtils.toOrderDetail(mView.getFragment(), sn2);
    }

    /**
     * Extracts "sn" from the JSON payload and passes it to the view; parse failures are only
     * printed.
     */
    @Override
    public void payNowBySn(String sn) {
        try {
            JSONObject obj = JSON.parseObject(sn);
            String sn2 = obj.getString("sn");
            mView.payNowBySn(sn2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pays directly with the given sn and an empty group value.
     */
    @Override
    public void payNowBySn(String sn, String isGroup) {
        String groupSN = "";
        CommonsUtils.toPay(mView.getFragment(), sn, groupSN);
    }

    @Override
    public void dianxinSettle(String s) {
    }

    @Override
    public void getOpenId(final String callback) {
        // Keeps the text after the first dot as the function to call back. With no dot, indexOf
        // returns -1, so the whole string is kept. For example, "window.onOpenId" gives
        // "onOpenId".
        final String func = callback.substring(callback.indexOf(".") + 1);
        // Names that fail the identifier check end the call before authorization starts.
        if (!isFunctionName(func)) return;
        ShareUtil.Companion.getInstance().weiXinAuthorize(mView.getFragment().getActivity(), new ShareUtil.AuthCallBack() {
            @Override
            public void onSuccess(@Nullable Platform platform, @NotNull String name, @NotNull String headImg, @NotNull String token, @NotNull String openId) {
                // The result is delivered on the WebView's thread. toJSONString turns openId and
                // token into quoted string literals, and the 1 ms setTimeout runs the call after
                // loadUrl returns.
                mView.getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        mView.getWebView().loadUrl("javascript:setTimeout(function(){" + func + "(" + JSON.toJSONString(openId) + "," + JSON.toJSONString(token) + ");},1);");
                    }
                });
            }

            @Override
            public void onError(@Nullable Platform platform, @Nullable Throwable t) {
                if (t != null)
                    t.printStackTrace();
                UIHelper.showToast("授权失败");
            }

            @Override
            public void onCancel(@Nullable Platform platform) {
                UIHelper.showToast("授权被取消");
            }
        });
    }

    @Override
    public void toActionSuccess(String action) {
        try {
            postAction(actionMap.get(action).getOnSuccess());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toActionError(String action) {
        try {
            postAction(actionMap.get(action).getOnError());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toActionFail(String action) {
        try {
            postAction(actionMap.get(action).getOnFail());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putAction(String methodName, WebActionModel action) {
        actionMap.put(methodName, action);
    }

    /**
     * Accepts dotted identifier paths such as "a.b_c.$d", where every segment starts with a
     * letter, underscore or dollar. Only such names reach the javascript: URLs built in this
     * class.
     */
    private static boolean isFunctionName(String name) {
        return name != null && name.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

    /**
     * Empty or non-matching names are dropped. The name is placed inside a quoted setTimeout
     * string, called with no arguments after 1 ms, and posted to the WebView's thread.
     */
    private void postAction(final String action) {
        if (TextUtils.isEmpty(action) || !isFunctionName(action)) return;
        mView.getWebView().post(new Runnable() {
            @Override
            public void run() {
                System.out.println("postAction javascript:setTimeout(\"" + action + "()\",1);");
                mView.getWebView().loadUrl("javascript:setTimeout(\"" + action + "()\",1);");
            }
        });
    }

    /**
     * Copies the rebuilt URL from getUrl, not the raw WebView URL.
     */
    @Override
    public void copyUrl() {
        ClipboardManager systemService =
                (ClipboardManager) mView.getFragment().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        systemService.setText(getUrl());
        UIHelper.showToast("已复制至粘贴板");
    }

    @Override
    public void genQrcode() {
        // Uses the page title and the rebuilt URL, and falls back to the user's portrait when no
        // first image was set.
        CommonsUtils.createQrCode(mView.getFragment().getActivity(), mView.getWebView().getTitle(), getUrl(), TextUtils.isEmpty(firstImage) ? SKApplication.getUserModel().getUser().getPortrait() : firstImage, true, 0);
    }

    @Override
    public String getUrl() {
        Uri uri = Uri.parse(mView.getWebView().getUrl());
        // The rebuilt URL keeps only scheme, authority and path, so any fragment is lost.
        // Parameter names and values come back decoded and are re-encoded as they are appended.
        StringBuilder str = new StringBuilder(uri.getScheme() + "://" + uri.getEncodedAuthority() + uri.getEncodedPath() + "?");
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Iterator<String> iterator = queryParameterNames.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // app-specific parameters are left out of the shared URL
            switch (next) {
                case "mobile":
                case "imagePath":
                case "mobileMode":
                    break;
                default:
                    str.append(Uri.encode(next) + "=" + Uri.encode(uri.getQueryParameter(next)) + "&");
                    break;
            }
        }
        // Removes the '&' after the last kept parameter, or the lone '?' when none were kept. For
        // example, a query "id=7&mobile=1" leaves "?id=7".
        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    @Override
    public void setFirstImage(String path) {
        firstImage = path;
    }

    /**
     * Reads name, imageUrl and isVerifyFace from the JSON; true for isVerifyFace maps to 1, while
     * false or missing maps to 0. The local firstImage shadows the field, so setFirstImage does
     * not affect this QR code.
     */
    @Override
    public void generateQrcode(String params) {
        JSONObject obj = JSON.parseObject(params);
        String productName = obj.getString("name");
        String firstImage = obj.getString("imageUrl");
        boolean hasFace = obj.getBooleanValue("isVerifyFace");
        CommonsUtils.createQrCode(mView.getFragment().getActivity(), productName, getUrl(), firstImage, false, hasFace ? 1 : 0);
    }
}
