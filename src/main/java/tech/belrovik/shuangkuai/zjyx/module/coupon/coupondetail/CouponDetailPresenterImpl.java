/*
 * Loads a coupon's detail for a CouponDetailView. The constructor registers itself with the view,
 * onStart triggers loadDetail, and the response goes to a CouponDetailSubscriber that drives the
 * view.
 */
package tech.belrovik.shuangkuai.zjyx.module.coupon.coupondetail;

import tech.belrovik.shuangkuai.zjyx.api.coupon.Coupon;
import tech.belrovik.shuangkuai.zjyx.api.coupon.CouponParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class CouponDetailPresenterImpl implements CouponDetailPresenter {

    CouponDetailView view;

    public CouponDetailPresenterImpl(CouponDetailView view) {
        this.view = view;
        // Registering here gives the view its presenter as soon as the presenter is built.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        loadDetail();
    }

    @Override
    public void onStop() {

    }


    /**
     * Each call sends a new request with the view's current cid and asks the subscriber to show
     * loading.
     */
    public void loadDetail() {
        String cid = view.getCid();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Coupon.class).detailList(new CouponParams.CouponDetail(cid)),
                new CouponDetailSubscriber(this, true, false));
    }
}
