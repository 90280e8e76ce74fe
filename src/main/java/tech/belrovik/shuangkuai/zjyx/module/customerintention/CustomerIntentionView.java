/*
 * Calls the intention presenter makes on its screen: loading and error display, the phone-id input
 * and product delivery.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerintention;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;

public interface CustomerIntentionView extends ResultCallback<CustomerIntentionPresenter> {
    void showError(String message);

    void hideLoading();

    void showLoading();

    List<String> getPhoneIds();

    void showProducts(List<CustomerIntentionProductModel> products);
}
