/*
 * What the live-room presenter and subscriber call on the screen: the sales id to query with,
 * setters for the profile and the rooms, and the loading toggles. ResultCallback also hands it the
 * presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;

public interface LiveRoomView extends ResultCallback<LiveRoomPresenter> {
    
    String getSalesId();
    
    void showProfile(ProfileModel.ResultBean result);
    
    void showRooms(List<LiveRoomModel.ResultBean> data);
    
    void showLoading();
    
    void hideLoading();
    
}
