/*
 * Asks the short-link service, through the interface built by NetManager, to shorten a URL and
 * reports the outcome through OnGenListener. genShortLink applies the shared RxUtils scheduler
 * transformer before subscribing. genShortLinkAndCopy builds on it so the clipboard gets the short
 * link on success and the original link on any reported failure.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.api.shorturl.ShortLink;
import tech.belrovik.shuangkuai.zjyx.api.shorturl.ShortLinkParams;
import tech.belrovik.shuangkuai.zjyx.model.ShortLinkModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

/**
 * 长链接转短链接
 */
public class ShortLinkUtils {

    public interface OnGenListener {
        void onSuccess(String url);

        /**
         * 生成失败（网络错误或服务返回失败），调用方可改用原链接
         */
        void onError();
    }

    /**
     * 生成短链接，结果在主线程回调
     */
    public static void genShortLink(Context context, String url, final OnGenListener listener) {
        // The Disposable passed to onSubscribe is not stored, so nothing here cancels the request
        // once it has started.
        NetManager.create(ShortLink.class)
                .gen(new ShortLinkParams(url))
                .compose(RxUtils.<ShortLinkModel>schedulerTransformer())
                .subscribe(new Observer<ShortLinkModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShortLinkModel model) {
                        // Only status 0 with a non-empty result counts as success; any other
                        // status, or status 0 with an empty result, goes to onError.
                        if (model.getStatus() == 0 && !TextUtils.isEmpty(model.getResult())) {
                            listener.onSuccess(model.getResult());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("Exception:%s", e);
                        // Stream errors end in the same listener call as a rejected response, so
                        // callers handle both alike.
                        listener.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 生成短链接并复制到剪贴板；生成失败时复制原链接
     */
    public static void genShortLinkAndCopy(final Context context, final String url) {
        genShortLink(context, url, new OnGenListener() {
            @Override
            public void onSuccess(String shortUrl) {
                UIHelper.copyText(context, shortUrl, "链接已复制");
            }

            @Override
            public void onError() {
                // Falls back to the long url captured from the outer call, with the same message
                // text as the success path.
                UIHelper.copyText(context, url, "链接已复制");
            }
        });
    }
}
