/*
 * Send-button path for the given EditText. The live status is checked before the content, so once
 * status is 2, even empty input gets the ended toast. Valid text is committed with its length and
 * then cleared.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class MessageSendClickListener implements View.OnClickListener {
    final LiveTrainFragment fragment;
    final EditText editText;
    MessageSendClickListener(LiveTrainFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String filter = editText.getText().toString();
        // 状态 2 表示直播已结束
        if (fragment.getStatus() == 2) {
            UIHelper.showToast("直播已结束");
        } else {
            if (TextUtils.isEmpty(filter)) {
                UIHelper.showToast("内容不能为空");
            } else {
                if (fragment.presenter != null) {
                    // For example, "hi" is committed with length 2.
                    fragment.presenter.commitLive(false, filter, "text", filter.length());
                }
                // The field is cleared after the commit call, so the value sent was captured
                // beforehand.
                editText.setText("");
            }
        }
    }
}
