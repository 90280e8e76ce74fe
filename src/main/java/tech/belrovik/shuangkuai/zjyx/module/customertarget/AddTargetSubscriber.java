/*
 * Handles the reply to a create-target request and sends loading calls and failure messages to the
 * presenter's view. A reply with status 0 reloads the whole list through presenter.onStart. Any
 * other status, and any error, shows the same add-failure message.
 */
package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class AddTargetSubscriber extends RxSubscriber<Response<String>> {
  final CustomerTargetPresenterImpl presenter;

  AddTargetSubscriber(CustomerTargetPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
    super(isShowLoading, isSpecial);

    this.presenter = presenter;
  }

  @Override
  protected void _onError() {
    presenter.view.showMessage("抱歉，标签添加失败，请稍后重试。");
  }

  @Override
  protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override
  protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override
  protected void _onNext(Response<String> response) {
    if (response.getStatus() == 0) {
      // reload the target list
      presenter.onStart();
    } else {
      presenter.view.showMessage("抱歉，标签添加失败，请稍后重试。");
    }
  }
}
