/*
 * Shows a room's image materials in LiveRoomImageActivity. Each reply replaces the adapter data
 * and switches the empty-state label, with loading shown and dismissed around the request.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class MaterialListSubscriber extends RxSubscriber<LiveMaterialModel> {
    final LiveRoomImageActivity activity;

    MaterialListSubscriber(LiveRoomImageActivity activity, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.activity = activity;
    }

    @Override
    protected void _onNext(LiveMaterialModel liveMaterialModel) {
        List<LiveMaterialModel.ResultBean> materials = liveMaterialModel.getResult();
        // A null list and an empty list both show the empty label. Otherwise the label is hidden
        // and its text set blank.
        if (materials == null || materials.size() == 0) {
            activity.setLabelVisible(R.id.mTvImageEmpty,
                    true, "暂未有图片素材");
        } else {
            activity.setLabelVisible(R.id.mTvImageEmpty,
                    false, "");
        }
        // The list is passed as returned, even when it is null, so the adapter data is always
        // replaced, including on an empty reply.
        activity.adapter.setData(materials);
    }

    @Override
    protected void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void _onError() {
    }
}
