/*
 * Screen operations the home presenter calls: progress, message texts and the message list, and
 * the two product lists. Each product list has an empty-state counterpart, and showNoMessages
 * pairs with the message texts. Through ResultCallback the view receives its presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface HomeView extends ResultCallback<HomePresenter> {

    void showProgress();

    void hideProgress();

    void showMessages(List<MessageModel.ResultBean> models);

    void showMessageTexts(List<String> texts);

    void showNoMessages();

    void showRecommendProducts(List<ProductModel.ResultBeanX.ResultBean> datas);

    void showNoRecommendProducts();

    void showNewProducts(List<ProductModel.ResultBeanX.ResultBean> datas);

    void showNoNewProducts();

}
