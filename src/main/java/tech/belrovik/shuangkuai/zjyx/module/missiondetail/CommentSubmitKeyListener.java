/*
 * Submits a comment when the enter key is released in the comment input: it asks the presenter to
 * send the comment, then closes the soft keyboard and clears the field.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.view.KeyEvent;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CommentSubmitKeyListener implements View.OnKeyListener {
    final MissionDetailFragment fragment;

    CommentSubmitKeyListener(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so one press sends once instead of on both key down and key up;
        // returning true consumes the enter key, and false lets every other key through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.presenter.addComment();
            //隐藏软键盘
            UIHelper.closeSoftInput(fragment.activity, fragment.commentInput);
            //清空评论内容
            fragment.commentInput.setText("");
            return true;
        }
        return false;
    }
}
