/*
 * Orders messages by send time, newest first, for HomePresenterImpl.renderMessages.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import java.util.Comparator;

import tech.belrovik.shuangkuai.zjyx.model.MessageModel;

class MessageSendTimeComparator implements Comparator<MessageModel.ResultBean> {
    final HomePresenterImpl presenter;

    MessageSendTimeComparator(HomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public int compare(MessageModel.ResultBean o1, MessageModel.ResultBean o2) {
        // The arguments are swapped to reverse the order. For send times 5 and 9, the result is
        // positive, which places 9 before 5.
        return Long.compare(o2.getSendTime(), o1.getSendTime());
    }

}
