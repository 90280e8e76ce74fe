/*
 * View side of the feedback detail screen: it supplies the template id for requests and receives
 * loading toggles and feedback entries.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.FeedBackModel;

public interface DetailView extends ResultCallback<DetailPresenter> {
    void hideLoading();

    void showLoading();

    int getTemplateId();

    void onFeedbacksLoaded(List<FeedBackModel.ResultBean> feedbacks);
}
