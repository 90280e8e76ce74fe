/*
 * Calls that the presenter and ModifyPasswordSubscriber make on the screen: reading inputs,
 * loading, dialogs, the phone label and success.
 */
package tech.belrovik.shuangkuai.zjyx.module.passwordmodify;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface LoginPasswordModifyViewContract extends ResultCallback<LoginPasswordModifyPresenterContract> {

    String getConfirmPassword();

    String getOldPassword();

    void showDialog(String msg);

    void hideLoading();

    void showLoading();

    void showPhone(String phone);

    void onModifySuccess();

}
