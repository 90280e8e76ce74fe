/*
 * Loads the guide template list for a GuideView. The constructor hands itself to the view through
 * onResult. Each onStart sends a templateList request with fixed paging arguments, and
 * TemplateSubscriber delivers the result back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import tech.belrovik.shuangkuai.zjyx.api.guide.Guide;
import tech.belrovik.shuangkuai.zjyx.api.guide.GuideParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class GuidePresenterImpl implements GuidePresenter {
    GuideView view;

    public GuidePresenterImpl(GuideView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Guide.class).templateList(new GuideParams.Template(-1,32767)),
                new TemplateSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

}
