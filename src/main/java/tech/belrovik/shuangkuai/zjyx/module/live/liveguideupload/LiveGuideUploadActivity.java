/*
 * Hosts the guide upload fragment under a toolbar whose menu item submits the form. start()
 * carries the template id and a JSON list of image URLs as extras, which become the fragment's
 * arguments. The activity also creates the presenter and relays activity results to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LiveGuideUploadActivity extends BaseActivity {

    LiveGuideUploadFragment fragment;

    @Override
    protected void initView() {
        toolBar.setTitle("图片上传").setMenuTextDefault("保存").setTitleClickListener(new SubmitMenuListener(this)).show();
        // Reuses a fragment the system restored instead of stacking a duplicate; a missing
        // templateId extra becomes -1.
        fragment = (LiveGuideUploadFragment) findFragment(R.id.frame_live_guide);
        if (fragment == null) {
            fragment = LiveGuideUploadFragment.newInstance(getIntent().getIntExtra("templateId", -1), getIntent().getStringExtra("json"));
        }
        replaceFragment(R.id.frame_live_guide, fragment);
        // A presenter is built on every initView, because its constructor calls the fragment's
        // onResult to attach itself.
        new GuidePresenterImpl(fragment);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_guide_upload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment, which passes it to PhotoUtils.onActivityResult to
        // continue the capture, crop and upload flow.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, int templateId, String json) {
        Intent intent = new Intent(context, LiveGuideUploadActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("templateId", templateId);
        context.startActivity(intent);
    }
}
