/*
 * Loads the template list when subscribe is called: it builds a request through the network
 * factory and hands it, with the view, to the shared Rx manager. The subscriber's loading
 * callbacks and its result go straight to the view. The constructor registers the presenter with
 * the view, so creating it is enough to wire both sides.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import tech.belrovik.shuangkuai.zjyx.api.guide.Guide;
import tech.belrovik.shuangkuai.zjyx.api.guide.GuideParams;
import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class LiveGuidePresenter implements LiveGuideContract.Presenter {

    private LiveGuideContract.View mView;

    public LiveGuidePresenter(LiveGuideContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Guide.class).templateList(new GuideParams.Template(-1, 32767)), new RxSubscriber<TemplateModel>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onNext(TemplateModel model) {
                // Only the model's result list is passed on; no other field of the response
                // reaches the view.
                mView.showTemplate(model.getResult());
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
