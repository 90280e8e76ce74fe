/*
 * Shows CloudMallFragment under an empty toolbar title and builds a CloudMallPresenter2 for it.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CloudMallActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setTitle("").show();
        // An instance already in the container, as after the activity is recreated, is reused
        // instead of adding a second one.
        CloudMallFragment cloudMallFragment = (CloudMallFragment) findFragment(R.id.cloud_mall_content);
        if (cloudMallFragment == null) {
            cloudMallFragment = CloudMallFragment.newInstance();
        }
        replaceFragment(R.id.cloud_mall_content, cloudMallFragment);
        new CloudMallPresenter2(cloudMallFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_mall;
    }
}
