/*
 * View contract for QR payment: draw a QR code, show and hide progress, and take a status result.
 * The presenter arrives through the inherited result callback.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.PayQueryModel;

public interface PayView extends ResultCallback<PayPresenter> {
    void showQrCode(String s);

    void showProgress();

    void dismissProgress();

    void onQueryResult(PayQueryModel data);
}
