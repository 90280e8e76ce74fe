/*
 * Drives the live training screen. It loads the room's messages and images, posts text or voice
 * messages, and records voice to one fixed local AMR file. That file is uploaded to an OSS bucket,
 * and its URL is committed as a voice message. Playback looks for a local copy under the same
 * object key and downloads it first when it is missing; the download then re-enters playback. The
 * recorder and player are created lazily and set back to null after release, so each new session
 * builds fresh ones. Voice uploads rely on startRecord and stopRecord having run, since the upload
 * reads that file and the view's recorded duration.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Observable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.live.Live;
import tech.belrovik.shuangkuai.zjyx.api.live.LiveParams;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.LiveCommitModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveContentModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.model.LivePayModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveRewardModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.network.OssManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSchedulersHelper;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveTrainPresenter implements LiveTrainContract.Presenter {
    private LiveTrainContract.View mView;
    /**
     * Non-null only between startRecord and stopRecord; stopRecord nulls it on both its success
     * and failure paths.
     */
    private MediaRecorder mRecorder;
    /**
     * Set in playRecord and cleared after release by the completion listener or pauseRecord.
     */
    private MediaPlayer mMediaPlayer;
    private MediaMetadataRetriever mmr;

    /**
     * Registers itself with the view so the view can call back into this presenter.
     */
    public LiveTrainPresenter(LiveTrainContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void contentList(boolean showLoading) {
        List<Observable<?>> list = new ArrayList<>();
        // The content and material requests use the same room id and the same two leading
        // arguments, so both lists describe the same room.
        Observable<LiveContentModel> content = NetManager.create(Live.class).contentList(new LiveParams.Content(-1, 32767, mView.getRoomId()));
        list.add(content);
        Observable<LiveMaterialModel> liveMaterialModelObservable = NetManager.create(Live.class).materialList(new LiveParams.Material(-1, 32767, "asc", mView.getRoomId(), ContentType.IMAGE));

        list.add(liveMaterialModelObservable);
        // Both requests run concurrently and their results arrive in completion order through one
        // subscriber, which is why _onNext dispatches on the runtime type.
        Observable.mergeArray(list.toArray(new Observable[list.size()]))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxSchedulersHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<Object>(showLoading, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onNext(Object o) {
                        if (o instanceof LiveContentModel) {
                            List<LiveResultModel> liveResultModels = ((LiveContentModel) o).getResult();
                            List<LiveResultModel> others = new ArrayList<>();
                            List<LiveResultModel> bullets = new ArrayList<>();

                            // Walks the result from last to first, so both output lists are in the
                            // reverse of the server's order.
                            for (int i = liveResultModels.size() - 1; i >= 0; i--) {
                                LiveResultModel liveResultModel = liveResultModels.get(i);
                                // Messages from the room's sales id or from "system" go to the
                                // main list without their images, which the material request
                                // supplies separately. Messages from every other user, of any
                                // type, go to the barrage list.
                                if (liveResultModel.getUserId().equals(mView.getSalesId()) || "system".equals(liveResultModel.getUserId())) {
                                    if (!ContentType.IMAGE.equals(liveResultModel.getType())) {
                                        // 抓取商家或系统发的非图片内容
                                        others.add(liveResultModel);
                                    }
                                } else {
                                    // 抓取用户发的所有内容
                                    bullets.add(liveResultModel);
                                }
                            }
                            mView.showContentList(others);
                            mView.showBarrageList(bullets);
                        } else if (o instanceof LiveMaterialModel) {
                            LiveMaterialModel model = (LiveMaterialModel) o;
                            mView.showImageList(model.getResult());
                        } else if (o instanceof ProfileModel) {

                        }
                    }

                    @Override
                    protected void _onError() {

                    }
                });
    }

    @Override
    public void commit(boolean isSystem, String content, String type, int time) {
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        String userid = user.getUserid();
        if (isSystem) {
            userid = "system";
        }
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Live.class).commit(new LiveParams.Commit(userid, user.getName(), user.getPortrait(), mView.getRoomId(), content, type, time)),
                new RxSubscriber<LiveCommitModel>(true, false) {
                    @Override
                    protected void showLoading() {
                        mView.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        mView.hideLoading();
                    }

                    @Override
                    protected void _onNext(LiveCommitModel liveCommitModel) {
                        mView.commitSuccess(liveCommitModel.getResult());
                    }

                    @Override
                    protected void _onError() {

                    }
                });
    }

    @Override
    public boolean startRecord() {
        // A recorder left from an earlier call is reused; stopRecord nulls it, so normally a new
        // one is built.
        if (mRecorder == null)
            mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Every recording overwrites the same file, so the previous take is lost unless
            // uploadRecord and copyRecord already stored it under an object key.
            mRecorder.setOutputFile(getRecordFile().getAbsolutePath());
            // Sampling rate and bit rate are only set on API 21 and above; older devices keep the
            // encoder defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mRecorder.setAudioSamplingRate(44100);
                mRecorder.setAudioEncodingBitRate(96000);
            }
            // Caps recording at 120000 ms, which is two minutes.
            mRecorder.setMaxDuration(120000);
            mRecorder.prepare();
            mRecorder.start();
            // The start time is stored only after start() succeeds, so a failed start leaves the
            // old value in the view.
            mView.setStartRecordTime(System.currentTimeMillis());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showToast("录音异常");
            // The failure path still runs stopRecord, which releases the half-configured recorder
            // and records a stop time.
            stopRecord();
            return false;
        }
    }

    @Override
    public void stopRecord() {
        if (mRecorder != null) {
            // The stop time is taken before stop(), and it is stored even when stop() then throws.
            mView.setStopRecordTime(System.currentTimeMillis());
            try {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            } catch (RuntimeException e) {
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            }
        }
    }

    private File getRecordFile() {
        FileUtils.createDir(FilesPath.FILE_DIR);
        // The fixed name record.amr is also the suffix of each upload's object key.
        return new File(FilesPath.FILE_DIR + "record.amr");
    }

    @Override
    public void playRecord(String objectKey) {
        System.out.println("++=" + objectKey);
        // Strips either known URL prefix, so a committed voice URL becomes the bare object key,
        // e.g. prefix + "u1/5_record.amr" becomes "u1/5_record.amr", which maps to FILE_DIR +
        // "u1/5_record.amr".
        objectKey = objectKey.replace("https://files.app.example/", "").replace("http://repository1.oss-cn-shenzhen.aliyuncs.com/", "");
        File recordFile = new File(FilesPath.FILE_DIR + objectKey);
        // Keys that resolve outside FILE_DIR, such as ones containing "../", are dropped without
        // playing or downloading.
        if (!isInFileDir(recordFile)) {
            return;
        }
        if (recordFile.exists()) {
            // 文件存在，直接播放
            Uri uri = Uri.fromFile(recordFile);
            // An existing player is restarted as is rather than rebuilt for the new file.
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(SKApplication.getContext(), uri);
                // MediaPlayer.create returns null when the file cannot be opened; the view is told
                // playback finished so it can reset its state.
                if (mMediaPlayer == null) {
                    mView.playRecordFinish();
                    return;
                }
            }
            mMediaPlayer.start();
            // On completion the player is released and nulled, so the next playRecord creates a
            // new one for whatever file it is given.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    mView.playRecordFinish();
                }
            });
        } else {
            // 文件不存在，先下载再播放
            downRecord(objectKey);
        }
    }

    @Override
    public void pauseRecord(String url) {
        // Stops any current playback; the url argument is not used.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mView.playRecordFinish();
        }

    }

    @Override
    public void uploadRecord() {
        // The upload waits until OssManager supplies an OSS client through the callback.
        OssManager.getInstance().getOss(mView, new OssManager.TokenCallBack() {
            @Override
            public void getOss(OSS oss) {
                // The key is "<phone>/<millis>_record.amr"; its first segment is the directory
                // that copyRecord creates locally, and the timestamp keeps successive uploads
                // apart.
                final String objectKey = SKApplication.getUserModel().getUser().getPhone() + "/" + System.currentTimeMillis() + "_" + getRecordFile().getName();
                PutObjectRequest put = new PutObjectRequest("repository1", objectKey, getRecordFile().getAbsolutePath());
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Posts the public URL as a voice message whose duration is in whole
                        // seconds, e.g. a 5300 ms recording is sent as 5.
                        commit(false, "https://files.app.example/" + objectKey, ContentType.VOICE, (int) (mView.getRecordTime() / 1000));
                        // Caches the recording under the same key so a later playRecord of this
                        // URL finds it locally instead of downloading it.
                        copyRecord(objectKey);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Both toasts can show when both exceptions are non-null.
                        hide();
                        if (clientExcepion != null) {
                            UIHelper.showToast("网络异常");
                        }
                        if (serviceException != null) {
                            UIHelper.showToast("服务异常");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void copyRecord(String newfile) {
        File recordFile = getRecordFile();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(recordFile);
            // Creates only the phone directory, which matches the first segment of keys built by
            // uploadRecord.
            FileUtils.createDir(FilesPath.FILE_DIR + SKApplication.getUserModel().getUser().getPhone());
            outputStream = new FileOutputStream(new File(FilesPath.FILE_DIR + newfile));
            byte[] buffer = new byte[2048];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // Closing here and again in finally is harmless because closeQuietly ignores errors;
            // the finally also covers the case where the copy throws partway.
            inputStream.close();
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    @Override
    public void downRecord(String objectKey) {
        // Repeats the containment check because this method is also public on the Presenter and
        // can be called directly.
        if (!isInFileDir(new File(FilesPath.FILE_DIR + objectKey))) {
            return;
        }
        OssManager.getInstance().getOss(mView, new OssManager.TokenCallBack() {
            @Override
            public void getOss(OSS oss) {
                // The stripped key is used both as the OSS object name and as the relative local
                // path.
                GetObjectRequest get = new GetObjectRequest("repository1", objectKey);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        InputStream inputStream = result.getObjectContent();
                        OutputStream outputStream = null;
                        File file = new File(FilesPath.FILE_DIR + objectKey);
                        boolean saved = false;
                        try {
                            // Expects a key of the form "<dir>/<name>"; only the first segment is
                            // created as a directory under FILE_DIR.
                            String dir = objectKey.substring(0, objectKey.indexOf("/"));
                            FileUtils.createDir(FilesPath.FILE_DIR + dir);
                            outputStream = new FileOutputStream(file);
                            byte[] buffer = new byte[2048];
                            int length;
                            while ((length = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, length);
                            }
                            inputStream.close();
                            outputStream.close();
                            saved = true;

                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The loading view is hidden whether or not the write succeeded.
                            // Playback is re-entered on the UI thread only after a complete write,
                            // and takes the local-file branch.
                            closeQuietly(inputStream);
                            closeQuietly(outputStream);
                            // Deleting an incomplete file keeps playRecord from finding a
                            // truncated file and trying to play it.
                            if (!saved) {
                                file.delete();
                            }
                            hide();
                            if (saved) {
                                mView.runOnUI(new Runnable() {
                                    @Override
                                    public void run() {
                                        playRecord(objectKey);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        hide();
                        if (clientExcepion != null) {
                            UIHelper.showToast("网络异常");
                        }
                        if (serviceException != null) {
                            UIHelper.showToast("服务异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The separator appended to the
     * base keeps a sibling such as "files2" from matching "files", and a path equal to FILE_DIR
     * itself does not match. Any IOException counts as outside.
     */
    private static boolean isInFileDir(File file) {
        try {
            String base = new File(FilesPath.FILE_DIR).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Accepts null and ignores close failures, so finally blocks can call it on streams that were
     * never opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * OSS callbacks reach the loading indicator only through runOnUI.
     */
    private void hide() {
        mView.runOnUI(new Runnable() {
            @Override
            public void run() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void rewardPay(double amount, String remark) {
        // The reward goes to the room's sales id; the response's certificate object is handed to
        // the view as a payment URL.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Live.class).rewardPay(new LiveParams.Reward(mView.getRoomId(), mView.getSalesId(), amount, remark)), new RxSubscriber<LiveRewardModel>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onNext(LiveRewardModel liveRewardModel) {
                // Only status 0 opens payment; any other status is silently ignored.
                if (liveRewardModel.getStatus() == 0) {
                    mView.toPay(liveRewardModel.getResult().getPaymentCertification().getCertObject());
                }
            }

            @Override
            protected void _onError() {

            }
        });
    }

    @Override
    public void pay(String content, double amount, String type) {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Live.class).pay(new LiveParams.Pay(content, amount, type)), new RxSubscriber<LivePayModel>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onNext(LivePayModel livePayModel) {
                // The order info string is passed to the view unchanged.
                mView.alipay(livePayModel.getResult().getOrderInfo());
            }

            @Override
            protected void _onError() {

            }
        });
    }

    @Override
    public void finishLive() {
        // Sends the current room id with status code 2.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Live.class).updateStatus(new LiveParams.Status(mView.getRoomId(), 2)), new RxSubscriber<Response<String>>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onNext(Response<String> stringResponse) {
                // The view closes the live room only when the server answers with status 0.
                if (stringResponse.getStatus() == 0) {
                    mView.finishLive();
                }
            }

            @Override
            protected void _onError() {

            }
        });
    }
}
