/*
 * Detail view for one password coupon. It holds the coupon JSON as a fragment argument and exposes
 * its widgets so that the presenter fills them directly. After the presenter registers through
 * onResult, initViews hands the JSON to the presenter's parse, which writes into the widgets
 * through these getters.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.passwordcoupondetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;

public class PasswordCouponDetailFragment extends BaseFragment implements PasswordCouponDetailView {

    private PasswordCouponDetailPresenter presenter;

    /**
     * Each getter runs findView on every call instead of caching the result, so the presenter must
     * call them only after the layout exists.
     */
    @Override
    public TextView getCipherView() {
        return findView(R.id.password);
    }

    @Override
    public TextView getDescriptionView() {
        return findView(R.id.description_text);
    }

    @Override
    public ImageView getBannerImageView() {
        return findView(R.id.main_image);
    }

    @Override
    public LinearLayout getQrContainer() {
        return findView(R.id.qr_code_container);
    }

    @Override
    public TextView getPriceView() {
        return findView(R.id.text_price);
    }

    @Override
    public TextView getProductNameView() {
        return findView(R.id.text_desc);
    }

    @Override
    public ImageView getProductImageView() {
        return findView(R.id.image_avatar);
    }

    @Override
    public TextView getLimitView() {
        return findView(R.id.use_limit);
    }

    @Override
    public ImageView getQrImageView() {
        return findView(R.id.qr_image);
    }

    @Override
    public TextView getValidityView() {
        return findView(R.id.validity_date);
    }

    @Override
    public TextView getNameView() {
        return findView(R.id.detail_coupon_name);
    }

    @Override
    public void onResult(PasswordCouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The JSON travels in the arguments Bundle under the key "json", which getJsonArgument reads
     * back.
     */
    public static PasswordCouponDetailFragment newInstance(String json) {
        PasswordCouponDetailFragment passwordCouponDetailFragment = new PasswordCouponDetailFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        passwordCouponDetailFragment.setArguments(args);
        return passwordCouponDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_password_detail;
    }

    /**
     * Only instances built by newInstance set arguments; for any other instance, getArguments
     * returns null.
     */
    public String getJsonArgument() {
        return getArguments().getString("json");
    }

    @Override
    protected void initViews() {
        // Parsing is skipped if no presenter has registered, which leaves the widgets as the
        // layout defines them.
        if (presenter != null) {
            presenter.parse(getJsonArgument());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
