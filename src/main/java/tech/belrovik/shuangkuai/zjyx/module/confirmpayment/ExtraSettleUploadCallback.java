/*
 * Runs when the signature image upload started by ExtraSettleUploadTask finishes. On success it
 * appends an agreementSign image parameter pointing at the uploaded object. It then submits the
 * extra-settle order request, built from the task's stored values and the presenter's view, and
 * sends the response to the presenter's OrderSettleSubscriber. On failure it only shows toasts, so
 * no order is sent.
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

class ExtraSettleUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final ExtraSettleUploadTask task;
    final String objectKey;

    ExtraSettleUploadCallback(ExtraSettleUploadTask task, String objectKey) {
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
        // This mutates the list the task was given, not a copy, so the caller's list also gains
        // the signature entry.
        task.paramModels.add(m);
        // The view getters are read only now, after the upload, so edits made on screen while the
        // upload ran are included. task.presenter.new creates the inner subscriber bound to that
        // presenter.
        RxManager.getInstance().subscribe(task.presenter.view,
                NetManager.create(Order.class).settle(OrderParams.Companion.createSettleExtra(
                        //送货时间
                        task.presenter.view.getDeliveryTime(),
                        //购物车数据
                        task.presenter.view.getCartJson(),
                        //城市数据
                        task.presenter.view.getAddressId(),
                        //收货手机
                        task.presenter.view.getContactPhone(),
                        //收货人
                        task.presenter.view.getUserName(),
                        //商品数据
                        task.productList,
                        //结算数据
                        task.settleExtra,
                        //优惠劵数量
                        task.presenter.view.getCouponCount(),
                        //订单备注
                        task.presenter.view.getOrderNote(),
                        //留言
                        task.presenter.view.getMessage(),
                        //优惠卷ID
                        task.presenter.view.getCouponId(),
                        //PayType
                        task.payType,
                        task.paramModels,
                        task.remark,
                        //优惠券ID
                        task.presenter.view.getCouponCode(),
                        task.presenter.view.getPayType(),
                        task.presenter.view.getInvoiceTitle(),
                        task.presenter.view.getAddress()
                )),
                task.presenter.new OrderSettleSubscriber());
    }

    /**
     * Either exception may be null; if both are set, two toasts appear in turn. The added
     * parameter and the settle request are both skipped here.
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
