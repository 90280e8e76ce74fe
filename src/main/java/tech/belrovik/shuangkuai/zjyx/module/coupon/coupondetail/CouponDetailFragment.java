/*
 * Displays one coupon in detail. newInstance stores the coupon id in the arguments, the presenter
 * arrives through onResult, and initViews binds the views and starts the presenter. The
 * presenter's subscriber then calls showLoading, showCoupon and hideLoading. showCoupon fills the
 * views, or hides the content when the coupon is null, and keeps the coupon for the activity's
 * share action. onPause stops the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 优惠券详情
 */
public class CouponDetailFragment extends BaseFragment implements CouponDetailView {

    private static final String CID = "cid";

    private CouponDetailPresenter presenter;
    private MaterialDialog loadingDialog;

    private ImageView typeIcon;
    private TextView valueText, typeText;
    private TextView productNameText, validityText, amountText;
    private TextView descText;

    private ImageView productImage;
    private TextView productNameView;
    private View productLayout;

    /**
     * Last coupon passed to showCoupon, null or not; read by the hosting activity when sharing.
     */
    private CouponModel coupon;

    public static CouponDetailFragment newInstance(String cid) {
        CouponDetailFragment detailFragment = new CouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CID, cid);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected void initViews() {
        // The content stays invisible until showCoupon has data, so empty placeholders are not
        // shown while the request runs.
        findView(R.id.layout).setVisibility(View.INVISIBLE);

        findCouponViews();
        initDescView();

        // If onResult has not been called yet, nothing is loaded for this view.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public void findCouponViews() {
        typeIcon = findView(R.id.type_icon);
        valueText = findView(R.id.value);
        typeText = findView(R.id.text_type);

        productNameText = findView(R.id.text_product_name);
        validityText = findView(R.id.text_validity_period);
        amountText = findView(R.id.text_amount);

        // The share button in the layout is hidden because this screen shares through the toolbar
        // menu.
        findView(R.id.share).setVisibility(View.GONE);

        productImage = findView(R.id.image);
        productNameView = findView(R.id.text);
        productLayout = findView(R.id.layout_product);
    }

    public void initDescView() {
        descText = findView(R.id.text_desc);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_detail;
    }

    @Override
    public void onResult(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void showCoupon(CouponModel coupon) {
        // Stored before the null check so getCoupon always matches the latest result, including
        // null.
        this.coupon = coupon;
        if (coupon != null) {
            double limitValue = coupon.getLimitValue();
            String value;
            // Type 0 gets the cash icon and amount text; every other type is shown as a discount.
            if (coupon.getType() == 0) {
                typeIcon.setBackgroundResource(R.drawable.coupon_cash_icon);
                // Whole amounts drop the decimal part: 50.0 shows "50", while 12.5 stays "12.5".
                if (limitValue == (int) limitValue) {
                    value = String.valueOf((int) limitValue);
                } else {
                    value = String.valueOf(limitValue);
                }
                valueText.setText(String.format(UIHelper.getString(R.string.coupon_cash), value));
                typeText.setText(UIHelper.getString(R.string.coupon_cash_suffix));
            } else {
                typeIcon.setBackgroundResource(R.drawable.coupon_discount_icon);
                // The value is divided by ten for display: 80 gives "8" through integer division,
                // and 85 gives "8.5".
                if (limitValue % 10 == 0){
                    value = String.valueOf((int) limitValue / 10);
                } else {
                    value = String.valueOf(limitValue / 10);
                }
                valueText.setText(String.format(UIHelper.getString(R.string.coupon_cash_limit), value + ""));
                typeText.setText(UIHelper.getString(R.string.coupon_discount_suffix));
            }

            productNameText.setText("此券仅用于" + coupon.getUseProductName());
            validityText.setText(UIHelper.getString(R.string.coupon_validity_period)
                    + formatValidity(coupon.getStartTime(), coupon.getEndTime()));
            // Remaining count is issued minus used, e.g. 100 issued and 30 used shows 70.
            amountText.setText("剩余：" + String.valueOf(coupon.getAmount() - coupon.getUseAmount()) + "张");

            // The description is HTML markup and is rendered as styled text.
            descText.setText(Html.fromHtml(coupon.getDescr()));
            ImageLoader.load(activity, coupon.getUseProductImage(), productImage);
            productNameView.setText(coupon.getUseProductName());
            // The listener captures this coupon, so tapping the product row opens this coupon's
            // product.
            productLayout.setOnClickListener(new ProductClickListener(this, coupon));

            findView(R.id.layout).setVisibility(View.VISIBLE);
        } else {
            // With no coupon the content is removed from the layout (GONE) rather than left
            // invisible.
            findView(R.id.layout).setVisibility(View.GONE);
        }
    }

    /**
     * Start and end times are in seconds and are multiplied by 1000 to get the milliseconds
     * SimpleDateFormat expects, e.g. 60 becomes 60000. A new formatter is built per call, using
     * the default locale and time zone.
     */
    private String formatValidity(long startTime, long endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(Long.valueOf(startTime * 1000L))
                + " - " + format.format(Long.valueOf(endTime * 1000L));
    }

    @Override
    public String getCid() {
        // Reads the id that newInstance put into the arguments.
        return getArguments().getString(CID);
    }

    public CouponModel getCoupon() {
        return coupon;
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissal goes through UIHelper, so it is called on every error and completion.
        UIHelper.safeDismissDialog(loadingDialog);
    }
}
