/*
 * Screen that hosts the group-buy list. start launches it with an isCloud extra. initView sets the
 * toolbar title, then either reuses the fragment already in the container or builds one from that
 * extra. It places the fragment and then creates a presenter that binds itself to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 多人拼团
 */
public class GroupBuyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    public static void start(Context context, boolean isCloud) {
        Intent intent = new Intent(context, GroupBuyActivity.class);
        intent.putExtra("isCloud", isCloud);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        toolBar.setTitle("多人拼团").show();
        GroupBuyFragment fragment = (GroupBuyFragment) findFragment(R.id.fl_container);
        if (fragment == null) {
            // Only a newly built fragment reads the extra, which defaults to false when absent; a
            // reused fragment keeps its own arguments.
            boolean isCloud = getIntent().getBooleanExtra("isCloud", false);
            fragment = GroupBuyFragment.newInstance(isCloud);
        }
        replaceFragment(R.id.fl_container, fragment);
        // The presenter attaches itself through onResult, so one is built on every initView,
        // reused fragment included.
        new GroupBuyPresenterImpl(fragment);
    }
}
