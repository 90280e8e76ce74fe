/*
 * Keeps a group-buy order's inputs and the signature image bytes until OssManager supplies an OSS
 * client. It then starts the asynchronous upload, and GroupBuyUploadCallback uses these fields
 * afterwards to place the order.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class GroupBuyUploadTask implements OssManager.TokenCallBack {

    final ConfirmPaymentPresenterImpl presenter;
    final ByteArrayOutputStream outputStream;
    final List paramModels;
    final int count;
    final ArrayList productList;
    final OrderParams.Settle.SettleExtra settleExtra;
    /**
     * Used only for the group starter info in the callback; the upload key does not come from it.
     */
    final UserModel.UserBean user;

    GroupBuyUploadTask(ConfirmPaymentPresenterImpl presenter, ByteArrayOutputStream outputStream, List paramModels, int count, ArrayList productList, OrderParams.Settle.SettleExtra settleExtra, UserModel.UserBean user) {
        this.presenter = presenter;
        this.outputStream = outputStream;
        this.paramModels = paramModels;
        this.count = count;
        this.productList = productList;
        this.settleExtra = settleExtra;
        this.user = user;
    }

    /**
     * The object key is built from SKApplication's current user phone and the current time, e.g.
     * "<phone>/<millis>_agreement_image.jpg" in bucket "repository1". The bytes are copied out of
     * the stream at this call, so later writes to it are not uploaded.
     */
    @Override
    public void getOss(OSS oss) {
        //上传到阿里的图片
        String uploadFileName = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis()
                + "_" + "agreement_image.jpg";
        //开始上传
        oss.asyncPutObject(new PutObjectRequest("repository1", uploadFileName, outputStream.toByteArray()),
                new GroupBuyUploadCallback(this, uploadFileName));

    }
}
