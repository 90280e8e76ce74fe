/*
 * Key handler for the comment EditText that sends on Enter, with the same empty-text check,
 * presenter hand-off and field clearing as CommentClickListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CommentKeyListener implements View.OnKeyListener {
    final LiveCourseFragment fragment;
    final EditText editText;

    CommentKeyListener(LiveCourseFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter acts, so one press sends once. Returning true consumes that
        // event, while Enter's key-down and every other key return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP) {
            String content = editText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                UIHelper.showToast("内容不能为空");
            } else {
                if (fragment.presenter != null) {
                    fragment.presenter.sendComment(content);
                }
                editText.setText("");
            }
            return true;
        }
        return false;
    }
}
