/*
 * Shows the detail screen for one coupon whose id arrives as the "cid" intent extra. It puts a
 * CouponDetailFragment in the content container, then creates the presenter that loads the coupon
 * into it. The toolbar menu calls share(), which reads the coupon the fragment last received. If
 * the extra is empty, no fragment or presenter is set up, and sharing does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.CouponModel;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

/**
 * 优惠券详情
 */
public class CouponDetailActivity extends BaseActivity {

    /**
     * Stays null when no cid was passed; share() depends on that to return early.
     */
    private CouponDetailFragment couponDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.title_coupon_detail)
                .setMenuIcon(R.drawable.btn_share_white_normal)
                .setTitleClickListener(new ToolbarMenuListener(this))
                .show();

        String cid = getIntent().getStringExtra("cid");
        if (TextUtils.isEmpty(cid)) {
            return;
        }

        // A fragment already in the container is reused, so a re-created activity does not stack a
        // second instance; a new one is made only when none is found.
        couponDetailFragment = (CouponDetailFragment) findFragment(R.id.coupon_detail_content);

        if (couponDetailFragment == null) {
            couponDetailFragment = CouponDetailFragment.newInstance(cid);
        }
        // The presenter must attach before the fragment's initViews runs, since initViews starts
        // loading only when a presenter is already set.
        replaceFragment(R.id.coupon_detail_content, couponDetailFragment);

        // The presenter attaches itself to the fragment through onResult; this activity keeps
        // no reference to it.
        new CouponDetailPresenterImpl(couponDetailFragment);
    }

    final void share() {
        // Nothing to share until the coupon has been loaded
        if (couponDetailFragment == null) {
            return;
        }
        CouponModel model = couponDetailFragment.getCoupon();
        // The coupon is null until showCoupon has received a result, and goes back to null if a
        // result held no coupon.
        if (model == null) {
            return;
        }
        // Shares a web link built from the coupon id, using the coupon name as title and the
        // product image, the same call the list adapter makes.
        ShareUtil.Companion.getInstance().shareMain(this,
                ShareUtil.Companion.getTYPE_WEB(),
                model.getName(),
                "示例商城优惠券",
                HtmlUrlUtils.getURL_SK_CouponDetail(model.getId()),
                model.getUseProductImage(),
                null,
                null);
    }
}
