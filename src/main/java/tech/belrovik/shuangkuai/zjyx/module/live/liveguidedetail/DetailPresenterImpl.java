/*
 * Loads feedback entries for one template. The constructor registers itself with the DetailView.
 * Each onStart requests feedBackList with fixed paging arguments and the template id, which is
 * read from the view at call time, and FeedbackSubscriber returns the results.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail;

import tech.belrovik.shuangkuai.zjyx.api.guide.Guide;
import tech.belrovik.shuangkuai.zjyx.api.guide.GuideParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class DetailPresenterImpl implements DetailPresenter {
    DetailView view;

    public DetailPresenterImpl(DetailView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(Guide.class)
                        .feedBackList(new GuideParams.FeedBack(-1, 32767, view.getTemplateId())),
                new FeedbackSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

}
