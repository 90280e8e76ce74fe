/*
 * Declares the live-room screen's contract: a presenter with no methods of its own, and a view
 * that shows or hides loading and renders live-room rows.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;

public interface LivingContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showLiveRoom(List<LiveRoomModel.ResultBean> list);
    }
}
