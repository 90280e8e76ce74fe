/*
 * Drives the Alipay binding page. It loads the user's Alipay accounts, decides from them whether
 * the form shows an existing binding, and sends bind or unbind requests built from the form's
 * text. Each request goes through RxManager together with the view, and its subscriber shows
 * failures as dialogs and drives the loading indicator. A successful bind or unbind calls
 * loadBankcards again, so the bound flag is recomputed from a fresh list. The constructor hands
 * itself to the view through onResult, which is how the view gets its presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.alipay;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.bankcard.Bankcard;
import tech.belrovik.shuangkuai.zjyx.api.bankcard.BankcardParams;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Presenter layer for Alipay account binding. See also {@link AlipayPresenter}.
 */
public class BindAlipayAccountPresenter implements AlipayPresenter {
  AlipayView view;
  /**
   * True when the last fetched list had at least one entry; it decides whether a click asks to
   * unbind or validates for binding. It stays false until a list arrives.
   */
  private boolean bound;

  public BindAlipayAccountPresenter(AlipayView view) {
    this.view = view;
    view.onResult(this);
  }

  @Override
  public void bind() {
    RxManager.getInstance()
        .subscribe(
            view,
            NetManager.create(Bankcard.class)
                .bindAlipay(
                    BankcardParams.Companion.createBindAlipay(
                        view.getNameInput().getText().toString(),
                        view.getAccountInput().getText().toString())),
            new BindCallback(Mode.BIND));
  }

  @Override
  public void onButtonClick() {
    // Only binding is validated. For example, a filled name with an empty account shows the
    // account toast and no dialog.
    if (bound) view.showUnbindConfirm();
    else {
      String name = view.getNameInput().getText().toString();
      String account = view.getAccountInput().getText().toString();
      if (name.isEmpty()) {
        UIHelper.showToast("真实姓名不能为空");
      } else if (account.isEmpty()) {
        UIHelper.showToast("支付宝账户不能为空");
      } else {
        view.showBindConfirm();
      }
    }
  }

  @Override
  public void loadBankcards() {
    RxManager.getInstance()
        .subscribe(
            view,
            NetManager.create(Bankcard.class)
                .list(BankcardParams.Companion.createListParams(BankcardParams.Type.ALIPAY)),
            new BankcardListSubscriber(this, true, false));
  }

  @Override
  public void unbind() {
    RxManager.getInstance()
        .subscribe(
            view,
            NetManager.create(Bankcard.class)
                .unBind(
                    BankcardParams.Companion.createUnbind(
                        BankcardParams.Type.ALIPAY, view.getAccountInput().getText().toString())),
            new BindCallback(Mode.UNBIND));
  }

  final void renderBankcard(List<BankcardModel> bc) {
    // A null list and an empty list both mean not bound. Only the first entry is shown, so a
    // second account is not displayed.
    bound = bc != null && !bc.isEmpty();
    if (bound) {
      view.getBindButton().setText(R.string.alipay_unbind);
      BankcardModel model = bc.get(0);
      view.getNameInput().setText(model.getUserName());
      view.getAccountInput().setText(model.getAccount());
      view.disableInputs();
    } else {
      view.getBindButton().setText(R.string.alipay_bind);
      view.getNameInput().setText("");
      view.getAccountInput().setText("");
      view.enableInputs();
    }
  }

  final void saveBankcardsToUser(List<BankcardModel> result) {
    if (result != null) {
      UserModel model = SKApplication.getUserModel();
      UserModel.UserBean user = model.getUser();
      List<BankcardModel> cards = user.getBankCard();
      if (cards == null) cards = new ArrayList<>();
      // Drop cached cards of type 2 before adding the freshly fetched Alipay accounts.
      for (int i = cards.size() - 1; i >= 0; i--) {
        // Walking backwards keeps the remaining indices valid after each remove. With types [2, 1,
        // 2], index 2 and then index 0 are removed, leaving [1].
        if (cards.get(i).getType() == 2) cards.remove(i);
      }
      cards.addAll(result);
      user.setBankCard(cards);
      // The model is stored back, and then a profile-update broadcast is sent from the hosting
      // activity.
      SKApplication.setUser(model);
      CommonsUtils.sendBroadCast(view.getBaseFragment().getActivity(), "BROADCAST_PROFILE_UPDATE");
    }
  }

  private enum Mode {
    BIND("绑定"),
    UNBIND("解除绑定");
    String desc;

    Mode(String desc) {
      this.desc = desc;
    }
  }

  /**
   * Shared by bind and unbind. Mode only changes the wording, so an UNBIND failure reads the same
   * sentence with 解除绑定.
   */
  private class BindCallback extends RxSubscriber<Response<String>> {

    private Mode mode;

    BindCallback(Mode mode) {
      super(true, false);
      this.mode = mode;
    }

    @Override
    protected void _onError() {
      view.showMessage("抱歉，支付宝账户" + mode.desc + "失败，请稍后再试。");
    }

    @Override
    protected void hideLoading() {
      view.hideLoading();
    }

    @Override
    protected void showLoading() {
      view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
      if (response.getStatus() == 0) {
        UIHelper.showToast(mode.desc + "成功");
        // Refetching after success sets the bound flag and the button text from the server's list
        // instead of assuming the outcome.
        loadBankcards();
      } else {
        view.showMessage("抱歉，支付宝账户" + mode.desc + "失败，请稍后再试。");
      }
    }
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }
}
