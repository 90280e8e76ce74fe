/*
 * Handles the reply to the Alipay account list request that
 * BindAlipayAccountPresenter.loadBankcards sends. It reaches the presenter's package-private view
 * for its dialogs and loading indicator. A status of 0 caches the result on the stored user and
 * then redraws the form. Any other status, or an error, shows the same failure message.
 */
package tech.belrovik.shuangkuai.zjyx.module.alipay;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class BankcardListSubscriber extends RxSubscriber<Response<List<BankcardModel>>> {
  final BindAlipayAccountPresenter presenter;

  BankcardListSubscriber(
      BindAlipayAccountPresenter presenter, boolean isShowLoading, boolean isSpecial) {
    // The flags are passed through unchanged. loadBankcards uses isShowLoading = true, isSpecial = false.
    super(isShowLoading, isSpecial);
    this.presenter = presenter;
  }

  @Override
  protected void _onError() {
    presenter.view.showMessage("支付宝账号获取失败。");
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
  protected void _onNext(Response<List<BankcardModel>> response) {
    // saveBankcardsToUser runs before renderBankcard, so the cache and the broadcast are updated
    // before the bound flag changes.
    if (response.getStatus() == 0) {
      presenter.saveBankcardsToUser(response.getResult());
      presenter.renderBankcard(response.getResult());
    } else {
      presenter.view.showMessage("支付宝账号获取失败。");
    }
  }
}
