/*
 * Runnable that starts WeChat authorization through ShareUtil on the presenter's activity, sending
 * the outcome to a WechatAuthListener that keeps this task to reach the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

/**
 * Authorize runnable
 */

class AuthorizeTask implements Runnable {
    final WechatLoginPresenter presenter;

    AuthorizeTask(WechatLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ShareUtil.Companion.getInstance()
                .weiXinAuthorize(presenter.view.getActivity(), new WechatAuthListener(this));
    }
}
