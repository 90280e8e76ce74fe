/*
 * Keeps the inputs of a normal settle order and the encoded signature until OssManager delivers an
 * OSS client. getOss then uploads the bytes, and NormalSettleUploadCallback places the order once
 * the upload succeeds.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class NormalSettleUploadTask implements OssManager.TokenCallBack {

    final ByteArrayOutputStream outputStream;
    final ConfirmPaymentPresenterImpl presenter;
    final ArrayList productList;
    final int payType;
    /**
     * Passed straight through to createSettleNormal; only the normal flow carries it.
     */
    final int deliveryType;
    final String remark;
    final List paramModels;


    NormalSettleUploadTask(ConfirmPaymentPresenterImpl presenter, ByteArrayOutputStream outputStream, List paramModels, ArrayList productList, int payType, int deliveryType, String remark) {
        this.presenter = presenter;
        this.outputStream = outputStream;
        this.paramModels = paramModels;
        this.productList = productList;
        this.payType = payType;
        this.deliveryType = deliveryType;
        this.remark = remark;
    }

    /**
     * The upload key is "<phone>/<current millis>_agreement_image.jpg" in bucket "repository1".
     * The same key is handed to the callback so the resulting URL matches the stored object.
     */
    @Override
    public void getOss(OSS oss) {
        //上传到阿里的图片
        String uploadFileName = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis()
                + "_" + "agreement_image.jpg";
        //开始上传
        oss.asyncPutObject(new PutObjectRequest("repository1", uploadFileName, outputStream.toByteArray()),
                new NormalSettleUploadCallback(this, uploadFileName));
    }
}
