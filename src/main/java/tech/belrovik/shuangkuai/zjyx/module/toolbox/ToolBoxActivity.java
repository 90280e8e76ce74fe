package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class ToolBoxActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool_box;
    }

    @Override
    protected void initView() {
        // Reuses a fragment already in the container before creating a new one.
        ToolBoxFragment fragment = (ToolBoxFragment) findFragment(R.id.fragment_container);
        if (fragment == null)
            fragment = ToolBoxFragment.dispatchInvisible();
        replaceFragment(R.id.fragment_container, fragment);

        // Not kept here; the fragment's presenter field is only set through onResult.
        new ToolBoxPresenter2(fragment);
    }
}
