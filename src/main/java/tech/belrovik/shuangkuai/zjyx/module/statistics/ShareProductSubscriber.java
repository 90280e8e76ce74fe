/*
 * Receives the shared-product response, removes repeated entries and passes the remaining list
 * straight to the presenter's view. Errors only stop the loading indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.ShareProductModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

@SuppressWarnings("ConstantConditions")
class ShareProductSubscriber extends RxSubscriber<ShareProductModel> {

    final StatisticsPresenterImpl presenter;

    ShareProductSubscriber(StatisticsPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(ShareProductModel shareProductModel) {
        if (shareProductModel != null) {
            // Requires getResult() and its data list to be non-null whenever the model itself is.
            List<ShareProductModel.ResultBean.DatasBean> datas = shareProductModel.getResult().getDatas();

            // Duplicates are judged by DatasBean.equals through contains, which keeps the first
            // occurrence and the original order; for example, [A, B, A] becomes [A, B].
            List<ShareProductModel.ResultBean.DatasBean> temp = new ArrayList<>();
            for (ShareProductModel.ResultBean.DatasBean bean : datas) {
                if (!temp.contains(bean)) {
                    temp.add(bean);
                }
            }
            presenter.view.showShareProducts(temp);
        }
    }

}
