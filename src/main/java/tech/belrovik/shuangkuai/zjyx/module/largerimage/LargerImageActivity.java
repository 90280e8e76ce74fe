/*
 * Screen that hosts the larger-image pager: it sets up the toolbar with share and save actions,
 * installs the fragment and binds a presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LargerImageActivity extends BaseActivity {

    @Override
    protected void initView() {

        toolBar.setTitleRes(R.string.larger_image)
                .setMenuIcon(R.drawable.ic_share)
                .setMenuText2(UIHelper.getString(R.string.save))
                .show();

        // Reuses a fragment already in the container, for example after recreation, instead of
        // adding a second one.
        LargerImageFragment fragment = (LargerImageFragment) findFragment(R.id.content_frame);
        if (fragment == null) {
            fragment = LargerImageFragment.newInstance();
        }

        replaceFragment(R.id.content_frame, fragment);
        toolBar.setTitleClickListener(fragment).setMenuTextClickListener(fragment);

        // The presenter's constructor hands itself to the fragment through onResult, so this
        // instance need not be kept here.
        new LargerImagePresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_larger_image;
    }

}
