/*
 * Holds everything needed to place an extra-settle order until an OSS client is available. When
 * OssManager hands one over through getOss, the encoded signature bytes are uploaded
 * asynchronously and ExtraSettleUploadCallback takes over to submit the order.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class ExtraSettleUploadTask implements OssManager.TokenCallBack {

    final ByteArrayOutputStream outputStream;
    final ConfirmPaymentPresenterImpl presenter;
    final ArrayList productList;
    final int payType;
    final OrderParams.Settle.SettleExtra settleExtra;
    final List paramModels;
    final String remark;


    ExtraSettleUploadTask(ConfirmPaymentPresenterImpl presenter, ByteArrayOutputStream outputStream, List paramModels, ArrayList productList, OrderParams.Settle.SettleExtra settleExtra, int payType, String remark) {
        this.presenter = presenter;
        this.outputStream = outputStream;
        this.paramModels = paramModels;
        this.productList = productList;
        this.settleExtra = settleExtra;
        this.payType = payType;
        this.remark = remark;
    }

    /**
     * The object key is the logged-in user's phone, a slash, the current millisecond time and
     * "_agreement_image.jpg", so repeated signatures by one user do not overwrite each other. The
     * key is passed to the callback so it can build the image URL.
     */
    @Override
    public void getOss(OSS oss) {
        //上传到阿里的图片
        String uploadFileName = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis()
                + "_" + "agreement_image.jpg";
        //开始上传
        oss.asyncPutObject(new PutObjectRequest("repository1", uploadFileName, outputStream.toByteArray()),
                new ExtraSettleUploadCallback(this, uploadFileName));
    }
}
