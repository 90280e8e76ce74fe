/*
 * Contract the presenter uses to push health-code data into the screen: text fields, images, the
 * standards list, and loading and error state. It also includes getUser, which supplies the user
 * whose code is loaded.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;

/**
 * onResult comes from ResultCallback. showLastUpdate receives an already formatted date
 * string.
 */
public interface HealthCodeView extends ResultCallback<HealthCodePresenter> {

    void showOrderNum(String orderNum);

    void showPoints(String points);

    void showLastUpdate(String s);

    UserModel.UserBean getUser();

    void showCodeColorLogo(String path);

    void showLoadError();

    void hideLoading();

    void showLoading();

    void showCodeStds(List<HealthCodeModel.CodeStdsBean> codeStds);

    void showSettleScore(String settleScore);

}
