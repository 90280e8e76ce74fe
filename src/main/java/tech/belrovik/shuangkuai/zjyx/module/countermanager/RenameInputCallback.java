/*
 * Validates the new counter name typed in the rename dialog and, if it passes, sends it with the
 * counter's id and the dialog to the presenter's renameCounter.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 修改柜台名称的输入验证
 */
class RenameInputCallback implements MaterialDialog.InputCallback {
    final CounterManagerPageFragment fragment;

    RenameInputCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence inputText) {
        String newName = inputText.toString();
        // Bounds are exclusive: "A" (length 1) and a 17-character name get the toast, while 2 and
        // 16 characters pass.
        if (newName.length() > 1 && newName.length() < 17) {
            //柜台名字长度在2-16个字符内有效
            //发起请求修改柜台名字
            fragment.presenter.renameCounter(fragment.favorites.getFavId(), newName, materialDialog);
        } else {
            UIHelper.showToast("柜台名字应为2至16个字符");
        }
    }
}
