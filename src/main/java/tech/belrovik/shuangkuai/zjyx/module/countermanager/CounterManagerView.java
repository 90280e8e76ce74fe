/*
 * Screen-side contract the presenter and its subscribers drive: the request subscribers show and
 * hide the waiting indicator through showWaiting and dismissWaiting, and showPartnerList receives
 * partners with a names list in the same order.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.app.Activity;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;

public interface CounterManagerView extends ResultCallback<CounterManagerPresenter> {
    Activity getActivity();

    List<CounterManagerPageFragment> getPageFragments();

    void showMessage(String message);

    void showWaiting();

    void dismissWaiting();

    void showPartnerList(boolean shouldShowPoster, List<PartnerModel.ResultBean> readers, List<String> names);

    void selectPage(int index);

    void refreshPartners();
}
