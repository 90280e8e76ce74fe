/*
 * Callbacks driven by the guide presenter's subscriber: a loading toggle and delivery of the
 * loaded templates, while onResult receives the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;

public interface GuideView extends ResultCallback<GuidePresenter> {
    void onTemplatesLoaded(List<TemplateModel.ResultBean> resultBeen);

    void hideLoading();

    void showLoading();
}
