package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import java.util.Comparator;

import tech.belrovik.shuangkuai.zjyx.model.MessageModel;

// Newest messages first
class MessageTimeComparator implements Comparator<MessageModel.ResultBean> {

    final MessageSubscriber subscriber;

    MessageTimeComparator(MessageSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public int compare(MessageModel.ResultBean o1, MessageModel.ResultBean o2) {
        // Descending by sendTime: 200 sorts before 100. Long.compare avoids the overflow that
        // subtraction could hit.
        return Long.compare(o2.getSendTime(), o1.getSendTime());
    }
}
