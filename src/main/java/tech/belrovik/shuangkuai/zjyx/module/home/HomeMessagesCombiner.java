/*
 * Pairs the two message results of a pull refresh into a HomeBean and leaves its product fields
 * unset. Observable.zip in HomePresenterImpl.loadData calls apply once both message requests have
 * emitted.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import io.reactivex.functions.BiFunction;

import tech.belrovik.shuangkuai.zjyx.model.HomeBean;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;

class HomeMessagesCombiner implements BiFunction<MessageModel, MessageModel, HomeBean> {
    final HomePresenterImpl presenter;

    HomeMessagesCombiner(HomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public HomeBean apply(MessageModel messageOne, MessageModel messageTwo) {
        HomeBean homeBean = new HomeBean();
        homeBean.setMessageOne(messageOne);
        homeBean.setMessageTwo(messageTwo);
        return homeBean;
    }
}
