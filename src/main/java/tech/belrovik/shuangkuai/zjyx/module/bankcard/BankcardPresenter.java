/*
 * Actions the bank card screen asks of its presenter: submit the bind form, load cards, open the
 * add dialog, unbind an account.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface BankcardPresenter extends LifecycleCallback {

    void submitBind();

    void loadBankcards();

    void onMenuClick(View v);

    void unbindBankcard(String account);


}
