/*
 * Pairs a message-center view with its presenter: the view exposes loading toggles and a list
 * renderer, while the presenter adds nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;

public interface MessageCenterContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        /**
         * Takes the model's result entries, not the whole MessageModel.
         */
        void showMessage(List<MessageModel.ResultBean> messageList);
    }
}
