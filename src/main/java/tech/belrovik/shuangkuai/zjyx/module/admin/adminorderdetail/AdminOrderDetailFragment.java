/*
 * Implements the admin order detail view for a presenter that it gets through onResult. The
 * presenter fills the screen through the setters, the show and hide methods and the TextView
 * getters. The fragment passes refreshes, button taps and edit results back to it. Taps on modify,
 * submit, fail and pass open dialogs whose callbacks are separate classes; they hold this fragment
 * and use its package-visible presenter, adapters and orderDetail. Each edit screen is started
 * from the host activity with its own request code, and the activity hands the result back to
 * onActivityResult. Supplier calls go through showContact, which keeps the phone number for
 * callPhone.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.module.invoice.InvoiceType;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailProductListAdapter;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Admin view of a single order. It shows the details, photos and products. The admin can edit
 * receipt, invoice, ID and bank data, or submit, pass or fail the review. The presenter comes in
 * through onResult and is not created here.
 */
public class AdminOrderDetailFragment extends BaseFragment
        implements AdminOrderDetailView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-visible so the dialog and list callbacks in this package can reach it. It is
     * assigned only in onResult. onClick, onActivityResult and the callbacks call it without a
     * null check, so they rely on onResult having run.
     */
    AdminOrderDetailPresenter presenter;
    /**
     * Pull-to-refresh container; startRefresh and stopRefresh drive its spinner, and a pull calls
     * onRefresh on this fragment.
     */
    private SwipeRefreshLayout refreshLayout;

    // 订单图片
    PhotoAdapter photoAdapter;

    // 订单详情
    OrderDetailModel.ResultBean orderDetail;
    // 商品
    OrderDetailProductListAdapter productAdapter;
    // 提供商电话
    private String phone;

    /**
     * Stores the order number in the fragment arguments under ORDER_SN, where getOrderSn reads it
     * back. Android restores arguments when it recreates the fragment, so the number survives that
     * too.
     */
    public static AdminOrderDetailFragment newInstance(String orderSn) {
        AdminOrderDetailFragment fragment = new AdminOrderDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ORDER_SN", orderSn);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sets up the refresh layout, both lists and the button listeners first, so setPhotos and
     * setProducts have adapters to fill once loading starts.
     */
    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.re_layout);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(this);

        initProductList();
        initPhotoList();

        TaskManager.getInstance().close(ConfirmPaymentActivity.class);

        // All six buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        setClickListenerByIds(this, new int[]{R.id.btn_pay_records, R.id.btn_close,
                R.id.btn_modify, R.id.btn_submit, R.id.btn_fail, R.id.btn_pass});

        // The presenter may still be null here if onResult has not run yet. Loading then
        // starts only on a later refresh.
        if (null != presenter) {
            presenter.onStart();
        }
    }

    /**
     * Products use a vertical list in swipe_target. A tap goes to ProductClickListener, which
     * looks the product up by position in productAdapter.
     */
    public void initProductList() {
        RecyclerView productList = findView(R.id.swipe_target);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(activity);
        productList.setLayoutManager(layoutManager);

        productAdapter = new OrderDetailProductListAdapter();
        productAdapter.setOnItemClickListener(new ProductClickListener(this));

        productList.setAdapter(productAdapter);
    }

    /**
     * Photos use a horizontal list. The adapter created here is also where ModifyMenuCallback and
     * PhotoClickListener read the photo URLs from.
     */
    public void initPhotoList() {
        RecyclerView photoList = findView(R.id.photo_list);

        LinearLayoutManager photoLayoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false);
        photoList.setLayoutManager(photoLayoutManager);

        photoAdapter = new PhotoAdapter();
        photoList.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(new PhotoClickListener(this));
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled edit changes nothing. The request codes
     * match the ones ModifyMenuCallback starts with: 11 receipt, 12 invoice, 1013 ID photos or ID
     * details, 10 bank card.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                // 更新收货人信息
                String name = data.getStringExtra("KEY_RECEIPT_NAME");
                String phone = data.getStringExtra("KEY_RECEIPT_PHONE");
                String province = data.getStringExtra("KEY_RECEIPT_PROVINCE");
                String address = data.getStringExtra("KEY_RECEIPT_ADDRESS");
                // Province and address are joined with no separator, so province "P" and address
                // "Road 1" are saved as "PRoad 1".
                presenter.saveReceiptInfo(name, phone, province + address);
            } else if (requestCode == 12) {
                // 更新发票信息
                int type = data.getIntExtra("KEY_INVOICE_TYPE",
                        InvoiceType.None.ordinal());
                String title = data.getStringExtra("KEY_INVOICE_TITLE");
                presenter.saveInvoice(type, title);
            } else if (requestCode == 1013) {
                String frontPath = data.getStringExtra("KEY_REGISTER_PHOTO_FRONT");
                String reversePath = data.getStringExtra("KEY_REGISTER_PHOTO_REVERSE");
                String handPath = data.getStringExtra("KEY_REGISTER_PHOTO_HAND");
                String name = data.getStringExtra("KEY_REGISTER_NAME");
                String id_card = data.getStringExtra("KEY_REGISTER_ID_CARD");
                // The photo edit and the ID details edit both return on 1013, so the path extras
                // decide which is which. When all three photo paths are empty, the result is read
                // as a name and ID number. Otherwise only the photo paths are saved, even if one
                // or two of them are empty.
                if (TextUtils.isEmpty(frontPath)
                        && TextUtils.isEmpty(reversePath)
                        && TextUtils.isEmpty(handPath)) {
                    // 更新身份证资料
                    presenter.saveIdCardInfo(name, id_card);
                } else {
                    // 更新身份证照片
                    presenter.saveIdPhotos(frontPath, reversePath, handPath);
                }
            } else if (requestCode == 10) {
                // The bank screen returns its data as one string under token1, which is passed on
                // unchanged.
                String result = data.getStringExtra("token1");
                // 更新银行卡资料
                presenter.saveBankInfo(result);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                presenter.close();
                break;
            case R.id.btn_pay_records:
                presenter.contactSupplier();
                break;
            case R.id.btn_modify: {
                // ModifyMenuCallback switches on the position in this list. The positions are 0
                // receipt and 1 invoice, plus 2 ID photos, 3 ID details and 4 bank card only when
                // needsIdInfo is true. Adding or reordering entries here needs the same change
                // there.
                List<String> list = new ArrayList<>(Arrays.asList("修改收货人信息", "修改发票信息"));
                if (presenter.needsIdInfo()) {
                    list.addAll(Arrays.asList("修改全部身份证照片", "修改身份证资料", "修改银行卡资料"));
                }
                new MaterialDialog.Builder(activity)
                        .items(list)
                        .itemsCallback(new ModifyMenuCallback(this))
                        .show();
            }
            break;
            case R.id.btn_submit:
                // Submitting happens only after the confirm button. SubmitConfirmCallback then
                // moves the order to WAIT_CHECK.
                new MaterialDialog.Builder(activity)
                        .title("提交审核")
                        .content("提交审核前，请确认资料无误。")
                        .positiveText(R.string.screen_ok)
                        .negativeText(R.string.screen_cancel)
                        .onPositive(new SubmitConfirmCallback(this))
                        .show();
                break;
            case R.id.btn_fail:
                // The fail decision, like the pass decision below, waits for the confirm button
                // before its listener runs.
                new MaterialDialog.Builder(activity)
                        .title("审核结果")
                        .content("确认将该订单设置为审核失败？")
                        .positiveText(R.string.screen_ok)
                        .negativeText(R.string.screen_cancel)
                        .onPositive(new AdminOrderDetailFailListener(this))
                        .show();
                break;
            case R.id.btn_pass:
                new MaterialDialog.Builder(activity)
                        .title("审核结果")
                        .content("确认该订单的所有信息符合要求，并将其设置为审核通过？")
                        .positiveText(R.string.screen_ok)
                        .negativeText(R.string.screen_cancel)
                        .onPositive(new AdminOrderDetailPassListener(this))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Dials the phone field set by showContact directly with ACTION_CALL, which Android allows
     * only with the CALL_PHONE permission. onRequestPermissionsResult calls it once that
     * permission is granted under request code 1.
     */
    final void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Stops the presenter when the fragment is destroyed, if one was ever attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onStop();
        }
    }

    /**
     * A pull reloads by calling the same onStart that the initial load uses. Without a presenter,
     * the pull does not start a load.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, the phone call permission, is handled. An empty result array, which
        // Android delivers when the request is interrupted, counts as denied and shows the toast.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    UIHelper.showToast("请前往设置中心授权！");
                }
            }
            break;
        }
    }

    // ----------------------
    // Interface impl
    // ----------------------
    @Override
    public void onResult(AdminOrderDetailPresenter presenter) {
        // The only place the presenter is stored; every use of it depends on this having run.
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear in a modal dialog with a single OK button.
        new MaterialDialog.Builder(activity)
                .title(R.string.hint)
                .content(message)
                .positiveText(R.string.screen_ok)
                .show();
    }

    @Override
    public void startRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getOrderSn() {
        // Reads the number stored by newInstance, so the fragment must be created through
        // newInstance.
        return getArguments().getString("ORDER_SN");
    }

    @Override
    public void setOrderDetail(OrderDetailModel.ResultBean model) {
        // Keeps the loaded order so ModifyMenuCallback can prefill the ID details edit from its
        // extra info. It stays null until the presenter calls this.
        orderDetail = model;
    }

    @Override
    public void setRealNameText(String text) {
        // The real name goes into tv_status and the ID number into tv_amount.
        // showRealNameAndIdCard and hideRealNameAndIdCard toggle these two views together.
        UIHelper.setText(rootView, R.id.tv_status, text);
    }

    @Override
    public void setIdCardText(String text) {
        UIHelper.setText(rootView, R.id.tv_amount, text);
    }

    @Override
    public void showSubmitButton() {
        UIHelper.show(rootView, R.id.btn_submit);
    }

    @Override
    public void hideSubmitButton() {
        UIHelper.hide(rootView, R.id.btn_submit);
    }

    @Override
    public void showPassButton() {
        UIHelper.show(rootView, R.id.btn_pass);
    }

    @Override
    public void hidePassButton() {
        UIHelper.hide(rootView, R.id.btn_pass);
    }

    @Override
    public void showFailButton() {
        UIHelper.show(rootView, R.id.btn_fail);
    }

    @Override
    public void hideFailButton() {
        UIHelper.hide(rootView, R.id.btn_fail);
    }

    /**
     * 修改
     */
    @Override
    public void showModifyButton() {
        UIHelper.show(rootView, R.id.btn_modify);
    }

    @Override
    public void hideModifyButton() {
        UIHelper.hide(rootView, R.id.btn_modify);
    }

    /**
     * 联系供应商
     */
    @Override
    public void showCallButton() {
        UIHelper.show(rootView, R.id.btn_supplier);
    }

    @Override
    public void hideCallButton() {
        UIHelper.hide(rootView, R.id.btn_supplier);
    }

    @Override
    public void showRealNameAndIdCard() {
        UIHelper.show(rootView, R.id.tv_status, R.id.tv_amount);
    }

    @Override
    public void hideRealNameAndIdCard() {
        UIHelper.hide(rootView, R.id.tv_status, R.id.tv_amount);
    }

    @Override
    public void setPhotos(List<AdminOrderPhotoModel> photos) {
        // Photo order matters: the ID photo edit takes the first three entries, and the larger
        // image screen opens at the tapped index of this list.
        photoAdapter.setData(photos);
    }

    @Override
    public void setProducts(List<OrderDetailModel.ResultBean.ProductsBean> products) {
        // Replaces the products that ProductClickListener indexes by tap position.
        productAdapter.setData(products);
    }

    /**
     * order no
     */
    @Override
    public TextView getOrderNoView() {
        // Each getter looks the view up again on every call, and callers read or write its text
        // directly. ModifyMenuCallback reads the name, phone and address text back from these
        // views to prefill the receipt edit.
        return findView(R.id.tv_order_no);
    }

    @Override
    public TextView getCreateTimeView() {
        return findView(R.id.tv_create_time);
    }

    @Override
    public TextView getPayTimeView() {
        return findView(R.id.tv_pay_time);
    }

    @Override
    public TextView getShipTimeView() {
        return findView(R.id.tv_ship_time);
    }

    /**
     * contact info
     */
    @Override
    public TextView getNameView() {
        return findView(R.id.tv_receipt_name);
    }

    @Override
    public TextView getPhoneView() {
        return findView(R.id.tv_receipt_phone);
    }

    @Override
    public TextView getAddressView() {
        return findView(R.id.tv_receipt_info);
    }

    /**
     * invoice
     */
    @Override
    public TextView getInvoiceView() {
        return findView(R.id.tv_order_invoice);
    }

    /**
     * price
     */
    @Override
    public TextView getTotalView() {
        return findView(R.id.tv_price_total);
    }

    @Override
    public TextView getFreightView() {
        return findView(R.id.tv_price_freight);
    }

    @Override
    public TextView getDiscountView() {
        return findView(R.id.tv_price_discount);
    }

    @Override
    public TextView getAmountView() {
        return findView(R.id.tv_price_amount);
    }

    /**
     * company
     */
    @Override
    public TextView getCompanyView() {
        return findView(R.id.tv_company_name);
    }

    @Override
    public TextView getTaxNoView() {
        return findView(R.id.tv_company_taxno);
    }

    @Override
    public TextView getBankView() {
        return findView(R.id.tv_company_bank);
    }

    @Override
    public TextView getRemarkView() {
        return findView(R.id.tv_remark);
    }

    @Override
    public TextView getContactView() {
        return findView(R.id.tv_contact);
    }

    @Override
    public TextView getPriceView() {
        return findView(R.id.tv_price);
    }

    @Override
    public Button getCloseButton() {
        return findView(R.id.btn_close);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.admin_order_detail_fragment;
    }

    /**
     * Only the first staff entry is used. With staffs [A with an empty phone, B with a phone], A
     * is picked, no number is found and the toast is shown, so B is never tried. A number that is
     * found is stored in phone before the dialog opens, because callPhone reads it from there.
     */
    @Override
    public void showContact(ContactModel contact) {
        List<ContactModel.StaffsBean> staffs = contact.getStaffs();
        ContactModel.StaffsBean staff = null;
        if (null != staffs && staffs.size() != 0) {
            staff = staffs.get(0);
        }
        if (null != staff && !TextUtils.isEmpty(staff.getPhone())) {
            phone = staff.getPhone();
        } else {
            UIHelper.showToast("该提供商未提供联系电话");
            return;
        }

        // With cancelable(false), back and taps outside do not close the dialog; only Cancel or
        // Call does.
        new MaterialDialog.Builder(activity)
                .content(phone)
                .negativeText("取消")
                .positiveText("呼叫")
                .onPositive(new AdminOrderDetailCallPhoneListener(this))
                .cancelable(false)
                .show();
    }

    /**
     * Drops everything up to and including the first full-width colon "：", so "Label：123" becomes
     * "123". Text without that colon, including text with only an ASCII ":", comes back unchanged,
     * and a colon at the very end gives an empty string.
     */
    public String removeLabelPrefix(String label) {
        int startIndex = label.indexOf("：");
        if (-1 == startIndex) return label;
        else return label.substring(startIndex + 1);
    }

}
