/*
 * Fetches the partner list and hands it to the view as two parallel lists, partner records and
 * their names, together with the refresh flag given at construction, which the view receives as
 * shouldShowPoster. An empty list or a failed request ends in a message instead.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class PartnerListSubscriber extends RxSubscriber<PartnerModel> {
    final CounterBackgroundPresenterImpl owner;
    final boolean refresh;

    PartnerListSubscriber(CounterBackgroundPresenterImpl owner, boolean isShowLoading, boolean isSpecial, boolean refresh) {
        super(isShowLoading, isSpecial);
        this.owner = owner;
        this.refresh = refresh;
    }
    @Override
    protected void _onError() {
        owner.view.showMessage("抱歉，兼职销售员列表获取失败，请稍后重试。");
    }
    @Override
    protected void _onNext(PartnerModel partnerModel) {
        // Status 0 with no partners asks the user to create one first; any non-zero status shows
        // the same failure text as a transport error.
        if (partnerModel.getStatus() == 0) {
            //检查列表是否有值
            List<PartnerModel.ResultBean> partners = partnerModel.getResult();
            if (!partners.isEmpty()) {
                // names mirrors partners index by index, so a picked position maps straight back to
                // its partner.
                List<String> names = new ArrayList<String>();
                for (PartnerModel.ResultBean bean:partners) {
                    names.add(bean.getName());
                }
                owner.view.showPartnerList(refresh, partners, names);
            } else {
                owner.view.showMessage("抱歉，您当前没有兼职销售员，请先创建。");
            }
        } else {
            owner.view.showMessage("抱歉，兼职销售员列表获取失败，请稍后重试。");
        }
    }
    @Override
    protected void hideLoading() {
        owner.view.dismissWaiting();
    }
    @Override
    protected void showLoading() {
        owner.view.showWaiting();
    }
}
