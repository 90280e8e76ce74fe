/*
 * Declares the view and presenter pair for a live training room. The presenter reads its inputs
 * from the view: room id, sales id, and the recording start and stop times it stores there. It
 * pushes results back through callbacks for content, image and barrage lists, commit success,
 * payment and finishing. runOnUI lets presenter code that runs outside the main thread reach the
 * view.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public interface LiveTrainContract {
    interface View extends BaseView<Presenter> {
        EditText getInputEt();

        ImageView getInputIv();

        ImageView getBarrageIv();

        LinearLayout getRecordLlt();

        TextView getClickTv();

        TextView getTitleTv();

        TextView getStatusTv();

        TextView getSecondTv();

        CircleImageView getHeaderIv();

        TextView getFinishTv();

        int getClicks();
        void showLoading();

        void hideLoading();

        void playRecordFinish();

        /**
         * LiveTrainPresenter passes System.currentTimeMillis() here when recording starts, and to
         * setStopRecordTime when it stops.
         */
        void setStartRecordTime(long time);

        void setStopRecordTime(long time);

        /**
         * The presenter divides this by 1000 and truncates to get the whole seconds sent with a
         * voice message.
         */
        long getRecordTime();

        void showContentList(List<LiveResultModel> list);

        void showImageList(List<LiveMaterialModel.ResultBean> list);

        void showBarrageList(List<LiveResultModel> list);

        void commitSuccess(LiveResultModel result);

        void toPay(String url);

        void alipay(String orderInfo);

        int getRoomId();

        String getSalesId();

        void finishLive();

        int getStatus();

        String getRoomImage();

        String getTitle();

        String getSalesName();

        void uploadProgress(long currentSize, long totalSize);

        /**
         * LiveTrainPresenter routes OSS completion callbacks through this before touching loading
         * state or restarting playback.
         */
        void runOnUI(Runnable runnable);
    }

    interface Presenter extends BasePresenter {

        void contentList(boolean showLoading);

        /**
         * When the first argument is true, the implementation posts with user id "system" instead
         * of the logged-in user's id.
         */
        void commit(boolean computer, String content, String type, int time);

        boolean startRecord();

        void stopRecord();

        void playRecord(String url);

        void pauseRecord(String url);

        void uploadRecord();

        void copyRecord(String objectKey);

        void downRecord(String filename);

        void rewardPay(double money, String reward);

        void pay(String content, double amount, String type);

        void finishLive();
    }
}
