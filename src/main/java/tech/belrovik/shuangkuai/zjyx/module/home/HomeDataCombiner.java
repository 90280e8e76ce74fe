/*
 * Joins the four results of the full home load into one HomeBean. HomePresenterImpl.loadData gives
 * this to Observable.zip, which calls apply once all four sources have emitted, and
 * HomeDataSubscriber then unpacks the bean for rendering.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import io.reactivex.functions.Function4;

import tech.belrovik.shuangkuai.zjyx.model.HomeBean;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

class HomeDataCombiner
        implements Function4<MessageModel, MessageModel, ProductModel, ProductModel, HomeBean> {
    final HomePresenterImpl presenter;

    HomeDataCombiner(HomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The argument order matches the zip call: link messages, scroll messages, newest products,
     * then recommended products.
     */
    @Override public HomeBean apply(MessageModel messageOne, MessageModel messageTwo,
                                    ProductModel newProduct, ProductModel recommendProduct) {
        HomeBean homeBean = new HomeBean();
        homeBean.setMessageOne(messageOne);
        homeBean.setMessageTwo(messageTwo);
        homeBean.setNewProduct(newProduct);
        homeBean.setRecommendProduct(recommendProduct);
        return homeBean;
    }
}
