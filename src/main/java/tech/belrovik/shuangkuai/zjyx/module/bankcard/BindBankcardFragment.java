/*
 * Shows the user's bound bank cards, hosts the add-card and unbind dialogs, and acts as the
 * BankcardView for its presenter. initViews sets up the list and asks the presenter to load cards;
 * showBankcards replaces the held list and toggles the empty label and add button. The add button
 * opens a bind dialog that is built once, and its confirm and cancel callbacks and card-number
 * focus listener all receive this fragment. The presenter reads the form through the getters and
 * reports back through showDialogError, dismissBindDialog and showMessage. Tapping a row's unbind
 * button asks for confirmation first.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;
import tech.belrovik.shuangkuai.zjyx.util.BankCardUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 绑定银行卡界面。
 */
public class BindBankcardFragment extends BaseFragment implements BankcardView, CommonAdapter.OnItemClickListener {

    private RecyclerView recyclerView;

    private BindBankcardAdapter adapter;
    private MaterialDialog loadingDialog;
    private MaterialDialog bindDialog;
    /**
     * The list the adapter was last given. onItemClick indexes it, so it must stay in step with
     * the adapter's data.
     */
    private List<BankcardModel> bankcards = new ArrayList<>();
    /**
     * These form views exist only after showBindDialog has built the dialog; until then they are
     * null. cardNumberEdit and errorText are package-private, so they are reachable from other
     * classes in this package.
     */
    private EditText userNameEdit;
    EditText cardNumberEdit;
    private EditText bankNameEdit;
    TextView errorText;

    /**
     * Set only through onResult.
     */
    BankcardPresenter presenter;

    public static BindBankcardFragment newInstance() {
        return new BindBankcardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_bankcard;
    }

    @Override
    protected void initViews() {
        setClickListenerByIds(this, new int[]{R.id.add_bankcard_btn});

        recyclerView = findView(R.id.bind_bankcard_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BindBankcardAdapter();
        // The adapter starts on the empty held list until showBankcards supplies the loaded one.
        adapter.setData(bankcards);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // onResult must have run before initViews; unlike onPause, this line has no null
        // check.
        presenter.loadBankcards();
    }

    /**
     * 隐藏加载弹框。
     */
    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bankcard_btn:
                presenter.onMenuClick(v);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The account is captured now and given to the confirm callback, so the dialog acts on the
        // tapped card even if the list is reloaded while it is open. The prompt shows only the
        // masked number.
        BankcardModel bankcard = bankcards.get(position);
        final String account = bankcard.getAccount();
        new MaterialDialog.Builder(activity)
                .title(R.string.tip)
                .content("确认解除绑定这张（" + BankCardUtils.maskBankCard(account) + "）银行卡？")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new BindConfirmCallback(this, account))
                .show();
    }

    @Override
    public void onResult(BankcardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String content) {
        // A failure to build or show the message dialog is logged and not rethrown.
        try {
            new MaterialDialog.Builder(activity)
                    .title(R.string.tip)
                    .content(content)
                    .positiveText(R.string.confirm)
                    .show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void showLoading() {
        // The loading dialog is created once and reused by later calls; hideLoading dismisses it
        // through safeDismissDialog.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissBindDialog() {
        // Before the bind dialog exists, nothing is done. Once it exists, closing it also empties
        // the three inputs and the error text, so the next opening starts blank.
        if (bindDialog != null) {
            UIHelper.safeDismissDialog(bindDialog);
            userNameEdit.setText("");
            cardNumberEdit.setText("");
            bankNameEdit.setText("");
            errorText.setText("");
        }
    }

    @Override
    public void showDialogError(String content) {
        // Needs the bind dialog to have been built, since errorText is found inside it.
        errorText.setText(content);
    }

    @Override
    public void showBindDialog() {
        if (bindDialog == null) {
            // cancelable(false) and autoDismiss(false) keep the dialog open on outside taps and on
            // button presses, so only the callbacks close it. A failed validation therefore leaves
            // the form up with its error.
            bindDialog = new MaterialDialog.Builder(activity)
                    .title(R.string.addBankcard)
                    .customView(R.layout.view_bind_bankcard, false)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new ConfirmDialogCallback(this))
                    .onNegative(new DismissDialogCallback(this))
                    .cancelable(false)
                    .autoDismiss(false)
                    .show();

            // The form views come from the dialog's custom view and are found through its window
            // after show().
            Window window = bindDialog.getWindow();
            userNameEdit = (EditText) window.findViewById(R.id.bankcard_username);
            cardNumberEdit = (EditText) window.findViewById(R.id.bankcard_account);
            bankNameEdit = (EditText) window.findViewById(R.id.bankcard_bank_name);
            errorText = (TextView) window.findViewById(R.id.bindCardError);

            // Only the card-number field gets a focus listener.
            cardNumberEdit.setOnFocusChangeListener(new BankcardFocusListener(this));
        }
        bindDialog.show();
    }

    @Override
    public String getUserName() {
        // This and the other form getters need the bind dialog to have been built, or the field is
        // null.
        return userNameEdit.getText().toString();
    }

    @Override
    public String getBankName() {
        return bankNameEdit.getText().toString();
    }

    @Override
    public void showBankcards(List<BankcardModel> bankcards) {
        // A status-0 reply may carry no list; it is shown as no card bound.
        if (bankcards == null) {
            bankcards = new ArrayList<>();
        }
        this.bankcards = bankcards;
        adapter.setData(bankcards);
        // No cards shows the label and the add button. Any card hides both, so no further card can
        // be added from this screen while one is bound.
        if (bankcards.size() == 0) {
            setLabelVisible(R.id.bankcard_label, true, "暂未绑定银行卡");
            findView(R.id.add_bankcard_btn).setVisibility(View.VISIBLE);
        } else {
            setLabelVisible(R.id.bankcard_label, false, "");
            findView(R.id.add_bankcard_btn).setVisibility(View.GONE);
        }
    }

    @Override
    public String getCardNumber() {
        return cardNumberEdit.getText().toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter may still be unset when the fragment pauses, so it is checked before
        // onStop.
        if (presenter != null) {
            presenter.onStop();
        }
    }

}
