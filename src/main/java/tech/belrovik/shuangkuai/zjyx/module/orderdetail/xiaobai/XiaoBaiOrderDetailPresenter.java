/*
 * Loads one order's detail over the network and writes it field by field into the view's widgets.
 * subscribe fetches the detail for the view's order number and passes the result to setDetail.
 * setDetail attaches the contact and resubmit click listeners, which call contact and reSubmit.
 * Each of these is a separate request with the same loading and toast handling. A successful
 * resubmit calls subscribe again, so the whole screen is refilled from fresh data.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.contact.Contact;
import tech.belrovik.shuangkuai.zjyx.api.contact.ContactParams;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderStatus;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class XiaoBaiOrderDetailPresenter implements XiaoBaiOrderDetailContract.Presenter {

    /**
     * The only link to the screen: every widget update and loading indicator goes through it.
     */
    private final XiaoBaiOrderDetailContract.View mView;

    /**
     * Registers this presenter on the view during construction, so the view can call back into it
     * as soon as it exists.
     */
    public XiaoBaiOrderDetailPresenter(XiaoBaiOrderDetailContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Requests the detail for the order number the view reports. showLoading and hideLoading
        // bracket the call, and an error appears as a toast with the subscriber's message. A
        // successful result goes to setDetail.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Order.class)
                .detail(OrderParams.createDetail(mView.getSn())), new RxSubscriber<OrderDetailModel>(true,
                false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onError() {
                UIHelper.showToast(message);
            }

            @Override
            protected void _onNext(OrderDetailModel orderDetailModel) {
                setDetail(orderDetailModel);
            }
        });
    }

    /**
     * Fills the detail widgets from one response. Some fields are set only under a condition:
     * spec, phone, minimum consumption, prestore, ID and name. When the condition fails, the
     * widget keeps whatever text it already had, including text from an earlier load.
     */
    private void setDetail(OrderDetailModel orderDetailModel) {
        final OrderDetailModel.ResultBean resultBean = orderDetailModel.getResult();
        mView.providerTv().setText(String.format(UIHelper.getString(R.string.order_detail_provider), resultBean.getCompanyName()));
        // Reads the first product without a size check, so the response must carry at least one
        // product. This product supplies the image, name, spec and price.
        OrderDetailModel.ResultBean.ProductsBean productsBean = resultBean.getProducts().get(0);
        ImageLoader.load(mView.productIv().getContext(), productsBean.getImagePath(), mView.productIv());
        mView.productNameTv().setText(productsBean.getProductName());
        if (!TextUtils.isEmpty(productsBean.getSku()))
            mView.productSpecTv().setText(productsBean.getSku());
        mView.productPriceTv().setText(String.format(UIHelper.getString(R.string.format_price), productsBean.getFinalPrice()));
        // A second product, when present, supplies only its bar code for the selected-number line.
        // Products beyond index 1 are ignored.
        if (resultBean.getProducts().size() > 1) {
            OrderDetailModel.ResultBean.ProductsBean bean = resultBean.getProducts().get(1);
            mView.productPhoneTv().setText(String.format("已选号码：%s", bean.getBarCode()));
        }
        mView.productSumTv().setText(String.format(UIHelper.getString(R.string.format_sum), resultBean.getPayMoney()));
        // The listener passes the source company id, not the order number, to contact.
        mView.concatLlt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contact(resultBean.getSourceCompanyId());
            }
        });
        mView.orderIdTv().setText(String.format(UIHelper.getString(R.string.order_detail_sn), resultBean.getSn()));
        // createAt is in seconds. Multiplying by the long literal 1000L gives milliseconds as a
        // long, e.g. 1,500,000,000 becomes 1,500,000,000,000.
        mView.orderDealTv().setText(String.format(UIHelper.getString(R.string.order_detail_deal), UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", resultBean.getCreateAt() * 1000L)));

        String channel = resultBean.getChannel();
        // A null or empty channel hides the pay-method line. Otherwise the prefixes alipay and wx
        // are replaced by fixed display names, and any other channel, e.g. bank_card, is shown as
        // received.
        if (TextUtils.isEmpty(channel)) {
            mView.orderPayMethodTv().setVisibility(View.GONE);
        } else {
            mView.orderPayMethodTv().setVisibility(View.VISIBLE);
            if (channel.startsWith("alipay")) {
                channel = "支付宝";
            } else if (channel.startsWith("wx")) {
                channel = "微信";
            }
            mView.orderPayMethodTv().setText(String.format("支付方式：%s", channel));
        }

        // A send time of 0 means the order has no send time, so the line is hidden rather than
        // formatting time zero.
        if (resultBean.getSendTime() == 0) {
            mView.orderSendTv().setVisibility(View.GONE);
        } else {
            mView.orderSendTv().setVisibility(View.VISIBLE);
            mView.orderSendTv().setText(String.format(UIHelper.getString(R.string.order_detail_send), UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", resultBean.getSendTime() * 1000L)));
        }
        mView.orderPayMoneyTv().setText(String.format("实付金额：%s", UIHelper.formatPrice(resultBean.getPayMoney())));
        String status;
        // Codes 0, 2, 3, 5 and 6 get labels fixed here. Every other code falls back to
        // OrderStatus.parse, and its description comes from there.
        switch (resultBean.getStatus()) {
            case 0:
                status = "待付款";
                break;
            case 2:
                status = "已受理";
                break;
            case 3:
                status = "已开通";
                break;
            case 5:
                status = "退款中";
                break;
            case 6:
                status = "已退款";
                break;
            default:
                status = OrderStatus.parse(resultBean.getStatus()).getDesc();
                break;
        }
        mView.orderStatusTv().setText(String.format(UIHelper.getString(R.string.order_detail_status), status));

        // Params are matched by paramCode, and unknown codes are skipped. If a code repeats, the
        // last value wins, because each match overwrites the text.
        List<ParamModel> customParams = resultBean.getCustomParams();
        if (customParams != null && customParams.size() > 0) {
            for (ParamModel paramModel :
                    customParams) {
                if (TextUtils.equals("minExpense", paramModel.getParamCode())) {
                    mView.productMinConsumeTv().setText(String.format("最低消费：%s", paramModel.getParamValue()));
                } else if (TextUtils.equals("prestoreAmount", paramModel.getParamCode())) {
                    mView.productPrestoreTv().setText(String.format("预存话费：%s", paramModel.getParamValue()));
                } else if (TextUtils.equals("IDCard", paramModel.getParamCode())) {
                    mView.customerIdTv().setText(String.format("身份证号码：%s", paramModel.getParamValue()));
                } else if (TextUtils.equals("name", paramModel.getParamCode())) {
                    mView.customerNameTv().setText(String.format("真实姓名：%s", paramModel.getParamValue()));
                }
            }
        }
        mView.customerPhoneTv().setText(String.format("联系电话：%s", resultBean.getBuyerPhone()));
        // The resubmit bar appears only when the status equals the code of OrderStatus.SENDED. Its
        // listener passes the order's id to reSubmit.
        if (OrderStatus.SENDED.getStatus() == resultBean.getStatus()) {
            mView.reSubmitFlt().setVisibility(View.VISIBLE);
            mView.reSubmitTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reSubmit(resultBean.getId());
                }
            });
        } else mView.reSubmitFlt().setVisibility(View.GONE);
    }

    /**
     * Sends the given value as detail params to the resubmit endpoint. On success it reloads
     * through subscribe, which re-runs the resubmit-bar check against the new status.
     */
    @Override
    public void reSubmit(String sn) {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Order.class)
                .reSubmit(OrderParams.createDetail(sn)), new RxSubscriber<Response<String>>(true,
                false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onError() {
                UIHelper.showToast(message);
            }

            @Override
            protected void _onNext(Response<String> data) {
                subscribe();
            }
        });
    }

    /**
     * Looks up contact info for a company id and opens the contact dialog with the result. A null
     * response opens nothing.
     */
    @Override
    public void contact(String companyId) {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Contact.class)
                .list(ContactParams.setCompanyId(companyId)), new RxSubscriber<Response<ContactModel>>
                (true, false) {
            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void _onError() {
                // A failed contact lookup clears the loading state and shows the error as a toast.
                mView.hideLoading();
                UIHelper.showToast(message);
            }

            @Override
            protected void _onNext(Response<ContactModel> data) {
                if (data != null) {
                    mView.showContactDialog(data.getResult());
                }
            }
        });
    }

    @Override
    public void unSubscribe() {

    }
}
