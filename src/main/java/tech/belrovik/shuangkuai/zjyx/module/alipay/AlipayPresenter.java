package tech.belrovik.shuangkuai.zjyx.module.alipay;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Presenter of Alipay binding page.
 * See also {@link AlipayView}.
 */
public interface AlipayPresenter extends LifecycleCallback {
  /** Method to handle the button click event. */
  void onButtonClick();

  /** Method to load and update view. */
  void loadBankcards();

  /** Alipay binding method. */
  void bind();
  /** Alipay unbinding method. */
  void unbind();
}
