/*
 * Loads seckill sessions and their products for the view and, outside cloud mode, clears seckill
 * push notifications. onStart fetches the session list, maps it to its result list and hands it to
 * ProductListObserver, which requests each session's products. The view must also be a
 * LifecycleProvider and a Fragment, since it is cast to both.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import android.support.v4.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.api.promotion.Promotion;
import tech.belrovik.shuangkuai.zjyx.api.promotion.PromotionParams;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class SecKillPresenterImpl implements SecKillPresenter {

    SecKillView view;

    public SecKillPresenterImpl(SecKillView view) {
        this.view = view;
        // Registers itself with the view on construction, so the view can call onStart later.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        view.startRefreshing();

        final boolean isCloud = view.isCloud();
        // Cloud mode sends the fixed "transboundary" parameter with the list request; otherwise
        // the parameter is null.
        PromotionParams params = isCloud ? new PromotionParams("transboundary") : new PromotionParams(null);
        // A fresh list on each call, so a refresh does not append to the previous results.
        ArrayList products = new ArrayList();
        // The request is bound to the view's lifecycle, so it is disposed when that lifecycle
        // ends.
        NetManager.create(Promotion.class).seckillList(params)
                .compose(RxUtils.schedulerTransformer())
                .map(new SeckillResultMapper(this))
                .compose(((LifecycleProvider) view).bindToLifecycle())
                .subscribe(new ProductListObserver(this, products));

        // 清除秒杀推送消息
        if (!isCloud) {
            CommonsUtils.clearPushMessage(MainActivity.getCancelledIds());
            MainActivity.resetCount(PushKey.Seckill);
            CommonsUtils.sendBroadCast(((Fragment) view).getContext(), "BROADCAST_REFRESH_MESSAGE");
        }
    }

    @Override
    public void onStop() {
    }
}
