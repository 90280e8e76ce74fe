package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;

/**
 * onResult comes from ResultCallback; the rest drives loading and the list.
 */
public interface MessageCenterView extends ResultCallback<MessageCenterPresenter> {

    void showLoading();

    void hideLoading();

    void showMessages(List<MessageModel.ResultBean> list);
}
