/*
 * Loads the group-buy list for a GroupBuyView. The constructor hands itself to the view through
 * onResult. onStart picks the request from view.isCloud: cross-border lists go to
 * CloudGroupSubscriber, and the regular list goes to GroupBuySubscriber. GroupBuySubscriber calls
 * back into handleResult, which groups the rows before showing them.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.promotion.Promotion;
import tech.belrovik.shuangkuai.zjyx.api.promotion.PromotionParams;
import tech.belrovik.shuangkuai.zjyx.model.GroupbuyModel;
import tech.belrovik.shuangkuai.zjyx.model.SpecialModel;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/**
 * 多人拼团
 */
public class GroupBuyPresenterImpl implements GroupBuyPresenter {

    GroupBuyView view;

    public GroupBuyPresenterImpl(GroupBuyView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        if (view.isCloud()) {
            RxManager.getInstance().subscribe(view,
                    NetManager.create(Promotion.class).groupbuyForCrossList(new PromotionParams("transboundary")),
                    new CloudGroupSubscriber(this, true, false));
        } else {
            RxManager.getInstance().subscribe(view,
                    NetManager.create(Promotion.class).groupbuyList(new PromotionParams(null)),
                    new GroupBuySubscriber(this, true, false));
            // Regular-list loads also clear processed push messages, reset the GroupBuy count and
            // broadcast a message refresh. The cast below requires the view to be a Fragment.
            CommonsUtils.clearPushMessage(MainActivity.getProcessedIds());
            MainActivity.resetCount(PushKey.GroupBuy);
            CommonsUtils.sendBroadCast(((Fragment) view).getContext(), "BROADCAST_REFRESH_MESSAGE");
        }
    }

    @Override
    public void onStop() {

    }

    /**
     * Returns without updating the view when the model or its result is null, so the previous list
     * stays on screen.
     */
    public void handleResult(GroupbuyModel groupbuyModel) {
        if (groupbuyModel == null)
            return;
        GroupbuyModel.ResultBean resultBean = groupbuyModel.getResult();
        if (resultBean == null)
            return;

        List<GroupbuyModel.ResultBean.GroupbuyMasterListBean> masterList = resultBean.getGroupbuyMasterList();
        List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detailList = resultBean.getGroupbuyDetailList();

        List<SpecialModel> result = new ArrayList<>();

        // Pairs each master with the details whose masterId equals its id, keeping master order.
        // Example: masters A and B with details for A, A, B and C give A two details and B one,
        // and the C detail is dropped. A master with no match gets an empty list.
        for (GroupbuyModel.ResultBean.GroupbuyMasterListBean master : masterList) {
            List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> details = new ArrayList<>();
            for (GroupbuyModel.ResultBean.GroupbuyDetailListBean detail : detailList) {
                if (master.getId().equals(detail.getMasterId()))
                    details.add(detail);
            }
            result.add(new SpecialModel(master, details));
        }

        view.showGroupBuyList(result);
    }
}
