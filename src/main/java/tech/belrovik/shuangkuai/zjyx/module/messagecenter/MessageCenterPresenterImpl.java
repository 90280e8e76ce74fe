package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import tech.belrovik.shuangkuai.zjyx.api.message.Message;
import tech.belrovik.shuangkuai.zjyx.api.message.MessageParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class MessageCenterPresenterImpl implements MessageCenterPresenter {

    MessageCenterView view;

    /**
     * Self-registers with the view, so constructing it is enough to wire the screen.
     */
    public MessageCenterPresenterImpl(MessageCenterView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // Fetch, mark unread as read, then schedule and bind to the view lifecycle; shows loading
        // and reports errors by toast.
        NetManager.create(Message.class).getMessageList(new MessageParams(-1,Short.MAX_VALUE,-1,0,true))
                .flatMap(new UnreadMarkFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new MessageSubscriber(this,true,false));
    }

    @Override
    public void onStop() {

    }
}
