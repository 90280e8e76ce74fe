/*
 * Shows five switches that control which card items are displayed. Each switch gets a listener
 * that flips it and saves the change through the presenter. The presenter arrives through
 * onResult, requests the saved settings from initViews if it is already set, and is stopped in
 * onDestroy. Its subscribers drive one lazily created loading dialog through showLoading and
 * dismissLoading.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.info;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

public class PersonalCardInfoFragment extends BaseFragment implements PersonalCardInfoView {

    private MaterialDialog loadingDialog;
    /**
     * Package-private so the toggle listeners in this package can call it; stays null until
     * onResult runs.
     */
    PersonalCardInfoPresenter presenter;

    public static PersonalCardInfoFragment newInstance() {
        return new PersonalCardInfoFragment ();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pca_fragment_show_info;
    }

    @Override
    protected void initViews() {
        getSalesPhoneSwitch().setOnClickListener(new SalesPhoneToggleListener(this));
        getPositionSwitch().setOnClickListener(new PositionToggleListener(this));
        getEmailSwitch().setOnClickListener(new EmailToggleListener(this));
        getWorkTimeSwitch().setOnClickListener(new WorkTimeToggleListener(this));
        getTagsSwitch().setOnClickListener(new TagsToggleListener(this));
        // If the presenter is attached only after initViews, the saved settings are not requested
        // here.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public SwitchView getSalesPhoneSwitch() {
        return findView(R.id.pca_sales_phone);
    }

    @Override
    public SwitchView getPositionSwitch() {
        return findView(R.id.pca_position);
    }

    @Override
    public SwitchView getEmailSwitch() {
        return findView(R.id.pca_email);
    }

    @Override
    public SwitchView getWorkTimeSwitch() {
        return findView(R.id.time);
    }

    @Override
    public SwitchView getTagsSwitch() {
        return findView(R.id.pca_tags);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for every later request.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等候...");
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Runs after the superclass teardown and is skipped if no presenter was ever attached.
            presenter.onStop();
        }
    }

    @Override
    public void onResult(PersonalCardInfoPresenter presenter) {
        this.presenter = presenter;
    }
}
