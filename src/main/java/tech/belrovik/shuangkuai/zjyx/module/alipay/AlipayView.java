package tech.belrovik.shuangkuai.zjyx.module.alipay;

import android.widget.Button;
import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * View part of the Alipay binding page. See also {@link BindAlipayAccountFragment}.
 */
public interface AlipayView extends ResultCallback<AlipayPresenter> {
  /** Get the {@link android.widget.EditText} for Alipay account.*/
  EditText getAccountInput();
  /** View method to show the confirmation dialog for binding.*/
  void showBindConfirm();
  /** View method to show the confirmation dialog for unbinding. */
  void showUnbindConfirm();
  /** Method to show a message as dialog. */
  void showMessage(String message);
  /** Disable {@link android.widget.EditText}s to prevent editing. */
  void disableInputs();
  /** Hide loading view. */
  void hideLoading();
  /** Show loading view. */
  void showLoading();
  /**
   * @return This view as {@link BaseFragment}.
   * */
  BaseFragment getBaseFragment();
  /** Re-enable the inputs. */
  void enableInputs();
  /** Get the {@link android.widget.EditText} for real name. */
  EditText getNameInput();
  /**
   * Get the button.
   *@return The button that binds or unbinds the account.
   * */
  Button getBindButton();
}
