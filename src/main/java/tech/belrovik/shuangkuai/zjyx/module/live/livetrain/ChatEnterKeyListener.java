/*
 * Sends the fragment's input text as a chat message when Enter is released, and shows a toast
 * instead when the text is empty. Unlike the other send paths, it neither checks the live status
 * nor clears the input after sending.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ChatEnterKeyListener implements View.OnKeyListener {

    final LiveTrainFragment fragment;
    ChatEnterKeyListener(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-up is acted on and consumed. Enter key-down and all other keys return
        // false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String filter = fragment.getInputEdit().getText().toString();
            if (TextUtils.isEmpty(filter)) {
                UIHelper.showToast("内容不能为空");
            } else {
                if (fragment.presenter != null) {
                    fragment.presenter.commitLive(false, filter, "text", 0);
                }
            }
            return true;
        }
        return false;
    }
}
