/*
 * Observable source that blocks on Glide to fetch the image behind a path as a file, emits that
 * file once and then completes.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.concurrent.ExecutionException;

import tech.belrovik.shuangkuai.zjyx.SKApplication;

class ImageFileSource implements ObservableOnSubscribe<File> {

    private final LargerImagePresenterImpl presenter;

    private final String path;

    ImageFileSource(LargerImagePresenterImpl presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<File> e) throws InterruptedException, ExecutionException {
        // Integer.MIN_VALUE is Glide's original-size marker, and get() blocks until the file is
        // ready, so this has to run off the main thread. Anything thrown here reaches the
        // subscriber's error consumer through Observable.create.
        e.onNext(Glide.with(SKApplication.getCurrentActivity()).download(
                path)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get());
        e.onComplete();
    }

}
