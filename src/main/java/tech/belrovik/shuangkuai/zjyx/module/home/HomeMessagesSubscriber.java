/*
 * Handles the pull-refresh result, which holds only the two message lists. It renders the first as
 * message texts and the second as the message list, and leaves the products untouched.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import tech.belrovik.shuangkuai.zjyx.model.HomeBean;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class HomeMessagesSubscriber extends RxSubscriber<HomeBean> {
    final HomePresenterImpl presenter;

    HomeMessagesSubscriber(HomePresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    /**
     * No loading hooks are overridden here, and loadData creates this subscriber with
     * isShowLoading false, so a pull refresh shows no progress indicator from this class.
     */
    @Override protected void _onNext(HomeBean value) {
        MessageModel messageOne = value.getMessageOne();
        MessageModel messageTwo = value.getMessageTwo();
        //开始渲染数据
        presenter.renderMessageTexts(messageOne);
        presenter.renderMessages(messageTwo);
    }

    @Override protected void _onError() {
    }
}
