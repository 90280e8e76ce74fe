/*
 * Callbacks the room list presenter drives: showRooms delivers results, and the loading pair
 * brackets each request. The presenter itself arrives through the inherited onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.living;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;

public interface LivingView extends ResultCallback<LivingPresenter> {
    void showRooms(List<LiveRoomModel.ResultBean> rooms);

    void hideLoading();

    void showLoading();
}
