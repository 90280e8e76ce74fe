/*
 * Shows the income screen with bank-card and Alipay binding entries plus links to bonus and
 * commission records. initViews wires the buttons, sets the counter font, asks the presenter to
 * refresh, and the presenter answers through hideBankcardEntry and hideAlipayEntry. A local
 * receiver for "BROADCAST_PROFILE_UPDATE" repeats that refresh whenever the profile changes, and
 * onDestroy stops the presenter and unregisters the receiver. The presenter must arrive through
 * onResult before initViews runs, because initViews calls presenter.refresh() without a null
 * check.
 */
package tech.belrovik.shuangkuai.zjyx.module.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;
import tech.belrovik.shuangkuai.zjyx.module.alipay.BindAlipayAccountActivity;
import tech.belrovik.shuangkuai.zjyx.module.bankcard.BindBankcardActivity;
import tech.belrovik.shuangkuai.zjyx.module.bonus.MyBonusActivity;
import tech.belrovik.shuangkuai.zjyx.module.commissionrecord.CommissionRecordActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class IncomeFragment extends BaseFragment implements IncomeView {
    private IncomePresenter presenter;

    private View bankcardEntry, alipayEntry;

    private ProfileUpdateReceiver profileReceiver = new ProfileUpdateReceiver();
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Counts an account as bound when any card has type 1 or 2, the same two types the presenter
     * treats as bank card and Alipay. For example, types [3, 2] return true, while a null or empty
     * list returns false and shows the dialog. The loop does not stop at the first match, but the
     * result is the same.
     */
    private boolean checkBankcardBound() {
        // 是否绑定“支付宝”或“银行卡”帐号
        List<BankcardModel> bankCards = SKApplication.getUserModel().getUser().getBankCard();
        boolean hasBind = false;
        if (bankCards != null) {
            for (BankcardModel model : bankCards) {
                if (model.getType() == 1 || model.getType() == 2) {
                    hasBind = true;
                }
            }
        }

        // With cancelable(false), the back key and outside taps do not close the dialog, so the
        // user has to press the positive button.
        if (!hasBind) {
            // 若无，则弹出提示
            new MaterialDialog.Builder(activity)
                    .title(2131690013)
                    .content("为确保及时核发佣金，请至“我的银行卡”或“我的支付宝”进行绑定。")
                    .positiveText(2131689605)
                    .cancelable(false)
                    .show();
        }
        return hasBind;
    }

    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }

    public void openMyBonus() {
        // 打开“我的奖金”界面
        CommonsUtils.to(this, MyBonusActivity.class);
    }

    /**
     * If no account is bound, the user stays on this screen and only the reminder dialog from
     * checkBankcardBound appears.
     */
    public void openCommissionRecord() {
        // 检查银行帐号绑定状态
        if (checkBankcardBound()) {
            // 打开记录界面
            CommonsUtils.to(this, CommissionRecordActivity.class);
        }
    }

    /**
     * INVISIBLE keeps the entry's layout space, so the rows around it do not shift. true hides the
     * entry and false shows it.
     */
    @Override
    public void hideAlipayEntry(boolean hasBind) {
        alipayEntry.setVisibility(hasBind ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void hideBankcardEntry(boolean hasBind) {
        bankcardEntry.setVisibility(hasBind ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        // 设置按钮事件
        setClickListenerByIds(this,
                R.id.ImgBtn_incomePresenter_toAlipayEntry,
                R.id.ImgBtn_incomePresenter_toBankcardEntry,
                R.id.ImgBtn_incomePresenter_toBonusEntry,
                R.id.ImgBtn_incomePresenter_toCommissionEntry);

        // Applies the counter typeface to the four total and in-transit amount fields under
        // rootView.
        UIHelper.setFontType("fonts/counter_income_payment.ttf", rootView,
                R.id.Txt_incomePresenter_totalBonus,
                R.id.Txt_incomePresenter_totalCommission,
                R.id.Txt_incomePresenter_inTransitCommission,
                R.id.Txt_incomePresenter_inTransitBonus
        );

        // init ui components
        bankcardEntry = findView(R.id.RLyt_incomePresenter_toBankcardEntry);
        alipayEntry = findView(R.id.RLyt_incomePresenter_toAlipayEntry);

        // 更新UI
        presenter.refresh();

        // Registration failures are logged and swallowed so the screen still builds. In that case
        // profile updates will not refresh the entries.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        try {
            // 绑定广播
            IntentFilter filter = new IntentFilter();
            filter.addAction("BROADCAST_PROFILE_UPDATE");
            // The receiver stays registered until onDestroy unregisters it, so profile broadcasts
            // that arrive while the screen is in the background still trigger refresh.
            registerLocalReceiver(localBroadcastManager, profileReceiver, filter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    public void openBindAlipay() {
        // 绑定支付宝
        CommonsUtils.to(this, BindAlipayAccountActivity.class);
    }

    /**
     * The ids match the four buttons passed to setClickListenerByIds in initViews. Any other id
     * falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImgBtn_incomePresenter_toBankcardEntry:
                // 绑定银行卡
                openBindBankcard();
                break;
            case R.id.ImgBtn_incomePresenter_toAlipayEntry:
                // 绑定支付宝
                openBindAlipay();
                break;
            case R.id.ImgBtn_incomePresenter_toBonusEntry:
                // 打开“我的奖金”界面
                openMyBonus();
                break;
            case R.id.ImgBtn_incomePresenter_toCommissionEntry:
                // 打开佣金记录界面
                openCommissionRecord();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first, then the presenter is stopped and the receiver
        // removed.
        super.onDestroy();

        // The presenter stays null if onResult never ran.
        if (presenter != null) presenter.onStop();

        // 注销广播
        try {
            // An exception here is logged rather than thrown, so destruction always completes.
            unregisterLocalReceiver(localBroadcastManager, profileReceiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    public void openBindBankcard() {
        // 绑定银行卡
        CommonsUtils.to(this, BindBankcardActivity.class);
    }

    @Override
    public void onResult(IncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return 2131493114;
    }

    /**
     * Each profile-update broadcast re-reads the user's cards through the presenter, so the
     * entries follow newly bound accounts.
     */
    private class ProfileUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refresh();
        }
    }
}
