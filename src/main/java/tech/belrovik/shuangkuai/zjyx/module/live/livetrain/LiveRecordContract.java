/*
 * Operations a live-room view asks of its presenter: recording and playing voice, closing the
 * live, getting storage tokens, loading or polling content, posting messages and paying rewards,
 * plus lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LiveRecordContract extends LifecycleCallback {

    boolean startRecording();

    void stopRecording();

    void playAudio(String url);

    void stopLive();

    void requestOss();

    void stopPlayback(String url);

    void loadContent(boolean isCycle);

    void commitLive(boolean isAnswer, String type,String content, int time);

    void rewardPay(double price, String message);
}
