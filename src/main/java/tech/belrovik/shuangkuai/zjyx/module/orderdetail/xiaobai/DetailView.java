/*
 * Contract between the xiaobai detail screen and its presenter. It exposes the widgets the
 * presenter fills, plus a few actions. Through ResultCallback the view receives the presenter in
 * onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;

public interface DetailView extends ResultCallback<DetailPresenter> {

    TextView getStaffPhoneView();

    TextView getStaffNameView();

    /**
     * Identifies which order the presenter loads.
     */
    String getOrderSn();

    LinearLayout getButtonBar();

    TextView getPriceView();

    TextView getCompanyNameView();

    TextView getStatusView();

    TextView getCountView();

    TextView getPayTypeView();

    /**
     * Receives the source company's contacts from ContactSubscriber.
     */
    void showContact(ContactModel contact);

    TextView getCodeView();

    TextView getSendTimeView();

    TextView getReceiverView();

    /**
     * Filled with the order's photo list.
     */
    void setPhotos(List<AdminOrderPhotoModel> orderPhotoModels);

    TextView getOrderTypeView();

    TextView getAddressView();

    /**
     * Used by each subscriber's hideLoading and paired with showLoadingDialog.
     */
    void showContentView();

    TextView getCreateTimeView();

    TextView getStatusMessageView();

    TextView getCompanyView();

    TextView getDeliveryView();

    TextView getPayView();

    ImageView getStatusIcon();

    TextView getRemarkView();

    void showLoadingDialog();

    TextView getTotalView();

    TextView getPayStatusView();

    FrameLayout getButton();
}
