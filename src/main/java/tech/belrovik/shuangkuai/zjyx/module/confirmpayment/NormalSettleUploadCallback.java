/*
 * Submits a normal settle order after the signature image upload finishes. On success it appends
 * an agreementSign image parameter that links to the uploaded object, then calls settle with
 * createSettleNormal. It passes the task's products, pay type, delivery type, parameters and
 * remark together with the view's current form values. The result is handled by the presenter's
 * OrderSettleSubscriber. On failure the user only sees toasts.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class NormalSettleUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final NormalSettleUploadTask task;
    final String objectKey;

    NormalSettleUploadCallback(NormalSettleUploadTask task, String objectKey) {
        this.task = task;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        ParamModel m = new ParamModel();
        m.setParamCode("agreementSign");
        m.setParamName("协议签名");
        m.setParamType("Image");
        m.setParamValue("https://uploads.example/" + objectKey);
        m.setRequired(1);
        // The signature entry goes into the shared list from the task, so the list the presenter
        // passed in also changes.
        task.paramModels.add(m);
        // Unlike the extra-settle path, no SettleExtra is sent; deliveryType from the task takes
        // its place next to the coupon id. Both task.payType and view.getPayType() are passed as
        // separate arguments.
        RxManager.getInstance().subscribe(task.presenter.view,
                NetManager.create(Order.class).settle(OrderParams.Companion.createSettleNormal(
                        task.presenter.view.getDeliveryTime(),
                        task.presenter.view.getCartJson(),
                        task.presenter.view.getAddressId(),
                        task.presenter.view.getContactPhone(),
                        task.presenter.view.getUserName(),
                        task.productList,
                        task.payType,
                        task.presenter.view.getCouponCount(),
                        task.presenter.view.getOrderNote(),
                        task.presenter.view.getMessage(),
                        task.presenter.view.getCouponId(),
                        task.deliveryType,
                        task.paramModels,
                        task.remark,
                        task.presenter.view.getCouponCode(),
                        task.presenter.view.getPayType(),
                        task.presenter.view.getInvoiceTitle(),
                        task.presenter.view.getAddress())),
                task.presenter.new OrderSettleSubscriber());
    }

    /**
     * A failed upload ends the flow here with a toast for each non-null exception, and nothing is
     * submitted.
     */
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            UIHelper.showToast("网络异常");
        }
        if (serviceException != null) {
            UIHelper.showToast("服务异常");
        }
    }

}
