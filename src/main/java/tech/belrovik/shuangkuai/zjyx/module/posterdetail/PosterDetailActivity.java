/*
 * Hosts the poster detail screen: shows a toolbar with a share icon, reuses the fragment already
 * in the container or creates one, and routes toolbar taps to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.posterdetail;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 海报详情页
 * <p>
 */
public class PosterDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_detail;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("")
                .setMenuIcon(R.mipmap.img_share)
                .show();
        PosterDetailFragment fragment = (PosterDetailFragment) findFragment(R.id.fragment_container);
        if (fragment == null) {
            fragment = PosterDetailFragment.newInstance();
        }
        replaceFragment(R.id.fragment_container, fragment);
        toolBar.setTitleClickListener(fragment);
        // Created last because the constructor hands the presenter to the fragment through
        // onResult.
        new PosterDetailPresenterImpl(fragment);
    }

}
