package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;

/**
 * onResult is inherited from ResultCallback, and the presenter's constructor calls it with
 * itself.
 */
public interface CustomerTargetView extends ResultCallback<CustomerTargetPresenter> {

	void showTargets(List<TargetModel.ResultBean> targets);

	void showAddDialog();

	void showMessage(String errorMessage);

	void hideLoading();

	void showLoading();
}
