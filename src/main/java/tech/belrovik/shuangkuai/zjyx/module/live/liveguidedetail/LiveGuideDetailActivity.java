/*
 * Hosts the feedback detail fragment for one template. start packs the template id, title and
 * materials JSON into the intent. initView unpacks them into the fragment's arguments and binds a
 * new presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LiveGuideDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_guide_detail;
    }

    /**
     * @param templateId 模板ID
     * @param title      模板标题
     * @param json 模板图片
     */
    public static void start(Context context, int templateId, String title, String json) {
        // These extra keys must match the ones read back in initView.
        Intent intent = new Intent(context, LiveGuideDetailActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("title", title);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        toolBar.setTitle("督导详情").show();
        LiveGuideDetailFragment fragment = (LiveGuideDetailFragment) findFragment(R.id.fragment_live_guide_detail);
        if (fragment == null) {
            // A missing templateId extra falls back to -1. An existing fragment keeps its own
            // arguments, so the intent is read only when a new fragment is created.
            fragment = LiveGuideDetailFragment.newInstance(getIntent().getIntExtra("templateId", -1), getIntent().getStringExtra("title"), getIntent().getStringExtra("json"));
        }
        replaceFragment(R.id.fragment_live_guide_detail, fragment);
        new DetailPresenterImpl(fragment);
    }
}
