/*
 * Loads the home screen's data and turns it into view calls. loadData always builds two message
 * requests, and also two product requests unless this is a pull refresh. It zips them so the
 * results arrive together, applies the RxUtils scheduler and lifecycle binding, and hands the
 * combined bean to a subscriber that calls back the render methods here. Each render method
 * chooses between showing data and showing an empty state. The constructor gives the view this
 * presenter through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.message.Message;
import tech.belrovik.shuangkuai.zjyx.api.message.MessageParams;
import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

/**
 * 首页
 */
public class HomePresenterImpl implements HomePresenter {

    /**
     * Set once in the constructor. The subscribers in this package also read it to show and hide
     * progress.
     */
    HomeView view;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        // The view receives this presenter as soon as the presenter is built, before any data is
        // loaded.
        this.view.onResult(this);
    }

    @Override
    public void loadData(boolean isPullRefresh) {
        Observable<MessageModel> linkObservable;//获取联动消息列表Observable
        Observable<MessageModel> scrollObservable;//获取滚动消息列表Observable
        Observable<ProductModel> productObservable;//获取首页最新上新
        Observable<ProductModel> galleryObservable;//获取首页精品推荐
        linkObservable = NetManager.create(Message.class).getMessageList(new
                MessageParams(-1, 32767, -1, 1, false));
        scrollObservable = NetManager.create(Message.class).getMessageList(new
                MessageParams(-1, 32767, -1, 0, true));
        // A pull refresh reloads only the messages and shows no progress indicator, so the product
        // lists keep their earlier content. The full load fetches all four sources and shows
        // progress.
        if (isPullRefresh) {
            // 只有消息
            Observable.zip
                            (linkObservable, scrollObservable, new HomeMessagesCombiner(this))
                    .compose(RxUtils.schedulerTransformer())
                    .compose(RxUtils.bindLifecycle(view))
                    .subscribe(new HomeMessagesSubscriber(this, false, false));
        } else {
            productObservable = NetManager.create(Product.class).list(ProductParams.Companion
                            .homeNew());
            galleryObservable = NetManager.create(Product.class).list(ProductParams.Companion
                    .homeRecommend());
            // zip emits once, after each of the four requests has emitted. If any request fails,
            // the combined stream fails and HomeDataSubscriber renders nothing.
            Observable.zip(linkObservable, scrollObservable, productObservable, galleryObservable, new
                            HomeDataCombiner(this))
                    .compose(RxUtils.schedulerTransformer())
                    .compose(RxUtils.bindLifecycle(view))
                    .subscribe(new HomeDataSubscriber(this, true, false));
        }

    }

    @SuppressWarnings("UnusedParameters") @Override
    public void onStop() {
    }

    /**
     * 渲染精品推荐
     *
     * @param value 精品推荐
     */
    void renderRecommendProducts(ProductModel value) {
        // Only the inner list is null-checked, so a non-null value must carry a non-null
        // getResult(). A null model or an empty inner list shows the empty state.
        if (value == null ||
                value.getResult().getResult() == null ||
                value.getResult().getResult().size() <= 0) {
            view.showNoRecommendProducts();
        } else {
            view.showRecommendProducts(value.getResult().getResult());
        }
    }

    /**
     * 渲染最新上新
     *
     * @param value 最新上新
     */
    void renderNewProducts(ProductModel value) {
        // This follows the same rule as the recommended products: a non-null value needs a
        // non-null getResult(). A null model or an empty inner list shows the empty state.
        if (value == null ||
                value.getResult().getResult() == null ||
                value.getResult().getResult().size() <= 0) {
            view.showNoNewProducts();
        } else {
            view.showNewProducts(value.getResult().getResult());
        }
    }

    /**
     * 渲染消息列表
     *
     * @param value 消息列表
     */
    void renderMessages(MessageModel value) {
        // A null or empty result leaves the message list views untouched. renderMessageTexts, by
        // contrast, shows the empty state in that case.
        if (value != null && value.getResult() != null && value.getResult().size() > 0) {
            //降序排序
            Collections.sort(value.getResult(), new MessageSendTimeComparator(this));
            // The list is sorted in place, newest send time first, so only the two most recent
            // messages are shown. For send times 1, 5, 3, 9 and 2, the view receives the messages
            // at 9 and 5 as a subList view of the sorted list.
            if (value.getResult().size() > 2) {
                view.showMessages(value.getResult().subList(0, 2));
            } else {
                view.showMessages(value.getResult());
            }
        }
    }

    /**
     * 渲染消息文本集合
     *
     * @param value 联动消息
     */
    void renderMessageTexts(MessageModel value) {
        // Each message content gets two trailing spaces. For contents A and B, the view receives
        // "A  " and "B  ".
        List<String> texts = new ArrayList<>();
        if (value != null && value.getResult() != null && value.getResult().size() > 0) {
            for (MessageModel.ResultBean bean : value.getResult()) {
                texts.add(bean.getContent() + "  ");
            }
        }
        // texts is filled only from a non-empty result, so a null or empty model ends in
        // showNoMessages.
        if (texts.size() > 0) {
            view.showMessageTexts(texts);
        } else {
            view.showNoMessages();
        }
    }

    @Override
    public void onStart() {
    }
}
