/*
 * Finishes the agreement flow after the image upload. On success it records the uploaded image as
 * a required parameter and submits a new settlement built from the view's address and contact
 * fields and the captured identity details. On failure it only shows a toast. All order data is
 * read through the parent AgreementTokenCallback and its presenter's view.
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

class AgreementUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final AgreementTokenCallback parent;
    final String objectKey;

    AgreementUploadCallback(AgreementTokenCallback agreementTokenCallback, String str) {
        this.parent = agreementTokenCallback;
        this.objectKey = str;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        ParamModel paramModel = new ParamModel();
        paramModel.setParamCode("agreementSign");
        paramModel.setParamName("协议签名");
        paramModel.setParamType("Image");
        // The stored value is a URL made by prefixing the same object key that was uploaded, so it
        // points at the object this upload created.
        paramModel.setParamValue("https://assets.example/" + this.objectKey);
        paramModel.setRequired(1);
        // This mutates the parent's list, and each successful upload appends one more entry with
        // no check for an existing agreementSign.
        this.parent.items.add(paramModel);
        RxManager rxManager = RxManager.getInstance();
        ConfirmPaymentView confirmActivityView = this.parent.presenter.view;
        Order order = NetManager.create(Order.class);
        // Province, city and area are read from view.getAddress() without a null check, so an
        // address has to be chosen before this runs; ID card and real name come from the captured
        // settle extra.
        OrderParams.NewSettle newSettle = new OrderParams.NewSettle(this.parent.cart.getProductId(), this.parent.presenter.view.getAddressId(), this.parent.presenter.view.getContactPhone(), this.parent.presenter.view.getUserName(), this.parent.user.getUserid(), this.parent.presenter.view.getAddress().getProvince(), this.parent.presenter.view.getAddress().getCity(), this.parent.presenter.view.getAddress().getArea(), this.parent.settleExtra.getIdCard(), this.parent.settleExtra.getReal_name(), this.parent.items);
        // The settlement response goes to a new OrderSettleSubscriber created on the presenter,
        // with the view passed as the first argument to subscribe.
        rxManager.subscribe(confirmActivityView, order.newSettle(newSettle), this.parent.presenter.new OrderSettleSubscriber());
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        // The two checks are independent, so both toasts show if both exceptions are set; nothing
        // is retried and no settlement is sent.
        if (clientException != null) {
            UIHelper.showToast("网络异常");
        }
        if (serviceException != null) {
            UIHelper.showToast("服务异常");
        }
    }
}
