/*
 * Guides the user through paying an order's sub-orders one at a time by QR code. The sub-order
 * list arrives as JSON in the arguments, and initViews shows the first entry. refreshView draws
 * the subject and price, then either encodes the stored QR code or fetches one through the
 * presenter. The next button queries the payment status, and a success advances currentIndex to
 * the next sub-order. After the last one, modes 1 and 2 open the order detail and close the host.
 * The presenter must arrive through onResult before any fetch or query.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.PayQueryModel;
import tech.belrovik.shuangkuai.zjyx.model.SubOrderInfosBean;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class HuaBeiPayFragment extends BaseFragment implements PayView {

    private TextView subjectView;
    private ImageView qrImageView;
    private int mode;
    private String orderId;
    private List<SubOrderInfosBean> subOrders;
    private PayPresenter presenter;
    private MaterialDialog progressDialog;
    /**
     * Set by showSubOrder to the entry at currentIndex; refreshView encodes this entry's stored QR
     * code.
     */
    private SubOrderInfosBean currentSubOrder;
    /**
     * Index of the sub-order being paid. It moves forward only on a successful status query and
     * equals subOrders.size() once all are paid.
     */
    private int currentIndex = 0;

    @Override
    public void dismissProgress() {
        UIHelper.safeDismissDialog(progressDialog);

    }

    @Override
    protected void initViews() {
        mode = getArguments().getInt("mode");
        orderId = getArguments().getString("orderId");
        String json = getArguments().getString("json");

        // Without an order id or sub-order JSON there is nothing to pay, so the host is closed and
        // no views are bound.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(json)) {
            closeHost();
            return;
        }

        subjectView = findView(R.id.subject);
        qrImageView = findView(R.id.qrcode);

        subOrders = JSON.parseArray(json, SubOrderInfosBean.class);
        showSubOrder(subOrders.get(getCurrentIndex()));

        setClickListenerByIds(this, R.id.next);

    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused; it cannot be cancelled, so it stays up until
        // dismissProgress.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(activity)
                    .content("正在加载，请耐心等候")
                    .cancelable(false)
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();

    }

    public Button getNextButton() {
        return findView(R.id.next);
    }

    public void openOrderDetail(int index) {
        // Opens the detail screen for the whole order, then closes the hosting screen.
        HuabeiOrderDetailActivity.start(activity, orderId);
        closeHost();
    }

    @Override
    public void showQrCode(String path) {
        try {
            // Encodes the server's QR string into a bitmap sized from a dimension resource. On an
            // encoding failure the error is logged and the previous image stays.
            Bitmap bitmap = QrCodeEncoder.encode(path,
                    UIHelper.getPixel(R.dimen.image_four_dp), false);
            qrImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The bound check stops queries once every sub-order is paid, and a tap does
                // nothing while no presenter is attached.
                if (getCurrentIndex() < subOrders.size() && presenter != null) {
                    presenter.queryPayStatus(subOrders.get(getCurrentIndex()).getSubOrderNo());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    public void refreshView() {
        SubOrderInfosBean infosBean = subOrders.get(getCurrentIndex());
        //按分期生成二维码

        subjectView.setText(infosBean.getSubject() + ":" + UIHelper.getPrice(infosBean.getPayMoney()));
        // A stored QR code is encoded locally unless mode is 2. Mode 2, or a sub-order without a
        // code, asks the presenter instead, and the code returns through showQrCode. Example: in
        // mode 1 with a code present it is drawn at once; in mode 2 the server is asked even when
        // a code is present.
        if (mode != 2 && !TextUtils.isEmpty(infosBean.getQrCode())) {
            try {
                Bitmap bitmap = QrCodeEncoder.encode(currentSubOrder.getQrCode(),
                        UIHelper.getPixel(R.dimen.image_four_dp), false);
                qrImageView.setImageBitmap(bitmap);
            } catch (WriterException e) {
                LogUtils.e("Exception:%s", e);
            }
        } else {
            // The presenter must be attached by now, because it is called without a null check.
            presenter.createOrUpdateQrCode(orderId, infosBean.getSubOrderNo());
        }

        // Example: with 3 sub-orders, indices 0 and 1 get the next-step label and index 2 gets the
        // finish label.
        if (getCurrentIndex() < subOrders.size() - 1) {
            getNextButton().setText("下一步请支付差价");
        } else {
            getNextButton().setText("完成支付");
        }
    }

    /**
     * Values go into the arguments bundle, which Android restores when it re-creates the fragment.
     */
    public static HuaBeiPayFragment newInstance(int mode, String orderId, String json) {
        HuaBeiPayFragment fragment = new HuaBeiPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putString("orderId", orderId);
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResult(PayPresenter presenter) {
        this.presenter = presenter;
    }

    public void showSubOrder(SubOrderInfosBean infosBean) {
        currentSubOrder = infosBean;
        refreshView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huabei_pay;
    }

    @Override
    public void onQueryResult(PayQueryModel data) {
        // The status is compared ignoring case. Any other status leaves the index unchanged and
        // shows a toast naming the current sub-order. Example: with 2 sub-orders, a success at
        // index 1 moves the index to 2, which equals the size, so modes 1 and 2 open the order
        // detail and other modes stay on screen.
        if ("TRADE_SUCCESS".equalsIgnoreCase(data.getResult().getTradeStatus())) {
            currentIndex++;
            if (getCurrentIndex() < subOrders.size()) {
                showSubOrder(subOrders.get(getCurrentIndex()));
            } else {
                if (mode == 1 || mode == 2) {
                    openOrderDetail(0);
                }
            }


        } else {
            UIHelper.showToast("请先扫描二维码为" + subOrders.get(getCurrentIndex()).getSubject() + "进行付款");
        }
    }
}
