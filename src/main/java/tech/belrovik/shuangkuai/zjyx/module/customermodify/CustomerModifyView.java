/*
 * Screen operations the presenter and its subscribers call: show* methods display one field's
 * text, showError and the loading pair give feedback, showTargetDialog offers tag choices, and
 * finishWithResult or onComplete close the screen. ResultCallback supplies the presenter through
 * onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;

public interface CustomerModifyView extends ResultCallback<CustomerModifyPresenter> {
    void showName(String name);

    void showPhone(String phone);

    void showAddress(String address);

    void showError(String msg);

    void finishWithResult();

    void showTarget(String target);

    void showEmail(String email);

    void showTargetDialog(List<TargetModel.ResultBean> targets);

    void onComplete();

    void showLoading();

    void hideLoading();

    void showPurpose(String purpose);

    String getCustomerId();

    void showBuyRating(String rating);

    void showLevel(String level);
}
