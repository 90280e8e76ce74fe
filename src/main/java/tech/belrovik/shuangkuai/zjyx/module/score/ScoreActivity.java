/*
 * Hosts the score screen: it reuses or creates the ScoreFragment in score_content and then builds
 * the presenter, which attaches itself to that fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class ScoreActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("积分中心").show();
        ScoreFragment scoreFragment = (ScoreFragment) findFragment(R.id.score_content);
        if (scoreFragment == null) {
            scoreFragment = ScoreFragment.newInstance();
        }
        replaceFragment(R.id.score_content, scoreFragment);

        new ScorePresenterImpl(scoreFragment);
    }
}
