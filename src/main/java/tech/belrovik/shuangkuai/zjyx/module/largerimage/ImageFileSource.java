package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import com.bumptech.glide.e_2;

import io.reactivex.n;
import io.reactivex.o;

import java.io.File;
import java.util.concurrent.ExecutionException;

import tech.belrovik.shuangkuai.zjyx.SKApplication;

/**
 * Emits one File for the given path and then completes.
 */
class ImageFileSource implements o<File> {

    private final LargerImagePresenterImpl presenter;

    private final String path;

    ImageFileSource(LargerImagePresenterImpl presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void subscribe(n<File> e) throws InterruptedException, ExecutionException {
        // get() waits for the result, and interruption or a failed load leaves subscribe as an
        // exception.
        e.onNext(e_2.a(SKApplication.getCurrentActivity()).a(
                path)
                .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get());
        e.onComplete();
    }

}
