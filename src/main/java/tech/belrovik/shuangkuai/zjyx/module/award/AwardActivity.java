/*
 * Hosts the reward-forwarding activity list in the shared one-fragment layout and wires up its
 * presenter. start passes the cloud flag as the isCloud extra. initView reuses an AwardFragment
 * already in common_content or builds one from that flag, then creates an AwardPresenterImpl bound
 * to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.award;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class AwardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    /**
     * @param cloud 是否获取云店列表
     */
    public static void start(Context context, boolean cloud){
        Intent intent = new Intent(context, AwardActivity.class);
        intent.putExtra("isCloud", cloud);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        toolBar.setTitle("转发有奖").show();

        // A fragment found in the container keeps its own arguments, so the isCloud extra is read
        // only when a new fragment has to be built.
        AwardFragment fragment = (AwardFragment) findFragment(R.id.common_content);
        if (fragment == null) {
            fragment = AwardFragment.newInstance(getIntent().getBooleanExtra("isCloud", false));
        }
        replaceFragment(R.id.common_content, fragment);

        // The presenter attaches itself through onResult in its constructor, so no reference
        // is kept here.
        new AwardPresenterImpl(fragment);
    }
}
