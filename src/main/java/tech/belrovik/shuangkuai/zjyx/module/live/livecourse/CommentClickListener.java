/*
 * Click handler for the comment send button: it reads the EditText, shows a toast for empty text,
 * and otherwise hands the text to the fragment's presenter and clears the field.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CommentClickListener implements View.OnClickListener {
    final LiveCourseFragment fragment;
    final EditText editText;

    CommentClickListener(LiveCourseFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            UIHelper.showToast("内容不能为空");
        } else {
            // If the presenter is not set yet, the text is dropped but the field is still cleared.
            if (fragment.presenter != null) {
                fragment.presenter.sendComment(content);
            }
            editText.setText("");
        }
    }
}
