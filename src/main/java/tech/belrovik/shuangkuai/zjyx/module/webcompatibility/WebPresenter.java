/*
 * Operations that the fragment's JavaScript bridge and activity results invoke: cart and storage
 * edits, telecom tokens, open id lookup, payment start and outcome reports, page-button events and
 * multi-choice submission. Lifecycle comes from LifecycleCallback, and the fragment calls onStop
 * while it is being destroyed.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.model.WebActionModel;

public interface WebPresenter extends LifecycleCallback {

    void queryPayResult(String json);

    void payWithIds(String payCenterBaseApi, String payCenterAppId);

    void payBySn(String payCenterApi);

    void requestTelecomTokens(String json);

    void addToCart(String json);

    void addToStorage(String json);

    void removeFromStorage(String json);

    void setFirstImage(String json);

    String getUrl();

    /**
     * type is the action name; the fragment passes "payNowBySn" for every outcome of request code
     * 11.
     */
    void onPaySucceeded(String type);

    void onPayCancelled(String type);

    void queryOrderStatus(String orderResultApi);

    void onPayFailed(String type);

    void onCartClicked();

    void onCustomButtonClick();

    void dispatchAction(String action, WebActionModel model);

    void getOpenId(String json);

    void createPayment(String json);

    void onX5ButtonClicked();

    void onLiteWindowClicked();

    void onVideoClicked();

    void submitChoicesAndClose(List<String> list, String tag);

    void submitChoices(List<String> list, String tag);

}
