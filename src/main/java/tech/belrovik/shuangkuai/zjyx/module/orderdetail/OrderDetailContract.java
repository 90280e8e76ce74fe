/*
 * Declares the order-detail screen's presenter actions and the view's display, dialog and
 * widget-access methods. The view hands its text views, layouts and photo list straight to
 * callers, so a presenter can fill the screen by writing to those widgets as well as through
 * setters such as setResult and setOrderProductList. No behaviour is defined here; every presenter
 * action returns nothing except isDianxin, which returns a boolean.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

/**
 * 订单详情
 */
public interface OrderDetailContract {
    String KEY_ORDER_SN = "KEY_ORDER_SN";

    interface Presenter extends BasePresenter {

        void onItemClick(String name);

        void getOrderDetail(boolean needLoading);

        void getQrCode(String id);

        /**
         * Uses the fully qualified android.view.View because the nested View interface below
         * shadows the short name inside this contract.
         */
        void saveQrcode(android.view.View view, String url);

        void contact();

        void refund();

        void change();

        void modifyNo(String artNo, String outNo, String transactionNo);

        void close(String remark);

        void share();

        void remind();

        void logistics();

        /**
         * Overloads the no-argument change() with a price, so callers choose the form by passing
         * or omitting the double.
         */
        void change(double price);

        boolean isDianxin();
    }

    interface View extends BaseView<Presenter> {

        String getSN();

        void showLoading();

        void hideLoading();

        void showAlert(String message);

        void showContactDialog(ContactModel contact);

        void showRemark(String remark);

        void showQrCode(String url);

        /**
         * Takes varargs, so a caller may pass any number of menu options, including none, or an
         * array of them.
         */
        void showPop(OrderDetailMenuOption... menu);

        void showEventQrCodeDialog(String avatar, String nickname, String url);

        void countDownCancel();

        void setCountDown(long countDown);

        void showMessage();

        void toRefund();

        void showGroupBuyInvitationDialog(String url);

        /**
         * From here to getBuyInfoLlt the view exposes its widgets themselves rather than values,
         * so changing the layout means keeping these getters' return types in step.
         */
        TextView getOrderIdTv();

        TextView getOrderStatusTv();

        TextView getProviderTv();

        TextView getBuyerTv();

        TextView getDealTimeTv();

        TextView getPhoneTv();

        TextView getAddressTv();

        LinearLayout getOutOrderInfoLlt();

        TextView getOutOrderNoTv();

        TextView getOutTranscationNo();

        LinearLayout getOutTranscationNoLlt();

        LinearLayout getOutOrderNoLlt();

        TextView getCountDownTv();

        LinearLayout getModifyLlt();

        RecyclerView getDocumentPhotoRv();

        RelativeLayout getDocumentPhotoLlt();

        TextView getInvoiceTitleTv();

        TextView getAssureTypeTv();

        TextView getInvoiceTypeTv();

        TextView getDocumentIdTv();

        TextView getDocumentNameTv();

        TextView getSumTv();

        TextView getPriceTv();

        TextView getCommissionTv();

        TextView getIntegralTv();

        TextView getFinalPriceTv();

        TextView getPayTimeTv();

        TextView getSendTimeTv();

        TextView getInnerCodeTv();

        TextView getAssetNoTv();

        TextView getCountTv();

        LinearLayout getDocumentInfoLlt();

        LinearLayout getAssetNoLlt();

        LinearLayout getBuyInfoLlt();

        void setOrderProductList(List<OrderDetailModel.ResultBean.ProductsBean> productList);

        void setProductView();

        void setOriginalParams(List<ParamModel> list);

        void setPaySupport(String str);

        String getPaySupport();

        void setPayStatus(String status, String str);

        void showParamsView(List<ParamModel> list);

        void showNetDataView(List<AdminOrderPhotoModel> photos);

        void setResult(OrderDetailModel.ResultBean result);

        void toPay();

        void showPriceInputDialog(double supplyPrice, double singlePrice);

        /**
         * Returns the project's BaseFragment type, which gives callers access to the fragment
         * beyond what BaseView declares.
         */
        BaseFragment getFragment();
    }
}
