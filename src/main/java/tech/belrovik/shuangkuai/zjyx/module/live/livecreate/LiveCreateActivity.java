/*
 * Hosts LiveCreateFragment for creating a live session. It reuses a fragment already found in the
 * content container or makes a new one, wires a CreateRoomPresenterImpl to it, and forwards
 * activity results to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * <pre>
 *     desc   : 新建直播
 * </pre>
 */
public class LiveCreateActivity extends BaseActivity {
    /**
     * Kept so onActivityResult can forward camera and album results to the fragment.
     */
    private LiveCreateFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, LiveCreateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_create;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("新建直播").show();
        fragment = (LiveCreateFragment) findFragment(R.id.live_create_content);
        if (fragment == null) {
            fragment = LiveCreateFragment.newInstance();
        }
        replaceFragment(R.id.live_create_content, fragment);

        // The instance is not stored here. It must reach the fragment through onResult, or
        // submit and cropping hit a null presenter.
        new CreateRoomPresenterImpl(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils starts its requests with the activity, so their results arrive here and must
        // be passed on for the crop and upload flow to run.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
