/*
 * Contract the order detail fragment fulfils for its presenter. Some methods push finished data
 * onto the screen. Others hand out the fragment's own TextViews and layouts so the presenter can
 * fill single widgets directly. A change to the layout behind these getters has to be kept in step
 * with the presenter code that writes into them.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyMemberModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

public interface OrderDetailView extends ResultCallback<OrderDetailPresenter> {
    String getOrderNo();

    void showOrderDetail(OrderDetailModel.ResultBean data);

    void showReceiver(String receiver, String phone, String address);

    void showProducts(List<OrderDetailModel.ResultBean.ProductsBean> products);

    void showCountDown(long remainedTime);

    void showExtraParams(List<ParamModel> data);

    /**
     * Takes its options as varargs, so it may be called with any number of them, including none.
     */
    void showMenuOptions(OrderDetailMenuOption... options);

    void showContact(ContactModel data);

    void showPhotos(List<AdminOrderPhotoModel> photoList);

    void showPriceRange(double minPrice, double maxPrice);

    void setOrderStatus(String statusDesc);

    void hideLoading();

    void showMessageDialog();

    void showLoading();

    void showGroupBuy(GroupBuyExtraModel.ResultBean data);

    void showGroupMembers(List<GroupBuyMemberModel.ResultBean> members);

    void setInnerCode(String innerCode);

    /**
     * Gives the presenter the fragment itself, typed as BaseFragment.
     */
    BaseFragment getFragment();

    void showParams(List<ParamModel> data);

    void showLogistics(String shipNo);

    /**
     * Widget getters from here on return views owned by the fragment. The presenter writes into
     * them, so they must exist whenever the presenter uses them.
     */
    TextView getDeliveryView();

    TextView getNameView();

    TextView getPhoneView();

    TextView getAddressView();

    TextView getStatusView();

    TextView getTipView();

    TextView getOrderIdView();

    TextView getCreateTimeView();

    TextView getPayTimeView();

    TextView getDeliverTimeView();

    TextView getCloseTimeView();

    TextView getRefundReasonView();

    LinearLayout getParamLayout();

    LinearLayout getPayLayout();

    LinearLayout getInvoiceLayout();

    LinearLayout getRefundLayout();

    LinearLayout getProductLayout();

    LinearLayout getContactLayout();

    /**
     * Unlike its neighbours, the group area is returned as a RelativeLayout rather than a
     * LinearLayout.
     */
    RelativeLayout getGroupLayout();

    LinearLayout getGroupBuyLayout();

    TextView getCountDownView();

    TextView getRemarkView();

    TextView getRemindView();

    TextView getMemoView();

    TextView getTotalView();

    TextView getFreightView();

    TextView getDiscountView();

    TextView getServiceFeeView();

    TextView getAmountView();

    TextView getPayTypeView();

    TextView getBuyerView();

    TextView getActionView();

    void showClosedReason(String reason);

    void showEditDialog();

    void showMessage(String message);
}
