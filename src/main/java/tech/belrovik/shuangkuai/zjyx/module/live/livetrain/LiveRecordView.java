/*
 * Callbacks the presenter uses to read room state (room id, sales id, start time) and to push
 * results back: chat, material and barrage lists, new messages, payment charges, playback and
 * live-end events, loading control, and runOnView for posting work.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;

public interface LiveRecordView extends ResultCallback<LiveRecordContract> {
    void onNewMessage(LiveResultModel LiveResultModel);

    void setStartTime(long time);

    void showLoading();

    void onLiveEnded();

    void hideLoading();

    String getSalesId();

    int getRoomId();

    void setStopTime(long time);

    void showChatList(List<LiveResultModel> contentList);

    void showMaterials(List<LiveMaterialModel.ResultBean> materials);

    void showBarrages(List<LiveResultModel> danmuList);

    void startPayment(String charge);

    void runOnView(Runnable runnable);

    void onPlaybackStopped();

    long getStartTime();
}
