/*
 * Hosts the score calculation screen: it sets the toolbar title, puts the fragment into its
 * container and attaches a new presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class ScoreCalculateActivity extends BaseActivity {

    /**
     * Launches the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ScoreCalculateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        toolBar.setTitle("积分计算").show();

        // Reuses a fragment already in the container, for example after the activity is recreated,
        // and creates one only when none is there.
        ScoreCalculateFragment scoreCalculateFragment = (ScoreCalculateFragment) findFragment(R.id.fragment_container);
        if (scoreCalculateFragment == null) {
            scoreCalculateFragment = ScoreCalculateFragment.newInstance();
        }
        replaceFragment(R.id.fragment_container, scoreCalculateFragment);
        // The presenter's constructor registers itself on the fragment through onResult, so no
        // reference is kept here.
        new ScoreCalculatePresenterImpl(scoreCalculateFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_calculate;
    }
}
