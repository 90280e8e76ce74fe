package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Delivers the fetched list to the presenter's view, sorted newest first.
 */
class MessageSubscriber extends RxSubscriber<MessageModel> {

    final MessageCenterPresenterImpl presenter;

    MessageSubscriber(MessageCenterPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // Errors appear only as a toast; the list is left unchanged.
        UIHelper.showToast(message);
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(MessageModel messageModel) {
        List<MessageModel.ResultBean> list= messageModel.getResult();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Sorts the model's own list in place before handing it to the view.
        Collections.sort(list,new MessageTimeComparator(this));
        presenter.view.showMessages(list);
    }
}
