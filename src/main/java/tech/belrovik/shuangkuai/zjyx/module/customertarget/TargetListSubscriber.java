/*
 * Handles the reply to the list request made by presenter.onStart. When the status is 0, it passes
 * the targets to the presenter for display. Any other status, or an error, shows the list-failure
 * message and leaves the list on screen unchanged.
 */
package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class TargetListSubscriber extends RxSubscriber<TargetModel>
{
	final CustomerTargetPresenterImpl presenter;

	TargetListSubscriber(CustomerTargetPresenterImpl presenter, boolean isShowLoading, boolean isSpecial)
	{
		super(isShowLoading, isSpecial);
		this.presenter = presenter;
	}

	@Override
	protected void _onError()
	{
		presenter.view.showMessage("抱歉，标签列表获取失败，请稍后重试。");
	}

	@Override
	protected void _onNext(TargetModel response)
	{
		if (response.getStatus() == 0)
			presenter.onTargetsLoaded(response.getResult());
		else
			presenter.view.showMessage("抱歉，标签列表获取失败，请稍后重试。");
	}

	@Override
	protected void hideLoading()
	{
		presenter.view.hideLoading();
	}

	@Override
	protected void showLoading()
	{
		presenter.view.showLoading();
	}
}
