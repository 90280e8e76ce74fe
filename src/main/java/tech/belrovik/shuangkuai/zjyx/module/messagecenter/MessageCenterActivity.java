package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * Message center screen; always returns RESULT_OK to the fragment that started it.
 */
public class MessageCenterActivity extends BaseActivity {

    private static final int FRAGMENT_CONTENT_ID=R.id.container;

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), MessageCenterActivity.class);
        // The caller receives this request code back in onActivityResult.
        fragment.startActivityForResult(intent, 34);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("服务提醒")
                .setNavigationTextClickListener(new ToolBarBackListener(this))
                .show();
        // Reuse a fragment already in the container, e.g. after recreation, so a second one is not
        // stacked.
        MessageCenterFragment fragment=(MessageCenterFragment)findFragment(FRAGMENT_CONTENT_ID);
        if(fragment==null){
            fragment=MessageCenterFragment.newInstance();
        }
        replaceFragment(FRAGMENT_CONTENT_ID,fragment);
        // The presenter registers itself with the fragment through onResult.
        new MessageCenterPresenterImpl(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the result matches the toolbar back button.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
