/*
 * Completes a group-buy order once its signature image has reached OSS. On success it adds an
 * agreementSign image parameter to the task's list and posts a groupbuySettle request. That
 * request combines the task's count, products, settle extras and starter user with contact, cart,
 * balance and group code read from the view. The response goes to the presenter's
 * OrderSettleSubscriber. On failure it only shows toasts.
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

class GroupBuyUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final GroupBuyUploadTask task;
    final String objectKey;

    GroupBuyUploadCallback(GroupBuyUploadTask task, String objectKey) {
        this.task = task;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        ParamModel m = new ParamModel();
        m.setParamCode("agreementSign");
        m.setParamName("协议签名");
        m.setParamType("Image");
        // The URL reuses the exact object key chosen in GroupBuyUploadTask.getOss, so the two must
        // stay in step.
        m.setParamValue("https://uploads.example/" + objectKey);
        m.setRequired(1);
        task.paramModels.add(m);
        // The sixth GroupBuy argument is a fixed empty string. GroupBuyStartInfo is filled from
        // the user captured in the task, while the group code comes from the view at this moment.
        RxManager.getInstance().subscribe(task.presenter.view,
                NetManager.create(Order.class).groupbuySettle(
                        new OrderParams.GroupBuy(task.count,
                                task.presenter.view.getUserName(),
                                task.presenter.view.getAddressId(),
                                task.presenter.view.getContactPhone(),
                                task.presenter.view.getMessage(),
                                "",
                                task.presenter.view.getCartJson(),
                                task.productList,
                                task.settleExtra,
                                task.paramModels,
                                task.presenter.view.isUseBalance(),
                                new OrderParams.GroupBuyStartInfo(task.user.getUserid(),
                                        task.user.getName(),
                                        task.user.getPortrait(),
                                        task.presenter.view.getGroupBuyCode()))),
                task.presenter.new OrderSettleSubscriber());
    }

    /**
     * No request is sent on failure, and each non-null exception produces its own toast.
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
