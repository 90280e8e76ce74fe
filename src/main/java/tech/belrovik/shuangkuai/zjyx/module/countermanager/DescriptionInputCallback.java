/*
 * Checks the text typed in the description dialog and, when its length is 1 to 140 characters,
 * asks the presenter to change the current counter's description, passing the dialog along.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 修改描述验证
 */
class DescriptionInputCallback implements MaterialDialog.InputCallback {
    final CounterManagerPageFragment fragment;

    DescriptionInputCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence inputText) {
        String newName = inputText.toString();
        // Length counts UTF-16 chars, so empty input or 141 chars is rejected with a toast and no
        // request is sent.
        if (newName.length() > 0 && newName.length() <= 140) {
            //发起请求修改柜台描述
            fragment.presenter.changeDescription(fragment.favorites.getFavId(), newName, materialDialog);
        } else {
            UIHelper.showToast("柜台名字应为1至140个字符");
        }
    }
}
