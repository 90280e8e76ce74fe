/*
 * Runs the bank card screen's requests through NetManager and RxManager, and the constructor hands
 * itself to the view via onResult. loadBankcards fetches the card list for BankcardListSubscriber,
 * submitBind validates the form before sending a bind request, and unbindBankcard sends an unbind
 * for one account. Bind and unbind share BankcardRequestSubscriber. On status 0 it shows a success
 * toast, closes the bind dialog and reloads the list; otherwise it shows a failure message worded
 * by its Mode. saveBankcards merges new cards into the stored user and broadcasts a profile
 * update.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.bankcard.Bankcard;
import tech.belrovik.shuangkuai.zjyx.api.bankcard.BankcardParams;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.BankCardUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class BindBankcardPresenter implements BankcardPresenter, CommonToolBar.TitleClickListener {

    /**
     * Set once in the constructor and read by the inner subscriber for every view update.
     */
    BankcardView view;

    public BindBankcardPresenter(BankcardView view) {
        this.view = view;
        view.onResult(this);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void submitBind() {
        // An empty number, or one that BankCardUtils.checkBankCard rejects, shows the error inside
        // the dialog and stops before the name checks.
        String cardNumber = view.getCardNumber();
        if (cardNumber.isEmpty() || !BankCardUtils.checkBankCard(cardNumber)) {
            view.showDialogError("无效银行卡");
            return;
        }

        String userName = view.getUserName();
        String bankName = view.getBankName();

        // Holder-name and branch problems are shown as toasts, not in the dialog's error line. The
        // name is checked first, so each submit reports at most one of them.
        if (userName.isEmpty()){
            UIHelper.showToast("请输入持卡人姓名");
            return;
        } else if (TextUtils.isEmpty(bankName)){
            UIHelper.showToast("请输入支行名称");
            return;
        }

        // The identity-card argument is sent as an empty string on every bind from this screen.
        bindBankcard(userName, "", cardNumber, bankName);
    }

    @Override
    public void loadBankcards() {
        Bankcard bankcard = NetManager.create(Bankcard.class);
        RxManager.getInstance().subscribe(view,
                bankcard.list(BankcardParams.Companion.createListParams(BankcardParams.Type.BANK_CARD)),
                new BankcardListSubscriber(this, true, false));
    }

    @Override
    public void onMenuClick(View view) {
        // The clicked View is ignored; every call just opens the bind dialog.
        this.view.showBindDialog();
    }

    @Override
    public void unbindBankcard(String account) {
        Bankcard bankcard = NetManager.create(Bankcard.class);
        RxManager.getInstance().subscribe(view,
                bankcard.unBind(BankcardParams.Companion.createUnbind(BankcardParams.Type.BANK_CARD, account)),
                new BankcardRequestSubscriber(Mode.UNBIND));
    }

    /**
     * Replaces the cached cards of type 1 with addedCards and keeps cards of other types. It then
     * stores the user and broadcasts a profile update. A null addedCards changes nothing.
     * SKApplication.getUserModel() and its user must be non-null.
     */
    final void saveBankcards(List<BankcardModel> addedCards) {
        if (addedCards != null) {
            UserModel userModel = SKApplication.getUserModel();
            UserModel.UserBean user = userModel.getUser();
            List<BankcardModel> oldCards = user.getBankCard();
            if (oldCards == null) {
                oldCards = new ArrayList<>();
            }
            // 移除老数据
            for (int i = oldCards.size() - 1; i >= 0; i--) {
                // The loop runs backward so that removing index i does not shift entries still to
                // be checked. For types [1, 2, 1]: i=2 removes the last, i=1 keeps the 2, i=0
                // removes the first, leaving [2].
                BankcardModel oldCard = oldCards.get(i);
                if (oldCard.getType() == 1) {
                    oldCards.remove(i);
                }
            }
            // New cards are appended after the kept ones, so cards of other types come first.
            oldCards.addAll(addedCards);
            user.setBankCard(oldCards);
            SKApplication.setUser(userModel);
            // The view's fragment must be attached here, since its activity is the broadcast
            // context.
            CommonsUtils.sendBroadCast(view.getFragment().getActivity(), "BROADCAST_PROFILE_UPDATE");
        }
    }

    private void bindBankcard(String trueName, String identityCard, String cardNo, String subbranch) {
        Bankcard bankcard = NetManager.create(Bankcard.class);
        RxManager.getInstance().subscribe(view,
                bankcard.bindBankcard(BankcardParams.Companion.createBindBankcard(trueName, identityCard, cardNo, subbranch)),
                new BankcardRequestSubscriber(Mode.BIND));
    }

    /**
     * Shared by bind and unbind. super(true, false) sets isShowLoading, so the view's loading
     * dialog is shown and hidden around the request.
     */
    private class BankcardRequestSubscriber extends RxSubscriber<Response<String>> {

        private Mode mode;

        BankcardRequestSubscriber(Mode mode) {
            super(true, false);
            this.mode = mode;
        }

        @Override
        protected void _onError() {
            // Bind and unbind failures differ only in the mode.desc word embedded in the message.
            view.showMessage("抱歉，银行卡" + mode.desc + "失败，请稍后再试。");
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
            // A success reloads the list from the server. dismissBindDialog also runs after an
            // unbind; it does nothing if the bind dialog was never built and otherwise closes and
            // clears the form.
            if (response.getStatus() == 0) {
                UIHelper.showToast(mode.desc + "成功");
                view.dismissBindDialog();
                loadBankcards();
            } else {
                _onError();
            }
        }
    }

    /**
     * Supplies the action word used in both the success toast and the failure message.
     */
    private enum Mode {

        BIND("绑定"), UNBIND("解除绑定");
        String desc;

        Mode(String desc) {
            this.desc = desc;
        }
    }
}
