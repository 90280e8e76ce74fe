package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.message.Message;
import tech.belrovik.shuangkuai.zjyx.api.message.MessageParams;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

// Marks unread messages as read before handing the list on
class UnreadMarkFunction implements Function<MessageModel, ObservableSource<MessageModel>> {

    final MessageCenterPresenterImpl presenter;

    UnreadMarkFunction(MessageCenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<MessageModel> apply(MessageModel messageModel) {
        List<String> ids = new ArrayList<>();
        // A null model, null result or empty result collects no ids and is passed on unchanged.
        if(messageModel!=null && messageModel.getResult()!=null && messageModel.getResult().size()>0) {
            for (MessageModel.ResultBean bean : messageModel.getResult()) {
                // Only receiveStatus 0 is collected; ids are sent as strings.
                if (bean.getReceiveStatus() == 0) {
                    ids.add(String.valueOf(bean.getId()));
                }
            }
        }
        // The read request is made only when there is something to mark.
        if (ids.size() > 0) {
            return NetManager.create(Message.class)
                    .read(new MessageParams.Ids(ids))
                    .map(new ReadResultMapper(this,messageModel));
        } else {
            return Observable.just(messageModel);
        }
    }
}
