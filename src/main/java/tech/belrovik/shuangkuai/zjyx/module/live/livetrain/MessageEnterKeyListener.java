/*
 * Sends the given EditText's text when the Enter key is released. It shows a toast when the
 * fragment reports status 2 or the text is empty. Otherwise it commits the text together with its
 * length and empties the field. Apart from the trigger, this matches MessageSendClickListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class MessageEnterKeyListener implements View.OnKeyListener {
    final LiveTrainFragment fragment;
    final EditText editText;
    MessageEnterKeyListener(LiveTrainFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP sends once per key press; the key-down passes through
        // unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String filter = editText.getText().toString();
            // 状态 2 表示直播已结束
            if (fragment.getStatus() == 2) {
                UIHelper.showToast("直播已结束");
            } else {
                if (TextUtils.isEmpty(filter)) {
                    UIHelper.showToast("内容不能为空");
                } else {
                    // The text length goes in the last argument, so "hello" sends 5, where
                    // ChatEnterKeyListener sends 0.
                    if (fragment.presenter != null) {
                        //硬键盘
                        fragment.presenter.commitLive(false, filter, "text", filter.length());
                    }
                    // The field is emptied whether or not a presenter is attached.
                    editText.setText("");
                }
            }
            return true;
        }
        return false;
    }
}
