/*
 * Lists what the partner presenter needs from its screen: the start values, a place to show
 * partners, loading control and the success callback. The presenter itself arrives through
 * onResult from ResultCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TaskPartnerModel;

public interface TaskPartnerView extends ResultCallback<TaskPartnerPresenter>{

    void showPartners(List<TaskPartnerModel.ResultBean> partners);

    String getMissionId();

    ArrayList<String> getMissionIds();

    String getBatchId();

    void showLoading();

    void dismissLoading();

    void onDistributeSuccess();
}
