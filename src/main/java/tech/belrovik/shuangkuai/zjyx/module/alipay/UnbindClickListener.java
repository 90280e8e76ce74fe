/*
 * Positive-button callback of the unbind confirmation dialog. It ignores its arguments and calls
 * unbind on the fragment's presenter, which reads the account input then.
 */
package tech.belrovik.shuangkuai.zjyx.module.alipay;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UnbindClickListener implements MaterialDialog.SingleButtonCallback {
  final BindAlipayAccountFragment fragment;

  UnbindClickListener(BindAlipayAccountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    fragment.presenter.unbind();
  }
}
