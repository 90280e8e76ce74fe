/*
 * Defines the view and presenter pair for a live room screen: the view supplies a sales id and its
 * header image and text widgets, and receives the room list and a profile result, with loading
 * shown around the work.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;

public interface LiveRoomContract {

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showLiveRoom(List<LiveRoomModel.ResultBean> room);

        void showProfile(ProfileModel.ResultBean result);

        String getSalesId();

        ImageView getHeaderIv();

        TextView getTitleTv();

        TextView getDesTv();

        TextView getNewTv();
    }

    interface Presenter extends BasePresenter {
    }
}
