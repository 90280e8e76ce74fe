/*
 * Hosts LiveExamFragment and routes both the toolbar back text and the hardware back key to its
 * requestExit, so back presses go through the fragment's index-collapse or abandon-confirmation
 * step. start puts the paper id in the "paperId" extra, and initView builds a new fragment from it
 * only when none is already attached to the container.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class LiveExamActivity extends BaseActivity {
  LiveExamFragment fragment;

  @Override
  protected void initView() {
    toolBar.setTitleRes(R.string.live_exam_title)
        .setNavigationTextClickListener(new ToolBarBackListener(LiveExamActivity.this))
        .show();
    fragment = (LiveExamFragment) findFragment(R.id.viewpager_container);
    if (fragment == null) {
      // Falls back to -1 when the extra is missing.
      int paperId = getIntent().getIntExtra("paperId", -1);
      fragment = LiveExamFragment.newInstance(paperId);
    }
    replaceFragment(R.id.viewpager_container, fragment);
    // The presenter object is not kept here; the fragment's presenter field is set only through
    // its onResult.
    new ExamPresenter2(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      fragment.requestExit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public static void start(Context context, int paperId) {
    Intent i = new Intent(context, LiveExamActivity.class);
    i.putExtra("paperId", paperId);
    context.startActivity(i);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_fragment_host;
  }
}
