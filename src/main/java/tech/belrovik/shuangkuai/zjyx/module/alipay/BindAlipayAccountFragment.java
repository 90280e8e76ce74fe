/*
 * Implements the Alipay binding page's view on a fragment. It looks up its inputs and button by id
 * on every call, shows the two confirmation dialogs and the message dialogs, and keeps one lazily
 * built loading dialog. Clicks on the alipay button, and each onResume, reach the presenter only
 * after the presenter has registered itself through onResult; until then they are ignored. The
 * positive buttons of the confirmation dialogs call bind or unbind through BindClickListener and
 * UnbindClickListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.alipay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * View part of the Alipay binding page. See also {@link AlipayView}.
 */
public class BindAlipayAccountFragment extends BaseFragment implements AlipayView {
  /**
   * Package-private so the dialog click listeners can reach the presenter. It stays null until the
   * presenter constructor calls onResult.
   */
  AlipayPresenter    presenter;
  private MaterialDialog loadingDialog;

  public static BindAlipayAccountFragment newInstance() {
    return new BindAlipayAccountFragment();
  }

  @Override
  public EditText getAccountInput() {
    return findView(R.id.account);
  }

  @Override
  public void showBindConfirm() {
    // Only the positive button has a callback, so choosing the negative button sends no request.
    new MaterialDialog.Builder(activity)
        .title("提醒")
        .content("请确认支付宝账户的正确性进行绑定！")
        .positiveText(R.string.mdd_dialog_positive)
        .onPositive(new BindClickListener(this))
        .negativeText("再看一看")
        .show();
  }

  @Override
  public void showUnbindConfirm() {
    new MaterialDialog.Builder(activity)
        .title("提醒")
        .content("确定解除绑定该支付宝账号？")
        .positiveText(R.string.mdd_dialog_positive)
        .negativeText(R.string.mdd_dialog_negative)
        .onPositive(new UnbindClickListener(this))
        .show();
  }

  @Override
  public void disableInputs() {
    getNameInput().setEnabled(false);
    getAccountInput().setEnabled(false);
  }

  @Override
  public void hideLoading() {
    UIHelper.safeDismissDialog(loadingDialog);
  }

  @Override
  protected void initViews() {
    // Only the bind button is registered, with this fragment as the listener, so its clicks arrive
    // in onClick below.
    setClickListenerByIds(this, new int[]{R.id.alipay});
  }

  @Override
  public void showLoading() {
    // The dialog is built on first use and then reused, so hideLoading dismisses the same instance
    // that showLoading showed.
    if (loadingDialog == null)
      loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
    loadingDialog.show();
  }

  @Override
  public void enableInputs() {
    getNameInput().setEnabled(true);
    getAccountInput().setEnabled(true);
  }

  @Override
  public EditText getNameInput() {
    return findView(R.id.name);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.alipay && presenter != null) {
      presenter.onButtonClick();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume re-derives the bound state and the form contents each time the
    // page returns to the foreground.
    if (presenter != null) presenter.loadBankcards();
  }

  @Override
  public Button getBindButton() {
    return findView(R.id.alipay);
  }

  @Override
  public void onResult(AlipayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMessage(String message) {
    new MaterialDialog.Builder(activity)
        .title("提醒")
        .content(message)
        .positiveText(R.string.mdd_dialog_positive)
        .show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_bind_alipay_account;
  }

  @Override
  public BaseFragment getBaseFragment() {
    return this;
  }
}
