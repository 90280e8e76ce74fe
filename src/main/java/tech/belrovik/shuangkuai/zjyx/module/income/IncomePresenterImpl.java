/*
 * Reads the current user's cards from the application user model and tells the view which binding
 * entries to hide. The constructor registers itself with the view through onResult. refresh keeps
 * no state, so it can be called again at any time.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;

public class IncomePresenterImpl implements IncomePresenter {
    private IncomeView view;

    public IncomePresenterImpl(IncomeView _view) {
        view = _view;
        view.onResult(this);
    }

    @Override
    public void refresh() {
        // 获取需要的数据
        // 是否绑定“支付宝”或“银行卡”帐号
        List<BankcardModel> bankCards = SKApplication.getUserModel().getUser().getBankCard();
        boolean alipayHasBind = false, bankcardHasBind = false;
        if (bankCards != null) {
            // Type 1 sets the bank-card flag, type 2 sets the Alipay flag, and other types are
            // ignored. For example, types [1, 1] give bank card true and Alipay false, so only the
            // Alipay entry stays visible. A null list leaves both entries visible.
            for (BankcardModel model : bankCards) {
                if (model.getType() == 1) {
                    bankcardHasBind = true;
                } else if (model.getType() == 2) {
                    alipayHasBind = true;
                }
            }
        }

        // 提交至View
        view.hideBankcardEntry(bankcardHasBind);
        view.hideAlipayEntry(alipayHasBind);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
