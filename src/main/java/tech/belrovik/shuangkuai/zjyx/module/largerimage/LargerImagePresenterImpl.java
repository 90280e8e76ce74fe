/*
 * Presenter for the larger-image screen. When sharing, it decides whether a path names a local
 * file or a network image. When saving, it downloads the image on an IO thread and then copies it
 * into the photo folder on another thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

public class LargerImagePresenterImpl implements LargerImagePresenter {

    /**
     * Package-visible so that SaveToAlbumConsumer can report back through showMessage.
     */
    LargerImageView view;

    LargerImagePresenterImpl(LargerImageView view) {
        this.view = view;
        // Registers with the view, which keeps this reference for its toolbar handlers.
        this.view.onResult(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void share(String path) {

        File file = new File(path);

        // An existing, non-empty file is shared as a local image with the path in the local slot;
        // anything else, such as a URL, goes in the network slot.
        if (file.exists() && file.length() > 0) {
            ShareUtil.Companion.getInstance().shareMain(
                    SKApplication.getCurrentActivity(),
                    ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    null,
                    null,
                    null,
                    null,
                    path,
                    null
            );
        } else {
            ShareUtil.Companion.getInstance().shareMain(
                    SKApplication.getCurrentActivity(),
                    ShareUtil.Companion.getTYPE_NETWORK_IMAGE(),
                    null,
                    null,
                    null,
                    path,
                    null,
                    null
            );
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveToAlbum(String path) {

        // ImageFileSource blocks, so it is subscribed on the IO pool, and the copy and album
        // insert then run on a new thread. Any failure only prints its stack trace.
        Observable.create(new ImageFileSource(this, path))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new SaveToAlbumConsumer(this, path), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onStart() {
    }
}
