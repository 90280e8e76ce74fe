/*
 * Receives the create-room response and forwards it to the presenter's view: a created room goes
 * to onCreateSuccess, and the loading hooks map onto the view's showLoading and hideLoading.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import tech.belrovik.shuangkuai.zjyx.model.LiveCreateModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class CreateRoomSubscriber extends RxSubscriber<LiveCreateModel> {
  final CreateRoomPresenterImpl presenter;

  /**
   * The presenter passes isShowLoading true and isSpecial false.
   */
  CreateRoomSubscriber(CreateRoomPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
    super(isShowLoading, isSpecial);
    this.presenter = presenter;
  }

  @Override
  protected void _onNext(LiveCreateModel liveCreateModel) {
    presenter.view.onCreateSuccess(liveCreateModel);
  }

  /**
   * No view method is called on error.
   */
  @Override
  protected void _onError() {
  }

  @Override
  protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override
  protected void showLoading() {
    presenter.view.showLoading();
  }
}
