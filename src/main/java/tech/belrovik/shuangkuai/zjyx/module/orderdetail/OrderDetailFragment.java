/*
 * Shows one order's details. The order number comes from the host intent, and an
 * OrderDetailPresenter handed in through onResult drives the screen by calling back into the show*
 * and set* methods and reading views through the get*View accessors. Some callbacks only store
 * data for later use: showGroupMembers must come before showGroupBuy, and showOrderDetail and
 * setOrderStatus feed payOrder. The root view stays invisible until hideLoading. Two countdown
 * timers, one for payment expiry and one for group-buy expiry, are cancelled when replaced and
 * again in onDestroy, where the presenter is also stopped.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyMemberModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail.PhotoAdapter;
import tech.belrovik.shuangkuai.zjyx.module.confirmpayment.ConfirmPaymentActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 订单详情页面
 */

public class OrderDetailFragment extends BaseFragment implements OrderDetailView {
    /**
     * Order number read from the KEY_ORDER_SN extra; initViews closes the host when it is empty,
     * so later code can rely on it being set.
     */
    private String orderSn;

    /**
     * Payment expiry timer; started in showCountDown and cancelled through showEditDialog, which
     * onDestroy also calls.
     */
    private CountDownTimer payCountDownTimer;
    /**
     * Group-buy expiry timer; cancelled before showGroupBuy starts a new one, and again in
     * onDestroy.
     */
    CountDownTimer groupCountDownTimer;
    PopupWindow menuPopup;
    /**
     * Holds the string passed to setOrderStatus; payOrder forwards it to the pay flow unless the
     * presenter reports the order as editable.
     */
    private String shareUrl;
    /**
     * Leader name and avatar are taken in showGroupBuy from the first member whose isHead is 1;
     * they keep their previous values when no member matches.
     */
    String leaderName;
    private String leaderAvatar;
    private MemberAdapter memberAdapter;
    /**
     * Set by showGroupMembers; showGroupBuy reads it for the leader and appends a null placeholder
     * before binding it to the member grid.
     */
    private List<GroupBuyMemberModel.ResultBean> groupMembers;
    private OrderParamAdapter paramAdapter;
    /**
     * Phone of the first contact staff, kept by showContact so the call can still be placed once
     * the permission result arrives.
     */
    private String phoneNumber;
    private List<ParamModel> paramList;
    private List<ParamModel> params;
    private MaterialDialog loadingDialog;
    /**
     * Status from the "status" extra, -1 when absent; it decides the refreshing mode and the
     * status banner in initViews.
     */
    private int status;
    PhotoAdapter photoAdapter;

    OrderDetailPresenter presenter;
    OrderDetailProductListAdapter productAdapter;
    OrderDetailModel.ResultBean orderDetail;

    @Override
    protected void initViews() {
        orderSn = getActivityIntent().getStringExtra("KEY_ORDER_SN");
        // With no order number there is nothing to load, so a toast is shown and the host is
        // closed before any list is set up.
        if (TextUtils.isEmpty(orderSn)) {
            UIHelper.showToast("无法获取该订单的详情");
            closeHost();
            return;
        }

        status = getActivityIntent().getIntExtra("status", -1);

        initProductList();
        initPhotoList();
        initParamList();

        TaskManager.getInstance().close(ConfirmPaymentActivity.class);

        // Registers the two clickable views handled in onClick; these ids must match the cases
        // there.
        setClickListenerByIds(this, new int[]{2131297560, 2131297575});
        // Kept hidden until the first hideLoading, so half-filled views are never shown.
        rootView.setVisibility(View.INVISIBLE);

        // presenter is used here, so onResult must have supplied it before initViews runs;
        // refreshing is switched on only when the caller passed a status.
        if (status != -1) {
            presenter.setRefreshing(true);
        } else {
            presenter.setRefreshing(false);
        }

        // Shows the banner for the passed status at once; -1 falls to the default case and hides
        // it.
        updateStatus(status);
    }

    /**
     * Horizontal strip of order photos; taps go to PhotoItemClickListener together with this
     * fragment.
     */
    private void initPhotoList() {
        getPhotoRecycler().setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter();
        getPhotoRecycler().setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    private void initParamList() {
        RecyclerView rvParams = findView(2131297563);
        rvParams.setHasFixedSize(true);
        rvParams.setLayoutManager(new FixedLinearLayoutManager(this, activity));
        paramAdapter = new OrderParamAdapter();
        rvParams.setAdapter(paramAdapter);
    }

    public static OrderDetailFragment newInstance() {
        return new OrderDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return 2131493142;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onResult(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        UIHelper.showToast(message);
    }

    @Override
    public void showLogistics(String info) {
        new MaterialDialog.Builder(activity)
                .title(2131690013)
                .content(info)
                .positiveText(2131689605)
                .show();
    }

    @Override
    public void showOrderDetail(OrderDetailModel.ResultBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void initProductList() {
        RecyclerView recyclerView = ((RecyclerView) findView(2131297592));
        recyclerView.setLayoutManager(new VerticalFixedLayoutManager(this, activity));
        productAdapter = new OrderDetailProductListAdapter();
        productAdapter.setOnItemClickListener(new ProductItemClickListener(this));
        recyclerView.setAdapter(productAdapter);
    }

    /**
     * Reads orderDetail, so showOrderDetail must have run first. For the HUA_BEI order type the
     * presenter is asked to load logistics by order sn instead of opening payment. Otherwise the
     * pay screen gets an empty share url when the presenter exists and is editable, and the stored
     * shareUrl in every other case, including a null presenter.
     */
    public void payOrder() {
        if (orderDetail.getType() == OrderParams.OrderType.HUA_BEI.ordinal()) {
            presenter.loadLogistics(String.valueOf(orderDetail.getSn()));
        } else {
            if (presenter != null && presenter.isEditable()) {
                CommonsUtils.toPaySupport(this, orderSn, "");
            } else {
                CommonsUtils.toPaySupport(this, orderSn, getShareUrl());
            }
        }
    }

    @Override
    public void showMessageDialog() {
        // Shown only when the host intent carries a non-empty message extra; it cannot be
        // cancelled, so the positive button, handled by OrderActionConfirmCallback, is the only
        // way out.
        String message = getActivityIntent().getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            new MaterialDialog.Builder(activity)
                    .title("温馨提示")
                    .content(message)
                    .positiveText(2131689605)
                    .onPositive(new OrderActionConfirmCallback(this))
                    .cancelable(false)
                    .show();
        }
    }

    @Override
    public void showProducts(List<OrderDetailModel.ResultBean.ProductsBean> list) {
        productAdapter.setData(list);
    }

    @Override
    public void showExtraParams(List<ParamModel> extraParams) {
        paramList = extraParams;
        // A null or empty list hides the parameter list, and the adapter then keeps whatever data
        // it had before.
        if (extraParams != null && extraParams.size() > 0) {
            findView(2131297563).setVisibility(View.VISIBLE);
            paramAdapter.setData(extraParams);
        } else {
            findView(2131297563).setVisibility(View.GONE);
        }
    }

    @Override
    public void showParams(List<ParamModel> newParams) {
        params = newParams;
    }

    @Override
    public void showCountDown(long remainMills) {
        // showEditDialog only cancels a running payment timer, so a repeated call never leaves two
        // timers ticking; the new timer ticks every 1000 ms until remainMills run out, e.g. 90000
        // counts down 90 seconds.
        showEditDialog();
        long countDownTime = 1000;
        payCountDownTimer = new OrderExpireTimer(this, remainMills, countDownTime).start();
    }

    @Override
    public void setInnerCode(String innerCode) {
        // Encodes innerCode as a QR bitmap sized from a dimension resource; if this throws
        // WriterException the error is only logged and no dialog appears.
        try {
            Bitmap qr = tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder.encodeBitmap(innerCode, UIHelper
                            .getPixel(2131165794),
                    false);
            View view = View.inflate(activity, 2131493250, null);
            ImageView ivQrCode = findChildView(view, 2131297075);
            ivQrCode.setImageBitmap(qr);
            TextView btClose = findChildView(view, 2131297076);
            // The dialog cannot be cancelled, so the close button, whose listener is given the
            // dialog, is the way to leave it.
            MaterialDialog dialog = new MaterialDialog.Builder(activity)
                    .customView(view, false)
                    .cancelable(false)
                    .build();
            btClose.setOnClickListener(new DismissAndReloadClickListener(this, dialog));
            dialog.show();
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * 取消支付倒计时
     */
    @Override
    public void showEditDialog() {
        if (payCountDownTimer != null) {
            payCountDownTimer.cancel();
        }
    }

    /**
     * Maps the known status codes 0 and 21 to 25 to a title and description pair from string
     * resources; codes 0 and 25 show the same pair. Any other code, including -1, hides the
     * banner.
     */
    final void updateStatus(int status) {
        switch (status) {
            case 0:
                showStatus(UIHelper.getString(2131689944), UIHelper.getString(2131689941));
                break;
            case 21:
                showStatus(UIHelper.getString(2131689942), UIHelper.getString(2131689939));
                break;
            case 22:
                showStatus(UIHelper.getString(2131689943), UIHelper.getString(2131689941));
                break;
            case 23:
                showStatus(UIHelper.getString(2131689942), UIHelper.getString(2131689940));
                break;
            case 24:
                showStatus(UIHelper.getString(2131689938), UIHelper.getString(2131689941));
                break;
            case 25:
                showStatus(UIHelper.getString(2131689944), UIHelper.getString(2131689941));
                break;
            default:
                findView(2131297587).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showClosedReason(String reason) {
        // Reuses the status banner and puts the reason into the description line.
        showStatus("该订单已关闭", String.format("原因: %1$s", reason));
    }

    /**
     * Makes the banner visible before filling it, since updateStatus may have hidden it earlier.
     */
    public void showStatus(String title, String desc) {
        findView(2131297587).setVisibility(View.VISIBLE);
        TextView tvStatusText = findView(2131297588);
        TextView tvStatusDesc = findView(2131297586);
        tvStatusText.setText(title);
        tvStatusDesc.setText(desc);
    }

    @Override
    public String getOrderNo() {
        return orderSn;
    }

    /**
     * Each view accessor calls findView on every call and caches nothing; the presenter fills in
     * the views it receives.
     */
    @Override
    public TextView getActionView() {
        return findView(2131297595);
    }

    @Override
    public TextView getTipView() {
        return findView(2131297591);
    }

    @Override
    public LinearLayout getContactLayout() {
        return findView(2131297579);
    }

    @Override
    public TextView getCreateTimeView() {
        return findView(2131297572);
    }

    @Override
    public TextView getDeliveryView() {
        return findView(2131297593);
    }

    @Override
    public TextView getTotalView() {
        return findView(2131297562);
    }

    @Override
    public TextView getDeliverTimeView() {
        return findView(2131297554);
    }

    @Override
    public TextView getCloseTimeView() {
        return findView(2131297585);
    }

    @Override
    public TextView getRefundReasonView() {
        return findView(2131297580);
    }

    @Override
    public TextView getServiceFeeView() {
        return findView(2131297558);
    }

    @Override
    public LinearLayout getInvoiceLayout() {
        return findView(2131297557);
    }

    @Override
    public TextView getPayTimeView() {
        return findView(2131297570);
    }

    @Override
    public TextView getRemarkView() {
        return findView(2131297578);
    }

    @Override
    public TextView getFreightView() {
        return findView(2131297594);
    }

    @Override
    public LinearLayout getPayLayout() {
        return findView(2131297581);
    }

    @Override
    public TextView getAmountView() {
        return findView(2131297561);
    }

    @Override
    public TextView getPayTypeView() {
        return findView(2131297577);
    }

    @Override
    public TextView getMemoView() {
        return findView(2131297590);
    }

    @Override
    public TextView getRemindView() {
        return findView(2131297567);
    }

    @Override
    public TextView getBuyerView() {
        return findView(2131297589);
    }

    @Override
    public TextView getAddressView() {
        return findView(2131297564);
    }

    @Override
    public TextView getNameView() {
        return findView(2131297559);
    }

    @Override
    public TextView getOrderIdView() {
        return findView(2131297583);
    }

    @Override
    public TextView getPhoneView() {
        return findView(2131297571);
    }

    @Override
    public TextView getDiscountView() {
        return findView(2131297565);
    }

    @Override
    public LinearLayout getRefundLayout() {
        return findView(2131297582);
    }

    @Override
    public LinearLayout getProductLayout() {
        return findView(2131297566);
    }

    public RecyclerView getPhotoRecycler() {
        return findView(2131297569);
    }

    @Override
    public void showMenuOptions(OrderDetailMenuOption ... options) {
        // No options means no popup is created at all.
        if (options == null || options.length <= 0) {
            return;
        }
        List<String> titles = new ArrayList<>();
        // Titles keep the order of the options, and the click listener gets the same array, so a
        // row position maps back to its option.
        for (OrderDetailMenuOption option : options) {
            titles.add(option.getDesc());
        }
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(activity, new OrderDetailMenuClickListener(this, options));
        // The cast relies on getDarkRecycler returning a recycler whose adapter is a
        // CommonAdapter<String>.
        CommonAdapter<String> adapter = (CommonAdapter<String>) recyclerView.getAdapter();
        adapter.setData(titles);
        menuPopup = new PopupWindow(recyclerView,
                getResources().getDimensionPixelSize(2131165705),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable and outside-touchable, with a background drawable set, lets a
        // touch outside it or the back key dismiss it.
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below a toolbar view and shifted upward by a dimension resource through the
        // negative y offset.
        menuPopup.showAsDropDown(getToolBar().findViewById(2131298041),
                0,
                -getDimenSize(2131165903));
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void showPhotos(List<AdminOrderPhotoModel> photos) {
        photoAdapter.setData(photos);
    }

    @Override
    public LinearLayout getParamLayout() {
        return findView(2131297584);
    }

    @Override
    public void showGroupBuy(GroupBuyExtraModel.ResultBean extraModel) {
        findView(2131296946).setVisibility(View.VISIBLE);
        // Cancels any earlier timer so that a repeated call never leaves two timers counting down.
        if (groupCountDownTimer != null) {
            groupCountDownTimer.cancel();
        }
        // Places still needed, floored at zero: a minimum of 5 with 3 members gives 2, and with 6
        // members gives 0.
        int realCount = Math.max(extraModel.getMinLimitNum() - extraModel.getMemberNum(), 0);
        // expireAt is in seconds; multiplying by 1000 gives milliseconds before now is subtracted,
        // so an expiry in the past gives a negative value.
        long expireTime = extraModel.getExpireAt() * 1000L - System.currentTimeMillis();
        // Leader data comes from groupMembers, so showGroupMembers must have run first; only the
        // first head member counts.
        if (groupMembers != null && groupMembers.size() > 0) {
            for (GroupBuyMemberModel.ResultBean member : groupMembers) {
                if (member.getIsHead() == 1) {
                    leaderName = member.getMemberName();
                    leaderAvatar = member.getMemberImage();
                    break;
                }
            }
        }

        ImageView ivGroupLeaderAvatar = ((ImageView) findView(2131296944));
        ImageLoader.load(activity, leaderAvatar, ivGroupLeaderAvatar);
        TextView tvStatus = ((TextView) findView(2131296949));
        TextView tvHint = ((TextView) findView(2131296948));
        // Invite mode needs open places, status 1 and time left; any other combination shows the
        // final state instead.
        if (realCount > 0 && extraModel.getStatus() == 1 && expireTime > 0) {
            tvStatus.setBackgroundResource(2131230818);
            tvStatus.setText("去邀请");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("发起拼团成功，剩余");
            builder.append(String.valueOf(realCount));
            builder.append("个名额");
            // The prefix is 9 characters long, so the span colours just the count: a realCount of
            // 12 covers the range [9, 11), the two digits.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F75F7B")), 9, String.valueOf(realCount).length()
                    + 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvHint.setText(builder);
            tvHint.setVisibility(View.VISIBLE);
            tvStatus.setOnClickListener(new GroupInviteShareListener(this, realCount, extraModel));

            final FrameLayout flContainer = findView(2131296945);

            findView(2131296942).setOnClickListener(new HideCountDownClickListener(this,
                    flContainer));

            findView(2131296950).setOnClickListener(new GroupInviteShareHandler(this, realCount, extraModel));

            TextView tvCountDown = ((TextView) findView(2131296943));
            // Ticks every 1000 ms for expireTime milliseconds and receives the place count, the
            // countdown text view and the container.
            groupCountDownTimer = new GroupCountDownTimer(
                    this,
                    expireTime,
                    1000L,
                    realCount,
                    tvCountDown,
                    flContainer).start();

            RecyclerView recyclerView = findView(2131296947);
            // 末尾的空位用于显示邀请入口
            groupMembers.add(null);

            // The grid has one column per entry, capped at 4: two members plus the placeholder
            // give 3 columns, and five plus it give 4.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, Math.min(groupMembers.size(), 4)));
            memberAdapter = new MemberAdapter();
            memberAdapter.setData(groupMembers);
            recyclerView.setAdapter(memberAdapter);

            flContainer.setVisibility(View.VISIBLE);

            // Pops the container in over 300 ms, scaling both axes up from 0 and fading in from
            // transparent at the same time.
            ObjectAnimator oa = ObjectAnimator.ofFloat(flContainer, "scaleX", 0.f, 1.f);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(flContainer, "scaleY", 0.f, 1.f);
            ObjectAnimator oa3 = ObjectAnimator.ofFloat(flContainer, "alpha", 0.f, 1.f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(oa, oa2, oa3);
            set.setDuration(300);
            set.start();
        } else {
            tvStatus.setBackgroundResource(2131230819);
            // Status 3 reads as failed; any other status here, including 1 with no places or no
            // time left, reads as formed.
            tvStatus.setText(extraModel.getStatus() == 3 ? "拼团失败" : "已成团");
            tvHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showGroupMembers(List<GroupBuyMemberModel.ResultBean> members) {
        groupMembers = members;
    }

    /**
     * The value is stored as shareUrl, which payOrder later reads.
     */
    @Override
    public void setOrderStatus(String status) {
        shareUrl = status;
    }

    @Override
    public RelativeLayout getGroupLayout() {
        return findView(2131297568);
    }

    @Override
    public LinearLayout getGroupBuyLayout() {
        return findView(2131297576);
    }

    @Override
    public TextView getStatusView() {
        return findView(2131297597);
    }

    @Override
    public void showLoading() {
        // One loading dialog is created lazily and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }

        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The first point at which the content becomes visible.
        rootView.setVisibility(View.VISIBLE);
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131297560:
                presenter.closeOrder();
                break;
            case 2131297575:
                // autoDismiss is off, so ReceiptDialogSubmitCallback decides when the dialog
                // closes.
                new MaterialDialog.Builder(activity)
                        .title("回填信息")
                        .customView(2131493060, true)
                        .positiveText("确认受理")
                        .onPositive(new ReceiptDialogSubmitCallback(this))
                        .autoDismiss(false)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11 is handled: the loading dialog shows at once, and a 2-second timer
        // then hands resultCode to DelayedRefreshConsumer on the main thread.
        if (requestCode == 11) {
            showLoading();
            // 延迟两秒后在主线程刷新
            io.reactivex.Observable.timer(2L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DelayedRefreshConsumer(this, resultCode));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 1:
                // Request code 1 matches the request made in showContact; the number stored there
                // is dialled only if the first result is a grant.
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    UIHelper.callPhone(activity, Uri.parse("tel:" + phoneNumber));
                } else {
                    UIHelper.showToast("请前往设置中心授权！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showReceiver(String receiverCode, String receiverLabel, String shareUrl) {
        // qr stays null when encoding fails, and the dialog then still shows the label and url
        // without an image.
        Bitmap qr = null;
        View view = View.inflate(getContext(), 2131493061, null);
        try {
            qr = tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder.encodeBitmap(receiverCode, getDimenSize(2131165683), true);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }

        if (qr != null) {
            ((ImageView) view.findViewById(2131297254)).setImageBitmap(qr);
        }
        ((TextView) view.findViewById(2131298077)).setText(receiverLabel);
        ((TextView) view.findViewById(2131298075)).setText(shareUrl);

        new MaterialDialog.Builder(activity)
                .title("活动二维码")
                .customView(view, false)
                .positiveText(2131690059)
                .negativeText(2131689741)
                .onPositive(new CopyTextClickCallback(this, view, receiverCode))
                .show();
    }

    @Override
    public void onDestroy() {
        // Stops the presenter and cancels both timers, so no timer keeps calling into a destroyed
        // fragment.
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }

        showEditDialog();
        if (groupCountDownTimer != null) {
            groupCountDownTimer.cancel();
        }
    }

    @Override
    public void showPriceRange(double min, double max) {
        // The input must be non-empty and numeric with decimals allowed; autoDismiss is off, so
        // PriceInputCallback, which is given min and max, controls when the dialog closes.
        new MaterialDialog.Builder(activity)
                .title("修改价格")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .content("请输入您想修改的价格(修改范围为：" + min + "~" + max + "元)")
                .input("修改范围为：" + min + "~" + max + "元",
                        "",
                        false, new PriceInputCallback(this, min, max))
                .autoDismiss(false)
                .show();
    }

    @Override
    public void showContact(ContactModel model) {
        List<ContactModel.StaffsBean> staffs = model.getStaffs();
        // Only the first staff entry is used, and only when its phone is non-empty.
        if (staffs != null && staffs.size() != 0 && !TextUtils.isEmpty(staffs.get(0).getPhone())) {
            phoneNumber = staffs.get(0).getPhone();
            // Without CALL_PHONE, permission is requested with code 1 and the call is placed in
            // onRequestPermissionsResult; with it, the call goes out at once.
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                UIHelper.callPhone(activity, Uri.parse("tel:" + phoneNumber));
            }
        } else {
            UIHelper.showToast("该提供商未提供联系电话");
        }
    }

    @Override
    public TextView getCountDownView() {
        return findView(2131297596);
    }
}
