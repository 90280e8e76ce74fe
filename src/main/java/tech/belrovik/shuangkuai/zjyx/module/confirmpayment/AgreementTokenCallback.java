/*
 * Receives an OSS client once an upload token is ready, uploads the agreement image bytes and
 * hands the result to AgreementUploadCallback, which then settles the order. The fields carry
 * everything that settlement needs, because the upload finishes asynchronously after the caller
 * has returned.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.ByteArrayOutputStream;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.CartListModel;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;

class AgreementTokenCallback implements OssManager.TokenCallBack {

    final ConfirmPaymentPresenterImpl presenter;
    final ByteArrayOutputStream imageStream;
    /**
     * Raw parameter list that AgreementUploadCallback appends the signature entry to, so the
     * caller's own list is changed.
     */
    final List items;
    final CartListModel cart;
    final UserModel.UserBean user;

    final OrderParams.Settle.SettleExtra settleExtra;

    AgreementTokenCallback(ConfirmPaymentPresenterImpl presenter, ByteArrayOutputStream imageStream, List items, CartListModel cart, UserModel.UserBean user, OrderParams.Settle.SettleExtra settleExtra) {
        this.presenter = presenter;
        this.imageStream = imageStream;
        this.items = items;
        this.cart = cart;
        this.user = user;
        this.settleExtra = settleExtra;
    }

    @Override
    public void getOss(OSS oss) {
        // The key is the signed-in user's phone, a slash, the current epoch milliseconds and a
        // fixed suffix, as in <phone>/<millis>_agreement_image.jpg.
        String objectKey = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis() + "_agreement_image.jpg";
        // toByteArray copies the stream's current contents, so bytes written to imageStream after
        // this call are not uploaded.
        oss.asyncPutObject(new PutObjectRequest("repository1", objectKey, this.imageStream.toByteArray()), new AgreementUploadCallback(AgreementTokenCallback.this, objectKey));
    }
}
