/*
 * Operations the bank card presenter calls on its screen: reading the bind form, showing errors,
 * messages and loading, opening and closing the bind dialog, and listing cards. getFragment gives
 * it an Activity for broadcasts.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;

public interface BankcardView extends ResultCallback<BankcardPresenter> {

    void dismissBindDialog();

    void showDialogError(String content);

    void showBindDialog();

    String getUserName();

    String getBankName();

    String getCardNumber();

    void showMessage(String content);

    void hideLoading();

    void showLoading();

    BaseFragment getFragment();

    void showBankcards(List<BankcardModel> bankcards);
}
