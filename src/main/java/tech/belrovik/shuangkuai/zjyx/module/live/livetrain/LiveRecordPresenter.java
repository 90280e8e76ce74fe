/*
 * Runs a live room's voice recording, audio playback and server calls on behalf of a
 * LiveRecordView. The constructor hands itself to the view, which then calls in through
 * LiveRecordContract. Recording writes one AMR file at a fixed path and reports start and stop
 * times to the view. playAudio plays a local copy when one exists and otherwise calls uploadFile.
 * Network calls run through RxManager or Rx chains composed with the view's lifecycle. The
 * recorder and the player each live in one field and are released before they are replaced or
 * cleared.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.live.Live;
import tech.belrovik.shuangkuai.zjyx.api.live.LiveParams;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveRecordPresenter implements LiveRecordContract {

    LiveRecordView view;
    /**
     * Non-null from a successful startRecording until the next stopRecording. A failed start
     * clears it through stopRecording.
     */
    private MediaRecorder recorder;
    /**
     * Replaced on each local playAudio and cleared by stopPlayback.
     */
    MediaPlayer player;

    public LiveRecordPresenter(LiveRecordView view) {
        this.view = view;
        // The view gets its contract reference as soon as this presenter is constructed.
        view.onResult(this);
    }

    @Override
    public boolean startRecording() {
        // A recorder left over from an earlier start without a stop is reused, and the setters
        // below run on it again.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        try {
            // 设置音频录入源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制文件的输出格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            // 设置录入文件的编码格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置音频文件保存的位置
            recorder.setOutputFile(getRecordFile().getAbsolutePath());

            // Sampling rate and bit rate are set only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                recorder.setAudioSamplingRate(44100);
                recorder.setAudioEncodingBitRate(96000);
            }
            // 设置录音最大时长
            recorder.setMaxDuration(2 * 60 * 1000);
            // prepare must come after every setter and before start. The limit above is 2 * 60 *
            // 1000 = 120000 ms.
            recorder.prepare();
            recorder.start();
            // The start time is taken only after start succeeds, so a failed attempt gives the
            // view no start time.
            view.setStartTime(System.currentTimeMillis());
            return true;
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            UIHelper.showToast("录音异常");
            // On any failure the recorder is torn down, so the next attempt builds a new one. This
            // also sends a stop time to the view.
            stopRecording();
            return false;
        }

    }

    @Override
    public void stopRecording() {
        if (recorder != null) {
            // The stop time is set before stop is attempted, so it is recorded even when stop
            // throws.
            view.setStopTime(System.currentTimeMillis());
            try {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (RuntimeException stopException) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
    }

    @Override
    public void playAudio(String url) {
        // Removes either storage host prefix so that a relative key remains. For example, a prefix
        // followed by "a/b.amr" becomes "a/b.amr", which is then looked up under
        // FilesPath.FILE_DIR.
        url = url.replace("https://repository1.cdn.example/", "")
                .replace("http://repository1.oss-cn-shenzhen.aliyuncs.com/", "");
        String filePath = FilesPath.FILE_DIR + url;
        File file = new File(filePath);
        if (file.exists()) {
            Uri audioUri = Uri.fromFile(file);
            // The previous player is released before a new one replaces it, so only one is held at
            // a time.
            if (player != null) {
                player.release();
            }
            // MediaPlayer.create returns a player that is already prepared, so start can follow at
            // once.
            player = MediaPlayer.create(SKApplication.getContext(), audioUri);
            player.start();
            player.setOnCompletionListener(new AudioCompletionListener(this));
        } else {
            // With no local file, the stripped key rather than the full URL is passed on.
            uploadFile(url);
        }

    }

    @Override
    public void stopLive() {
        // Sends status code 2 for the view's room. The reply goes to ResponseStatusSubscriber with
        // loading shown.
        RxManager.getInstance().subscribe(view
                , NetManager.create(Live.class).updateStatus(new LiveParams.Status(view.getRoomId(), 2))
                , new ResponseStatusSubscriber(this, true, false));
    }

    @Override
    public void requestOss() {
        OssManager.getInstance().getOss(view, new OssTokenCallback(this));
    }

    @Override
    public void stopPlayback(String url) {
        // Does nothing when no player exists. Otherwise it stops, releases and clears the player,
        // then tells the view.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            view.onPlaybackStopped();
        }
    }


    /**
     * Always the same file, record.amr in FilesPath.FILE_DIR, so each recording overwrites the one
     * before until saveRecordAs copies it. FileUtils.createDir is called on the directory first.
     */
    File getRecordFile() {
        String filePath = FilesPath.FILE_DIR;
        FileUtils.createDir(filePath);
        return new File(filePath + "record.amr");
    }

    void postToView() {
        // Posts a DismissLoadingTask through the view's runOnView.
        view.runOnView(new DismissLoadingTask(this));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadContent(boolean isCycle) {
        // interval(0, 30, SECONDS) emits at once and then every 30 seconds, giving ticks 0, 1, 2
        // and so on, each passed to TimerTickObserver.
        if (isCycle) {
            // 每 30 秒轮询一次
            io.reactivex.Observable.interval(0L, 30L, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulerTransformer())
                    .compose(RxUtils.bindLifecycle(view))
                    .subscribe(new TimerTickObserver(this));
        } else {
            // A one-off load passes 1, which is positive, so no loading indicator is shown.
            loadRoomData(1L);

        }
    }

    void loadRoomData(Long aLong) {
        // The content list and the image-material list for the room are requested together and
        // merged, so the one subscriber receives both replies in whatever order they arrive.
        io.reactivex.Observable.merge(
                NetManager.create(Live.class)
                        .contentList(new LiveParams.Content(-1, 32767, view.getRoomId())),
                NetManager.create(Live.class)
                        .materialList(new LiveParams.Material(-1, 32767,
                                "asc", view.getRoomId(), "image")))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(view))
                .subscribe(new LiveContentSubscriber(this, aLong <= 0, false));
    }


    public void uploadFile(String url) {
        // Gets an OSS client and hands it to a TokenDownloadCallback that carries the given key.
        OssManager.getInstance().getOss(view, new TokenDownloadCallback(this, url));
    }


    @Override
    public void commitLive(boolean isAnswer, String type, String content, int time) {
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        // Answers go out under the sender id "system" instead of the user's id. Name and portrait
        // still come from the logged-in user.
        String salesid = isAnswer ? "system" : user.getUserid();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Live.class)
                        .commit(new LiveParams.Commit(salesid, user.getName(), user.getPortrait(),
                                view.getRoomId(), type, content, time))
                , new LiveCommitSubscriber(this, true, false));
    }


    public void saveRecordAs(String recordName) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Copies the fixed record file to FILE_DIR + recordName in 2048-byte chunks. Each read
            // count is written as is, so the last partial chunk is not padded.
            fis = new FileInputStream(getRecordFile());
            String filePath = FilesPath.FILE_DIR + SKApplication.getUserModel().getUser().getPhone();
            FileUtils.createDir(filePath);

            fos = new FileOutputStream(new File(FilesPath.FILE_DIR + recordName));
            byte[] bufer = new byte[2048];
            int flag = 0;
            while ((flag = fis.read(bufer)) != -1) {
                fos.write(bufer, 0, flag);
            }
        } catch (IOException e) {
            // Errors are logged and not rethrown, so the method returns normally either way.
            LogUtils.e("Exception:%s", e);
        } finally {
            // Each stream closes in its own try, so a failure closing one does not stop the other
            // from closing.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    @Override
    public void rewardPay(double price, String message) {
        // Sends the reward for the view's room and sales id. The reply goes to PaymentSubscriber
        // with loading shown.
        RxManager.getInstance().subscribe(view
                , NetManager.create(Live.class)
                        .rewardPay(new LiveParams.Reward(view.getRoomId(), view.getSalesId(), price, message))
                , new PaymentSubscriber(this, true, false));
    }

}
