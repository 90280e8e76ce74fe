/*
 * Screen operations the presenter calls on the admin order detail fragment. They cover setters for
 * the loaded order, photos and products, show and hide pairs for each button group, and getters
 * for views whose text the caller sets. They also cover refresh spinner control and the message
 * and contact dialogs. Through ResultCallback it also receives the presenter via onResult, which
 * is how the fragment gets one.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;

public interface AdminOrderDetailView extends ResultCallback<AdminOrderDetailPresenter> {

    Fragment getFragment();

    String getOrderSn();

    void setOrderDetail(OrderDetailModel.ResultBean model);

    void setRealNameText(String text);

    void setIdCardText(String text);

    void showSubmitButton();

    void hideSubmitButton();

    void showPassButton();

    void hidePassButton();

    void showFailButton();

    void hideFailButton();

    void showModifyButton();

    void hideModifyButton();

    void showCallButton();

    void hideCallButton();

    void showRealNameAndIdCard();

    void hideRealNameAndIdCard();

    void setPhotos(List<AdminOrderPhotoModel> photos);

    void setProducts(List<OrderDetailModel.ResultBean.ProductsBean> products);

    /**
     * 订单号信息
     *
     * @return TextView
     */
    TextView getOrderNoView();

    TextView getCreateTimeView();

    TextView getPayTimeView();

    TextView getShipTimeView();

    TextView getNameView();

    TextView getPhoneView();

    TextView getAddressView();

    TextView getInvoiceView();

    TextView getTotalView();

    TextView getFreightView();

    TextView getDiscountView();

    TextView getAmountView();

    TextView getCompanyView();

    TextView getTaxNoView();

    TextView getBankView();

    TextView getRemarkView();

    TextView getContactView();

    TextView getPriceView();

    Button getCloseButton();

    // loading
    void stopRefresh();

    void startRefresh();

    /**
     * The fragment only looks at the first staff member's phone when it offers the call.
     */
    void showContact(ContactModel contact);

    void showMessage(String message);
}
