package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import io.reactivex.functions.Function;

import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;

// Ignores the mark-as-read response and passes the original list on
class ReadResultMapper implements Function<Response<String>, MessageModel> {

    final UnreadMarkFunction markFunction;
    final MessageModel model;

    ReadResultMapper(UnreadMarkFunction markFunction, MessageModel model) {
        this.markFunction = markFunction;
        this.model = model;
    }

    /**
     * The response body is never read. The list emitted is the one captured at construction, so
     * marked items still carry their fetched receiveStatus.
     */
    @Override
    public MessageModel apply(Response<String> objectResponse) {
        return model;
    }

}
