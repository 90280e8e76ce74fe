/*
 * Loads the feedback entries for a single template when subscribe is called. The template id is
 * read from the view at that moment, so the view must be able to return it before subscribe runs.
 * The request then goes through the shared Rx manager, whose subscriber drives the view's loading
 * indicator and hands the result list to showFeedBack. The constructor registers the presenter
 * with the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import tech.belrovik.shuangkuai.zjyx.api.guide.Guide;
import tech.belrovik.shuangkuai.zjyx.api.guide.GuideParams;
import tech.belrovik.shuangkuai.zjyx.model.FeedBackModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class LiveGuideDetailPresenter implements LiveGuideDetailContract.Presenter {

    private LiveGuideDetailContract.View mView;

    public LiveGuideDetailPresenter(LiveGuideDetailContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Guide.class).feedBackList(new GuideParams.FeedBack(-1, 32767, mView.getTemplateId())), new RxSubscriber<FeedBackModel>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onNext(FeedBackModel model) {
                mView.showFeedBack(model.getResult());
            }

            @Override
            protected void _onError() {

            }
        });
    }

    @Override
    public void unSubscribe() {

    }
}
