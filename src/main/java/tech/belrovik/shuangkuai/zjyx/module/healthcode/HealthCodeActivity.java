/*
 * Hosts the health-code screen: it sets the toolbar title, puts a health-code fragment into the
 * container, then creates a new presenter and hands it to the fragment through onResult. onResult
 * is what attaches the fragment as the presenter's view.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class HealthCodeActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitle("健康码").show();

        HealthCodeFragment healthCodeFragment = (HealthCodeFragment) findFragment(R.id.health_code_container);

        // On a first launch the container is empty and a new fragment is made; otherwise the
        // fragment already found there is reused.
        if (null == healthCodeFragment) {
            healthCodeFragment = HealthCodeFragment.newInstance();
        }

        replaceFragment(R.id.health_code_container, healthCodeFragment);

        // The fragment's initViews calls presenter.onStart(), so onResult must run before the
        // fragment builds its views.
        HealthCodePresenter presenter = new HealthCodePresenterImpl();
        healthCodeFragment.onResult(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_code;
    }

}
