/*
 * Splash fragment that starts the launch decision once its views are set up and then carries out
 * the navigation that was chosen. Each show method opens its target activity and then closes its
 * host. The presenter reaches this fragment through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.newVersion.NewVersionActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class LaunchFragment extends BaseFragment implements LaunchView {

    private LaunchPresenter presenter;

    public static LaunchFragment newInstance() {
        return new LaunchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_launch;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initViews() {
        // The presenter arrives through onResult from the presenter's constructor; if it is not
        // set yet, no decision starts here.
        if (presenter != null) {
            presenter.next();
        }
    }

    @Override
    public void showLogin() {
        CommonsUtils.to(this, LoginActivity.class);
        closeHost();
    }

    @Override
    public void showNewVersion() {
        CommonsUtils.to(this, NewVersionActivity.class);
        closeHost();
    }

    @Override
    public void showMain() {
        CommonsUtils.to(this, MainActivity.class);
        closeHost();
    }

    @Override
    public void onDestroy() {
        // Stops the splash timer, so a splash left before it fires opens nothing.
        if (presenter != null) {
            presenter.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onResult(LaunchPresenter presenter) {
        // Called from LaunchPresenterImpl's constructor.
        this.presenter = presenter;
    }

}
