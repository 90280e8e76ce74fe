/*
 * Hosts the seckill fragment under a fixed title and attaches a new presenter to it each time the
 * view is set up.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class SeckillActivity extends BaseActivity {

    public static void start(Context context, boolean isCloud) {
        Intent intent = new Intent(context, SeckillActivity.class);
        intent.putExtra("isCloud", isCloud);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_container;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("限时秒杀").show();
        // A fragment already in the container, such as one restored after recreation, is reused;
        // otherwise a new one takes the cloud flag from the intent, default false.
        SecKillFragment fragment = (SecKillFragment) findFragment(R.id.base_fragment_container);
        if (fragment == null)
            fragment = SecKillFragment.newInstance(getIntent().getBooleanExtra("isCloud", false));

        replaceFragment(R.id.base_fragment_container, fragment);

        // The constructor attaches the presenter to the fragment through onResult, so no reference
        // is kept here.
        new SecKillPresenterImpl(fragment);
    }
}
